package com.lanvorio.camera.widget.calendar;

/** Day picks of the month calendar, and the close of the pop-up that holds it. */
public interface OnDayClickLinstener {
    /** @param date the picked day as DateUtil.DEFAULT_DATE_FORMAT, e.g. "2026-12-17" */
    void onDayClick(String date);

    void onDayViewDismiss();
}
