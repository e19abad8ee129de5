package com.lanvorio.camera.utils;

import com.lanvorio.camera.bean.PointBean;

import java.util.List;

/** Geometry of the shapes drawn over the live picture (screen coordinates, y grows downwards). */
public class DottedLineUtil {

    /** Whether the point lies inside the polygon (ray casting; the polygon is closed implicitly). */
    public static boolean IsPtInPoly(PointBean point, List<PointBean> poly) {
        boolean inside = false;
        for (int i = 0, j = poly.size() - 1; i < poly.size(); j = i++) {
            PointBean a = poly.get(i);
            PointBean b = poly.get(j);
            if ((a.y > point.y) != (b.y > point.y)
                    && point.x < (b.x - a.x) * (point.y - a.y) / (b.y - a.y) + a.x) {
                inside = !inside;
            }
        }
        return inside;
    }

    /**
     * Direction of the line from A(x1,y1) to B(x2,y2) in degrees, clockwise from straight up:
     * right is 90, down 180, left 270, up 360; 0 when A and B are the same point.
     */
    public static float getRotationBetweenLines(float x1, float y1, float x2, float y2) {
        if (x1 == x2 && y1 == y2) {
            return 0f;
        }
        double angle = Math.toDegrees(Math.atan2(x2 - x1, y1 - y2));
        return (float) (angle <= 0 ? angle + 360 : angle);
    }

    /** Distance between (x1,y1) and (x2,y2). */
    public static double distzj(float x1, float x2, float y1, float y2) {
        return Math.hypot(x1 - x2, y1 - y2);
    }
}
