/*
 * Keeps one outline in two forms: the Path draws the grey fill and clips the children in
 * dispatchDraw, and the Region built from it answers hit tests. setXY places the cell by margins
 * and records the offset that callers later pass back to checkPosition, because the region stays
 * in the cell's own coordinates.
 */
package com.selrodex.christmasphotostudio.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Region;
import android.widget.RelativeLayout;

/**
 * One cell of a grid layout: a polygon in the cell's own coordinates. An empty cell shows as the
 * filled shape; the photo added as a child is clipped to the polygon.
 */
public class ShapePolygon extends RelativeLayout {

    protected final Path path = new Path();
    /**
     * The region is built from path and cropped to the width x height box; it is used only for hit
     * testing.
     */
    protected final Region region = new Region();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The offset last given to setXY, read back by callers through getXEdge and getYEdge.
     */
    private int xEdge, yEdge;

    /**
     * points close the outline (the last repeats the first); the fill rule is non-zero, so
     * concave shapes and stars are filled whole.
     */
    public ShapePolygon(Context context, PointF[] points, int width, int height) {
        this(context, width, height);
        path.setFillType(Path.FillType.WINDING);
        path.moveTo(points[0].x, points[0].y);
        for (int i = 1; i < points.length; i++) {
            path.lineTo(points[i].x, points[i].y);
        }
        path.close();
        // The clip Region crops the area to the cell box, so any part of the polygon outside
        // 0..width and 0..height never counts as a hit.
        region.setPath(path, new Region(0, 0, width, height));
    }

    // An empty outline, for a subclass to fill in with its own shape.
    protected ShapePolygon(Context context, int width, int height) {
        super(context);
        paint.setColor(Color.LTGRAY);
    }

    /**
     * Places the cell at (x, y) inside its parent as margins; the layout params must be set.
     */
    public void setXY(int x, int y) {
        xEdge = x;
        yEdge = y;
        // The cast needs RelativeLayout.LayoutParams; setLayoutParams then asks for a new layout
        // so the margins take effect.
        LayoutParams params = (LayoutParams) getLayoutParams();
        params.leftMargin = x;
        params.topMargin = y;
        setLayoutParams(params);
    }

    public int getXEdge() {
        return xEdge;
    }

    public int getYEdge() {
        return yEdge;
    }

    /**
     * Whether the point (x, y) of the parent lies inside the polygon of the cell at (xEdge, yEdge).
     */
    public boolean checkPosition(int xEdge, int yEdge, int x, int y) {
        // Parent coordinates are shifted into the cell's own: a cell at (200, 100) tested at (250,
        // 130) checks (50, 30).
        return region.contains(x - xEdge, y - yEdge);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // onDraw runs before dispatchDraw, so the fill lies under the clipped children.
        canvas.drawPath(path, paint);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // save and restore limit the clip to the children, so the rest of the view's drawing is
        // not clipped.
        canvas.save();
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
