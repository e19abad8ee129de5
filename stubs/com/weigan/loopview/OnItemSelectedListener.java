package com.weigan.loopview;

/** Stand-in (LoopView library): the wheel stopped on the item at index. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
