package com.kongqw.rockerlibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the AndroidRocker library's joystick (not served by any registry): a round pad
 * that reports the direction of the finger from its centre. onStart on touch, direction(..) while
 * held (in state-change mode only when the direction changes), onFinish on release.
 */
public class RockerView extends View {
    public enum CallBackMode {CALL_BACK_MODE_MOVE, CALL_BACK_MODE_STATE_CHANGE}

    /** DIRECTION_8: eight 45-degree sectors; DIRECTION_4_ROTATE_45: up/down/left/right, 90 degrees each. */
    public enum DirectionMode {DIRECTION_8, DIRECTION_4_ROTATE_45}

    public enum Direction {
        DIRECTION_LEFT, DIRECTION_RIGHT, DIRECTION_UP, DIRECTION_DOWN,
        DIRECTION_UP_LEFT, DIRECTION_UP_RIGHT, DIRECTION_DOWN_LEFT, DIRECTION_DOWN_RIGHT, DIRECTION_CENTER
    }

    public interface OnShakeListener {
        void onStart();

        void direction(Direction direction);

        void onFinish();
    }

    /** Clockwise from the right, as screen angles grow (y points down). */
    private static final Direction[] EIGHT = {Direction.DIRECTION_RIGHT, Direction.DIRECTION_DOWN_RIGHT, Direction.DIRECTION_DOWN,
            Direction.DIRECTION_DOWN_LEFT, Direction.DIRECTION_LEFT, Direction.DIRECTION_UP_LEFT, Direction.DIRECTION_UP, Direction.DIRECTION_UP_RIGHT};
    private static final Direction[] FOUR = {Direction.DIRECTION_RIGHT, Direction.DIRECTION_DOWN, Direction.DIRECTION_LEFT, Direction.DIRECTION_UP};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CallBackMode callBackMode = CallBackMode.CALL_BACK_MODE_MOVE;
    private DirectionMode directionMode;
    private OnShakeListener listener;
    private Direction last = Direction.DIRECTION_CENTER;

    public RockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x8033AAFF);
    }

    public void setCallBackMode(CallBackMode mode) {
        callBackMode = mode;
    }

    public void setOnShakeListener(DirectionMode mode, OnShakeListener listener) {
        directionMode = mode;
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only a translucent circle of one fixed colour is drawn, filling the smaller side of the
        // view, and no layout attributes are read. AndroidRocker's view also draws a knob that
        // follows the finger.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) return true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                last = Direction.DIRECTION_CENTER;
                listener.onStart();
                // fall through: the touch point already gives a direction
            case MotionEvent.ACTION_MOVE:
                Direction d = direction(event.getX() - getWidth() / 2f, event.getY() - getHeight() / 2f);
                if (d != Direction.DIRECTION_CENTER && (callBackMode == CallBackMode.CALL_BACK_MODE_MOVE || d != last)) {
                    listener.direction(d);
                }
                last = d;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                last = Direction.DIRECTION_CENTER;
                listener.onFinish();
                break;
        }
        return true;
    }

    private Direction direction(float dx, float dy) {
        if (Math.hypot(dx, dy) < Math.min(getWidth(), getHeight()) / 8f) return Direction.DIRECTION_CENTER;
        double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360;
        Direction[] sectors = directionMode == DirectionMode.DIRECTION_8 ? EIGHT : FOUR;
        double width = 360.0 / sectors.length;
        return sectors[(int) ((angle + width / 2) / width) % sectors.length];
    }
}
