/*
 * Keeps the polygon as an ordered list of PointBean that touch events edit and onDraw reads; list
 * order gives both the drawing order and each point's 1-based position. Edits made by touch,
 * deletion or clearing go through changed(), which recomputes hadIntersect, switches the outline
 * back to dashed and requests a redraw. ACTION_DOWN picks the gesture and stores it in mAction
 * along with downX/downY, the following ACTION_MOVE events act on it, and ACTION_UP resets it to
 * ADD_POINT.
 */
package com.prilalix.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lanvorio.camera.R;
import com.lanvorio.camera.bean.PointBean;
import com.lanvorio.camera.utils.DottedLineUtil;

import java.util.ArrayList;

/**
 * A detection area drawn over the live picture: a closed polygon of up to maxPointCount points.
 * A tap far from the points adds one, a drag near a point moves it, a drag inside the polygon
 * moves the whole shape (kept inside the view); DEL_POINT removes the selected point. An arrow on
 * the edge from point 1 to point 2 shows the detection direction. Crossing edges turn the shape
 * red. Touch works only while the view is enabled.
 */
public class GraphicsCrossAreaView extends View implements View.OnTouchListener {

    /**
     * Affects only which arrow icon drawDirection picks and how it is turned.
     */
    public enum DetectionDirection {
        GO_INSIDE_DETECTION, GO_OUT_DETECTION, BILATERAL_DETECTION
    }

    /**
     * DEL_POINT is set only through setTouchAction and stays until the next ACTION_UP, so moves in
     * between do nothing.
     */
    public enum TOUCH_ACTION {
        ADD_POINT, DEL_POINT, DRAG_POINT, DRAG_GRAPHICS
    }

    /**
     * Touch radius in pixels for grabbing a point: a point exactly 100 px away is not picked, one
     * 99.9 px away is.
     */
    private static final int PRECISION = 100;
    /**
     * Grid step in pixels used for both directions of the background grid.
     */
    private static final int SPACING = 30;
    private DetectionDirection detectionDirection = DetectionDirection.GO_INSIDE_DETECTION;
    private TOUCH_ACTION mAction = TOUCH_ACTION.ADD_POINT;
    /**
     * Checked only when adding; lowering it removes no existing points.
     */
    private int maxPointCount = 6;
    /**
     * changed() sets this back to true, so a solid outline set through setDottedLine lasts only
     * until the next edit.
     */
    private boolean mDottedLine = true;
    private boolean hadIntersect = false;
    private final ArrayList<PointBean> pointBeans = new ArrayList<>();
    private final Paint mPaintGrid = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintArea = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintPoint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Last touch position; during DRAG_GRAPHICS it is updated after every move, so each move
     * shifts the shape by the delta since the previous event.
     */
    private float downX, downY;

    public GraphicsCrossAreaView(Context context) {
        this(context, null);
    }

    public GraphicsCrossAreaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GraphicsCrossAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaintGrid.setStrokeWidth(0.5f);
        mPaintGrid.setColor(ContextCompat.getColor(context, R.color.style_gray_1_text_color));
        mPaintGrid.setAlpha(30);
        mPaintArea.setStyle(Paint.Style.FILL);
        mPaintLine.setStyle(Paint.Style.STROKE);
        mPaintLine.setStrokeWidth(4f);
        mPaintLine.setStrokeJoin(Paint.Join.ROUND);
        mPaintPoint.setColor(ContextCompat.getColor(context, R.color.style_green_3_color));
        setOnTouchListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before layout there is nothing to size the grid against.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        for (int y = 0; y < getHeight(); y += SPACING) {
            canvas.drawLine(0, y, getWidth(), y, mPaintGrid);
        }
        for (int x = 0; x < getWidth(); x += SPACING) {
            canvas.drawLine(x, 0, x, getHeight(), mPaintGrid);
        }
        // Points are joined in list order; with one or two points the path stays open and only its
        // stroke is drawn.
        Path path = new Path();
        for (int i = 0; i < pointBeans.size(); i++) {
            if (i == 0) {
                path.moveTo(pointBeans.get(i).x, pointBeans.get(i).y);
            } else {
                path.lineTo(pointBeans.get(i).x, pointBeans.get(i).y);
            }
        }
        // The fill and the arrow both need at least a triangle, so 3 is the threshold for each.
        if (pointBeans.size() >= 3) {
            path.close();
            mPaintArea.setColor(hadIntersect ? Color.RED : ContextCompat.getColor(getContext(), R.color.style_blue_2_color));
            mPaintArea.setAlpha(50);
            canvas.drawPath(path, mPaintArea);
        }
        mPaintLine.setColor(hadIntersect ? Color.RED : ContextCompat.getColor(getContext(), R.color.style_green_3_color));
        mPaintLine.setPathEffect(mDottedLine ? new DashPathEffect(new float[]{18f, 10f}, 1) : null);
        canvas.drawPath(path, mPaintLine);
        for (PointBean point : pointBeans) {
            // The selected point is drawn larger (radius 14 against 10).
            canvas.drawCircle(point.x, point.y, point.isCurrent() ? 14 : 10, mPaintPoint);
        }
        if (pointBeans.size() >= 3) {
            drawDirection(canvas, pointBeans.get(0), pointBeans.get(1));
        }
    }

    /**
     * The arrow on the edge A-B points into the polygon (GO_INSIDE), out of it (GO_OUT), or is the
     * two-way mark (BILATERAL). Which side is inside is found by probing a point just beside the
     * edge's middle.
     */
    private void drawDirection(Canvas canvas, PointBean a, PointBean b) {
        float rotation = DottedLineUtil.getRotationBetweenLines(a.x, a.y, b.x, b.y);
        // Example: A(0,0) and B(100,0) give the midpoint (50,0), and the probe lies 2 px from it
        // along the normal.
        float centerX = (a.x + b.x) / 2;
        float centerY = (a.y + b.y) / 2;
        // (cos, sin) of the edge angle is the edge's normal towards its right-hand side
        PointBean right = new PointBean((float) (centerX + 2 * Math.cos(Math.toRadians(rotation))),
                (float) (centerY + 2 * Math.sin(Math.toRadians(rotation))), 0);
        boolean rightInside = DottedLineUtil.IsPtInPoly(right, pointBeans);
        int res = R.mipmap.set_area_icon_arrow;
        float angle;
        if (detectionDirection == DetectionDirection.BILATERAL_DETECTION) {
            res = R.mipmap.set_area_icon_twoway;
            angle = rotation - 90;
        } else {
            // Traced: GO_INSIDE with the probe inside gives towardsRight true and rotation + 90;
            // GO_OUT with the probe inside gives false and rotation - 90.
            boolean towardsRight = rightInside == (detectionDirection == DetectionDirection.GO_INSIDE_DETECTION);
            angle = towardsRight ? rotation + 90 : rotation - 90;
        }
        Bitmap icon = BitmapFactory.decodeResource(getResources(), res);
        // When the resource cannot be decoded, the arrow is skipped while the shape itself is
        // still drawn.
        if (icon == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // The rotated bitmap's bounds grow to fit the turned icon, so it is centred with its own
        // width and height, not the icon's.
        Bitmap rotated = Bitmap.createBitmap(icon, 0, 0, icon.getWidth(), icon.getHeight(), matrix, true);
        canvas.drawBitmap(rotated, centerX - rotated.getWidth() / 2f, centerY - rotated.getHeight() / 2f, null);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Clamped into the view: an x of -5 becomes 0 and one 20 px past the right edge becomes
        // getWidth().
        float x = Math.max(0, Math.min(event.getX(), getWidth()));
        float y = Math.max(0, Math.min(event.getY(), getHeight()));
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Order of choice: a nearby point wins over the inside of the polygon, which wins over
            // adding a point.
            PointBean near = nearestPoint(x, y);
            if (near != null) {
                selectOnly(near);
                mAction = TOUCH_ACTION.DRAG_POINT;
            } else if (pointBeans.size() >= 3 && DottedLineUtil.IsPtInPoly(new PointBean(x, y, 0), pointBeans)) {
                mAction = TOUCH_ACTION.DRAG_GRAPHICS;
            } else {
                addNewPoint(x, y);
            }
            downX = x;
            downY = y;
            invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (mAction == TOUCH_ACTION.DRAG_POINT) {
                // Moves each point flagged current; selectOnly leaves exactly one flagged after a
                // touch selection.
                for (PointBean point : pointBeans) {
                    if (point.isCurrent()) {
                        point.x = x;
                        point.y = y;
                    }
                }
                // Recomputed on every move, so the red colour follows the drag as edges start or
                // stop crossing.
                changed();
            } else if (mAction == TOUCH_ACTION.DRAG_GRAPHICS) {
                dragGraphics(x - downX, y - downY);
                downX = x;
                downY = y;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            mAction = TOUCH_ACTION.ADD_POINT;
        }
        // Consuming ACTION_DOWN is what makes the view receive the MOVE and UP events of the
        // gesture.
        return true;
    }

    private PointBean nearestPoint(float x, float y) {
        PointBean near = null;
        double nearLen = PRECISION;
        for (PointBean point : pointBeans) {
            double dis = DottedLineUtil.distzj(x, point.x, y, point.y);
            // Strict < keeps the first of two equally distant points in list order.
            if (dis < nearLen) {
                near = point;
                nearLen = dis;
            }
        }
        return near;
    }

    private void selectOnly(PointBean selected) {
        for (PointBean point : pointBeans) {
            point.setCurrent(point == selected);
        }
    }

    private void addNewPoint(float x, float y) {
        // At the limit a far tap changes nothing; the earlier selection is kept.
        if (pointBeans.size() >= maxPointCount) {
            return;
        }
        // Position is 1-based and equals the new list size, e.g. the fourth point gets 4.
        PointBean point = new PointBean(x, y, pointBeans.size() + 1);
        pointBeans.add(point);
        selectOnly(point);
        changed();
    }

    /** Moves every point by (dx, dy) unless one would leave the view. */
    private void dragGraphics(float dx, float dy) {
        // All or nothing: with width 1000, a point at x 990 and dx 20, 1010 > 1000, so no point
        // moves; since downX is still updated by the caller, the rejected delta is dropped, not
        // carried into the next move.
        for (PointBean point : pointBeans) {
            if (point.x + dx < 0 || point.x + dx > getWidth() || point.y + dy < 0 || point.y + dy > getHeight()) {
                return;
            }
        }
        for (PointBean point : pointBeans) {
            point.x += dx;
            point.y += dy;
        }
        changed();
    }

    private void changed() {
        hadIntersect = checkIntersect();
        mDottedLine = true;
        invalidate();
    }

    /** Whether two edges of the closed polygon cross each other. */
    public boolean checkIntersect() {
        int n = pointBeans.size();
        // With 3 points every pair of edges shares a corner, so a triangle cannot cross itself.
        if (n < 4) {
            return false;
        }
        for (int i = 0; i < n; i++) {
            for (int j = i + 1; j < n; j++) {
                // For n = 4 the edges are P0P1, P1P2, P2P3 and P3P0; only P0P1 against P2P3 and
                // P1P2 against P3P0 are tested.
                if (j == i + 1 || (i == 0 && j == n - 1)) {
                    continue; // neighbouring edges share a point
                }
                if (crosses(pointBeans.get(i), pointBeans.get((i + 1) % n), pointBeans.get(j), pointBeans.get((j + 1) % n))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean crosses(PointBean a, PointBean b, PointBean c, PointBean d) {
        double d1 = cross(c, d, a);
        double d2 = cross(c, d, b);
        double d3 = cross(a, b, c);
        double d4 = cross(a, b, d);
        // Strict < 0 on both products, so edges that only touch or lie on one line do not count as
        // crossing.
        return d1 * d2 < 0 && d3 * d4 < 0;
    }

    private static double cross(PointBean o, PointBean p, PointBean q) {
        // The sign tells which side of the line from o through p the point q lies on, and 0 means
        // on the line; the products are taken in double.
        return (double) (p.x - o.x) * (q.y - o.y) - (double) (p.y - o.y) * (q.x - o.x);
    }

    public void setTouchAction(TOUCH_ACTION touchAction) {
        mAction = touchAction;
        if (touchAction == TOUCH_ACTION.DEL_POINT) {
            // Only the first selected point is removed; with none selected, nothing is removed,
            // but the points are still renumbered and changed() still runs.
            for (int i = 0; i < pointBeans.size(); i++) {
                if (pointBeans.get(i).isCurrent()) {
                    pointBeans.remove(i);
                    break;
                }
            }
            // Keeps positions consecutive: deleting position 2 of 4 turns the old 3 and 4 into 2
            // and 3.
            for (int i = 0; i < pointBeans.size(); i++) {
                pointBeans.get(i).setPosition(i + 1);
            }
            changed();
        }
    }

    public void clearGraphics() {
        pointBeans.clear();
        changed();
    }

    /**
     * The live list: changes made through it skip changed(), so the colour and redraw wait for the
     * next edit.
     */
    public ArrayList<PointBean> getPointBeans() {
        return pointBeans;
    }

    /**
     * Takes the given points as they are, with their selection flags and positions; unlike
     * changed(), it leaves mDottedLine unchanged.
     */
    public void setPointBeans(ArrayList<PointBean> points) {
        pointBeans.clear();
        if (points != null) {
            pointBeans.addAll(points);
        }
        hadIntersect = checkIntersect();
        invalidate();
    }

    public boolean getDottedLine() {
        return mDottedLine;
    }

    public void setDottedLine(boolean dottedLine) {
        mDottedLine = dottedLine;
        invalidate();
    }

    public int getMaxPointCount() {
        return maxPointCount;
    }

    public void setMaxPointCount(int maxPointCount) {
        // Not checked against the current point count.
        this.maxPointCount = maxPointCount;
    }

    public DetectionDirection getDetectionDirection() {
        return detectionDirection;
    }

    public void setDetectionDirection(DetectionDirection detectionDirection) {
        this.detectionDirection = detectionDirection;
        // Redraws so the arrow turns at once.
        invalidate();
    }
}
