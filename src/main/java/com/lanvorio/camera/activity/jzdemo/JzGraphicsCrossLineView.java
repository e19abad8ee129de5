/*
 * Draws an editable two-point warning line over a faint background grid and lets the user move
 * either endpoint or the whole line by touch. The endpoints live in pointBeans, which the caller
 * fills with setPointBeans and reads back with getPointBeans; every drawing step except the grid
 * and the dots needs exactly two points. onDraw paints the grid, then the segment with a direction
 * arrow at its midpoint, the warning label near the first point, the A and B side labels, and
 * finally the dots. onTouch picks a mode on ACTION_DOWN, applies it on each ACTION_MOVE through
 * dragToNewPoint or dragGraphics2, and clears the per-gesture point on release. paintingArea,
 * rebuilt in onSizeChanged, bounds where presses and point drags count.
 */
package com.lanvorio.camera.activity.jzdemo;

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

public class JzGraphicsCrossLineView extends View implements View.OnTouchListener {
    private static final String TAG = JzGraphicsCrossLineView.class.getSimpleName();
    public enum TOUCH_ACTION{ADD_POINT, DEL_POINT, DRAG_POINT, DRAG_GRAPHICS}
    /**
     * Current touch mode. Only DRAG_POINT and DRAG_GRAPHICS are assigned, in onTouch and
     * selectPoint, and the mode outlives a gesture until a later ACTION_DOWN changes it.
     */
    private TOUCH_ACTION mAction = TOUCH_ACTION.ADD_POINT;

    public enum DetectionDirection { A_DETECTION, B_DETECTION, AB_DETECTION }
    /**
     * Chooses the midpoint icon in drawLine: the one-way arrow for A, the same arrow turned a
     * further 180 degrees for B, and the two-way icon for AB.
     */
    private DetectionDirection detectionDirection = DetectionDirection.A_DETECTION;

    /**
     * Grid pitch in pixels. A 1920-pixel screen height gives 1920 / 30 = 64 horizontal lines at y
     * = 0 through 1890.
     */
    private int spacing = 30;

    /**
     * Hit radius in pixels. A touch within 100 of an endpoint grabs it in isNearPoint, selectPoint
     * and dragToNewPoint.
     */
    private int PRECISION = 100;
    private int MAX_POINT_COUNT = 2;
    /**
     * Cleared by dragToNewPoint when the first move of a point drag is too far from every
     * endpoint. onTouch sets it back on release.
     */
    private boolean selectedDragPoint = true;
    private boolean mDottedLine = true;

    /**
     * mPaintText draws the warning label and the arrow bitmaps, mPaintBg fills the endpoint dots,
     * mPaintLine draws the grid, mPaintAreaText draws the A and B letters, and paint strokes the
     * segment.
     */
    Paint mPaintText;
    Paint mPaintBg;
    Paint mPaintPoint;
    Paint mPaintCurrent;
    Paint mPaintLine;
    Paint mPaintAreaText;
    Paint paint;

    public JzGraphicsCrossLineView(Context context) {
        this(context, null);
    }

    public JzGraphicsCrossLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JzGraphicsCrossLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPoint(context);
    }

    private void initPoint(Context context) {
        mPaintText = new Paint();
        mPaintText.setStrokeWidth(2);
        mPaintText.setAntiAlias(true);
        mPaintText.setTextSize(25);
        mPaintText.setStyle(Paint.Style.FILL);
        mPaintText.setColor(ContextCompat.getColor(context, R.color.style_blue_2_color));

        mPaintPoint = new Paint();
        mPaintPoint.setStrokeWidth(4);
        mPaintPoint.setAntiAlias(true);
        mPaintPoint.setTextSize(25);
        mPaintPoint.setStyle(Paint.Style.STROKE);
        mPaintPoint.setColor(ContextCompat.getColor(getContext(), R.color.style_blue_2_color));

        mPaintBg = new Paint();
        mPaintBg.setStrokeWidth(4);
        mPaintBg.setAntiAlias(true);
        mPaintBg.setTextSize(25);
        mPaintBg.setStyle(Paint.Style.FILL);
        mPaintBg.setColor(ContextCompat.getColor(getContext(), R.color.style_green_3_color));

        mPaintCurrent = new Paint();
        mPaintCurrent.setStrokeWidth(4);
        mPaintCurrent.setAntiAlias(true);
        mPaintCurrent.setTextSize(25);
        mPaintCurrent.setStyle(Paint.Style.FILL);
        mPaintCurrent.setColor(ContextCompat.getColor(getContext(), R.color.style_blue_2_color));

        mPaintLine = new Paint();
        mPaintLine.setStrokeWidth(0.5f);
        mPaintLine.setAntiAlias(true);
        mPaintLine.setStyle(Paint.Style.FILL);
        mPaintLine.setColor(ContextCompat.getColor(getContext(), R.color.style_gray_1_text_color));
        mPaintLine.setAlpha(30);

        mPaintAreaText = new Paint();
        mPaintAreaText.setStrokeWidth(4);
        mPaintAreaText.setAntiAlias(true);
        mPaintAreaText.setTextSize(50);
        mPaintAreaText.setStyle(Paint.Style.FILL);
        mPaintAreaText.setColor(ContextCompat.getColor(context, R.color.style_green_3_color));

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(6);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.style_green_3_color));
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // The grid extent comes from the device screen size, read once here, not from the view's
        // measured size.
        int[] screenSize = DensityUtil.getScreenSize(context);
        widthPixels = screenSize[0];
        heightPixels = screenSize[1];

        // The view is its own listener. Because onTouch always returns true, it receives every
        // later event of a gesture.
        setOnTouchListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.i(TAG, "-=-=-=  onAttachedToWindow()  =-=-=-");
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if(getWidth() > 0 && getHeight() > 0){
            Log.i(TAG, "-=-=-=  onLayout()  =-=-=-");
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(getWidth() > 0 && getHeight() > 0){
            Log.i(TAG, "==== onMeasure ====");
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing is skipped until the view has a size. Each layer below paints over the previous
        // ones, so the dots end up on top of the segment and arrow.
        if(getWidth() <=0 || getHeight() <=0) return;
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG));

        //背景灰色网格
        drawBgGridlines(canvas);
        //绘制直线
        drawLine(canvas);
        //绘制预警线
        drawTextWarnLine(canvas);
        //绘制A,B
        drawTextAB(canvas);
        //绘制点
        drawPoints(canvas);
    }

    /**
     * Screen size from initPoint, used only for the grid. screenWidth and screenHeight hold the
     * view size instead.
     */
    private int widthPixels, heightPixels;
    /**
     * 绘制A,B
     *
     * @param canvas 画布
     */
    private void drawTextAB(Canvas canvas) {
        // The letters sit 80 pixels from the segment's midpoint, on opposite sides and
        // perpendicular to it. Example: A(100,200) and B(300,200) give angle 90 and midpoint
        // (200,200), so B lands at (200,280) and A at (200,120).
        if(pointBeans.size() == 2){
            PointBean pointA = pointBeans.get(0);
            PointBean pointB = pointBeans.get(1);
            float rotationAngle = getRotationAngle(pointA, pointB);

            Rect bounds = new Rect();
            String testA = "B";
            // The bounds of the letter B center both letters: half the width is subtracted from x
            // and half the height is added to the baseline y.
            mPaintAreaText.getTextBounds(testA, 0, testA.length(), bounds);
            float centerX1 = (pointA.x + pointB.x) / 2;
            float centerY1 = (pointA.y + pointB.y) / 2;

            double cosa = Math.cos(Math.toRadians((rotationAngle - 180)));
            double sina = Math.sin(Math.toRadians((rotationAngle - 180)));
            float x = (float) (centerX1 + 80 * cosa);
            float y = (float) (centerY1 + 80 * sina);
            canvas.drawText("A", x - bounds.width() / 2, y + bounds.height() / 2, mPaintAreaText);

            cosa = Math.cos(Math.toRadians((rotationAngle)));
            sina = Math.sin(Math.toRadians((rotationAngle)));
            x = (float) (centerX1 + 80 * cosa);
            y = (float) (centerY1 + 80 * sina);
            canvas.drawText("B", x - bounds.width() / 2, y + bounds.height() / 2, mPaintAreaText);
        }
    }

    /**
     * 绘制预警线
     *
     * @param canvas 画布
     */
    private void drawTextWarnLine(Canvas canvas) {
        if(pointBeans.size() == 2){
            PointBean pointA = pointBeans.get(0);
            PointBean pointB = pointBeans.get(1);

            float rotationAngle = getRotationAngle(pointA, pointB);

            // On every draw, mPaintText is switched to size 35 and green, replacing the 25 and
            // blue set in initPoint.
            mPaintText.setTextSize(35);
            mPaintText.setColor(ContextCompat.getColor(getContext(), R.color.style_green_3_color));

            Rect bounds = new Rect();
            String testWarnLine = "警戒线";
            mPaintText.getTextBounds(testWarnLine, 0, testWarnLine.length(), bounds);

            // The label is placed from A at angle rotationAngle - 235, at two-thirds of the text
            // width computed with integer division. For a horizontal A-to-B line, the angle is 90
            // and the direction is -145 degrees, which is up and to the left of A on screen.
            double cosa = Math.cos(Math.toRadians((rotationAngle - 235)));
            double sina = Math.sin(Math.toRadians((rotationAngle - 235)));
            float x = (float) (pointA.x + cosa * (bounds.width() * 2 / 3));
            float y = (float) (pointA.y + sina * (bounds.width() * 2 / 3));
            canvas.drawText(testWarnLine, x - bounds.width() / 2, y + bounds.height() / 2, mPaintText);
        }
    }

    //背景网格
    private void drawBgGridlines(Canvas canvas) {
        // 行
        int rows = heightPixels / spacing;
        for (int i = 0; i < rows; i++) {
            canvas.drawLine(0, i * spacing, widthPixels, i * spacing, mPaintLine);
        }

        // 列
        int columns = widthPixels / spacing;
        for (int j = 0; j < columns; j++) {
            canvas.drawLine(j * spacing, 0, j * spacing, heightPixels, mPaintLine);
        }
    }

    //绘制中间的实线
    private void drawLine(Canvas canvas) {
        // The segment is stroked first so the arrow bitmap overlays its middle.
        if(pointBeans.size() == 2){
            PointBean pointA = pointBeans.get(0);
            PointBean pointB = pointBeans.get(1);

            canvas.drawLine(pointA.x, pointA.y, pointB.x, pointB.y, paint);

            BitmapDrawable bitmapDrawable = (BitmapDrawable) getResources().getDrawable(R.mipmap.set_area_icon_arrow);
            Bitmap bitmap = bitmapDrawable.getBitmap();

            if (pointA == null || pointB == null || bitmap == null) return;

            float centerX = (pointA.x + pointB.x) / 2f;
            float centerY = (pointA.y + pointB.y) / 2f;

            // getRotationAngle is measured clockwise from straight up in screen coordinates: 90
            // when B is right of A, 180 when B is below A.
            float angle = getRotationAngle(pointA, pointB);

            Matrix matrix;
            if(detectionDirection == DetectionDirection.A_DETECTION){
                Log.i(TAG, "方向 --> A" + " angle = " + angle);
                // For a horizontal line at angle 90, A rotates the arrow by 0 and B by 180, so the
                // two modes point it in opposite directions.
                matrix = getMatrix(angle - 90);//箭头旋转角度根据实际  进行适度调整
                // createBitmap with a rotation matrix returns a new bitmap sized to the rotated
                // image, so the centering uses the new width and height.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                canvas.drawBitmap(bitmap, centerX - bitmap.getWidth() / 2, centerY - bitmap.getHeight() / 2, mPaintText);
            } else if(detectionDirection == DetectionDirection.B_DETECTION){
                Log.i(TAG, "方向--> B" + " angle = " + angle);
                matrix = getMatrix(angle + 90);//箭头旋转角度根据实际  进行适度调整
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                canvas.drawBitmap(bitmap, centerX - bitmap.getWidth() / 2, centerY - bitmap.getHeight() / 2, mPaintText);

            } else if(detectionDirection == DetectionDirection.AB_DETECTION){
                Log.i(TAG, "方向--> AB" + " angle = " + angle);
                // AB uses a separate two-way icon, rotated like the A arrow.
                BitmapDrawable bitmapDrawable1 = (BitmapDrawable) getResources().getDrawable(R.mipmap.set_area_icon_twoway);
                Bitmap bitmap1 = bitmapDrawable1.getBitmap();
                if(bitmap1 != null){
                    matrix = getMatrix(angle - 90);
                    bitmap1 = Bitmap.createBitmap(bitmap1, 0, 0, bitmap1.getWidth(), bitmap1.getHeight(), matrix, true);
                    canvas.drawBitmap(bitmap1, centerX - bitmap1.getWidth() / 2, centerY - bitmap1.getHeight() / 2, mPaintText);
                }
            }
        }
    }

    //绘制点
    private void drawPoints(Canvas canvas) {
        // Dots of radius 10 are drawn for however many points exist, even when there are not two.
        for(int i = 0; i < pointBeans.size(); i++){
            canvas.drawCircle(pointBeans.get(i).x, pointBeans.get(i).y, 10, mPaintBg);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // getAction is compared without masking, so secondary-pointer actions match no branch and
        // are just consumed. A press inside the area but farther than PRECISION from every
        // endpoint moves the whole line. Anything else goes to selectPoint, which switches to
        // DRAG_POINT only when the nearest endpoint is in range; otherwise the previous mode
        // stays.
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            boolean k2 = isInPaintingArea(event.getX() , event.getY());
            boolean k1 = isNearPoint(event.getX() , event.getY());

            if(k2 && !k1){
                mAction = TOUCH_ACTION.DRAG_GRAPHICS;
            } else {
                selectPoint(event.getX(), event.getY());
            }

            // Recorded on every press. dragGraphics2 uses it as the previous pointer position for
            // the first move's delta.
            downX = event.getX();
            downY = event.getY();
        } else if(event.getAction() == MotionEvent.ACTION_MOVE){
            if(mAction == TOUCH_ACTION.DRAG_POINT) {
                boolean k1 = isInPaintingArea(event.getX(), event.getY());
                // Once dragToNewPoint has cleared selectedDragPoint, the rest of this gesture is
                // ignored until ACTION_UP or ACTION_CANCEL restores it. Moves outside paintingArea
                // are dropped.
                if(selectedDragPoint && k1) {
                    dragToNewPoint(event.getX(), event.getY());
                } else { /**越界了**/
                    return true;
                }
            } else if(mAction == TOUCH_ACTION.DRAG_GRAPHICS) {
                // Whole-line moves skip the paintingArea test. dragGraphics2 limits them by
                // screenWidth and screenHeight instead.
                dragGraphics2(event.getX(), event.getY());
            }
        } else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){
            // Only a point drag is reset. The latched point is dropped so the next gesture picks
            // afresh.
            if(mAction == TOUCH_ACTION.DRAG_POINT) {
                mCurrentPoint = null;
                selectedDragPoint = true;
            }
        }

        return true;
    }

    /**
     * Last pointer position seen for whole-line drags; dragGraphics2 overwrites it on each move.
     */
    float downX = 0, downY = 0;
    /**
     * View size from onSizeChanged. dragGraphics2 stops motion on an axis when a point would reach
     * 0 or these limits.
     */
    int screenWidth = 0, screenHeight = 0;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.screenWidth = w;
        this.screenHeight = h;

        // Rebuilt on each size change as the view's four corners, clockwise from top-left, so the
        // hit test follows the current bounds.
        paintingArea.clear();
        PointBean pointBean = new PointBean();
        pointBean.setX(0f);
        pointBean.setY(0f);
        paintingArea.add(pointBean);

        pointBean = new PointBean();
        pointBean.setX((float) w);
        pointBean.setY((float) 0f);
        paintingArea.add(pointBean);


        pointBean = new PointBean();
        pointBean.setX((float) w);
        pointBean.setY((float) h);
        paintingArea.add(pointBean);

        pointBean = new PointBean();
        pointBean.setX((float) 0f);
        pointBean.setY((float) h);
        paintingArea.add(pointBean);
    }

    /**
     * 根据两任意点坐标得到两点间的直线连线的夹角
     *
     * @param startPoint 点A坐标
     * @param endPoint   点B坐标
     * @return 倾斜角
     */
    public float getRotationAngle(PointBean startPoint, PointBean endPoint) {
        // Coincident points give 0, and a B directly above A gives 360 rather than 0.
        float angle = JzLineUtils.getRotationBetweenLines(startPoint.x, startPoint.y, endPoint.x, endPoint.y);
        return angle;
    }

    /**
     * 获得旋转后的箭头图片
     *
     * @param angle 旋转角度
     * @return 旋转后的矩阵
     */
    public Matrix getMatrix(float angle) {
        // Scaling by 1 leaves the matrix as identity. The rotation is about the origin, and
        // createBitmap sizes its output to the rotated bounds.
        Matrix matrix = new Matrix();
        matrix.postScale(1f, 1f); //长和宽放大缩小的比例
        matrix.postRotate(angle);

        return matrix;
    }

    //点击选点检测
    public void selectPoint(float pointX, float pointY) {
        // Finds the nearest endpoint. With an empty list, distance stays 0, so the range check
        // passes, nothing is marked, and the mode still becomes DRAG_POINT.
        PointBean tempPoint = null;
        double distance = 0;
        for (PointBean point : pointBeans) {
            double dis = DottedLineUtil.distzj(pointX, point.x, pointY, point.y);
            if (tempPoint == null || dis < distance) {
                tempPoint = point;
                distance = dis;
            }
        }

        if (distance > PRECISION) return;
        if (tempPoint != null) {
            for (int i = 0; i < pointBeans.size(); i++) {
                // Beans are matched by getPosition value. Every bean sharing the nearest one's
                // position is marked current, and the rest are unmarked.
                if (tempPoint.getPosition() == pointBeans.get(i).getPosition()) {
                    pointBeans.get(i).setCurrent(true);
                } else {
                    pointBeans.get(i).setCurrent(false);
                }
            }
        }

        mAction = TOUCH_ACTION.DRAG_POINT;
        invalidate(); //刷新
    }

    PointBean mCurrentPoint = null;
    /**
     * The dragged endpoint is latched on the first move and kept until release. It stays grabbed
     * even if the finger passes nearer the other endpoint.
     */
    public void dragToNewPoint(float x, float y) {
        if(pointBeans.size() < 2) return;
        if(mCurrentPoint == null){
            double distance2 = 0;
            for (PointBean point : pointBeans) {
                double dis = DottedLineUtil.distzj(x, point.x, y, point.y);
                if (mCurrentPoint == null) {
                    mCurrentPoint = point;
                    distance2 = dis;
                } else if (dis < distance2) {
                    mCurrentPoint = point;
                    distance2 = dis;
                }
            }

            // Example: a first move 150 pixels from both endpoints exceeds 100, so the drag is
            // abandoned for this gesture.
            if (distance2 > PRECISION) {
                selectedDragPoint = false;
                mCurrentPoint = null;
                return;
            }
        }

        if (mCurrentPoint != null) {
            for (int i = 0; i < pointBeans.size(); i++) {
                PointBean pointBean = pointBeans.get(i);
                if (mCurrentPoint.getPosition() == pointBean.getPosition()) {
                    // The grabbed point jumps to the finger position rather than shifting by a
                    // delta.
                    pointBeans.get(i).setX(x);
                    pointBeans.get(i).setY(y);
                    pointBeans.get(i).setCurrent(true);
                } else {
                    pointBeans.get(i).setCurrent(false);
                }
            }
        }

        mDottedLine = true;
        invalidate();
    }

    public void dragGraphics2(float downX2, float downY2){
        float dx = 0, dy = 0;
        // Deltas are measured from the previous move position and stay 0 when a coordinate is
        // unchanged.
        if(this.downX != downX2){
            dx = downX2 - this.downX;
        }
        if(this.downY != downY2){
            dy = downY2 - this.downY;
        }

        // 任一点越出视图边界时，该方向不再移动
        for(int i = 0; i < pointBeans.size(); i++){
            PointBean pointBean = pointBeans.get(i);

            // Example: with screenWidth 1080, a point at x 1075 and dx 10 would reach 1085, so dx
            // becomes 0 for every point, while dy can still apply.
            if(pointBean.getX() + dx <= 0 || pointBean.getX() + dx >= screenWidth){
                dx = 0;
            }
            if(pointBean.getY() + dy <= 0 || pointBean.getY() + dy >= screenHeight){
                dy = 0;
            }
        }

        // Stored even when the move was blocked, so blocked distance is discarded rather than
        // applied later.
        this.downX = downX2;
        this.downY = downY2;

        if(dx == 0 && dy == 0) return;

        for(int i = 0; i < pointBeans.size(); i++){
            PointBean pointBean = pointBeans.get(i);
            pointBean.setX(pointBean.getX() + dx);
            pointBean.setY(pointBean.getY() + dy);
        }

        mDottedLine = true;
        invalidate();
    }

    /**
     * 拖动整体
     * @param pointX x方向偏移量
     * @param pointY y方向偏移量
     */
    public boolean dragGraphics(float pointX, float pointY) {
        // All-or-nothing: if any shifted point falls outside paintingArea, it returns false and
        // moves nothing. Unlike dragGraphics2, the offsets are taken as given rather than measured
        // from a stored position.
        for(int i = 0; i < pointBeans.size(); i++){
            PointBean pointBean = pointBeans.get(i);
            if(!isInPaintingArea(pointBean.getX() + pointX, pointBean.getY() + pointY)){
                return false;
            }
        }

        for(int i = 0; i < pointBeans.size(); i++){
            PointBean pointBean = pointBeans.get(i);
            pointBean.setX(pointBean.getX() + pointX);
            pointBean.setY(pointBean.getY() + pointY);
        }

        mDottedLine = true;
        invalidate();

        return true;
    }

    ArrayList<PointBean> paintingArea = new ArrayList<>();
    ArrayList<PointBean> pointBeans = new ArrayList<>();
    /**
     * The polygon tested is paintingArea, the view rectangle. Until it has at least three
     * corners, any position gives false.
     */
    public boolean isInPaintingArea(float pointX, float pointY) {
        if (paintingArea.size() < 3) return false;
        PointBean pointBean = new PointBean();
        pointBean.setX(pointX);
        pointBean.setY(pointY);
        return DottedLineUtil.IsPtInPoly(pointBean, paintingArea);
    }

    private boolean isNearPoint(float x, float y) {
        for (PointBean point : pointBeans) {
            // The test is inclusive, matching selectPoint, which rejects only distances strictly
            // above PRECISION.
            if (DottedLineUtil.distzj(x, point.x, y, point.y) <= PRECISION) return true;
        }
        return false;
    }

    public void setmDottedLine(boolean istrue) {
        mDottedLine = istrue;
        postInvalidate();
    }

    public void setDetectionDirection(DetectionDirection direction) {
        this.detectionDirection = direction;
        postInvalidate();
    }

    public void clearGraphics(){
        // Once cleared, onDraw paints only the grid.
        pointBeans.clear();
        invalidate();
    }

    /**
     * Copies the given elements into the internal list, so later drags change the caller's
     * PointBean objects but not the caller's list. A null or empty list leaves no points.
     */
    public void setPointBeans(ArrayList<PointBean> list){
        pointBeans.clear();
        if(list != null && list.size() > 0){
            pointBeans.addAll(list);
        }
        LogUtil.i(TAG, "SETPOINTBEANS==>" + new Gson().toJson(list));
    }

    /**
     * Returns the internal list itself, so the caller sees live coordinates, and its changes show
     * on the next draw.
     */
    public ArrayList<PointBean> getPointBeans(){
        return pointBeans;
    }
}
