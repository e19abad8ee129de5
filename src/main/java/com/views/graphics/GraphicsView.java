/*
 * Keeps the polygon as an ordered list of PointBean corners: list order is drawing order, and
 * position numbers run from 1 to n. On a touch, onTouchEvent grabs the nearest corner within
 * precision or appends a new one, marks only that corner current, and then moves it with the
 * finger, held inside the view. setTouchAction(DEL_POINT) removes the current corner and renumbers
 * the rest. onDraw joins the corners in list order, and checkIntersect tests the same closed order
 * for crossing sides. getPointBeans hands out the list itself, so edits made on either side show
 * on the next draw.
 */
package com.views.graphics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Draws a polygon over the video and lets the user shape it: a tap far from every corner adds a
 * corner (up to MAX_POINT_COUNT), a touch near one selects it and drags it, DEL_POINT removes the
 * selected corner. The outline is dashed while the shape is being edited.
 */
public class GraphicsView extends View {
    /**
     * Once eight corners exist, a touch away from every corner adds nothing and only clears the
     * current mark.
     */
    private static final int MAX_POINT_COUNT = 8;

    public enum TOUCH_ACTION {
        ADD_POINT, DEL_POINT
    }

    private final ArrayList<PointBean> pointBeans = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Touch radius in pixels: 24 dp, e.g. 72 px at density 3. Each corner's dot is drawn with a
     * third of it as radius.
     */
    private final float precision;
    /**
     * onTouchEvent reads this flag: while it is false every touch is refused and the shape cannot
     * change.
     */
    private boolean enabled = true;
    private boolean dottedLine;
    private PointBean dragged;

    public GraphicsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        precision = 24 * getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        linePaint.setColor(Color.YELLOW);
        fillPaint.setColor(0x40FFEB3B);
        pointPaint.setColor(Color.WHITE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDottedLine(boolean dottedLine) {
        this.dottedLine = dottedLine;
        invalidate();
    }

    /** Replaces the shape with these corners (numbered by the caller). */
    public void setPointBeans(ArrayList<PointBean> points) {
        pointBeans.clear();
        if (points != null) pointBeans.addAll(points);
        invalidate();
    }

    public ArrayList<PointBean> getPointBeans() {
        // The list itself is returned, so a caller's edits change the shape, which redraws on the
        // view's next invalidate.
        return pointBeans;
    }

    public void clearGraphics() {
        pointBeans.clear();
        invalidate();
    }

    public void setTouchAction(TOUCH_ACTION action) {
        // Only DEL_POINT acts here; corners are added only by touches.
        if (action != TOUCH_ACTION.DEL_POINT) return;
        // Removes at most the first current corner; with none current, the list is only
        // renumbered.
        for (int i = 0; i < pointBeans.size(); i++) {
            if (pointBeans.get(i).isCurrent()) {
                pointBeans.remove(i);
                break;
            }
        }
        // Keeps position equal to index + 1, e.g. deleting corner 2 of 4 turns the old corners 3
        // and 4 into 2 and 3.
        for (int i = 0; i < pointBeans.size(); i++) {
            pointBeans.get(i).setPosition(i + 1);
        }
        invalidate();
    }

    /** Whether two sides of the closed shape cross each other. */
    public boolean checkIntersect() {
        // With fewer than four corners, every pair of sides shares a corner and is skipped, so the
        // result is false.
        int n = pointBeans.size();
        for (int i = 0; i < n; i++) {
            for (int j = i + 1; j < n; j++) {
                // sides that share a corner do not count
                if (j == i + 1 || (i == 0 && j == n - 1)) continue;
                // Side k runs from corner k to corner k+1 and wraps for the last side, e.g. with 4
                // corners side 3 runs from corner 3 to corner 0.
                if (cross(pointBeans.get(i), pointBeans.get((i + 1) % n), pointBeans.get(j), pointBeans.get((j + 1) % n))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean cross(PointBean a, PointBean b, PointBean c, PointBean d) {
        // The signs are tested strictly: sides that only touch, or an end lying on the other line,
        // give a zero product and do not count as crossing.
        return side(a, b, c) * side(a, b, d) < 0 && side(c, d, a) * side(c, d, b) < 0;
    }

    private static float side(PointBean a, PointBean b, PointBean p) {
        // Sign of the 2D cross product of ab and ap: +1 or -1 for the two sides of line ab, and 0
        // when p lies on the line.
        return Math.signum((b.getX() - a.getX()) * (p.getY() - a.getY()) - (b.getY() - a.getY()) * (p.getX() - a.getX()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) return false;
        float x = event.getX(), y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A touch within precision grabs that corner. Otherwise, below the limit, a new corner
            // is appended at the finger and grabbed at once, so the same gesture drags it.
            dragged = nearest(x, y);
            if (dragged == null && pointBeans.size() < MAX_POINT_COUNT) {
                dragged = new PointBean();
                dragged.setX(x);
                dragged.setY(y);
                dragged.setPosition(pointBeans.size() + 1);
                pointBeans.add(dragged);
            }
            for (PointBean p : pointBeans) p.setCurrent(p == dragged);
            // Any touch turns the outline dashed, and only setDottedLine turns it back.
            dottedLine = true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && dragged != null) {
            // Clamps to 0..width and 0..height, e.g. x = -5 becomes 0.
            dragged.setX(Math.max(0, Math.min(getWidth(), x)));
            dragged.setY(Math.max(0, Math.min(getHeight(), y)));
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // The corner stays current, drawn red, after the finger lifts, so DEL_POINT can still
            // remove it.
            dragged = null;
        }
        invalidate();
        return true;
    }

    private PointBean nearest(float x, float y) {
        PointBean best = null;
        // Starting at precision means a corner farther away is never picked; because of <=, the
        // later of two equally near corners wins.
        double bestDistance = precision;
        for (PointBean p : pointBeans) {
            double distance = Math.hypot(p.getX() - x, p.getY() - y);
            if (distance <= bestDistance) {
                best = p;
                bestDistance = distance;
            }
        }
        return best;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pointBeans.isEmpty()) return;
        Path path = new Path();
        path.moveTo(pointBeans.get(0).getX(), pointBeans.get(0).getY());
        for (int i = 1; i < pointBeans.size(); i++) path.lineTo(pointBeans.get(i).getX(), pointBeans.get(i).getY());
        // Two corners draw only an open line; the closing side and the fill appear from three
        // corners on.
        if (pointBeans.size() >= 3) {
            path.close();
            canvas.drawPath(path, fillPaint);
        }
        linePaint.setPathEffect(dottedLine ? new DashPathEffect(new float[]{16, 10}, 0) : null);
        canvas.drawPath(path, linePaint);
        for (PointBean p : pointBeans) {
            pointPaint.setColor(p.isCurrent() ? Color.RED : Color.WHITE);
            canvas.drawCircle(p.getX(), p.getY(), precision / 3, pointPaint);
        }
    }
}
