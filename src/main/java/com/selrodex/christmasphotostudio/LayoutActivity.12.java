package com.selrodex.christmasphotostudio;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import com.selrodex.christmasphotostudio.other.ShapePolygon;

/**
 * Holds static builders that fill rlgrid with five ShapePolygon cells. Rows are thirds of the
 * height, and columns are halves or thirds of the width.
 */
public class LayoutActivity extends BaseFragmentActivity {

    private static RelativeLayout rlgrid;
    private static ShapePolygon layout1, layout2, layout3, layout4, layout5;
    private static Context ct;
    /**
     * Gap rule: a cell edge on the rlgrid border is inset by full20, and an edge shared with a
     * neighbour by half10. Two neighbours together then leave a gap equal to the outer margin.
     * Change both values together to keep gaps even.
     */
    private static int full20 = 10;
    /**
     * Computed once when the class is initialised, so assigning full20 later does not change it.
     */
    private static int half10 = full20 / 2;

    /**
     * Top row has two half-width cells (layout1, layout4), middle row two halves (layout2,
     * layout5), and bottom row one full-width cell (layout3). Requires ct and rlgrid to be
     * non-null and rlgrid to be already measured. Before layout, getWidth() and getHeight() return
     * 0, so every cell gets zero size and negative points. Views are only added here, so any
     * earlier children of rlgrid stay in place.
     */
    public static void loadLayout31() {
        // White shows through the margins and gaps left by the insets.
        rlgrid.setBackgroundColor(Color.WHITE);
        // Points are in the cell's own coordinates, and the fifth point repeats the first to close
        // the outline. With a 1000x900 grid the cell is 500x300 and the outline runs from (10,10)
        // to (495,295). The neighbour starts at x=500 and draws from its own x=5, so the gap is
        // 495..505, which is 10 pixels.
        PointF[] tr = {new PointF(full20, full20), new PointF(rlgrid.getWidth() / 2 - half10, full20),
                new PointF(rlgrid.getWidth() / 2 - half10, rlgrid.getHeight() / 3 - half10),
                new PointF(full20, rlgrid.getHeight() / 3 - half10), new PointF(full20, full20)};
        // The size given to the constructor matches the LayoutParams size on the next lines, and
        // every point must lie inside it.
        layout1 = new ShapePolygon(ct, tr, rlgrid.getWidth() / 2, rlgrid.getHeight() / 3);
        // Without this, the view may skip onDraw and the outline would not be drawn.
        layout1.setWillNotDraw(false);
        layout1.setLayoutParams(new LayoutParams(rlgrid.getWidth() / 2, rlgrid.getHeight() / 3));
        // layout1 gets no setXY call, so it stays at the top-left where RelativeLayout places a
        // child with no rules.
        rlgrid.addView(layout1);

        // Array names do not follow cell names: tr3 builds layout4. The left edge uses half10
        // because it borders layout1, and the right edge uses full20 because it is the grid
        // border.
        PointF[] tr3 = {new PointF(half10, full20), new PointF(rlgrid.getWidth() / 2 - full20, full20),
                new PointF(rlgrid.getWidth() / 2 - full20, rlgrid.getHeight() / 3 - half10),
                new PointF(half10, rlgrid.getHeight() / 3 - half10), new PointF(half10, full20)};
        layout4 = new ShapePolygon(ct, tr3, rlgrid.getWidth() / 2, rlgrid.getHeight() / 3);
        layout4.setWillNotDraw(false);
        layout4.setLayoutParams(new LayoutParams(rlgrid.getWidth() / 2, rlgrid.getHeight() / 3));
        rlgrid.addView(layout4);
        layout4.setXY(rlgrid.getWidth() / 2, 0);

        PointF[] tr2 = {new PointF(full20, half10), new PointF(rlgrid.getWidth() / 2 - half10, half10),
                new PointF(rlgrid.getWidth() / 2 - half10, rlgrid.getHeight() / 3 - half10),
                new PointF(full20, rlgrid.getHeight() / 3 - half10), new PointF(full20, half10)};
        layout2 = new ShapePolygon(ct, tr2, rlgrid.getWidth() / 2, rlgrid.getHeight() / 3);
        layout2.setWillNotDraw(false);
        layout2.setLayoutParams(new LayoutParams(rlgrid.getWidth() / 2, rlgrid.getHeight() / 3));
        rlgrid.addView(layout2);
        layout2.setXY(0, rlgrid.getHeight() / 3);

        PointF[] tr4 = {new PointF(half10, half10), new PointF(rlgrid.getWidth() / 2 - full20, half10),
                new PointF(rlgrid.getWidth() / 2 - full20, rlgrid.getHeight() / 3 - half10),
                new PointF(half10, rlgrid.getHeight() / 3 - half10), new PointF(half10, half10)};
        layout5 = new ShapePolygon(ct, tr4, rlgrid.getWidth() / 2, rlgrid.getHeight() / 3);
        layout5.setWillNotDraw(false);
        layout5.setLayoutParams(new LayoutParams(rlgrid.getWidth() / 2, rlgrid.getHeight() / 3));
        rlgrid.addView(layout5);
        layout5.setXY(rlgrid.getWidth() / 2, rlgrid.getHeight() / 3);

        PointF[] tr5 = {new PointF(full20, half10), new PointF(rlgrid.getWidth() - full20, half10),
                new PointF(rlgrid.getWidth() - full20, rlgrid.getHeight() / 3 - full20),
                new PointF(full20, rlgrid.getHeight() / 3 - full20), new PointF(full20, half10)};
        layout3 = new ShapePolygon(ct, tr5, rlgrid.getWidth(), rlgrid.getHeight() / 3);
        layout3.setWillNotDraw(false);
        layout3.setLayoutParams(new LayoutParams(rlgrid.getWidth(), rlgrid.getHeight() / 3));
        rlgrid.addView(layout3);
        // Offsets use integer division. With a height of 1001, rows start at 0, 333 and 667 while
        // each is 333 tall, so one pixel row shows background. Odd widths likewise leave the last
        // pixel column uncovered.
        layout3.setXY(0, rlgrid.getHeight() * 2 / 3);


        // Set after all five cells are added. Each cell is rendered into its own hardware layer.
        layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout4.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout5.setLayerType(View.LAYER_TYPE_HARDWARE, null);

    }

    /**
     * Top row is one full-width cell (layout1). The middle row has halves layout2 and layout4, and
     * the bottom row halves layout3 and layout5. The preconditions of loadLayout31 apply.
     */
    public static void loadLayout32() {
        rlgrid.setBackgroundColor(Color.WHITE);
        PointF[] tr = {new PointF(full20, full20), new PointF(rlgrid.getWidth() - full20, full20),
                new PointF(rlgrid.getWidth() - full20, rlgrid.getHeight() / 3 - half10),
                new PointF(full20, rlgrid.getHeight() / 3 - half10), new PointF(full20, full20)};
        layout1 = new ShapePolygon(ct, tr, rlgrid.getWidth(), rlgrid.getHeight() / 3);
        layout1.setWillNotDraw(false);
        layout1.setLayoutParams(new LayoutParams(rlgrid.getWidth(), rlgrid.getHeight() / 3));
        rlgrid.addView(layout1);

        PointF[] tr2 = {new PointF(full20, half10), new PointF(rlgrid.getWidth() / 2 - half10, half10),
                new PointF(rlgrid.getWidth() / 2 - half10, rlgrid.getHeight() / 3 - half10),
                new PointF(full20, rlgrid.getHeight() / 3 - half10), new PointF(full20, half10)};
        layout2 = new ShapePolygon(ct, tr2, rlgrid.getWidth() / 2, rlgrid.getHeight() / 3);
        layout2.setWillNotDraw(false);
        layout2.setLayoutParams(new LayoutParams(rlgrid.getWidth() / 2, rlgrid.getHeight() / 3));
        rlgrid.addView(layout2);
        layout2.setXY(0, rlgrid.getHeight() / 3);

        PointF[] tr3 = {new PointF(half10, half10), new PointF(rlgrid.getWidth() / 2 - full20, half10),
                new PointF(rlgrid.getWidth() / 2 - full20, rlgrid.getHeight() / 3 - half10),
                new PointF(half10, rlgrid.getHeight() / 3 - half10), new PointF(half10, half10)};
        layout4 = new ShapePolygon(ct, tr3, rlgrid.getWidth() / 2, rlgrid.getHeight() / 3);
        layout4.setWillNotDraw(false);
        layout4.setLayoutParams(new LayoutParams(rlgrid.getWidth() / 2, rlgrid.getHeight() / 3));
        rlgrid.addView(layout4);
        layout4.setXY(rlgrid.getWidth() / 2, rlgrid.getHeight() / 3);

        PointF[] tr4 = {new PointF(full20, half10), new PointF(rlgrid.getWidth() / 2 - half10, half10),
                new PointF(rlgrid.getWidth() / 2 - half10, rlgrid.getHeight() / 3 - full20),
                new PointF(full20, rlgrid.getHeight() / 3 - full20), new PointF(full20, half10)};
        layout3 = new ShapePolygon(ct, tr4, rlgrid.getWidth() / 2, rlgrid.getHeight() / 3);
        layout3.setWillNotDraw(false);
        layout3.setLayoutParams(new LayoutParams(rlgrid.getWidth() / 2, rlgrid.getHeight() / 3));
        rlgrid.addView(layout3);
        layout3.setXY(0, rlgrid.getHeight() * 2 / 3);

        PointF[] tr5 = {new PointF(half10, half10), new PointF(rlgrid.getWidth() / 2 - full20, half10),
                new PointF(rlgrid.getWidth() / 2 - full20, rlgrid.getHeight() / 3 - full20),
                new PointF(half10, rlgrid.getHeight() / 3 - full20), new PointF(half10, half10)};
        layout5 = new ShapePolygon(ct, tr5, rlgrid.getWidth() / 2, rlgrid.getHeight() / 3);
        layout5.setWillNotDraw(false);
        layout5.setLayoutParams(new LayoutParams(rlgrid.getWidth() / 2, rlgrid.getHeight() / 3));
        rlgrid.addView(layout5);
        layout5.setXY(rlgrid.getWidth() / 2, rlgrid.getHeight() * 2 / 3);


        layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout4.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout5.setLayerType(View.LAYER_TYPE_HARDWARE, null);

    }

    /**
     * Pinwheel arrangement: layout1 is 2/3 wide across the top left, and layout2 is a 1/3-wide
     * column two rows tall on the right. layout3 is a matching column on the left, starting one
     * row down. layout5 fills the 1/3 x 1/3 centre, and layout4 is 2/3 wide along the bottom
     * right.
     */
    public static void loadLayout33() {
        rlgrid.setBackgroundColor(Color.WHITE);
        PointF[] tr = {new PointF(full20, full20), new PointF(rlgrid.getWidth() * 2 / 3 - half10, full20),
                new PointF(rlgrid.getWidth() * 2 / 3 - half10, rlgrid.getHeight() / 3 - half10),
                new PointF(full20, rlgrid.getHeight() / 3 - half10), new PointF(full20, full20)};
        layout1 = new ShapePolygon(ct, tr, rlgrid.getWidth() * 2 / 3, rlgrid.getHeight() / 3);
        layout1.setWillNotDraw(false);
        layout1.setLayoutParams(new LayoutParams(rlgrid.getWidth() * 2 / 3, rlgrid.getHeight() / 3));
        rlgrid.addView(layout1);

        // This column touches the top and right borders, so those edges use full20, while its left
        // and bottom edges use half10.
        PointF[] tr3 = {new PointF(half10, full20), new PointF(rlgrid.getWidth() / 3 - full20, full20),
                new PointF(rlgrid.getWidth() / 3 - full20, rlgrid.getHeight() * 2 / 3 - half10),
                new PointF(half10, rlgrid.getHeight() * 2 / 3 - half10), new PointF(half10, full20)};
        layout2 = new ShapePolygon(ct, tr3, rlgrid.getWidth() / 3, rlgrid.getHeight() * 2 / 3);
        layout2.setWillNotDraw(false);
        layout2.setLayoutParams(new LayoutParams(rlgrid.getWidth() / 3, rlgrid.getHeight() * 2 / 3));
        rlgrid.addView(layout2);
        layout2.setXY(rlgrid.getWidth() * 2 / 3, 0);

        PointF[] tr4 = {new PointF(half10, half10), new PointF(rlgrid.getWidth() * 2 / 3 - full20, half10),
                new PointF(rlgrid.getWidth() * 2 / 3 - full20, rlgrid.getHeight() / 3 - full20),
                new PointF(half10, rlgrid.getHeight() / 3 - full20), new PointF(half10, half10)};
        layout4 = new ShapePolygon(ct, tr4, rlgrid.getWidth() * 2 / 3, rlgrid.getHeight() / 3);
        layout4.setWillNotDraw(false);
        layout4.setLayoutParams(new LayoutParams(rlgrid.getWidth() * 2 / 3, rlgrid.getHeight() / 3));
        rlgrid.addView(layout4);
        layout4.setXY(rlgrid.getWidth() / 3, rlgrid.getHeight() * 2 / 3);

        PointF[] tr2 = {new PointF(full20, half10), new PointF(rlgrid.getWidth() / 3 - half10, half10),
                new PointF(rlgrid.getWidth() / 3 - half10, rlgrid.getHeight() * 2 / 3 - full20),
                new PointF(full20, rlgrid.getHeight() * 2 / 3 - full20), new PointF(full20, half10)};
        layout3 = new ShapePolygon(ct, tr2, rlgrid.getWidth() / 3, rlgrid.getHeight() * 2 / 3);
        layout3.setWillNotDraw(false);
        layout3.setLayoutParams(new LayoutParams(rlgrid.getWidth() / 3, rlgrid.getHeight() * 2 / 3));
        rlgrid.addView(layout3);
        layout3.setXY(0, rlgrid.getHeight() / 3);

        PointF[] tr5 = {new PointF(half10, half10), new PointF(rlgrid.getWidth() / 3 - half10, half10),
                new PointF(rlgrid.getWidth() / 3 - half10, rlgrid.getHeight() / 3 - half10),
                new PointF(half10, rlgrid.getHeight() / 3 - half10), new PointF(half10, half10)};
        layout5 = new ShapePolygon(ct, tr5, rlgrid.getWidth() / 3, rlgrid.getHeight() / 3);
        layout5.setWillNotDraw(false);
        layout5.setLayoutParams(new LayoutParams(rlgrid.getWidth() / 3, rlgrid.getHeight() / 3));
        rlgrid.addView(layout5);
        layout5.setXY(rlgrid.getWidth() / 3, rlgrid.getHeight() / 3);


        layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout4.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout5.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    /**
     * Top row has layout1 at 2/3 width and layout4 at 1/3. The middle row is the full-width
     * layout2. The bottom row mirrors the top, with layout3 at 1/3 and layout5 at 2/3.
     */
    public static void loadLayout34() {
        rlgrid.setBackgroundColor(Color.WHITE);
        PointF[] tr = {new PointF(full20, full20), new PointF(rlgrid.getWidth() * 2 / 3 - half10, full20),
                new PointF(rlgrid.getWidth() * 2 / 3 - half10, rlgrid.getHeight() / 3 - half10),
                new PointF(full20, rlgrid.getHeight() / 3 - half10), new PointF(full20, full20)};
        layout1 = new ShapePolygon(ct, tr, rlgrid.getWidth() * 2 / 3, rlgrid.getHeight() / 3);
        layout1.setWillNotDraw(false);
        layout1.setLayoutParams(new LayoutParams(rlgrid.getWidth() * 2 / 3, rlgrid.getHeight() / 3));
        rlgrid.addView(layout1);

        PointF[] tr4 = {new PointF(half10, full20), new PointF(rlgrid.getWidth() / 3 - full20, full20),
                new PointF(rlgrid.getWidth() / 3 - full20, rlgrid.getHeight() / 3 - half10),
                new PointF(half10, rlgrid.getHeight() / 3 - half10), new PointF(half10, full20)};
        layout4 = new ShapePolygon(ct, tr4, rlgrid.getWidth() / 3, rlgrid.getHeight() / 3);
        layout4.setWillNotDraw(false);
        layout4.setLayoutParams(new LayoutParams(rlgrid.getWidth() / 3, rlgrid.getHeight() / 3));
        rlgrid.addView(layout4);
        layout4.setXY(rlgrid.getWidth() * 2 / 3, 0);

        PointF[] tr2 = {new PointF(full20, half10), new PointF(rlgrid.getWidth() - full20, half10),
                new PointF(rlgrid.getWidth() - full20, rlgrid.getHeight() / 3 - half10),
                new PointF(full20, rlgrid.getHeight() / 3 - half10), new PointF(full20, half10)};
        layout2 = new ShapePolygon(ct, tr2, rlgrid.getWidth(), rlgrid.getHeight() / 3);
        layout2.setWillNotDraw(false);
        layout2.setLayoutParams(new LayoutParams(rlgrid.getWidth(), rlgrid.getHeight() / 3));
        rlgrid.addView(layout2);
        layout2.setXY(0, rlgrid.getHeight() / 3);

        // Bottom-left cell: the left and bottom edges lie on the border and use full20, while the
        // top and right edges use half10.
        PointF[] tr3 = {new PointF(full20, half10), new PointF(rlgrid.getWidth() / 3 - half10, half10),
                new PointF(rlgrid.getWidth() / 3 - half10, rlgrid.getHeight() / 3 - full20),
                new PointF(full20, rlgrid.getHeight() / 3 - full20), new PointF(full20, half10)};
        layout3 = new ShapePolygon(ct, tr3, rlgrid.getWidth() / 3, rlgrid.getHeight() / 3);
        layout3.setWillNotDraw(false);
        layout3.setLayoutParams(new LayoutParams(rlgrid.getWidth() / 3, rlgrid.getHeight() / 3));
        rlgrid.addView(layout3);
        layout3.setXY(0, rlgrid.getHeight() * 2 / 3);

        PointF[] tr5 = {new PointF(half10, half10), new PointF(rlgrid.getWidth() * 2 / 3 - full20, half10),
                new PointF(rlgrid.getWidth() * 2 / 3 - full20, rlgrid.getHeight() / 3 - full20),
                new PointF(half10, rlgrid.getHeight() / 3 - full20), new PointF(half10, half10)};
        layout5 = new ShapePolygon(ct, tr5, rlgrid.getWidth() * 2 / 3, rlgrid.getHeight() / 3);
        layout5.setWillNotDraw(false);
        layout5.setLayoutParams(new LayoutParams(rlgrid.getWidth() * 2 / 3, rlgrid.getHeight() / 3));
        rlgrid.addView(layout5);
        layout5.setXY(rlgrid.getWidth() / 3, rlgrid.getHeight() * 2 / 3);


        layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout4.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout5.setLayerType(View.LAYER_TYPE_HARDWARE, null);

    }
}
