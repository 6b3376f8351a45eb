/*
 * Static point geometry: straight-line distance, linear interpolation between two points, and a
 * point on a cubic Bezier curve.
 */
package com.jalnenix.mobile.vzw.indycar.ui.map.view;

import android.graphics.PointF;

public class PathHelpers {
       public static float getDistanceBetween(PointF p1, PointF p2) {
        return (float) Math.sqrt(Math.pow(p1.x - p2.x, 2) + Math.pow(p1.y - p2.y, 2));
    }

    /**
     * Ratio 0 gives p1 and ratio 1 gives p2; for example, 0.5 between (0,0) and (10,4) gives
     * (5,2).
     */
    public static PointF getLineRatio(float ratio, PointF p1, PointF p2) {
        return new PointF(p1.x + (p2.x - p1.x) * ratio, p1.y + (p2.y - p1.y) * ratio);
    }

    public static PointF getCubicBezierRatio(float ratio, PointF p1, PointF p2, PointF p3, PointF p4)
    {
        return new PointF(getCubicBezierValueRatio(ratio, p1.x, p2.x, p3.x, p4.x),
                getCubicBezierValueRatio(ratio, p1.y, p2.y, p3.y, p4.y));
    }

    /**
     * Bernstein form of a cubic, applied per axis; ratio 0 returns pv1 and ratio 1 returns pv4.
     */
    private static float getCubicBezierValueRatio(float ratio, float pv1, float pv2, float pv3, float pv4) {
        return (float) (pv1 * Math.pow(1 - ratio, 3) + 3 * pv2 * Math.pow(1 - ratio, 2) * ratio + 3 * pv3 * (1 - ratio) * Math.pow(ratio, 2) + pv4 * Math.pow(ratio, 3));
    }
}
