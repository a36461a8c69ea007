/*
 * Builds its outline as an oval through the inherited path and region, so drawing, clipping and
 * touch tests follow the ellipse.
 */
package com.selrodex.christmasphotostudio.other;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

/**
 * One grid cell shaped as the circle filling width x height. It is placed, drawn, clipped and hit
 * tested as a ShapePolygon; it always sits at the grid's origin, so its edges stay 0.
 */
public class ShapeCircle extends ShapePolygon {

    public ShapeCircle(Context context, int width, int height) {
        super(context, width, height);
        path.addOval(new RectF(0, 0, width, height), Path.Direction.CW);
        // A width that differs from the height gives an ellipse rather than a circle.
        region.setPath(path, new Region(0, 0, width, height));
    }
}
