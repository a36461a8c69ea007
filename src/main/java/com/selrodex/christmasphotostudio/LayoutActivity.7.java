package com.selrodex.christmasphotostudio;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.View;
import android.widget.RelativeLayout;
import com.selrodex.christmasphotostudio.other.ShapePolygon;

/**
 * Static builders that split rlgrid into rectangular tiles, each a ShapePolygon child. Every
 * builder only adds views and never removes earlier ones, and it overwrites the layoutN
 * references.
 */
public class LayoutActivity extends BaseFragmentActivity {

    private static Context ct;
    private static ShapePolygon layout1;
    private static ShapePolygon layout2;
    private static ShapePolygon layout3;	
	private static ShapePolygon layout4;
	
    /**
     * ct and rlgrid must be assigned before any loadLayout method runs. rlgrid must already be
     * laid out, since getWidth() and getHeight() return 0 before that, which would give zero-size
     * tiles and inverted points.
     */
    private static RelativeLayout rlgrid;
    /**
     * Outer margin in pixels. Sides on the grid's outer edge are inset by full20, and sides shared
     * with a neighbour by half10. Two neighbours then leave 5 + 5 = 10 between them, the same as
     * the outer margin. Change both values together.
     */
    private static int full20 = 10;
    private static int half10 = full20/2;
	
    /**
     * Layout 7 has a full-width top half, then two quarter tiles below it.
     */
    public static void loadLayout7() {
        // The white background is what shows in the margins left around each inset polygon.
        rlgrid.setBackgroundColor(Color.WHITE);
        // The five points go clockwise from top-left, and the last repeats the first to close the
        // rectangle. Coordinates are local to the tile. For w=1080 and h=1600 this gives (10,10),
        // (1070,10), (1070,795) and (10,795): top and sides outer, bottom shared.
        PointF[] linesA = new PointF[]{
                new PointF(full20,full20),
                new PointF(rlgrid.getWidth() - full20, full20),
                new PointF(rlgrid.getWidth() - full20,(float) (rlgrid.getHeight()/2) - half10),
                new PointF(full20,(float) (rlgrid.getHeight()/2) - half10),
                new PointF(full20,full20),
        };
        // The size passed to ShapePolygon must match its LayoutParams below, or the points are
        // laid out against a different box than the view occupies.
        layout1 = new ShapePolygon(ct, linesA, rlgrid.getWidth(),rlgrid.getHeight()/2);
        // Views default to skipping onDraw only when flagged, so this keeps the polygon's own
        // drawing active.
        layout1.setWillNotDraw(false);
        layout1.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth(),rlgrid.getHeight()/2));
        rlgrid.addView(layout1);

        PointF[] linesC = new PointF[]{
                new PointF(full20,half10),
                new PointF((float) (rlgrid.getWidth()/2) - half10, half10),
                new PointF((float) (rlgrid.getWidth()/2) - half10,(float) (rlgrid.getHeight()/2) - full20),
                new PointF(full20,(float) (rlgrid.getHeight()/2) - full20),
                new PointF(full20,half10),
        };
        // getWidth()/2 is integer division before the float cast. With an odd width such as 1081,
        // both halves are 540 wide and the last pixel column is left uncovered.
        layout2 = new ShapePolygon(ct, linesC, rlgrid.getWidth()/2,rlgrid.getHeight()/2);
        layout2.setWillNotDraw(false);
        layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth()/2,rlgrid.getHeight()/2));
        rlgrid.addView(layout2);
        // setXY receives the tile's top-left corner in rlgrid, here the left half of the bottom
        // row.
        layout2.setXY(0, (rlgrid.getHeight()/2));

        PointF[] linesD = new PointF[]{
                new PointF(half10,half10),
                new PointF((float) (rlgrid.getWidth()/2) - full20, half10),
                new PointF((float) (rlgrid.getWidth()/2) - full20,(float) (rlgrid.getHeight()/2) - full20),
                new PointF(half10,(float) (rlgrid.getHeight()/2) - full20),
                new PointF(half10,half10),
        };
        layout3 = new ShapePolygon(ct, linesD, rlgrid.getWidth()/2,rlgrid.getHeight()/2);
        layout3.setWillNotDraw(false);
        layout3.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth()/2,rlgrid.getHeight()/2));
        rlgrid.addView(layout3);
        layout3.setXY((rlgrid.getWidth()/2), (rlgrid.getHeight()/2));

        // Hardware layers are set only after every tile is added. Only layout1 to layout3 exist in
        // this layout, so layout4 is left untouched.
        layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }


    /**
     * Layout 8 is a 2x2 grid: layout1 top-left, layout4 top-right, layout2 bottom-left, layout3
     * bottom-right.
     */
    public static void loadLayout8() {
        rlgrid.setBackgroundColor(Color.WHITE);
        PointF[] linesA = new PointF[]{
                new PointF(full20,full20),
                new PointF((float) (rlgrid.getWidth()/2)- half10, full20),
                new PointF((float) (rlgrid.getWidth()/2)- half10,(float) (rlgrid.getHeight()/2)- half10),
                new PointF(full20,(float) (rlgrid.getHeight()/2)- half10),
                new PointF(full20,full20),
        };
        layout1 = new ShapePolygon(ct, linesA, rlgrid.getWidth()/2,rlgrid.getHeight()/2);
        layout1.setWillNotDraw(false);
        layout1.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth()/2,rlgrid.getHeight()/2));
        rlgrid.addView(layout1);

        // This is the top-right tile, so its left and bottom sides are shared (half10) and its top
        // and right sides are outer (full20).
        PointF[] linesB = new PointF[]{
                new PointF(half10,full20),
                new PointF((float) (rlgrid.getWidth()/2) - full20, full20),
                new PointF((float) (rlgrid.getWidth()/2) - full20,(float) (rlgrid.getHeight()/2) - half10),
                new PointF(half10,(float) (rlgrid.getHeight()/2) - half10),
                new PointF(half10,full20),
        };
        layout4 = new ShapePolygon(ct, linesB, rlgrid.getWidth()/2,rlgrid.getHeight()/2);
        layout4.setWillNotDraw(false);
        layout4.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth()/2,rlgrid.getHeight()/2));
        rlgrid.addView(layout4);
        layout4.setXY((rlgrid.getWidth()/2),0);

        PointF[] linesC = new PointF[]{
                new PointF(full20,half10),
                new PointF((float) (rlgrid.getWidth()/2) - half10, half10),
                new PointF((float) (rlgrid.getWidth()/2) - half10,(float) (rlgrid.getHeight()/2) - full20),
                new PointF(full20,(float) (rlgrid.getHeight()/2) - full20),
                new PointF(full20,half10),
        };
        layout2 = new ShapePolygon(ct, linesC, rlgrid.getWidth()/2,rlgrid.getHeight()/2);
        layout2.setWillNotDraw(false);
        layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth()/2,rlgrid.getHeight()/2));
        rlgrid.addView(layout2);
        layout2.setXY(0, (rlgrid.getHeight()/2));

        PointF[] linesD = new PointF[]{
                new PointF(half10,half10),
                new PointF((float) (rlgrid.getWidth()/2) - full20, half10),
                new PointF((float) (rlgrid.getWidth()/2) - full20,(float) (rlgrid.getHeight()/2) - full20),
                new PointF(half10,(float) (rlgrid.getHeight()/2) - full20),
                new PointF(half10,half10),
        };
        layout3 = new ShapePolygon(ct, linesD, rlgrid.getWidth()/2,rlgrid.getHeight()/2);
        layout3.setWillNotDraw(false);
        layout3.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth()/2,rlgrid.getHeight()/2));
        rlgrid.addView(layout3);
        layout3.setXY((rlgrid.getWidth()/2), (rlgrid.getHeight()/2));

        layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout4.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }


    /**
     * Layout 9 has three full-width rows, each one third of the height.
     */
    public static void loadLayout9() {
        rlgrid.setBackgroundColor(Color.WHITE);
        PointF[] linesA = new PointF[]{
                new PointF(full20,full20),
                new PointF(rlgrid.getWidth() - full20, full20),
                new PointF(rlgrid.getWidth() - full20,(float) (rlgrid.getHeight()/3) - half10),
                new PointF(full20,(float) (rlgrid.getHeight()/3) - half10),
                new PointF(full20,full20),
        };
        layout1 = new ShapePolygon(ct, linesA, rlgrid.getWidth(),rlgrid.getHeight()/3);
        layout1.setWillNotDraw(false);
        layout1.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth(),rlgrid.getHeight()/3));
        rlgrid.addView(layout1);

        // The middle row has both top and bottom shared, so both use half10, while left and right
        // stay at full20.
        PointF[] linesB = new PointF[]{
                new PointF(full20,half10),
                new PointF(rlgrid.getWidth()  - full20, half10),
                new PointF(rlgrid.getWidth()  - full20,(float) (rlgrid.getHeight()/3) - half10),
                new PointF(full20,(float) (rlgrid.getHeight()/3) - half10),
                new PointF(full20,half10),
        };
        layout2 = new ShapePolygon(ct, linesB, rlgrid.getWidth(),rlgrid.getHeight()/3);
        layout2.setWillNotDraw(false);
        layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth(),rlgrid.getHeight()/3));
        rlgrid.addView(layout2);
        layout2.setXY(0,(rlgrid.getHeight()/3));

        PointF[] linesC = new PointF[]{
                new PointF(full20,half10),
                new PointF(rlgrid.getWidth()  - full20, half10),
                new PointF(rlgrid.getWidth()  - full20,(float) (rlgrid.getHeight()/3) - full20),
                new PointF(full20,(float) (rlgrid.getHeight()/3) - full20),
                new PointF(full20,half10),
        };
        layout3 = new ShapePolygon(ct, linesC, rlgrid.getWidth(),rlgrid.getHeight()/3);
        layout3.setWillNotDraw(false);
        layout3.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth(),rlgrid.getHeight()/3));
        rlgrid.addView(layout3);
        // This multiplies before dividing. For h=1000 both this and 2*(h/3) give 666. For h=1001
        // this gives 667 while the middle row ends at 666, leaving one pixel row.
        layout3.setXY(0, (rlgrid.getHeight()*2/3));

        layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }


    /**
     * Layout 10 has three full-height columns, each one third of the width.
     */
    public static void loadLayout10() {
        rlgrid.setBackgroundColor(Color.WHITE);
        PointF[] linesA = new PointF[]{
                new PointF(full20,full20),
                new PointF((float) (rlgrid.getWidth()/3) - half10, full20),
                new PointF((float) (rlgrid.getWidth()/3) - half10,(float) rlgrid.getHeight()- full20),
                new PointF(full20,(float) rlgrid.getHeight()- full20),
                new PointF(full20,full20),
        };
        layout1 = new ShapePolygon(ct, linesA, rlgrid.getWidth()/3,rlgrid.getHeight());
        layout1.setWillNotDraw(false);
        layout1.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth()/3,rlgrid.getHeight()));
        rlgrid.addView(layout1);

        PointF[] linesC = new PointF[]{
                new PointF(half10,full20),
                new PointF((float) (rlgrid.getWidth()/3) - half10, full20),
                new PointF((float) (rlgrid.getWidth()/3) - half10,(float) rlgrid.getHeight() - full20),
                new PointF(half10,(float) rlgrid.getHeight() - full20),
                new PointF(half10,full20),
        };
        layout2 = new ShapePolygon(ct, linesC, rlgrid.getWidth()/3,rlgrid.getHeight());
        layout2.setWillNotDraw(false);
        layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth()/3,rlgrid.getHeight()));
        rlgrid.addView(layout2);
        layout2.setXY((rlgrid.getWidth()/3),0);

        // The right column has its left side shared (half10) and its right side outer (full20).
        PointF[] linesD = new PointF[]{
                new PointF(half10,full20),
                new PointF((float) (rlgrid.getWidth()/3) - full20, full20),
                new PointF((float) (rlgrid.getWidth()/3)- full20,(float) rlgrid.getHeight() - full20),
                new PointF(half10,(float) rlgrid.getHeight() - full20),
                new PointF(half10,full20),
        };
        layout3 = new ShapePolygon(ct, linesD, rlgrid.getWidth()/3,rlgrid.getHeight());
        layout3.setWillNotDraw(false);
        layout3.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth()/3,rlgrid.getHeight()));
        rlgrid.addView(layout3);
        // Same multiply-then-divide as the rows in layout 9. For w=1000 the columns start at 0,
        // 333 and 666, each 333 wide, so the last pixel column is uncovered.
        layout3.setXY((rlgrid.getWidth()*2 /3),0);

        layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }


    /**
     * Layout 11 has a full-height left half and a right half split into three rows.
     */
    public static void loadLayout11() {
        rlgrid.setBackgroundColor(Color.WHITE);
        PointF[] linesA = new PointF[]{
                new PointF(full20,full20),
                new PointF((float) (rlgrid.getWidth()/2) - half10, full20),
                new PointF((float) (rlgrid.getWidth()/2) - half10,(float) rlgrid.getHeight()- full20),
                new PointF(full20,(float) rlgrid.getHeight()- full20),
                new PointF(full20,full20),
        };
        layout1 = new ShapePolygon(ct, linesA, rlgrid.getWidth()/2,rlgrid.getHeight());
        layout1.setWillNotDraw(false);
        layout1.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth()/2,rlgrid.getHeight()));
        rlgrid.addView(layout1);

        PointF[] linesB = new PointF[]{
                new PointF(half10,full20),
                new PointF((float) (rlgrid.getWidth()/2) - full20, full20),
                new PointF((float) (rlgrid.getWidth()/2) - full20,(float) (rlgrid.getHeight()/3) - half10),
                new PointF(half10,(float) (rlgrid.getHeight()/3) - half10),
                new PointF(half10,full20),
        };
        layout2 = new ShapePolygon(ct, linesB, rlgrid.getWidth()/2,rlgrid.getHeight()/3);
        layout2.setWillNotDraw(false);
        layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth()/2,rlgrid.getHeight()/3));
        rlgrid.addView(layout2);
        layout2.setXY((rlgrid.getWidth()/2),0);

        // The middle right tile is shared on its left, top and bottom sides, so only its right
        // side uses full20.
        PointF[] linesC = new PointF[]{
                new PointF(half10,half10),
                new PointF((float) (rlgrid.getWidth()/2) - full20, half10),
                new PointF((float) (rlgrid.getWidth()/2) - full20,(float) (rlgrid.getHeight()/3) - half10),
                new PointF(half10,(float) (rlgrid.getHeight()/3) - half10),
                new PointF(half10,half10),
        };
        layout3 = new ShapePolygon(ct, linesC, rlgrid.getWidth()/2,rlgrid.getHeight()/3);
        layout3.setWillNotDraw(false);
        layout3.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth()/2,rlgrid.getHeight()/3));
        rlgrid.addView(layout3);
        layout3.setXY((rlgrid.getWidth()/2), (rlgrid.getHeight()/3));

        PointF[] linesD = new PointF[]{
                new PointF(half10,half10),
                new PointF((float) (rlgrid.getWidth()/2) - full20, half10),
                new PointF((float) (rlgrid.getWidth()/2) - full20,(float) (rlgrid.getHeight()/3) - full20),
                new PointF(half10,(float) (rlgrid.getHeight()/3) - full20),
                new PointF(half10,half10),
        };
        layout4 = new ShapePolygon(ct, linesD, rlgrid.getWidth()/2,rlgrid.getHeight()/3);
        layout4.setWillNotDraw(false);
        layout4.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth()/2,rlgrid.getHeight()/3));
        rlgrid.addView(layout4);
        layout4.setXY((rlgrid.getWidth()/2), (rlgrid.getHeight()*2/3));

        layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout4.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    /**
     * Layout 12 is the mirror of layout 11: three rows in the left half and one full-height tile
     * on the right. layout2 is the right tile, added last.
     */
    public static void loadLayout12() {
        rlgrid.setBackgroundColor(Color.WHITE);
        PointF[] linesA = new PointF[]{
                new PointF(full20,full20),
                new PointF((float) (rlgrid.getWidth()/2) - half10, full20),
                new PointF((float) (rlgrid.getWidth()/2) - half10,(float) (rlgrid.getHeight()/3) - half10),
                new PointF(full20,(float) (rlgrid.getHeight()/3) - half10),
                new PointF(full20,full20),
        };
        layout1 = new ShapePolygon(ct, linesA, rlgrid.getWidth()/2,rlgrid.getHeight()/3);
        layout1.setWillNotDraw(false);
        layout1.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth()/2,rlgrid.getHeight()/3));
        rlgrid.addView(layout1);

        PointF[] linesC = new PointF[]{
                new PointF(full20,half10),
                new PointF((float) (rlgrid.getWidth()/2) - half10, half10),
                new PointF((float) (rlgrid.getWidth()/2) - half10,(float) (rlgrid.getHeight()/3) - half10),
                new PointF(full20,(float) (rlgrid.getHeight()/3) - half10),
                new PointF(full20,half10),
        };
        layout3 = new ShapePolygon(ct, linesC, rlgrid.getWidth()/2,rlgrid.getHeight()/3);
        layout3.setWillNotDraw(false);
        layout3.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth()/2,rlgrid.getHeight()/3));
        rlgrid.addView(layout3);
        layout3.setXY(0,(rlgrid.getHeight()/3));

        PointF[] linesD = new PointF[]{
                new PointF(full20,half10),
                new PointF((float) (rlgrid.getWidth()/2) - half10, half10),
                new PointF((float) (rlgrid.getWidth()/2) - half10,(float) (rlgrid.getHeight()/3) - full20),
                new PointF(full20,(float) (rlgrid.getHeight()/3) - full20),
                new PointF(full20,half10),
        };
        layout4 = new ShapePolygon(ct, linesD, rlgrid.getWidth()/2,rlgrid.getHeight()/3);
        layout4.setWillNotDraw(false);
        layout4.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth()/2,rlgrid.getHeight()/3));
        rlgrid.addView(layout4);
        layout4.setXY(0,(rlgrid.getHeight()*2/3));

        // This right tile spans the full height, so its top and bottom are outer edges and use
        // full20.
        PointF[] linesB = new PointF[]{
                new PointF(half10,full20),
                new PointF((float) (rlgrid.getWidth()/2) - full20, full20),
                new PointF((float) (rlgrid.getWidth()/2) - full20,(float) rlgrid.getHeight() - full20),
                new PointF(half10,(float) rlgrid.getHeight() - full20),
                new PointF(half10,full20),
        };
        layout2 = new ShapePolygon(ct, linesB, rlgrid.getWidth()/2,rlgrid.getHeight());
        layout2.setWillNotDraw(false);
        layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth()/2,rlgrid.getHeight()));
        rlgrid.addView(layout2);
        layout2.setXY((rlgrid.getWidth()/2),0);

        // All four tiles exist here, so all four get hardware layers.
        layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout4.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }
	
    
}
