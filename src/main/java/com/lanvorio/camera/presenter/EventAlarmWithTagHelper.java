/*
 * Queries ALARMS_LIST for one serial and reports to a view that also receives the tag and loadMore
 * fixed at construction. A caller can use these to match each answer to a device and to whether it
 * extends a list. Only code 2000 counts as success, and it hands over just the alarm list. Any
 * other code goes to the view as text. Code 3000 also calls getReLoginData, and onDestory detaches
 * the view.
 */
package com.lanvorio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.lanvorio.camera.ServerApi;
import com.lanvorio.camera.bean.AlarmListAllBean;
import com.lanvorio.camera.bean.AlarmTypeBean;
import com.lanvorio.camera.presenter.viewinface.EventAlarmWithTagView;
import com.lanvorio.camera.utils.Constants;

import java.util.ArrayList;

import okhttp3.Call;

/** Cloud alarms of one device; the answers carry the serial (tag) and the caller's flag. */
public class EventAlarmWithTagHelper extends BaseHelper {

    /**
     * Cleared by onDestory; each callback checks it first.
     */
    EventAlarmWithTagView alarmView;
    /**
     * tag and loadMore never change after construction, so a different flag needs a new helper.
     */
    String tag;
    boolean loadMore;

    public EventAlarmWithTagHelper(EventAlarmWithTagView alarmView, String tag, boolean loadMore) {
        this.alarmView = alarmView;
        this.tag = tag;
        this.loadMore = loadMore;
    }

    /** Alarms of sn between the two times (ms) of the given types, newest first; personId may be null. */
    public void getNewAlarmData(String sn, long startTime, long endTime, ArrayList<AlarmTypeBean> alarmTypes,
                                String personId, int page, int pageSize) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sn", sn);
        jsonObject.put("start_time", startTime);
        jsonObject.put("end_time", endTime);
        jsonObject.put("alarm_types", alarmTypes);
        // person_id is left out of the body when personId is null.
        if (personId != null) jsonObject.put("person_id", personId);
        jsonObject.put("page", page);
        jsonObject.put("page_size", pageSize);
        OkHttpUtils.postString().mediaType(ServerApi.jsonType).url(ServerApi.ALARMS_LIST)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(jsonObject.toJSONString()).build().execute(new GenericsCallback<AlarmListAllBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Network errors pass the exception message in place of a code.
                if (alarmView != null) alarmView.onGetAlarmsFailed(e.getMessage(), tag, loadMore);
            }

            @Override
            public void onResponse(AlarmListAllBean response, int id) {
                // Runs before the view check, so it also happens after onDestory.
                if (response != null && response.getCode() == 3000) getReLoginData();
                if (alarmView == null) return;
                if (response != null && response.getCode() == 2000) {
                    // Only the list from getAlarms() is passed on, not the bean itself.
                    alarmView.onGetAlarmsSuc(response.getAlarms(), tag, loadMore);
                } else {
                    // The failure text is the numeric code, for example code 3000 becomes "3000";
                    // a null response gives "".
                    alarmView.onGetAlarmsFailed(response == null ? "" : String.valueOf(response.getCode()), tag, loadMore);
                }
            }
        });
    }

    @Override
    public void onDestory() {
        alarmView = null;
    }
}
