/*
 * Builds the alarm filter entries shown for a device type. getDynamicList makes a new list on
 * every call, so changing the selection in one list leaves the others as they are. Each entry
 * pairs an alarm type with a sub-type string in AlarmTypeBean's form. Its label is looked up once,
 * when the entry is built.
 */
package com.lanvorio.camera.bean;

import com.lanvorio.camera.BaseApplication;
import com.lanvorio.camera.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The alarm types a device type can report, as alarm filters (id 0 = all, alarmType -1). */
public class DynamicTypeBean {

    /**
     * The filter entries of a device type: all (selected), motion, humanoid, family face (3/"3"),
     * stranger face (3/"4"); doorbells (type 2) add the call.
     */
    public static List<DynamicType> getDynamicList(int devType) {
        List<DynamicType> list = new ArrayList<>();
        list.add(new DynamicType(0, -1, "", R.string.dynamic_type_all, R.mipmap.playback_type_icon_all));
        list.add(new DynamicType(1, 8, "0", R.string.dynamic_type_move, R.mipmap.playback_type_icon_move));
        list.add(new DynamicType(2, 11, "1", R.string.dynamic_type_figure, R.mipmap.playback_type_icon_figure));
        list.add(new DynamicType(3, 3, "3", R.string.dynamic_type_family, R.mipmap.playback_type_icon_fam));
        // Ids do not follow list order (5 here, then 4 for the call entry after it), so code that
        // looks up an entry must use getId, not its index.
        list.add(new DynamicType(5, 3, "4", R.string.dynamic_type_stranger, R.mipmap.playback_type_icon_status));
        // Type 2 yields 6 entries; every other type, 0 included, yields the 5 above.
        if (devType == 2) {
            list.add(new DynamicType(4, 10, "1,2,3", R.string.dynamic_type_call, R.mipmap.playback_type_icon_reject));
        }
        return list;
    }

    public static class DynamicType implements Serializable {
        private int id;
        private int alarmType;
        private String subAlarmType;
        private String name;
        private int icon;
        private boolean selected;

        public DynamicType(int id, int alarmType, String subAlarmType, int nameRes, int icon) {
            this.id = id;
            this.alarmType = alarmType;
            this.subAlarmType = subAlarmType;
            // Needs BaseApplication's context before any entry is built. The text is resolved now,
            // so a language change later does not reach entries already made.
            this.name = BaseApplication.getContext().getString(nameRes);
            this.icon = icon;
            // Only the entry with id 0, the all filter with alarmType -1, starts selected.
            this.selected = id == 0;
        }

        public int getId() {
            return id;
        }

        public int getAlarmType() {
            return alarmType;
        }

        public String getSubAlarmType() {
            return subAlarmType;
        }

        public String getName() {
            return name;
        }

        public int getIcon() {
            return icon;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
