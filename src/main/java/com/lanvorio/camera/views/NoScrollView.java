/*
 * ListView that measures to the full height of all its rows instead of a bounded, scrolling
 * height.
 */
package com.lanvorio.camera.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class NoScrollView extends ListView{
    public NoScrollView(Context context , AttributeSet set){
        super(context,set);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec,int heightMeasureSpec){
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can carry.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
