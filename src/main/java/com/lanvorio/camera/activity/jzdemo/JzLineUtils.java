package com.lanvorio.camera.activity.jzdemo;

/**
 * Angle helper for JzGraphicsCrossLineView. An angle of 0 or 360 points up the screen (y
 * decreasing), and angles grow clockwise.
 */
public class JzLineUtils {

    /**
     * 获取0-360度之间的两条线的角度
     * - 如果A是第一个点，B是第二个点
     * - A点是旋转的中心点
     * - A点获取AB的角度
     * - 以A点为原点，根据B点得出B在平行于x轴上的直角三角形
     * - 运用反正切计算出角度
     *
     * @param x1 A点的x坐标
     * @param y1 A点的y坐标
     * @param x2 B点的x坐标
     * @param y2 B点的y坐标
     * @return float:0-360
     */
    public static float getRotationBetweenLines(float x1, float y1, float x2, float y2) {
        double angle = 0.0f;
        if(x1 == x2 && y1 == y2) {
            return (float) angle;
        }
        // Horizontal and vertical lines are answered directly. Straight up returns 360 here, not
        // 0.
        if(x1 != x2 && y1 == y2) {
            if(x1 < x2) {
                return 90f;
            } else {
                return 270f;
            }
        }
        if(x1 == x2 && y1 != y2) {
            if(y1 < y2) {
                return 180f;
            } else {
                return 360f;
            }
        }
        // k1 is 0, the slope of the horizontal, so tmpDegree is the line's angle from horizontal. Example:
        // A(10,10) and B(20,20) give k2 = 1 and tmpDegree = 45, and case two yields 135.
        double k1 = 0.0;
        double k2 = (y2 - y1 + 0.0) / (x2 - x1);
        double tmpDegree = Math.atan(Math.abs(k1 - k2) / (k1 * k2 + 1)) / Math.PI * 180;

        if (x2 > x1 && y2 < y1) {  //情况一
            angle = 90 - tmpDegree;
        } else if (x2 > x1 && y2 > y1) { //情况二
            angle = 90 + tmpDegree;
        } else if (x2 < x1 && y2 > y1) { //情况三
            angle = 270 - tmpDegree;
        } else if (x2 < x1 && y2 < y1) { //情况四
            angle = 270 + tmpDegree;
        } else if (x2 == x1 && y2 < y1) {
            angle = 0;
        } else if (x2 == x1 && y2 > y1) {
            angle = 180;
        }
        return (float) (angle);
    }

}
