/*
 * A custom Android view that lets the user place up to two points on a grid, joins them with a
 * line, and marks the line with an arrow bitmap that is rotated to match the line's angle. Touch
 * input enters through onTouch. ACTION_DOWN either selects the nearest point, adds a new one, or
 * switches to whole-shape dragging. ACTION_MOVE dispatches on mAction to dragToNewPoint or
 * dragGraphics2, and ACTION_UP or ACTION_CANCEL resets the gesture state. The points live in
 * pointBeans, which every draw, hit-test and drag method shares. onSizeChanged builds
 * paintingArea, the view rectangle that bounds point drags.
 */
package com.prilalix.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.lanvorio.camera.R;
import com.lanvorio.camera.bean.PointBean;
import com.lanvorio.camera.utils.DensityUtil;
import com.lanvorio.camera.utils.DottedLineUtil;
import com.lanvorio.camera.utils.LogUtil;

import java.util.ArrayList;

public class GraphicsCrossLineView extends View implements View.OnTouchListener {
    String TAG = GraphicsCrossLineView.class.getSimpleName();
    /**
     * Physical screen size read once in initPoint from DensityUtil; only the background grid uses
     * it, not the view's own size.
     */
    private int widthPixels;
    private int heightPixels;
    /**
     * Chooses which arrow bitmap drawLine draws and which way it is rotated.
     */
    private DetectionDirection detecDirection = DetectionDirection.A_DETECTION;
    /**
     * Decides what ACTION_MOVE does; onTouch and selectPoint switch it, and ACTION_UP or
     * ACTION_CANCEL resets it to DRAG_POINT.
     */
    private TOUCH_ACTION mAction = TOUCH_ACTION.ADD_POINT;
    private int spacing = 30;//格子间距
    /**
     * Touch radius: a touch farther than this from the nearest point does not select or drag that
     * point.
     */
    private int PRECISION = 100;//操作精度
    /**
     * addNewPoint ignores touches once the list holds this many points, so the shape is at most
     * one line segment.
     */
    private int MAX_POINT_COUNT = 2;//最大点数量
    /**
     * Cleared when a drag starts too far from any point; it then blocks every move until the
     * finger lifts.
     */
    private boolean selectedDragPoint = true;
    private boolean mDottedLine = true;
    /**
     * The four corners of the view, rebuilt in onSizeChanged; isInPaintingArea treats it as a
     * polygon.
     */
    ArrayList<PointBean> paintingArea = new ArrayList<>();
    /**
     * Ordered user points; index 0 and 1 are the line's endpoints, and each carries a 1-based
     * position used to match points by identity.
     */
    ArrayList<PointBean> pointBeans = new ArrayList<>();
    int screenWidth = 0;
    int screenHeight = 0;
    /**
     * The point being dragged in the current gesture, or null between gestures.
     */
    PointBean mCurrentPoint = null;
    /**
     * Coordinates of the previous touch event; dragGraphics2 turns them into per-move deltas.
     */
    float downX = 0, downY = 0;
    Paint mPaintBg, mPaintPoint, mPaintCurrent, mPaintText, mPaintLine, mPaintAreaText;

    /**
     * A and B draw a single arrow on opposite sides of the line; AB draws the two-way icon.
     */
    public enum DetectionDirection {
        A_DETECTION, B_DETECTION, AB_DETECTION
    }

    public enum TOUCH_ACTION {
        ADD_POINT, DEL_POINT, DRAG_POINT, DRAG_GRAPHICS
    }


    /**
     * Every constructor routes through initPoint, so paints and the touch listener are ready
     * whatever the inflation path.
     */
    public GraphicsCrossLineView(Context context) {
        super(context);

        initPoint(context);
    }

    public GraphicsCrossLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPoint(context);

    }

    public GraphicsCrossLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPoint(context);
    }

    /**
     * Creates the paints shared by the draw methods, caches the screen size for the grid, and
     * registers the view as its own touch listener, so onTouch receives every gesture.
     */
    private void initPoint(Context context) {
        mPaintText = new Paint();
        mPaintText.setStrokeWidth(2);
        mPaintText.setAntiAlias(true);
        mPaintText.setTextSize(25);
        mPaintText.setStyle(Paint.Style.FILL);
        mPaintText.setColor(ContextCompat.getColor(getContext(), R.color.style_blue_2_color));


        mPaintAreaText = new Paint();
        mPaintAreaText.setStrokeWidth(4);
        mPaintAreaText.setAntiAlias(true);
        mPaintAreaText.setTextSize(50);
        mPaintAreaText.setStyle(Paint.Style.FILL);
        mPaintAreaText.setColor(ContextCompat.getColor(getContext(), R.color.style_green_3_color));

        mPaintLine = new Paint();
        mPaintLine.setStrokeWidth(0.5f);
        mPaintLine.setAntiAlias(true);
        mPaintLine.setStyle(Paint.Style.FILL);
        mPaintLine.setColor(ContextCompat.getColor(getContext(), R.color.style_gray_1_text_color));
        // Very low alpha keeps the grid faint beneath the line and points.
        mPaintLine.setAlpha(30);


        mPaintBg = new Paint();
        mPaintBg.setStrokeWidth(4);
        mPaintBg.setAntiAlias(true);
        mPaintBg.setTextSize(25);
        mPaintBg.setStyle(Paint.Style.FILL);
        mPaintBg.setColor(ContextCompat.getColor(getContext(), R.color.style_green_3_color));


        mPaintPoint = new Paint();
        mPaintPoint.setStrokeWidth(4);
        mPaintPoint.setAntiAlias(true);
        mPaintPoint.setTextSize(25);
        mPaintPoint.setStyle(Paint.Style.STROKE);
        mPaintPoint.setColor(ContextCompat.getColor(getContext(), R.color.style_blue_2_color));


        mPaintCurrent = new Paint();
        mPaintCurrent.setStrokeWidth(4);
        mPaintCurrent.setAntiAlias(true);
        mPaintCurrent.setTextSize(25);
        mPaintCurrent.setStyle(Paint.Style.FILL);
        mPaintCurrent.setColor(ContextCompat.getColor(getContext(), R.color.style_blue_2_color));
        int[] screenSize = DensityUtil.getScreenSize(context);
        widthPixels = screenSize[0];
        heightPixels = screenSize[1];
        setOnTouchListener(this);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.i(TAG, "-=-=-=  onAttachedToWindow()  =-=-=-");
        // Requests a first draw as soon as the view is attached.
        postInvalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getWidth() > 0 && getHeight() > 0) {
            Log.i(TAG, "-=-=-=  onLayout()  =-=-=-");
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (getWidth() > 0 && getHeight() > 0) {
            Log.i(TAG, "-=-=-=  onMeasure()  =-=-=-");
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Skips drawing until the view has a non-zero size. The draw order matters: grid first,
        // then line, then points, so the points stay on top.
        if (getWidth() > 0 && getHeight() > 0) {
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            drawBgGridlines(canvas);
            drawLine(canvas);
            drawPoints(canvas);
        }

    }

    /**
     * Lines are spaced by the screen size, not the view size. For example, a screen height of 1920
     * gives 1920 / 30 = 64 horizontal lines at y = 0, 30, ..., 1890; the last partial cell gets no
     * line.
     */
    public void drawBgGridlines(Canvas canvas) {
        int row = heightPixels / spacing;
        for (int i = 0; i < row; i++) {
            canvas.drawLine(0, i * spacing, widthPixels, spacing * i, mPaintLine);
        }
        int col = widthPixels / spacing;
        for (int i = 0; i < col; i++) {
            canvas.drawLine(i * spacing, 0, spacing * i, heightPixels, mPaintLine);
        }
    }

    /**
     * 画线
     *
     * @param canvas
     */
    private void drawLine(Canvas canvas) {
        // A new paint is created on every draw call. Nothing is drawn unless exactly two points
        // exist.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.style_green_3_color));
        paint.setStrokeWidth(6);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        if (pointBeans.size() == 2) {

            PointBean point1 = pointBeans.get(0);
            PointBean point2 = pointBeans.get(1);
            // The segment is drawn before the try block, so a failure while loading or rotating
            // the bitmap still leaves the line visible.
            canvas.drawLine(point1.getX(), point1.getY(), point2.getX(), point2.getY(), paint);
            try {
                Bitmap mArrowBg = ((BitmapDrawable) getResources().getDrawable(R.mipmap.set_area_icon_arrow)).getBitmap();
                if (point1 != null && point2 != null && mArrowBg != null) {
                    float angle = getRotationAngle(point1, point2);
                    float centerX = (point1.getX() + point2.getX()) / 2;
                    float centerY = (point1.getY() + point2.getY()) / 2;
                    Rect bounds = new Rect();
                    mPaintAreaText.getTextBounds("B", 0, 1, bounds);
                    // A rotates the arrow by angle - 90 and B by angle + 90, so the two arrows
                    // point in opposite directions, 180 degrees apart, across the line.
                    if (detecDirection == DetectionDirection.A_DETECTION) {
                        Log.i(TAG, "方向 --> A angle = " + angle);
                        Matrix matrix = getMatrix(angle - 90);
                        // A bitmap rotated through a matrix gets larger bounds, so it is centred
                        // using its own new width and height rather than the source size.
                        Bitmap bitmap = Bitmap.createBitmap(mArrowBg, 0, 0, mArrowBg.getWidth(), mArrowBg.getHeight(), matrix, true);
                        canvas.drawBitmap(bitmap, centerX - bitmap.getWidth() / 2, centerY - bitmap.getHeight() / 2, mPaintText);
                    } else if (detecDirection == DetectionDirection.B_DETECTION) {
                        Log.i(TAG, "方向 --> B angle = " + angle);
                        Matrix matrix = getMatrix(angle + 90);
                        Bitmap bitmap = Bitmap.createBitmap(mArrowBg, 0, 0, mArrowBg.getWidth(), mArrowBg.getHeight(), matrix, true);
                        canvas.drawBitmap(bitmap, centerX - bitmap.getWidth() / 2, centerY - bitmap.getHeight() / 2, mPaintText);
                    } else {
                        // AB uses a separate two-way icon, rotated like A by angle - 90.
                        Bitmap bitmap2 = ((BitmapDrawable) getResources().getDrawable(R.mipmap.set_area_icon_twoway)).getBitmap();
                        if (bitmap2 != null) {
                            Log.i(TAG, "双向 --> angle = " + angle);
                            Matrix matrix = getMatrix(angle - 90);
                            Bitmap bitmap = Bitmap.createBitmap(bitmap2, 0, 0, bitmap2.getWidth(), bitmap2.getHeight(), matrix, true);
                            canvas.drawBitmap(bitmap, centerX - bitmap.getWidth() / 2.0f, centerY - bitmap.getHeight() / 2.0f, mPaintText);
                        }
                    }

                }
            } catch (Exception e) {
                // Any exception, such as a drawable that is not a BitmapDrawable, is logged and
                // the arrow is skipped for this frame.
                e.printStackTrace();
            }

        }
    }

    /**
     * The unit scale leaves the image unchanged; the result is a pure rotation in degrees, which
     * Bitmap.createBitmap applies when copying the arrow.
     */
    public Matrix getMatrix(float angle) {
        Matrix matrix = new Matrix();
        matrix.postScale(1.0f, 1.0f);
        matrix.postRotate(angle);
        return matrix;
    }

    /**
     * Every point is drawn as a filled circle of radius 10 with mPaintBg, whether or not it is
     * current.
     */
    private void drawPoints(Canvas canvas) {

        for (int i = 0; i < pointBeans.size(); i++) {
            if (pointBeans.get(i).isCurrent()) {
                canvas.drawCircle(pointBeans.get(i).getX(), pointBeans.get(i).getY(), 10, mPaintBg);//制定圆的中心位置坐标，半径

            } else {
                canvas.drawCircle(pointBeans.get(i).getX(), pointBeans.get(i).getY(), 10, mPaintBg);//制定圆的中心位置坐标，半径

            }

        }

    }

    /**
     * 绘制警戒线
     *
     * @param canvas
     */
    private void drawTextWarnLine(Canvas canvas) {
        // Places the label near point1 rather than at the midpoint, offset two thirds of the text
        // width along the direction angle - 235 degrees.
        if (pointBeans.size() == 2) {

            PointBean point1 = pointBeans.get(0);
            PointBean point2 = pointBeans.get(1);

            float angle = getRotationAngle(point1, point2);

            mPaintText.setTextSize((float) 35);
            mPaintText.setColor(ContextCompat.getColor(getContext(), R.color.style_green_3_color));
            String str = "警戒线";
            Rect bounds = new Rect();
            mPaintText.getTextBounds(str, 0, str.length(), bounds);
//        矩形区域实际的高度bounds.height()，宽度bounds.width()
            Log.i(TAG, "drawTextWarnLine() angle = " + angle + " , " + bounds.toString());
            // Degrees are converted to radians because Math.cos and Math.sin take radians.
            double radian = (angle - 235) * Math.PI / 180;//弧度
            Log.i(TAG, "drawTextWarnLine()警戒线  radian radian  = " + radian + " , ");

            float radianX = (float) (point1.getX() + (Math.cos(radian)) * (bounds.width() * 2 / 3));
            float radianY = (float) (point1.getY() + (Math.sin(radian)) * (bounds.width() * 2 / 3));
            Log.i(TAG, "drawTextWarnLine()警戒线  point1 point1 x = " + point1.getX() + " , y=" + point1.getY());
            Log.i(TAG, "drawTextWarnLine()警戒线  radian radian x = " + radianX + " , y=" + radianY);
            // The text origin is shifted left by half the width and down by half the height, so
            // the label is centred on the computed point.
            canvas.drawText(str, radianX - bounds.width() / 2, radianY + bounds.height() / 2, mPaintText);
        }

    }

    /**
     * 绘制警戒线两侧的AB
     *
     * @param canvas
     */
    private void drawTextAB(Canvas canvas) {
        if (pointBeans.size() == 2) {

            PointBean point1 = pointBeans.get(0);
            PointBean point2 = pointBeans.get(1);

            // A and B are each placed 80 px from the midpoint in opposite directions. For example,
            // angle 0 gives cos(-π) = -1, so A sits at centerX - 80 and B at centerX + 80.
            float centerX = (point1.getX() + point2.getX()) / 2;
            float centerY = (point1.getY() + point2.getY()) / 2;


            float angle = getRotationAngle(point1, point2);
            Rect bounds = new Rect();
            mPaintAreaText.getTextBounds("B", 0, 1, bounds);
            double radian = (angle - 180) * Math.PI / 180;//弧度

            float acx = (float) (centerX + 80 * (Math.cos(radian)));
            float acy = (float) (centerY + 80 * (Math.sin(radian)));
            Log.i(TAG, "drawTextWarnLine()警戒线  画 -> A 画 -> A acx = " + acx + " , centerX=" + centerX);
            canvas.drawText("A", acx - bounds.width() / 2, acy + bounds.height() / 2, mPaintAreaText);


            radian = angle * Math.PI / 180;//弧度

            float bcx = (float) (centerX + 80 * (Math.cos(radian)));
            float bcy = (float) (centerY + 80 * (Math.sin(radian)));
            canvas.drawText("B", bcx - bounds.width() / 2, bcy + bounds.height() / 2, mPaintAreaText);

        }

    }

    /**
     * 两点连线的旋转角度
     *
     * @param point1
     * @param point2
     * @return
     */
    public float getRotationAngle(PointBean point1, PointBean point2) {
        // Passes the raw x and y fields to DottedLineUtil and narrows the double result to float
        // for the matrix and trigonometry callers.
        double angle = DottedLineUtil.getRotationBetweenLines(point1.x, point1.y, point2.x, point2.y);

        return (float) angle;

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stores the view size, which dragGraphics2 uses as its move bounds.
        screenWidth = w;
        screenHeight = h;

        // Rebuilt on every size change, clockwise from the top-left corner, so the drag bounds
        // follow the current view size.
        paintingArea.clear();

        PointBean pointBean01 = new PointBean();
        pointBean01.setX(0);
        pointBean01.setY(0);
        paintingArea.add(pointBean01);

        PointBean pointBean02 = new PointBean();
        pointBean02.setX(w);
        pointBean02.setY(0);
        paintingArea.add(pointBean02);

        PointBean pointBean03 = new PointBean();
        pointBean03.setX(w);
        pointBean03.setY(h);
        paintingArea.add(pointBean03);

        PointBean pointBean04 = new PointBean();
        pointBean04.setX(0);
        pointBean04.setY(h);
        paintingArea.add(pointBean04);

    }

    /**
     * 选中点
     *
     * @param touchX
     * @param touchY
     */
    public void selectPoint(float touchX, float touchY) {
        // Finds the point nearest the touch by the value DottedLineUtil.distzj returns; on a tie
        // the earlier point in the list wins.
        PointBean selectedPoint = null;
        double tempDistance = 0;
        for (PointBean curPoint : pointBeans) {//距离当前位置最近的点
            double distance = DottedLineUtil.distzj(touchX, curPoint.getX(), touchY, curPoint.getY());
            if (selectedPoint == null) {
                selectedPoint = curPoint;
                tempDistance = distance;
            } else if (distance < tempDistance) {
                selectedPoint = curPoint;
                tempDistance = distance;
            }
        }
        // With no points, or the nearest one outside PRECISION, the touch adds a point; mAction is
        // left unchanged on that path.
        if (pointBeans.size() == 0 || tempDistance > PRECISION) {//距离最近的点距离边界点已经> 操作精度 .即 未选中点
            addNewPoint(touchX, touchY);

        } else {
            if (selectedPoint != null) {//选中点
                for (int i = 0; i < pointBeans.size(); i++) {
                    // Points are matched by position rather than by reference, which relies on
                    // positions being unique; setTouchAction renumbers them after a delete to keep
                    // that true.
                    if (selectedPoint.getPosition() == pointBeans.get(i).getPosition()) {
                        pointBeans.get(i).setCurrent(true);
                    } else {
                        pointBeans.get(i).setCurrent(false);
                    }
                }

            }

            mAction = TOUCH_ACTION.DRAG_POINT;
            invalidate();
        }
    }

    /**
     * 在选中位置 (touchX,touchY) 新增一个测试点
     *
     * @param touchX
     * @param touchY
     */
    public void addNewPoint(float touchX, float touchY) {

        // Once the cap of two is reached, a touch away from both points does nothing.
        if (pointBeans.size() >= MAX_POINT_COUNT) {
            return;
        }

        //有效点
        for (int i = 0; i < pointBeans.size(); i++) {//清除其他 点的选择状态
            // Only the newly added point stays current.
            pointBeans.get(i).setCurrent(false);
        }


        PointBean currentPoint = new PointBean();
        currentPoint.setX(touchX);
        currentPoint.setY(touchY);
        currentPoint.setCurrent(true);
        int size = pointBeans.size();
        // The position is 1-based and equals the new list length, so after a renumbering it stays
        // unique.
        currentPoint.setPosition((size + 1));
        pointBeans.add(currentPoint);

        mDottedLine = true;

        invalidate();
    }

    /**
     * 拖动点 到 新位置(touchX,touchY)
     *
     * @param touchX
     * @param touchY
     */
    public void dragToNewPoint(float touchX, float touchY) {
        // Dragging single points needs a complete line; with fewer than two points nothing moves.
        if (pointBeans.size() < 2) {
            return;
        }
        // mCurrentPoint is latched on the first move of a gesture and cleared only on ACTION_UP or
        // ACTION_CANCEL.
        // The same point follows the finger even if the finger passes closer to the other point.
        if (mCurrentPoint == null) {//第一次拖动，从一个距离最近的点开始

            double tempDistance = 0;
            for (PointBean curPoint : pointBeans) {//距离当前位置最近的点
                double distance = DottedLineUtil.distzj(touchX, curPoint.getX(), touchY, curPoint.getY());
                if (mCurrentPoint == null) {
                    mCurrentPoint = curPoint;
                    tempDistance = distance;
                } else if (distance < tempDistance) {
                    mCurrentPoint = curPoint;
                    tempDistance = distance;
                }
            }
            // A start farther than PRECISION from both points drags nothing.
            // selectedDragPoint=false makes onTouch skip every later move until ACTION_UP or
            // ACTION_CANCEL resets it.
            if (tempDistance > PRECISION) {//未选择点
                mCurrentPoint = null;

                selectedDragPoint = false;
                return;
            }

        }
        if (mCurrentPoint != null) {
            for (int i = 0; i < pointBeans.size(); i++) {
                PointBean point = pointBeans.get(i);
                // The matched point takes the finger's coordinates directly rather than an offset,
                // so it jumps to the finger on the first move.
                if (mCurrentPoint.getPosition() == point.getPosition()) {

                    pointBeans.get(i).setX(touchX);
                    pointBeans.get(i).setY(touchY);

                    pointBeans.get(i).setCurrent(true);
                } else {
                    pointBeans.get(i).setCurrent(false);
                }
            }
        }
        mDottedLine = true;

        invalidate();


    }

    /**
     * 拖动形状
     *
     * @param radianX
     * @param radianY
     */
    public void dragGraphics2(float radianX, float radianY) {

        // The delta is measured from the previous event, not from the gesture start, so each move
        // shifts the shape only by the latest step.
        float moveX = 0;
        if (downX != radianX) {
            moveX = radianX - (downX);
        }
        float moveY = 0;
        if (downY != radianY) {
            moveY = radianY - (downY);
        }
        // Each axis is checked separately: if any point would reach or pass an edge, that axis's
        // delta is zeroed. For example, a point at x = 5 with moveX = -10 gives -5 ≤ 0, so the
        // shape moves only vertically.
        for (int i = 0; i < pointBeans.size(); i++) {//判断 偏移X,Y 之后点位置 是否在图层的可操作范围内
            PointBean point = pointBeans.get(i);
            if (point.getY() + moveY <= 0 || point.getY() + moveY >= screenHeight) {
                moveY = 0;
            }
            if (point.getX() + moveX <= 0 || point.getX() + moveX >= screenWidth) {
                moveX = 0;
            }
        }

        // The anchors update even when the move is rejected, so finger motion made while blocked
        // is dropped rather than stored up.
        downX = radianX;
        downY = radianY;
        if (moveX == 0 && moveY == 0) {
            return;
        }
        for (int i = 0; i < pointBeans.size(); i++) {//所有点按偏移X,Y 移动
            PointBean point = pointBeans.get(i);
            pointBeans.get(i).setX((point.getX() + moveX));
            pointBeans.get(i).setY((point.getY() + moveY));
        }

        mDottedLine = true;
        invalidate();

    }

    /**
     * 拖动形状
     *
     * @param radianX
     * @param radianY
     */
    public boolean dragGraphics(float radianX, float radianY) {
        // Unlike dragGraphics2, this takes an offset. It is all-or-nothing: if any shifted point
        // falls outside paintingArea, nothing moves and false is returned.
        for (int i = 0; i < pointBeans.size(); i++) {//判断 偏移X,Y 之后点位置 是否在绘制区域之内
            PointBean point = pointBeans.get(i);
            if (!isInPaintingArea((point.getX() + radianX), (point.getY() + radianY))) {
                return false;
            }

        }
        for (int i = 0; i < pointBeans.size(); i++) {//所有点按偏移X,Y 移动
            PointBean point = pointBeans.get(i);
            pointBeans.get(i).setX((point.getX() + radianX));
            pointBeans.get(i).setY((point.getY() + radianY));
        }

        mDottedLine = true;
        invalidate();
        return true;

    }

    public boolean isInPaintingArea(float x, float y) {
        // paintingArea stays empty until onSizeChanged runs, so this returns false before the
        // first layout and onTouch ignores point drags until then.
        if (paintingArea.size() < 3) {//最少3个点
            return false;
        }
        PointBean pointBean = new PointBean();
        pointBean.setX(x);
        pointBean.setY(y);
        return DottedLineUtil.IsPtInPoly(pointBean, paintingArea);
    }

    /**
     * 点击位置是否在 图形绘制的范围内
     *
     * @param x
     * @param y
     * @return
     */
    public boolean isInGraphicsArea(float x, float y) {
        // Fewer than three points form no polygon, so this returns false with zero, one or two
        // points.
        if (pointBeans.size() < 3) {//最少3个点
            return false;
        }
        PointBean pointBean = new PointBean();
        pointBean.setX(x);
        pointBean.setY(y);
        return DottedLineUtil.IsPtInPoly(pointBean, pointBeans);
    }

    /**
     * 点击位置是否在 图形绘制的范围内的点 之上
     *
     * @param x
     * @param y
     * @return
     */
    public boolean isInPointArea(float x, float y) {

        if (pointBeans.size() == 0) {//无点
            return false;
        }
        PointBean selectedPoint = null;
        double tempDistance = 0;
        // Same nearest-point search as selectPoint.
        for (PointBean curPoint : pointBeans) {//距离当前位置最近的点
            double distance = DottedLineUtil.distzj(x, curPoint.getX(), y, curPoint.getY());
            if (selectedPoint == null) {
                selectedPoint = curPoint;
                tempDistance = distance;
            } else if (distance < tempDistance) {
                selectedPoint = curPoint;
                tempDistance = distance;
            }
        }
        // Both bounds are strict: a touch exactly on a point, at distance 0, or exactly PRECISION
        // away returns false.
        if (tempDistance > 0 && tempDistance < PRECISION) {
            return true;
        } else {
            return false;
        }
    }

    public void setDottedLine(boolean dottedLine) {
        this.mDottedLine = dottedLine;
        invalidate();
    }

    /**
     * 设置检测方向
     *
     * @param detecDirection
     */
    public void setDetectionDirection(DetectionDirection detecDirection) {
        // postInvalidate lets this be called from a thread other than the UI thread.
        this.detecDirection = detecDirection;
        postInvalidate();
    }

    /**
     * 清除
     */
    public void clearGraphics() {
        pointBeans.clear();

        invalidate();

    }

    /**
     * Copies the given elements into the internal list, so later changes to the caller's list do
     * not affect it, but the PointBean objects themselves are shared. Null or empty input clears
     * all points.
     */
    public void setPointBeans(ArrayList<PointBean> pointBeans) {
        this.pointBeans.clear();
        if (pointBeans != null && pointBeans.size() != 0) {
            this.pointBeans.addAll(pointBeans);
        }

        LogUtil.i(TAG, "setPointBeans() => " + new Gson().toJson(pointBeans));
        invalidate();
    }

    /**
     * Returns the live internal list; changes made through it show on the next redraw.
     */
    public ArrayList<PointBean> getPointBeans() {
        return pointBeans;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            // A touch inside the shape but not near a point drags the whole shape; anything else
            // goes through selectPoint, which selects or adds a point.
            boolean isTouchGraphics = isInGraphicsArea(event.getX(), event.getY());
            boolean isTouchGraphicsPoint = isInPointArea(event.getX(), event.getY());
            if (isTouchGraphics && !isTouchGraphicsPoint) {
                mAction = TOUCH_ACTION.DRAG_GRAPHICS;
            } else {
                selectPoint(event.getX(), event.getY());
            }
            // Recorded after the decision so that the first dragGraphics2 delta is measured from
            // the down position.
            downX = event.getX();
            downY = event.getY();

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (mAction == TOUCH_ACTION.DRAG_POINT) {
                // Point drags are accepted only while the finger stays inside the view rectangle.
                boolean isTouchGraphics = isInPaintingArea(event.getX(), event.getY());
                if (selectedDragPoint && isTouchGraphics) {
                    dragToNewPoint(event.getX(), event.getY());
                } else {
                    return true;
                }


            } else if (mAction == TOUCH_ACTION.DRAG_GRAPHICS) {//拖动图形处理
                dragGraphics2((event.getX()), (event.getY()));

            }


        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // 抬起后恢复为拖动点模式
            mAction = TOUCH_ACTION.DRAG_POINT;
            // Clearing the drag state here lets the next gesture pick its point again and
            // re-enables moves blocked by a miss.
            mCurrentPoint = null;
            selectedDragPoint = true;
        }
        // Returning true consumes every event, which keeps MOVE and UP events coming for the whole
        // gesture.
        return true;
    }

    @Override
    public void setEnabled(boolean close) {
        super.setEnabled(close);
        this.mEnabled = close;
    }

    boolean mEnabled = false;

    public void setTouchAction(TOUCH_ACTION touchAction) {

        mAction = touchAction;

        // DEL_POINT acts at once: it removes the first point marked current, if any, and leaves
        // mAction as DEL_POINT until the next gesture ends.
        if (mAction == TOUCH_ACTION.DEL_POINT) {

            for (int i = 0; i < pointBeans.size(); i++) {//删除当前选中的点
                if (pointBeans.get(i).isCurrent()) {
                    pointBeans.remove(i);
                    break;
                }
            }
            int size = pointBeans.size();
            // Renumbers positions to 1..n. For example, deleting position 1 of two leaves the
            // remaining point renumbered from 2 to 1, so position matching and later additions
            // stay unique.
            for (int i = 0; i < size; i++) {//重新编号
                PointBean pointBean = pointBeans.get(i);
                pointBean.setPosition(i + 1);
            }

            invalidate();

        }

    }
}
