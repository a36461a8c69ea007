package com.selrodex.christmasphotostudio;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.widget.RelativeLayout;
import com.selrodex.christmasphotostudio.other.ShapePolygon;

// Builds the photo collage layouts on rlgrid from ShapePolygon frames placed side by side.
public class LayoutActivity extends BaseFragmentActivity {
    /**
     * Every loadLayout method reads this and rlgrid. Both must be assigned before any of them is
     * called, or the first use throws a NullPointerException.
     */
    private static Context ct;
    /**
     * Despite the names, full20 is 10 and half10 is 5. Outer edges are inset by full20, and edges
     * shared with a neighbour are inset by half10 on each side. Two neighbours therefore end up 10
     * px apart, the same as the outer margin.
     */
    private static int full20 = 20 / 2;
    private static int half10 = full20 / 2;
    /**
     * Its getWidth() and getHeight() are 0 until it has been laid out. Before that every size is 0
     * and some points are negative, so the loadLayout methods only give usable shapes when called
     * after the layout pass.
     */
    private static RelativeLayout rlgrid;
    /**
     * The field names do not follow screen position, because each loadLayout method picks the cell
     * each one fills. loadLayout38 and loadLayout39 assign only layout1 and layout2, so layout3 to
     * layout5 keep the views from any earlier call.
     */
    private static ShapePolygon layout1, layout2, layout3, layout4, layout5;

    // Rows: third + two thirds, full width, two thirds + third

    public static void loadLayout35() {

        // Cells are layout1 top left third, layout4 top right two thirds, layout2 the full middle
        // row, layout3 bottom left two thirds and layout5 bottom right third. Every call adds new
        // children to rlgrid, and nothing here removes old ones.
        rlgrid.setBackgroundColor(Color.WHITE);

        // Points are in the shape's own box, and the last point repeats the first to close the
        // outline. Sizes use integer division: width 1000 gives cells of 333 and 666, leaving 1 px
        // at the right edge.
        PointF layoutPointsf1[] = new PointF[]{
                new PointF(full20, full20),
                new PointF((rlgrid.getWidth() / 3 - half10), full20),
                new PointF((rlgrid.getWidth() / 3 - half10), (rlgrid.getHeight() / 3 - half10)),
                new PointF(full20, (rlgrid.getHeight() / 3 - half10)),
                new PointF(full20, full20)};

        layout1 = new ShapePolygon(ct, layoutPointsf1, rlgrid.getWidth() / 3,
                rlgrid.getHeight() / 3);
        layout1.setWillNotDraw(false);
        layout1.setLayoutParams(new RelativeLayout.LayoutParams(
                rlgrid.getWidth() / 3, rlgrid.getHeight() / 3));
        // layout1 gets no setXY call, so it stays at the top left corner, where RelativeLayout
        // puts a child without rules.
        rlgrid.addView(layout1);

        // The x insets are the reverse of layout1's: half10 on the left, where it meets layout1,
        // and full20 on the right at the outer border. With width 900, layout1 ends at 295 and
        // this shape starts at 300 + 5 = 305.
        PointF layoutPointsf2[] = new PointF[]{
                new PointF(half10, full20),
                new PointF((rlgrid.getWidth() * 2 / 3 - full20), full20),
                new PointF((rlgrid.getWidth() * 2 / 3 - full20),
                        (rlgrid.getHeight() / 3 - half10)),
                new PointF(half10, (rlgrid.getHeight() / 3 - half10)),
                new PointF(half10, full20)};

        layout4 = new ShapePolygon(ct, layoutPointsf2, 2 * rlgrid.getWidth() / 3,
                rlgrid.getHeight() / 3);
        // This clears the will-not-draw flag, so the view's own drawing is not skipped.
        layout4.setWillNotDraw(false);
        layout4.setLayoutParams(new RelativeLayout.LayoutParams(2 * rlgrid.getWidth() / 3,
                rlgrid.getHeight() / 3));
        rlgrid.addView(layout4);
        // The x offset equals layout1's box width, so the two boxes sit edge to edge.
        layout4.setXY(rlgrid.getWidth() / 3, 0);

        PointF layoutPointsf3[] = new PointF[]{
                new PointF(full20, half10),
                new PointF((rlgrid.getWidth() - full20), half10),
                new PointF((rlgrid.getWidth() - full20),
                        (rlgrid.getHeight() / 3 - half10)),
                new PointF(full20, (rlgrid.getHeight() / 3 - half10)),
                new PointF(full20, half10)};

        layout2 = new ShapePolygon(ct, layoutPointsf3, rlgrid.getWidth(),
                rlgrid.getHeight() / 3);
        layout2.setWillNotDraw(false);
        layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth(),
                rlgrid.getHeight() / 3));
        rlgrid.addView(layout2);
        layout2.setXY(0, rlgrid.getHeight() / 3);

        PointF layoutPointsf4[] = new PointF[]{
                new PointF(full20, half10),
                new PointF((rlgrid.getWidth() * 2 / 3 - half10), half10),
                new PointF((rlgrid.getWidth() * 2 / 3 - half10),
                        (rlgrid.getHeight() / 3 - full20)),
                new PointF(full20, (rlgrid.getHeight() / 3 - full20)),
                new PointF(full20, half10)};

        layout3 = new ShapePolygon(ct, layoutPointsf4, 2 * rlgrid.getWidth() / 3,
                rlgrid.getHeight() / 3);
        layout3.setWillNotDraw(false);
        layout3.setLayoutParams(new RelativeLayout.LayoutParams(2 * rlgrid.getWidth() / 3,
                rlgrid.getHeight() / 3));
        rlgrid.addView(layout3);
        layout3.setXY(0, rlgrid.getHeight() * 2 / 3);

        PointF layoutPointsf5[] = new PointF[]{
                new PointF(half10, half10),
                new PointF((rlgrid.getWidth() / 3 - full20), half10),
                new PointF((rlgrid.getWidth() / 3 - full20),
                        (rlgrid.getHeight() / 3 - full20)),
                new PointF(half10, (rlgrid.getHeight() / 3 - full20)),
                new PointF(half10, half10)};

        layout5 = new ShapePolygon(ct, layoutPointsf5, rlgrid.getWidth() / 3,
                rlgrid.getHeight() / 3);
        layout5.setWillNotDraw(false);
        layout5.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth() / 3,
                rlgrid.getHeight() / 3));
        rlgrid.addView(layout5);
        layout5.setXY(rlgrid.getWidth() * 2 / 3,
                rlgrid.getHeight() * 2 / 3);

        // Each shape is rendered through its own hardware layer.
        layout1.setLayerType(ShapePolygon.LAYER_TYPE_HARDWARE, null);
        layout2.setLayerType(ShapePolygon.LAYER_TYPE_HARDWARE, null);
        layout3.setLayerType(ShapePolygon.LAYER_TYPE_HARDWARE, null);
        layout4.setLayerType(ShapePolygon.LAYER_TYPE_HARDWARE, null);
        layout5.setLayerType(ShapePolygon.LAYER_TYPE_HARDWARE, null);
    }

    /**
     * load five shapes
     */
    public static void loadLayout36() {

        // In the left column, layout1 fills the top third above layout4 in the lower two thirds.
        // The middle column is layout2 at full height. In the right column, layout3 fills the
        // upper two thirds above layout5 in the bottom third.
        rlgrid.setBackgroundColor(Color.WHITE);

        PointF layoutPointsf1[] = new PointF[]{
                new PointF(full20, full20),
                new PointF((rlgrid.getWidth() / 3 - half10), full20),
                new PointF((rlgrid.getWidth() / 3 - half10), (rlgrid.getHeight() / 3 - half10)),
                new PointF(full20, (rlgrid.getHeight() / 3 - half10)),
                new PointF(full20, full20)};

        layout1 = new ShapePolygon(ct, layoutPointsf1, rlgrid.getWidth() / 3,
                rlgrid.getHeight() / 3);
        layout1.setWillNotDraw(false);
        layout1.setLayoutParams(new RelativeLayout.LayoutParams(
                rlgrid.getWidth() / 3, rlgrid.getHeight() / 3));
        rlgrid.addView(layout1);

        PointF layoutPointsf4[] = new PointF[]{
                new PointF(full20, half10),
                new PointF((rlgrid.getWidth() / 3 - half10), half10),
                new PointF((rlgrid.getWidth() / 3 - half10),
                        (rlgrid.getHeight() * 2 / 3 - full20)),
                new PointF(full20, (rlgrid.getHeight() * 2 / 3 - full20)),
                new PointF(full20, half10)};

        layout4 = new ShapePolygon(ct, layoutPointsf4, rlgrid.getWidth() / 3,
                2 * rlgrid.getHeight() / 3);
        layout4.setWillNotDraw(false);
        layout4.setLayoutParams(new RelativeLayout.LayoutParams(
                rlgrid.getWidth() / 3, 2 * rlgrid.getHeight() / 3));
        rlgrid.addView(layout4);
        layout4.setXY(0, rlgrid.getHeight() / 3);

        PointF layoutPointsf3[] = new PointF[]{
                new PointF(half10, full20),
                new PointF((rlgrid.getWidth() / 3 - half10), full20),
                new PointF((rlgrid.getWidth() / 3 - half10),
                        (rlgrid.getHeight() - full20)),
                new PointF(half10, (rlgrid.getHeight() - full20)),
                new PointF(half10, full20)};

        layout2 = new ShapePolygon(ct, layoutPointsf3, rlgrid.getWidth() / 3,
                rlgrid.getHeight());
        layout2.setWillNotDraw(false);
        layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth() / 3,
                rlgrid.getHeight()));
        rlgrid.addView(layout2);
        layout2.setXY(rlgrid.getWidth() / 3, 0);

        PointF layoutPointsf2[] = new PointF[]{
                new PointF(half10, full20),
                new PointF((rlgrid.getWidth() / 3 - full20), full20),
                new PointF((rlgrid.getWidth() / 3 - full20),
                        (rlgrid.getHeight() * 2 / 3 - half10)),
                new PointF(half10, (rlgrid.getHeight() * 2 / 3 - half10)),
                new PointF(half10, full20)};

        // The height here is written rlgrid.getHeight() * 2 / 3, while the layout params use 2 *
        // rlgrid.getHeight() / 3; both give the same int result.
        layout3 = new ShapePolygon(ct, layoutPointsf2, rlgrid.getWidth() / 3,
                rlgrid.getHeight() * 2 / 3);
        layout3.setWillNotDraw(false);
        layout3.setLayoutParams(new RelativeLayout.LayoutParams(
                rlgrid.getWidth() / 3, 2 * rlgrid.getHeight() / 3));
        rlgrid.addView(layout3);
        layout3.setXY(rlgrid.getWidth() * 2 / 3, 0);

        // last one Right bottom

        PointF layoutPointsf5[] = new PointF[]{
                new PointF(half10, half10),
                new PointF((rlgrid.getWidth() / 3 - full20), half10),
                new PointF((rlgrid.getWidth() / 3 - full20),
                        (rlgrid.getHeight() / 3 - full20)),
                new PointF(half10, (rlgrid.getHeight() / 3 - full20)),
                new PointF(half10, half10)};

        layout5 = new ShapePolygon(ct, layoutPointsf5, rlgrid.getWidth() / 3,
                rlgrid.getHeight() / 3);
        layout5.setWillNotDraw(false);
        layout5.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth() / 3,
                rlgrid.getHeight() / 3));
        rlgrid.addView(layout5);
        layout5.setXY(rlgrid.getWidth() * 2 / 3,
                rlgrid.getHeight() * 2 / 3);

        layout1.setLayerType(ShapePolygon.LAYER_TYPE_HARDWARE, null);
        layout2.setLayerType(ShapePolygon.LAYER_TYPE_HARDWARE, null);
        layout3.setLayerType(ShapePolygon.LAYER_TYPE_HARDWARE, null);
        layout4.setLayerType(ShapePolygon.LAYER_TYPE_HARDWARE, null);
        layout5.setLayerType(ShapePolygon.LAYER_TYPE_HARDWARE, null);
    }

    public static void loadLayout37() {

        // This mirrors loadLayout36. In the left column, layout1 fills the upper two thirds above
        // layout4 in the bottom third. The middle column is layout2 at full height. In the right
        // column, layout3 fills the top third above layout5 in the lower two thirds.
        rlgrid.setBackgroundColor(Color.WHITE);

        PointF layoutPointsf1[] = new PointF[]{
                new PointF(full20, full20),
                new PointF((rlgrid.getWidth() / 3 - half10), full20),
                new PointF((rlgrid.getWidth() / 3 - half10), (rlgrid.getHeight() * 2 / 3 - half10)),
                new PointF(full20, (rlgrid.getHeight() * 2 / 3 - half10)),
                new PointF(full20, full20)};

        layout1 = new ShapePolygon(ct, layoutPointsf1, rlgrid.getWidth() / 3,
                rlgrid.getHeight() * 2 / 3);
        layout1.setWillNotDraw(false);
        layout1.setLayoutParams(new RelativeLayout.LayoutParams(
                rlgrid.getWidth() / 3, 2 * rlgrid.getHeight() / 3));
        rlgrid.addView(layout1);

// 4th Layout bottom left
        PointF layoutPointsf4[] = new PointF[]{
                new PointF(full20, half10),
                new PointF((rlgrid.getWidth() / 3 - half10), half10),
                new PointF((rlgrid.getWidth() / 3 - half10),
                        (rlgrid.getHeight() / 3 - full20)),
                new PointF(full20, (rlgrid.getHeight() / 3 - full20)),
                new PointF(full20, half10)};

        layout4 = new ShapePolygon(ct, layoutPointsf4, rlgrid.getWidth() / 3,
                rlgrid.getHeight() / 3);
        layout4.setWillNotDraw(false);
        layout4.setLayoutParams(new RelativeLayout.LayoutParams(
                rlgrid.getWidth() / 3, rlgrid.getHeight() / 3));
        rlgrid.addView(layout4);
        layout4.setXY(0, rlgrid.getHeight() * 2 / 3);

        PointF layoutPointsf3[] = new PointF[]{
                new PointF(half10, full20),
                new PointF((rlgrid.getWidth() / 3 - half10), full20),
                new PointF((rlgrid.getWidth() / 3 - half10),
                        (rlgrid.getHeight() - full20)),
                new PointF(half10, (rlgrid.getHeight() - full20)),
                new PointF(half10, full20)};

        layout2 = new ShapePolygon(ct, layoutPointsf3, rlgrid.getWidth() / 3,
                rlgrid.getHeight());
        layout2.setWillNotDraw(false);
        layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth() / 3,
                rlgrid.getHeight()));
        rlgrid.addView(layout2);
        layout2.setXY(rlgrid.getWidth() / 3, 0);

        PointF layoutPointsf2[] = new PointF[]{
                new PointF(half10, full20),
                new PointF((rlgrid.getWidth() / 3 - full20), full20),
                new PointF((rlgrid.getWidth() / 3 - full20),
                        (rlgrid.getHeight() / 3 - half10)),
                new PointF(half10, (rlgrid.getHeight() / 3 - half10)),
                new PointF(half10, full20)};

        layout3 = new ShapePolygon(ct, layoutPointsf2, rlgrid.getWidth() / 3,
                rlgrid.getHeight() / 3);
        layout3.setWillNotDraw(false);
        layout3.setLayoutParams(new RelativeLayout.LayoutParams(
                rlgrid.getWidth() / 3, rlgrid.getHeight() / 3));
        rlgrid.addView(layout3);
        layout3.setXY(rlgrid.getWidth() * 2 / 3, 0);

        // last one Right bottom

        PointF layoutPointsf5[] = new PointF[]{
                new PointF(half10, half10),
                new PointF((rlgrid.getWidth() / 3 - full20), half10),
                new PointF((rlgrid.getWidth() / 3 - full20),
                        (rlgrid.getHeight() * 2 / 3 - full20)),
                new PointF(half10, (rlgrid.getHeight() * 2 / 3 - full20)),
                new PointF(half10, half10)};

        layout5 = new ShapePolygon(ct, layoutPointsf5, rlgrid.getWidth() / 3,
                2 * rlgrid.getHeight() / 3);
        layout5.setWillNotDraw(false);
        layout5.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth() / 3,
                2 * rlgrid.getHeight() / 3));
        rlgrid.addView(layout5);
        layout5.setXY(rlgrid.getWidth() * 2 / 3,
                rlgrid.getHeight() / 3);

        layout1.setLayerType(ShapePolygon.LAYER_TYPE_HARDWARE, null);
        layout2.setLayerType(ShapePolygon.LAYER_TYPE_HARDWARE, null);
        layout3.setLayerType(ShapePolygon.LAYER_TYPE_HARDWARE, null);
        layout4.setLayerType(ShapePolygon.LAYER_TYPE_HARDWARE, null);
        layout5.setLayerType(ShapePolygon.LAYER_TYPE_HARDWARE, null);
    }

    // Two full-width shapes split by a slanted line
    public static void loadLayout38() {

        // Only the polygons are disjoint; the boxes overlap between h/3 and h/2.
        rlgrid.setBackgroundColor(Color.WHITE);

        // The bottom edge slopes from h/3 - half10 at the left to h/2 - half10 at the right. With
        // height 900 it runs from y 295 to 445.
        PointF layoutPointsf1[] = new PointF[]{
                new PointF(full20, full20),
                new PointF((rlgrid.getWidth() - full20), full20),
                new PointF((rlgrid.getWidth() - full20), (rlgrid.getHeight() / 2 - half10)),
                new PointF(full20, (rlgrid.getHeight() / 3 - (half10))),
                new PointF(full20, full20)};

        layout1 = new ShapePolygon(ct, layoutPointsf1, rlgrid.getWidth(),
                rlgrid.getHeight() / 2);
        layout1.setWillNotDraw(false);
        layout1.setLayoutParams(new RelativeLayout.LayoutParams(
                rlgrid.getWidth(), rlgrid.getHeight() / 2));
        rlgrid.addView(layout1);

        // This box starts at h/3, so in rlgrid coordinates the top edge runs from h/3 + half10 to
        // h/2 + half10. That keeps it parallel to layout1's bottom edge and 10 px below it: with
        // height 900, from 305 to 455. The bottom edge lands at h - full20.
        PointF layoutPointsf2[] = new PointF[]{
                new PointF(full20, half10),
                new PointF((rlgrid.getWidth() - full20), (rlgrid.getHeight() / 2 - rlgrid.getHeight() / 3 + half10)),
                new PointF((rlgrid.getWidth() - full20), (rlgrid.getHeight() * 2 / 3 - full20)),
                new PointF(full20, (rlgrid.getHeight() * 2 / 3 - full20)),
                new PointF(full20, half10)};

        layout2 = new ShapePolygon(ct, layoutPointsf2, rlgrid.getWidth(),
                2 * rlgrid.getHeight() / 3);
        layout2.setWillNotDraw(false);

        layout2.setLayoutParams(new RelativeLayout.LayoutParams(
                rlgrid.getWidth(), 2 * rlgrid.getHeight() / 3));
        rlgrid.addView(layout2);
        layout2.setXY(0, rlgrid.getHeight() / 3);
        layout1.setLayerType(ShapePolygon.LAYER_TYPE_HARDWARE, null);
        layout2.setLayerType(ShapePolygon.LAYER_TYPE_HARDWARE, null);
    }

    // Two full-height shapes split by a slanted line
    public static void loadLayout39() {


        // layout1's box is the left half and layout2's box is the right two thirds. The boxes
        // overlap between w/3 and w/2, while the polygons do not.
        rlgrid.setBackgroundColor(Color.WHITE);

        // The right edge slants from x = w/2 - half10 at the top to w/3 - half10 at the bottom.
        // With width 600 it runs from 295 to 195.
        PointF layoutPointsf1[] = new PointF[]{
                new PointF(full20, full20),
                new PointF((rlgrid.getWidth() / 2 - half10), full20),
                new PointF((rlgrid.getWidth() / 3 - half10), (rlgrid.getHeight() - full20)),
                new PointF(full20, (rlgrid.getHeight() - full20)),
                new PointF(full20, full20)};

        layout1 = new ShapePolygon(ct, layoutPointsf1, rlgrid.getWidth() / 2,
                rlgrid.getHeight());
        layout1.setWillNotDraw(false);
        layout1.setLayoutParams(new RelativeLayout.LayoutParams(
                rlgrid.getWidth() / 2, rlgrid.getHeight()));
        rlgrid.addView(layout1);

        // Local x is offset by the box start w/3, so the left edge runs from w/2 + half10 at the
        // top to w/3 + half10 at the bottom. That puts it 10 px right of layout1's edge: with
        // width 600, from 305 to 205. The first and last points must stay equal to close the
        // outline.
        PointF layoutPointsf2[] = new PointF[]{
                new PointF((rlgrid.getWidth() / 2 - rlgrid.getWidth() / 3 + half10), full20),
                new PointF((rlgrid.getWidth() * 2 / 3 - full20), full20),
                new PointF((rlgrid.getWidth() * 2 / 3 - full20), (rlgrid.getHeight() - full20)),
                new PointF(half10, (rlgrid.getHeight() - full20)),
                new PointF((rlgrid.getWidth() / 2 - rlgrid.getWidth() / 3 + half10), full20)};

        layout2 = new ShapePolygon(ct, layoutPointsf2, 2 * rlgrid.getWidth() / 3,
                rlgrid.getHeight());
        layout2.setWillNotDraw(false);

        layout2.setLayoutParams(new RelativeLayout.LayoutParams(
                2 * rlgrid.getWidth() / 3, rlgrid.getHeight()));
        rlgrid.addView(layout2);
        layout2.setXY(rlgrid.getWidth() / 3, 0);

        layout1.setLayerType(ShapePolygon.LAYER_TYPE_HARDWARE, null);
        layout2.setLayerType(ShapePolygon.LAYER_TYPE_HARDWARE, null);
    }
}
