/*
 * Drives GraphicsCrossLineView with single-pointer touch events. Two taps place the line's ends. A
 * drag that starts near an end moves that end and marks it current, and DEL_POINT removes the
 * current end. getRotationAngle is checked with worked coordinates, and each DetectionDirection is
 * drawn into a bitmap the size of the view.
 */
package com.prilalix.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.lanvorio.camera.SeededDevices;
import com.lanvorio.camera.bean.PointBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class GraphicsCrossLineViewTest {

    /**
     * Both times are set to now and the event is recycled after dispatch, because
     * MotionEvent.obtain takes the event from a pool.
     */
    private static void touch(GraphicsCrossLineView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Taps draw the line's two ends, a drag moves the nearest end, DEL_POINT takes the selected end away. */
    @Test
    public void tapsDrawALineThatCanBeDraggedAndUndone() {
        GraphicsCrossLineView view = SeededDevices.show(SeededDevices.liveScreen(), new GraphicsCrossLineView(SeededDevices.liveScreen()));
        touch(view, MotionEvent.ACTION_DOWN, 40, 100);
        touch(view, MotionEvent.ACTION_UP, 40, 100);
        touch(view, MotionEvent.ACTION_DOWN, 280, 100);
        touch(view, MotionEvent.ACTION_UP, 280, 100);
        ArrayList<PointBean> points = view.getPointBeans();
        assertEquals(2, points.size());
        // From A(40,100) to B(280,100) the line points straight right, which the view gives as
        // 90°.
        assertEquals(90f, view.getRotationAngle(points.get(0), points.get(1)), 0.01f); // A to B points right

        // The drag starts at (270,110), close to B and far from A, so B is the end that moves.
        touch(view, MotionEvent.ACTION_DOWN, 270, 110);
        touch(view, MotionEvent.ACTION_MOVE, 280, 160);
        touch(view, MotionEvent.ACTION_MOVE, 280, 340);
        touch(view, MotionEvent.ACTION_UP, 280, 340);
        assertEquals(340f, points.get(1).getY(), 0.01f);
        // B ends at (280,340), so A→B is (240,240), down and to the right; with right as 90°, that
        // is 135°.
        assertEquals(135f, view.getRotationAngle(points.get(0), points.get(1)), 1f);
        assertTrue(points.get(1).isCurrent());

        for (GraphicsCrossLineView.DetectionDirection direction : GraphicsCrossLineView.DetectionDirection.values()) {
            view.setDetectionDirection(direction);
            // Draws every direction once; the test passes if none of them throws.
            view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        view.setTouchAction(GraphicsCrossLineView.TOUCH_ACTION.DEL_POINT);
        assertEquals(1, points.size());
        // Once B is removed, only A is left; it keeps x 40 and reports position 1.
        assertEquals(1, points.get(0).getPosition());
        assertEquals(40f, points.get(0).getX(), 0.01f);
    }
}
