/*
 * Lets the user place up to six points on a gridded canvas, forming a region. The view fills it,
 * outlines it and marks each point. With three or more points, a direction arrow is drawn at the
 * midpoint of the first edge. Every draw and hit-test method reads the shared pointBeans list. On
 * ACTION_DOWN, onTouch either enters DRAG_GRAPHICS (a tap inside the polygon but away from any
 * point) or calls selectPoint. selectPoint marks the nearest point as current, or appends a new
 * point through addNewPoint. onSizeChanged rebuilds paintingArea as the view's bounding rectangle.
 */
package com.lanvorio.camera.activity.jzdemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lanvorio.camera.R;
import com.lanvorio.camera.bean.PointBean;
import com.lanvorio.camera.utils.DensityUtil;
import com.lanvorio.camera.utils.DottedLineUtil;

import java.util.ArrayList;

public class JzGraphicsCrossAreaView extends View implements View.OnTouchListener {
    private static final String TAG = "JzGraphicsCrossAreaView";
    /**
     * Filled once from DensityUtil.getScreenSize in initPoint, so the grid spans the screen size
     * rather than the view's size.
     */
    private int widthPixels ;//屏幕宽度获取
    private int heightPixels;//屏幕高度获取
    /**
     * 检测方向
     */
    public enum DetectionDirection{
        GO_INSIDE_DETECTION, //绊线向内
        GO_OUT_DETECTION, //绊线向外
        BILATERAL_DETECTION //双向检测
    }
    /**
     * Picks both the arrow bitmap and the rotation offset used in drawDirection.
     */
    private DetectionDirection detectionDirection = DetectionDirection.GO_INSIDE_DETECTION;

    /**
     * 点击对点的选择 ｜ 移动 | 新增 | 删除 | 图形拖动
     */
    public enum TOUCH_ACTION{
        ADD_POINT, DEL_POINT, DRAG_POINT, DRAG_GRAPHICS
    }
    /**
     * Set on ACTION_DOWN; onTouch reads it on ACTION_MOVE to choose between dragging the shape and
     * dragging a point.
     */
    private TOUCH_ACTION mAction = TOUCH_ACTION.ADD_POINT;
    //绘制文字
    Paint mPaintText ;
    //绘制网格
    Paint mPaintLine ;
    Paint mPaintBg ;
    Paint mPaintCurrent ;
    Paint mPaintArea ;
    //网格间距
    private int spacing = 30;
    //最小精度
    private int PRECISION = 100;
    //最大点数
    private int MAX_POINT_COUNT = 6;
    //当前是否选中点
    private boolean selectedDragPoint = true;
    //绘制虚拟线
    private boolean mDottedLine = false;
    //是交叉闭合
    private boolean hadIntersect = false;

    public JzGraphicsCrossAreaView(Context context) {
        this(context, null);
    }

    public JzGraphicsCrossAreaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JzGraphicsCrossAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPoint(context);
    }

    private void initPoint(Context context) {
        mPaintText = new Paint();
        mPaintText.setStrokeWidth(2f);//画笔宽度
        mPaintText.setAntiAlias(true);//抗锯齿
        mPaintText.setTextSize(25);//字体大小
        mPaintText.setStyle(Paint.Style.FILL);//画笔风格充满
        mPaintText.setColor(ContextCompat.getColor(getContext(), R.color.style_blue_2_color));
        //绘制网格背景
        mPaintLine = new Paint();
        mPaintLine.setStrokeWidth(0.5f);//画笔宽度
        mPaintLine.setAntiAlias(true);//抗锯齿
        mPaintLine.setStyle(Paint.Style.FILL);//画笔风格充满
        mPaintLine.setColor(ContextCompat.getColor(getContext(), R.color.style_gray_1_text_color));
        mPaintLine.setAlpha(30);
        //绘制点
        mPaintBg = new Paint();
        mPaintBg.setStrokeWidth(4f);//画笔宽度
        mPaintBg.setAntiAlias(true);//抗锯齿
        mPaintBg.setTextSize(25);//字体大小
        mPaintBg.setStyle(Paint.Style.FILL);//画笔风格充满
        mPaintBg.setColor(ContextCompat.getColor(getContext(), R.color.style_green_3_color));
        //绘制选中点
        mPaintCurrent = new Paint();
        mPaintCurrent.setStrokeWidth(4f);//画笔宽度
        mPaintCurrent.setAntiAlias(true);//抗锯齿
        mPaintCurrent.setTextSize(25);//字体大小
        mPaintCurrent.setStyle(Paint.Style.FILL);//画笔风格充满
        mPaintCurrent.setColor(ContextCompat.getColor(getContext(), R.color.style_blue_2_color));
        //绘制图形区域
        mPaintArea = new Paint();
        mPaintArea.setAntiAlias(true);
        mPaintArea.setStrokeWidth(2F);//画笔宽度
        mPaintArea.setAlpha(50);
        mPaintArea.setStrokeJoin(Paint.Join.ROUND);//帮助画线
        mPaintArea.setStrokeCap(Paint.Cap.ROUND); //帮助画线
        // The screen size is read only here, at construction; later size changes reach only
        // onSizeChanged.
        int[] screenSize = DensityUtil.getScreenSize(context);
        widthPixels = screenSize[0];
        heightPixels = screenSize[1];
        // The view is its own touch listener, so every touch goes through onTouch first.
        this.setOnTouchListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //图形区域
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        // Order matters: the grid goes underneath, then the fill, the outline and the point
        // circles, so each layer paints over the one before.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));//抗锯齿
        //背景网格分割线
        drawBgGridlines(canvas);

        //画闭合图形
        drawCloseGraphics(canvas);
        //画线
        drawCloseLines(canvas);

        //画点
        drawPoints(canvas);

        // The arrow needs a closed shape; it always uses the edge from the first point to the
        // second.
        if(pointBeans .size() < 3){
            return;
        }

        //画检测方向
        drawDirection(canvas, pointBeans.get(0), pointBeans.get(1));
    }


    /**
     * 绘制入侵方向
     * A - B 两点画弧形 交点向量为方向向量，在 中点 + 0.5 的地方，得到A点 和B点
     * A B 二点，分别画射线碰撞检测按钮是否在内，在内就是向里/向内，不在内就是向外/出侵
     * @param centerPointA
     * @param centerPointB
     */
    private void drawDirection(Canvas canvas, PointBean centerPointA, PointBean centerPointB) {
        try {
            // The resource is decoded on every frame; a drawable that is not a BitmapDrawable
            // throws here and is caught below.
            Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.set_area_icon_arrow)).getBitmap();
            if(centerPointA != null && centerPointB != null && bitmap != null){
                PointBean pointA = getCenterPointA(centerPointA, centerPointB);
                PointBean pointB = getCenterPointB(centerPointA, centerPointB);
                // Two probes just off the edge midpoint, one on each side, are tested against the
                // polygon to learn which side is inside.
                boolean pointBeanAisInPointBeans = DottedLineUtil.IsPtInPoly(pointA, pointBeans);
                boolean pointBeanBisInPointBeans = DottedLineUtil.IsPtInPoly(pointB, pointBeans);
                /**
                 * 获取两个点绘制图形，顺时针方向的旋转角度
                 * 顺时针旋转图片角度
                 * 中心点开始
                 */
                float rotation = DottedLineUtil.getRotationBetweenLines(centerPointA.x, centerPointA.y, centerPointB.x, centerPointB.y);
                Log.i(TAG, " drawDirection angle => " + rotation);

                float centerX = (centerPointA.x + centerPointB.x) / 2;
                float centerY = (centerPointA.y + centerPointB.y) / 2;
                //GO_INSIDE_DETECTION ｜ GO_OUT_DETECTION ｜ BILATERAL_DETECTION
                if(detectionDirection == DetectionDirection.GO_INSIDE_DETECTION){
                    // Example: with rotation 120 and probe A inside, the arrow turns by 30; if
                    // neither probe is inside, the fallback offset of 30 is used.
                    float rotationAngle = pointBeanAisInPointBeans ? rotation - 90 : pointBeanBisInPointBeans ? rotation - 270 : rotation - 30;
                    //调整旋转
                    Matrix matrix = getMatrix(rotationAngle);
                    // createBitmap returns a bitmap sized to the rotated bounds, so subtracting
                    // half its width and height keeps it centred on the midpoint.
                    Bitmap drawBitmap1 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    canvas.drawBitmap(drawBitmap1, centerX - drawBitmap1.getWidth() / 2, centerY - drawBitmap1.getHeight() / 2, mPaintText);
                }else if(detectionDirection == DetectionDirection.GO_OUT_DETECTION){
                    // Mirrors the inward case with the opposite sign, so the arrow points out of
                    // the shape.
                    float rotationAngle = pointBeanAisInPointBeans ? rotation + 90 : pointBeanBisInPointBeans ? rotation + 270 : rotation + 30;
                    //调整旋转
                    Matrix matrix = getMatrix(rotationAngle);
                    Bitmap drawBitmap1 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    canvas.drawBitmap(drawBitmap1, centerX - drawBitmap1.getWidth() / 2, centerY - drawBitmap1.getHeight() / 2, mPaintText);
                }else if(detectionDirection == DetectionDirection.BILATERAL_DETECTION){
                    Bitmap bitmap2 = ((BitmapDrawable) getResources().getDrawable(R.mipmap.set_area_icon_twoway)).getBitmap();
                    if(bitmap2 != null){
                        // Example: rotation 250 becomes -20, rotation 100 becomes 10, and exactly
                        // 0 is left unchanged.
                        if(rotation > 220){
                            rotation = rotation - 270;
                        }else if(rotation != 0){
                            rotation = rotation - 90;
                        }
                        //调整旋转
                        Matrix matrix1 = getMatrix(rotation);
                        Bitmap drawBitmap1 = Bitmap.createBitmap(bitmap2, 0, 0, bitmap2.getWidth(), bitmap2.getHeight(), matrix1, true);

                        canvas.drawBitmap(drawBitmap1, centerX - drawBitmap1.getWidth() / 2, centerY - drawBitmap1.getHeight() / 2, mPaintText);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure only loses the arrow for this frame; the rest of the view has already
            // been drawn.
            e.printStackTrace();
        }
    }

    /**
     * postScale(1, 1) leaves the size unchanged, so the result is a pure rotation about the
     * origin.
     */
    public Matrix getMatrix(float degrees) {
        Matrix matrix = new Matrix();
        matrix.postScale(1F, 1F);//缩放
        matrix.postRotate(degrees);//旋转
        return matrix;
    }
    /**
     * Reused by getCenterPointA/B so that no new PointBean is allocated on each frame; each getter
     * owns its own field, so the two results do not overwrite each other.
     */
    PointBean centerPointA;
    PointBean centerPointB;
    /**
     * A点
     * @param centerPointA
     * @param centerPointB
     * @return
     */
    private PointBean getCenterPointA(PointBean centerPointA, PointBean centerPointB) {
        //中心点
        float centerX = (centerPointA.x + centerPointB.getX()) / 2;
        float centerY = (centerPointA.y + centerPointB.getY()) / 2;
        //0° 角度
        float angle = DottedLineUtil.getRotationBetweenLines(centerPointA.x, centerPointA.y, centerPointB.x, centerPointB.y);
        if(this.centerPointA == null){
            this.centerPointA = new PointBean();
        }
        // Stepping 0.5 back along the edge direction: for A(0,0), B(100,0) and an angle of 0, the
        // probe lands at (49.5, 0).
        this.centerPointA.x = (float) (centerX + 0.5 * Math.cos(Math.toRadians(angle - 180)));
        this.centerPointA.y = (float) (centerY + 0.5 * Math.sin(Math.toRadians(angle - 180)));
        return this.centerPointA;
    }
    /**
     * B点
     * @param centerPointA
     * @param centerPointB
     * @return
     */
    private PointBean getCenterPointB(PointBean centerPointA, PointBean centerPointB) {
        //中点
        float centerX = (centerPointA.x + centerPointB.x) / 2;
        float centerY = (centerPointA.y + centerPointB.y) / 2;
        //0° 角度
        float angle = DottedLineUtil.getRotationBetweenLines(centerPointA.x, centerPointA.y, centerPointB.x, centerPointB.y);
        if(this.centerPointB == null){
            this.centerPointB = new PointBean();
        }
        // Same step forward along the edge; in the example above, the probe lands at (50.5, 0).
        this.centerPointB.x = (float) (centerX + 0.5 * Math.cos(Math.toRadians(angle)));
        this.centerPointB.y = (float) (centerY + 0.5 * Math.sin(Math.toRadians(angle)));
        return this.centerPointB;
    }

    /**
     * 绘制点
     * @param canvas
     */
    private void drawPoints(Canvas canvas) {
        for (int i = 0;i < pointBeans.size();i++){
            // Fixed radius of 10 px; the selection flag set by selectPoint does not change how a
            // point is drawn here.
            canvas.drawCircle(pointBeans.get(i).getX(),pointBeans.get(i).getY(),10,mPaintBg);
        }
    }

    /**
     * 绘制 线
     * @param canvas
     */
    private void drawCloseLines(Canvas canvas) {
        // A fresh Paint per frame, so the colour and dash choice always follow the current
        // hadIntersect and mDottedLine.
        Paint line = new Paint();
        line.setAntiAlias(true);
        if(hadIntersect){
            line.setColor(Color.RED);
        }else {
            line.setColor(ContextCompat.getColor(getContext(), R.color.style_green_3_color));
        }
        line.setStrokeWidth(4f);
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeJoin(Paint.Join.ROUND);
        line.setStrokeCap(Paint.Cap.ROUND);
        Path path = new Path();
        // 18 px dash, 10 px gap, with a phase of 1.
        float intervals[] = new float[]{18F, 10F, 18F, 10F};
        DashPathEffect dashPathEffect = new DashPathEffect(intervals, 1);

        for (int i = 0;i < pointBeans.size();i++){
            // The first pass moves to point 0 and then also lines to it, which adds a zero-length
            // segment before the real edges.
            if(i == 0){
                PointBean csPointBean = pointBeans.get(0);
                path.moveTo(csPointBean.getX(), csPointBean.getY());
            }
            int j = i;
            path.lineTo(pointBeans.get(j).getX(), pointBeans.get(j).getY());
        }

        if(mDottedLine){
            line.setPathEffect(dashPathEffect);
        }
        // With one or two points the path is left open, giving a dot or a single segment.
        if(pointBeans  .size() >= 3){
            path.close();
        }
        canvas.drawPath(path, line);
    }

    /**
     * 绘制闭合图形
     * @param canvas
     */
    private void drawCloseGraphics(Canvas canvas) {
        if(hadIntersect){
            mPaintArea.setColor(Color.RED);
        }else {
            mPaintArea.setColor(ContextCompat.getColor(getContext(), R.color.style_blue_2_color));
        }
        // setColor also sets the alpha, so the fill's 50 is set again after it
        mPaintArea.setAlpha(50);
        Path path = new Path();
        for (int i = 0;i < pointBeans.size();i++){
            if(i == 0){
                PointBean csPointBean = pointBeans.get(0);
                path.moveTo(csPointBean.getX(), csPointBean.getY());
            }
            int j = i;
            path.lineTo(pointBeans.get(j).getX(), pointBeans.get(j).getY());
        }
        if(pointBeans .size() >= 3){
            path.close();
        }
        canvas.drawPath(path, mPaintArea);
    }

    /**
     * 分割线位置
     * @param canvas
     */
    private void drawBgGridlines(Canvas canvas) {
        // y轴分割线
        for (int i = 0; i < heightPixels / spacing; i++) {
            // Example: a height of 1920 with spacing 30 gives 64 horizontal lines at y = 0, 30, …,
            // 1890.
            canvas.drawLine(0, i * spacing, widthPixels, i * spacing, mPaintLine);
        }
        // x轴分割线
        for (int i = 0; i < widthPixels / spacing; i++) {
            canvas.drawLine(i * spacing, 0, i * spacing, heightPixels, mPaintLine);
        }
    }

    int screenWidth = 0;
    int screenHeight = 0;

    /**
     * 屏幕大小发生变化
     * @param w The current width of this view.
     * @param h The current height of this view.
     * @param oldw The old width of this view.
     * @param oldh The old height of this view.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        screenWidth = w;
        screenHeight = h;
        // Rebuilt on every size change as the view rectangle, clockwise from the top-left: for
        // 500×300, the corners are (0,0), (500,0), (500,300), (0,300).
        paintingArea.clear();
        PointBean pointBean1 = new PointBean();
        pointBean1.setX(0);
        pointBean1.setY(0);
        PointBean pointBean2 = new PointBean();
        pointBean2.setX(w);
        pointBean2.setY(0);
        PointBean pointBean3 = new PointBean();
        pointBean3.setX(w);
        pointBean3.setY(h);
        PointBean pointBean4 = new PointBean();
        pointBean4.setX(0);
        pointBean4.setY(h);
        paintingArea.add(pointBean1);
        paintingArea.add(pointBean2);
        paintingArea.add(pointBean3);
        paintingArea.add(pointBean4);
    }
    //图形区域
    ArrayList<PointBean> paintingArea = new ArrayList<>();
    /**
     * Points in tap order; every draw pass and hit test reads this list directly.
     */
    ArrayList<PointBean> pointBeans = new ArrayList<>();

    /**
     * 画图区域的点击事件
     * @param v
     * @param event
     * @return
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A tap inside the shape but near a point counts as a point tap, so points stay
            // selectable even inside the filled area.
            boolean isGraphicsArea = isInGraphicsArea(event.getX(), event.getY());
            boolean isPointArea = isInPointArea(event.getX(), event.getY());
            if (isGraphicsArea && !isPointArea) {
                mAction = TOUCH_ACTION.DRAG_GRAPHICS;
            } else {
                selectPoint(event.getX(), event.getY());
            }
            // The down position is stored for the drag handlers.
            this.downX = event.getX();
            this.downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (mAction == TOUCH_ACTION.DRAG_GRAPHICS) {
                dragGraphics2(event.getX(), event.getY());
            } else if (mAction == TOUCH_ACTION.DRAG_POINT) {
                boolean isPaintArea = isInPaintingArea(event.getX(), event.getY());
                // In DRAG_POINT mode, a move is consumed (returns true) when no point is selected
                // or the move falls outside isInPaintingArea.
                if (!selectedDragPoint || !isPaintArea) {
                    return true;
                }
            }
        }

        // Every other event returns false, leaving it to the view's own onTouchEvent.
        return false;
    }

    /**
     * 是否在可绘制区域
     * @param x
     * @param y
     * @return
     */
    private boolean isInPaintingArea(float x, float y) {
        // Returns false until onSizeChanged has filled paintingArea; the containment test itself
        // runs against the pointBeans polygon.
        if(paintingArea.size()< 3){
            return false;
        }
        PointBean pb = new PointBean();
        pb.x = x;
        pb.y = y;
        boolean in = DottedLineUtil.IsPtInPoly(pb, pointBeans);
        return in;
    }

    /**
     * Written on each ACTION_DOWN in onTouch.
     */
    float downX = 0;
    float downY = 0;

    private void dragGraphics2(float x, float y) {
    }


    /**
     * 判断答点是否在某个点的区域
     * 判断是否在点区域 精度 漂移
     * @param x
     * @param y
     */
    private void selectPoint(float x, float y) {
        PointBean nearPoint = null;
        double pointNearLen = 0;
        // Linear scan for the nearest point; on ties the earlier point wins, because only a
        // strictly smaller distance replaces the current choice.
        for (PointBean point : pointBeans) {
            double dis = DottedLineUtil.distzj(x, point.getX(), y, point.getY());
            if (nearPoint == null || dis < pointNearLen) {
                nearPoint = point;
                pointNearLen = dis;
            }
        }
        // An empty list or a distant tap creates a point, and the method returns before mAction is
        // set, so mAction keeps its previous value.
        if (pointBeans .size() == 0 || pointNearLen > PRECISION) {
            addNewPoint(x, y);
            return ;
        }
        if (nearPoint != null) {
            for (int i = 0;i < pointBeans .size();i++){
                // Points are matched by position number, which is unique because points are only
                // ever appended, each with size + 1.
                if(nearPoint.getPosition() == pointBeans .get(i).getPosition()){
                    pointBeans .get(i).setCurrent(true);
                }else {
                    pointBeans .get(i).setCurrent(false);
                }
            }
        }
        // Only a tap that selects an existing point switches the view into point-dragging mode.
        mAction = TOUCH_ACTION.DRAG_POINT;
        invalidate();
    }

    /**
     * 生成新的点
     * @param x
     * @param y
     */
    private void addNewPoint(float x, float y) {
        // Past the cap the tap is dropped silently: no point is added and no redraw happens.
        if (pointBeans .size() >= MAX_POINT_COUNT) {
            return;
        }

        for (int i = 0;i < pointBeans .size();i++){
            pointBeans .get(i).setCurrent(false);
        }
        PointBean newPoint = new PointBean();
        newPoint.setX(x);
        newPoint.setY(y);
        newPoint.setCurrent(true);
        // Positions are 1-based: the first point gets 1 and the sixth gets 6.
        newPoint.setPosition(pointBeans .size() + 1);
        pointBeans .add(newPoint);

        // Recomputed after each insertion so that the next frame picks the matching colours.
        this.hadIntersect = checkIntersect();
        this.mDottedLine = true;
        invalidate();
    }

    /**
     * 判断是否在闭合图形的区域
     * @param x
     * @param y
     * @return
     */
    private boolean isInGraphicsArea(float x, float y) {

        // With fewer than three points there is no area, so this always returns false.
        if (pointBeans .size() < 3) {
            return false;
        }

        PointBean pb = new PointBean();
        pb.setX(x);
        pb.setY(y);

        boolean in = DottedLineUtil.IsPtInPoly(pb, pointBeans);

        return in;
    }

    /**
     * 是否在当前选中点的区域 精确度 漂移
     * @param x
     * @param y
     * @return
     */
    private boolean isInPointArea(float x, float y) {
        boolean in = false;
        if (pointBeans .size() == 0) {
            return in;
        }
        //判断是否在点区域，精度 漂移
        PointBean nearPoint = null;
        double pointNearLen = 0;
        for (PointBean point : pointBeans) {
            double dis = DottedLineUtil.distzj(x, point.x, y, point.y);
            if (nearPoint == null || dis < pointNearLen) {
                nearPoint = point;
                pointNearLen = dis;
            }
        }
        // Only a nearest distance strictly between 0 and PRECISION counts as a point tap; an exact
        // hit at distance 0 returns false.
        if (pointNearLen > 0 && pointNearLen < PRECISION) {
            in = true;
        }
        return in;
    }
    //是否 线交叉判断
    private boolean checkIntersect() {
        // As written it returns false, so addNewPoint always leaves hadIntersect false.
        return false;
    }

}
