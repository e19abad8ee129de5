/*
 * Singleton for editing a weekly schedule stored as one list of time slots per day index. init
 * loads the schedule into two lists. timeScheduleList is the one every edit method changes.
 * resultList changes only through init and synchronousData, and it backs getTimeScheduleByDay and
 * getResultTimeScheduleList, so edits show up there only after synchronousData copies them over.
 * The edit methods skip the change, or return false, when the day index is not below the number of
 * loaded days.
 */
package com.lanvorio.camera.tools;

import com.dev.config.bean.TimeScheduleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能 : 时间段类
 */
public class TimeScheduleBeanTools {

    private List<List<TimeScheduleBean>> resultList = new ArrayList<>();                //临时时间表
    private List<List<TimeScheduleBean>> timeScheduleList = new ArrayList<>();             //真实时间表

    private TimeScheduleBeanTools() {

    }

    private static class Factory {
        private static TimeScheduleBeanTools INSTANCE = new TimeScheduleBeanTools();
    }

    public static TimeScheduleBeanTools getInstance() {
        return TimeScheduleBeanTools.Factory.INSTANCE;
    }

    /**
     * 初始化
     */
    public void init(List<List<TimeScheduleBean>> scheduleList){
        timeScheduleList.clear();
        resultList.clear();
        if(scheduleList == null) return;
        for (List<TimeScheduleBean> day : scheduleList) {
            // Days are copied so edits never reach the caller's lists; a null day stays null.
            timeScheduleList.add(day == null ? null : new ArrayList<>(day));
        }
        // resultList holds the caller's own day lists until synchronousData replaces them with
        // copies.
        resultList.addAll(scheduleList);
    }

    /**
     * 设置某天时间表
     * @param day 星期几
     * @param scheduleList  时间表
     */
    public void setTimeScheduleByWeekday(int day, List<TimeScheduleBean> scheduleList) {
        if (timeScheduleList.size()>day) {
            timeScheduleList.get(day).clear();
            // The day list is refilled in place, so references taken from getTimeScheduleList stay
            // current; scheduleList must be non-null.
            timeScheduleList.get(day).addAll(scheduleList);
        }
    }

    /**
     * 增加时间段
     * @param index 星期几
     * @param schedule 时间段bean
     */
    public boolean addTimeScheduleByWeekday(int index, TimeScheduleBean schedule){

        // A day holds at most six slots: with six already present the add is refused and false is
        // returned.
        if (timeScheduleList.size()>index && timeScheduleList.get(index).size()<6) {
            timeScheduleList.get(index).add(schedule);
            return true;
        }
        return  false;}

    /**
     * 修改某天下标时间段
     * @param week 星期几
     * @param index 列表中下标
     * @param bean 时间段bean
     * @return 是否修改成功
     */
    public boolean modifyTimeScheduleByWeekday(int week, int index, TimeScheduleBean bean) {
        if (timeScheduleList.size()>week && timeScheduleList.get(week).size()>index) {
            // Removing and then inserting at the same index keeps the order of the other slots.
            timeScheduleList.get(week).remove(index);
            timeScheduleList.get(week).add(index,bean);
            return true;
        }
        return false;
    }

    /**
     * 删除某天时间段
     * @param day 星期几
     * @param index 列表顺序下标
     */
    public void delTimeByDay(int day, int index) {
        if (timeScheduleList.size()>day && timeScheduleList.get(day).size()>index) {
            timeScheduleList.get(day).remove(index);
        }
    }

    /**
     * 恢复默认时间
     * @param day 某天
     */
    public void reset(int day, int mode) {
        if (timeScheduleList.size()>day) {
            // The day becomes a single enabled slot covering 00:00:00 to 23:59:59 with the given
            // record type.
            timeScheduleList.get(day).clear();
            TimeScheduleBean timeSchedule = new TimeScheduleBean();
            timeSchedule.setEnable(true);
            timeSchedule.setRecordType(mode);
            timeSchedule.setStartTime("00:00:00");
            timeSchedule.setEndTime("23:59:59");
            timeScheduleList.get(day).add(timeSchedule);
        }
    }

    /**
     * 清楚数据
     * @param day 星期
     */
    public void clearConfig(int day){
        if (timeScheduleList.size()>day)
            timeScheduleList.get(day).clear();
    }

    /**
     * 获取某天的时间段
     * @param day 星期
     * @return 该天时间段
     */
    public List<TimeScheduleBean> getTimeScheduleByDay(int day){
        // Reads resultList, so edits made since the last synchronousData are not seen; an unknown
        // day gives null.
        if (resultList.size()>day) {
            return resultList.get(day);
        }
        return null;
    }

    /**
     * 获取全部时间表
     * @return List<List<TimeScheduleBean>>
     */
    public List<List<TimeScheduleBean>> getTimeScheduleList(){
        return timeScheduleList;
    }

    /**
     * 获取结果时间表
     * @return List<List<TimeScheduleBean>>
     */
    public List<List<TimeScheduleBean>> getResultTimeScheduleList(){
        return resultList;
    }

    /**
     * 把修改的数据与原数据同步
     */
    public void synchronousData() {
        resultList.clear();
        if(timeScheduleList != null) {
            for (List<TimeScheduleBean> day : timeScheduleList) {
                // Each day is copied, so later edits to the working lists do not leak into
                // resultList.
                resultList.add(day == null ? null : new ArrayList<>(day));
            }
        }
    }

}
