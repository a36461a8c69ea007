package com.selrodex.christmasphotostudio.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.widget.RelativeLayout;

/**
 * One grid cell shaped as the circle filling width x height. An empty cell shows as the filled
 * circle; the photo added as a child is clipped to it.
 */
public class ShapeCircle extends RelativeLayout {

    private final Path path = new Path();
    private final Region region = new Region();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShapeCircle(Context context, int width, int height) {
        super(context);
        path.addOval(new RectF(0, 0, width, height), Path.Direction.CW);
        region.setPath(path, new Region(0, 0, width, height));
        paint.setColor(Color.LTGRAY);
    }

    // The circle cell always sits at the grid's origin.
    public int getXEdge() {
        return 0;
    }

    public int getYEdge() {
        return 0;
    }

    /**
     * Whether the point (x, y) of the parent lies inside the circle of the cell at (xEdge, yEdge).
     */
    public boolean checkPosition(int xEdge, int yEdge, int x, int y) {
        return region.contains(x - xEdge, y - yEdge);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
