package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the LoopView wheel picker (not served by any registry): shows the selected item
 * in the middle of five rows; dragging up or down moves the selection one item per row height,
 * and the listener hears the item it stops on.
 */
public class LoopView extends View {
    private static final int ROWS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> items = new ArrayList<>();
    private int selected;
    private OnItemSelectedListener listener;
    private float downY;
    private int downSelected;

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
    }

    public void setTextSize(float size) {
        paint.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
        requestLayout();
    }

    public void setItems(List<String> items) {
        this.items = items;
        selected = Math.max(0, Math.min(selected, items.size() - 1));
        invalidate();
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setInitPosition(int position) {
        selected = position;
        invalidate();
    }

    public int getSelectedItem() {
        return selected;
    }

    private float rowHeight() {
        return paint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) (rowHeight() * ROWS));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int row = 0; row < ROWS; row++) {
            int index = selected + row - ROWS / 2;
            if (index < 0 || index >= items.size()) continue;
            paint.setColor(index == selected ? 0xFF222222 : 0xFFAAAAAA);
            canvas.drawText(items.get(index), getWidth() / 2f, rowHeight() * (row + 0.65f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downSelected = selected;
                break;
            case MotionEvent.ACTION_MOVE:
                int moved = Math.round((downY - event.getY()) / rowHeight());
                // The selection stops at the first and last item, unlike the LoopView library,
                // which by default wraps round from the end to the start.
                selected = Math.max(0, Math.min(items.size() - 1, downSelected + moved));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (listener != null) listener.onItemSelected(selected);
                break;
        }
        return true;
    }
}
