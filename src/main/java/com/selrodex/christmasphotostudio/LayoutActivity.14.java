package com.selrodex.christmasphotostudio;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.View;
import android.widget.RelativeLayout;
import com.selrodex.christmasphotostudio.other.ShapePolygon;

/**
 * Builds the multi-piece grid layouts (loadLayout40 to loadLayout45) by placing
 * ShapePolygon views into the grid container, using the shared margin fields.
 */
public class LayoutActivity extends BaseFragmentActivity {
    /**
     * Both must be assigned before any loadLayout call. Every method dereferences rlgrid and
     * passes ct to each ShapePolygon it builds.
     */
    private static Context ct;

    /**
     * Each loadLayout call overwrites these with new views. Nothing here removes children, so
     * views from an earlier call stay in rlgrid beneath the new ones.
     */
    private static ShapePolygon layout1, layout2, layout3, layout4;
    private static RelativeLayout rlgrid;
    // full20 is the outer margin, half10 half of it
    private static int full20 = 10, half10 = 10 / 2;

    /**
     * Splits the grid into four triangles that meet near the centre: top (layout1), bottom
     * (layout2), left (layout3) and right (layout4). rlgrid.getWidth() and getHeight() are 0 until
     * the container has been laid out, so before that every point collapses onto the margins.
     */
    public static void loadLayout40() {
        rlgrid.setBackgroundColor(Color.WHITE);
        // With full20 = 10 and half10 = 5, integer division makes half10 / 2 equal 2, so full20 +
        // half10 + half10 / 2 is 17. On a 1000-wide grid pt11 sits at x 17 and pt12 at x 983.
        PointF pt11 = new PointF(full20 + half10 + half10 / 2, full20);

        PointF pt12 = new PointF(
                rlgrid.getWidth() - full20 - half10 - half10 / 2, full20);

        PointF pt13 = new PointF(rlgrid.getWidth() / 2,
                rlgrid.getHeight() / 2 - half10 - half10 / 2);

        // pt14 repeats pt11, so the point list ends where it started.
        PointF pt14 = new PointF(full20 + half10 + half10 / 2, full20);

        PointF Layout1[] = { pt11, pt12, pt13, pt14 };

        // Points are in this view's own coordinates and must fall inside the width and height
        // given here. The LayoutParams repeat the same size, so change both together.
        layout1 = new ShapePolygon(ct, Layout1, rlgrid.getWidth(),
                rlgrid.getHeight() / 2);
        // Clears the skip-drawing flag so the view's onDraw is called.
        layout1.setWillNotDraw(false);
        layout1.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
                .getWidth(), rlgrid.getHeight() / 2));

        rlgrid.addView(layout1);

        // Local x 7 in a view offset by width / 2 lands 7 px right of centre. layout3's apex is 7
        // px left of centre, which leaves a 14 px gap between the two tips.
        PointF pt41 = new PointF(half10 + half10 / 2, rlgrid.getHeight() / 2);

        PointF pt42 = new PointF(rlgrid.getWidth() / 2 - full20, full20 + half10
                + half10 / 2);

        PointF pt43 = new PointF(rlgrid.getWidth() / 2 - full20,
                rlgrid.getHeight() - full20 - half10 - half10 / 2);

        PointF pt44 = new PointF(half10 + half10 / 2, rlgrid.getHeight() / 2);

        PointF Layout4[] = { pt41, pt42, pt43, pt44 };

        layout4 = new ShapePolygon(ct, Layout4, rlgrid.getWidth() / 2,
                rlgrid.getHeight());
        layout4.setWillNotDraw(false);
        layout4.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
                .getWidth() / 2, rlgrid.getHeight()));
        rlgrid.addView(layout4);

        // setXY gets the same width / 2 used for this view's width. With an odd width such as
        // 1001, both values are 500.
        layout4.setXY(rlgrid.getWidth() / 2, 0);

        PointF pt21 = new PointF(rlgrid.getWidth() / 2, half10 + half10 / 2);

        PointF pt22 = new PointF(
                rlgrid.getWidth() - full20 - half10 - half10 / 2,
                rlgrid.getHeight() / 2 - full20);

        PointF pt23 = new PointF(full20 + half10 + half10 / 2,
                rlgrid.getHeight() / 2 - full20);

        PointF pt24 = new PointF(rlgrid.getWidth() / 2, half10 + half10 / 2);

        PointF Layout2[] = { pt21, pt22, pt23, pt24 };

        layout2 = new ShapePolygon(ct, Layout2, rlgrid.getWidth(),
                rlgrid.getHeight() / 2);
        layout2.setWillNotDraw(false);
        layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
                .getWidth(), rlgrid.getHeight() / 2));
        rlgrid.addView(layout2);
        // The y offset equals the height given to the view, so the two full-width halves stack
        // without overlapping.
        layout2.setXY(0, rlgrid.getHeight() / 2);

        PointF pt31 = new PointF(full20, full20 + half10 + half10 / 2);

        PointF pt32 = new PointF(rlgrid.getWidth() / 2 - half10 - half10 / 2,
                rlgrid.getHeight() / 2);

        PointF pt33 = new PointF(full20, rlgrid.getHeight() - full20 - half10
                - half10 / 2);

        PointF pt34 = new PointF(full20, full20 + half10 + half10 / 2);

        PointF Layout3[] = { pt31, pt32, pt33, pt34 };

        layout3 = new ShapePolygon(ct, Layout3, rlgrid.getWidth() / 2,
                rlgrid.getHeight());
        layout3.setWillNotDraw(false);
        layout3.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
                .getWidth() / 2, rlgrid.getHeight()));
        rlgrid.addView(layout3);

        layout3.setXY(0, 0);
        layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout4.setLayerType(View.LAYER_TYPE_HARDWARE, null);

    }

    /**
     * Builds only layout1, layout4 and layout3. Both side pieces are five-point shapes, each width
     * / 2 wide, under the same top triangle as loadLayout40.
     */
    public static void loadLayout41() {
        rlgrid.setBackgroundColor(Color.WHITE);
        PointF pt11 = new PointF(full20 + half10 + half10 / 2, full20);

        PointF pt12 = new PointF(
                rlgrid.getWidth() - full20 - half10 - half10 / 2, full20);

        PointF pt13 = new PointF(rlgrid.getWidth() / 2,
                rlgrid.getHeight() / 2 - half10 - half10 / 2);

        PointF pt14 = new PointF(full20 + half10 + half10 / 2, full20);

        PointF Layout1[] = { pt11, pt12, pt13, pt14 };

        layout1 = new ShapePolygon(ct, Layout1, rlgrid.getWidth(),
                rlgrid.getHeight() / 2);
        layout1.setWillNotDraw(false);
        layout1.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
                .getWidth(), rlgrid.getHeight() / 2));

        rlgrid.addView(layout1);

        // pt41 and pt45 differ by half10 / 2 (2 px) in y, which gives a short vertical step at the
        // left edge.
        PointF pt41 = new PointF(half10, rlgrid.getHeight() / 2 + half10 / 2);

        PointF pt42 = new PointF(rlgrid.getWidth() / 2 - full20, full20 + half10
                + half10 / 2);

        PointF pt43 = new PointF(rlgrid.getWidth() / 2 - full20,
                rlgrid.getHeight() - full20);
        PointF pt44 = new PointF(half10,
                rlgrid.getHeight() - full20);
        PointF pt45 = new PointF(half10, rlgrid.getHeight() / 2);

        PointF Layout4[] = { pt41, pt42, pt43, pt44, pt45 };

        layout4 = new ShapePolygon(ct, Layout4, rlgrid.getWidth() / 2,
                rlgrid.getHeight());
        layout4.setWillNotDraw(false);
        layout4.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
                .getWidth() / 2, rlgrid.getHeight()));
        rlgrid.addView(layout4);

        layout4.setXY(rlgrid.getWidth() / 2, 0);

        PointF pt21 = new PointF(full20, full20 + half10 + half10 / 2);

        PointF pt22 = new PointF(
                rlgrid.getWidth() / 2 - half10,
                rlgrid.getHeight() / 2 + half10 / 2);

        PointF pt23 = new PointF(rlgrid.getWidth() / 2 - half10,
                rlgrid.getHeight() - full20);

        PointF pt24 = new PointF(full20,
                rlgrid.getHeight() - full20);

        PointF pt25 = new PointF(full20, full20 +
                half10);

        // The Layout2 array feeds layout3, the left-half view placed at 0, 0.
        PointF Layout2[] = { pt21, pt22, pt23, pt24, pt25 };

        layout3 = new ShapePolygon(ct, Layout2, rlgrid.getWidth() / 2,
                rlgrid.getHeight());
        layout3.setWillNotDraw(false);
        layout3.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
                .getWidth() / 2, rlgrid.getHeight()));
        rlgrid.addView(layout3);


        layout3.setXY(0, 0);
        layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout4.setLayerType(View.LAYER_TYPE_HARDWARE, null);

    }

    /**
     * Builds a five-point top-left shape (layout1), a five-point bottom shape (layout2) and the
     * right-hand triangle layout4, which has the same points as in loadLayout40.
     */
    public static void loadLayout42() {
        rlgrid.setBackgroundColor(Color.WHITE);
        PointF pt11 = new PointF(full20, full20);

        PointF pt12 = new PointF(
                rlgrid.getWidth() - full20 - half10 - half10 / 2, full20);

        // pt13 stops half10 / 2 left of centre and half10 above mid-height, e.g. x 498 on a
        // 1000-wide grid. layout2's pt22 uses the same x, so the cuts in both halves line up.
        PointF pt13 = new PointF(rlgrid.getWidth() / 2 - half10 / 2,
                rlgrid.getHeight() / 2 - half10);

        PointF pt14 = new PointF(full20,
                rlgrid.getHeight() / 2 - half10
        );
        PointF pt15 = new PointF(full20, full20);


        PointF Layout1[] = { pt11, pt12, pt13, pt14, pt15 };

        layout1 = new ShapePolygon(ct, Layout1, rlgrid.getWidth(),
                rlgrid.getHeight() / 2);
        layout1.setWillNotDraw(false);
        layout1.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
                .getWidth(), rlgrid.getHeight() / 2));

        rlgrid.addView(layout1);

        PointF pt41 = new PointF(half10 + half10 / 2, rlgrid.getHeight() / 2);

        PointF pt42 = new PointF(rlgrid.getWidth() / 2 - full20, full20 + half10
                + half10 / 2);

        PointF pt43 = new PointF(rlgrid.getWidth() / 2 - full20,
                rlgrid.getHeight() - full20 - half10 - half10 / 2);

        PointF pt44 = new PointF(half10 + half10 / 2, rlgrid.getHeight() / 2);

        PointF Layout4[] = { pt41, pt42, pt43, pt44 };

        layout4 = new ShapePolygon(ct, Layout4, rlgrid.getWidth() / 2,
                rlgrid.getHeight());
        layout4.setWillNotDraw(false);
        layout4.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
                .getWidth() / 2, rlgrid.getHeight()));
        rlgrid.addView(layout4);

        layout4.setXY(rlgrid.getWidth() / 2, 0);

        PointF pt21 = new PointF(full20, half10);

        PointF pt22 = new PointF(
                rlgrid.getWidth() / 2 - half10 / 2, half10);

        PointF pt23 = new PointF(rlgrid.getWidth() - full20 - half10
                - half10 / 2, rlgrid.getHeight() / 2 - full20);

        PointF pt24 = new PointF(full20, rlgrid.getHeight() / 2 - full20);

        PointF pt25 = new PointF(full20, half10);

        PointF Layout2[] = { pt21, pt22, pt23, pt24, pt25 };

        layout2 = new ShapePolygon(ct, Layout2, rlgrid.getWidth(),
                rlgrid.getHeight() / 2);
        layout2.setWillNotDraw(false);
        layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
                .getWidth(), rlgrid.getHeight() / 2));
        rlgrid.addView(layout2);
        layout2.setXY(0, rlgrid.getHeight() / 2);


        layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout4.setLayerType(View.LAYER_TYPE_HARDWARE, null);

    }

    /**
     * Array names do not follow view names here. Layout1 builds layout4 (right half), Layout4
     * builds layout2 (bottom half) and Layout2 builds layout3 (left half). No layout1 is created.
     */
    public static void loadLayout43() {
        rlgrid.setBackgroundColor(Color.WHITE);
        PointF pt11 = new PointF(half10, full20);

        PointF pt12 = new PointF(rlgrid.getWidth() / 2 - full20, full20);

        PointF pt13 = new PointF(rlgrid.getWidth() / 2 - full20,
                rlgrid.getHeight() - full20 - half10 - half10 / 2);

        PointF pt14 = new PointF(half10, rlgrid.getHeight() / 2 - half10 - half10 / 2);
        PointF pt15 = new PointF(half10, full20);


        PointF Layout1[] = { pt11, pt12, pt13, pt14, pt15 };

        layout4 = new ShapePolygon(ct, Layout1, rlgrid.getWidth()/2,
                rlgrid.getHeight());
        layout4.setWillNotDraw(false);
        layout4.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
                .getWidth()/ 2, rlgrid.getHeight()));

        rlgrid.addView(layout4);
        layout4.setXY(rlgrid.getWidth()/2, 0);

        // half10 / 2 is 2, so the bottom triangle's apex sits 2 px below its own top edge, which
        // is 2 px below mid-height.
        PointF pt41 = new PointF(rlgrid.getWidth()/2, half10/2);

        PointF pt42 = new PointF(rlgrid.getWidth() - full20-half10 - half10/2
                , rlgrid.getHeight()/2-full20 );

        PointF pt43 = new PointF(full20+half10 + half10/2,
                rlgrid.getHeight()/2-full20);


        PointF pt44 = new PointF( rlgrid.getWidth()/2,half10/2);
        PointF Layout4[] = { pt41, pt42, pt43, pt44};

        layout2 = new ShapePolygon(ct, Layout4, rlgrid.getWidth(),
                rlgrid.getHeight()/2);
        layout2.setWillNotDraw(false);
        layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
                .getWidth(), rlgrid.getHeight()/2));
        rlgrid.addView(layout2);

        layout2.setXY(0, rlgrid.getHeight() / 2);

        PointF pt21 = new PointF(full20, full20);

        PointF pt22 = new PointF(
                rlgrid.getWidth() / 2 - half10,
                full20);

        PointF pt23 = new PointF(rlgrid.getWidth() / 2 - half10,
                rlgrid.getHeight() / 2 - half10 - half10 / 2);

        PointF pt24 = new PointF(full20, rlgrid.getHeight() -
                full20 - half10 - half10 / 2);

        PointF pt25 = new PointF(full20,
                full20);

        PointF Layout2[] = { pt21, pt22, pt23, pt24, pt25 };

        layout3 = new ShapePolygon(ct, Layout2, rlgrid.getWidth() / 2,
                rlgrid.getHeight());
        layout3.setWillNotDraw(false);
        layout3.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
                .getWidth() / 2, rlgrid.getHeight()));
        rlgrid.addView(layout3);


        layout3.setXY(0, 0);

        layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout4.setLayerType(View.LAYER_TYPE_HARDWARE, null);

    }

    /**
     * Builds two full-width pieces, layout1 on top and layout2 below, plus the left triangle
     * layout3. layout3 is added last, so by child order it draws above the left parts of both.
     */
    public static void loadLayout44() {
        rlgrid.setBackgroundColor(Color.WHITE);
        PointF pt11 = new PointF(full20 + half10 + half10 / 2, full20);

        PointF pt12 = new PointF(rlgrid.getWidth() - full20 , full20);

        PointF pt13 = new PointF(rlgrid.getWidth()-full20,
                rlgrid.getHeight() / 2- half10);

        // pt14 and layout2's pt41 both sit at width / 2 + 2, so the top and bottom shapes meet
        // along the same vertical cut.
        PointF pt14 = new PointF(rlgrid.getWidth() / 2 + half10 / 2, rlgrid.getHeight() /
                2 - half10);
        PointF pt15 = new PointF(full20 + half10 + half10 / 2, full20);
        PointF Layout1[] = { pt11, pt12, pt13, pt14, pt15 };

        layout1 = new ShapePolygon(ct, Layout1, rlgrid.getWidth(),
                rlgrid.getHeight() / 2);
        layout1.setWillNotDraw(false);
        layout1.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
                .getWidth(), rlgrid.getHeight() / 2));

        rlgrid.addView(layout1);

        PointF pt41 = new PointF(rlgrid.getWidth()/2 + half10/2, half10);

        PointF pt42 = new PointF(rlgrid.getWidth()-full20,half10);

        PointF pt43 = new PointF(rlgrid.getWidth()-full20,
                rlgrid.getHeight()/2-full20);
        PointF pt44 = new PointF(full20 +half10+ half10/2,
                rlgrid.getHeight()/2-full20);
        PointF pt45 = new PointF(rlgrid.getWidth()/2 + half10/2,half10);

        PointF Layout4[] = { pt41, pt42, pt43, pt44, pt45 };

        layout2 = new ShapePolygon(ct, Layout4, rlgrid.getWidth(),
                rlgrid.getHeight()/2);
        layout2.setWillNotDraw(false);
        layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
                .getWidth(), rlgrid.getHeight()/2));
        rlgrid.addView(layout2);

        layout2.setXY(0, rlgrid.getHeight() / 2);

        PointF pt21 = new PointF(full20,
                full20 + half10 + half10 / 2);

        PointF pt22 = new PointF(
                rlgrid.getWidth() / 2 - half10
                        - half10 / 2, rlgrid.getHeight() / 2);

        PointF pt23 = new PointF(full20,
                rlgrid.getHeight() - full20 - half10
                        - half10 / 2);

        PointF pt24 = new PointF(full20,
                full20 + half10 + half10 / 2);

        PointF Layout2[] = { pt21, pt22, pt23, pt24 };

        layout3 = new ShapePolygon(ct, Layout2, rlgrid.getWidth() / 2,
                rlgrid.getHeight());
        layout3.setWillNotDraw(false);
        layout3.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
                .getWidth() / 2, rlgrid.getHeight()));
        rlgrid.addView(layout3);


        layout3.setXY(0, 0);
        layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);

    }

    /**
     * layout2 is sized to the whole grid and added after layout1, so it draws over layout1.
     * layout3, added last, draws over the right half of layout2.
     */
    public static void loadLayout45() {
        rlgrid.setBackgroundColor(Color.WHITE);
        PointF pt11 = new PointF(full20,
                full20 + half10 + half10 / 2);

        PointF pt12 = new PointF(
                rlgrid.getWidth() / 2 - half10
                        - half10 / 2, rlgrid.getHeight()-full20);

        PointF pt13 = new PointF(full20,
                rlgrid.getHeight()-full20);

        PointF pt14 = new PointF(full20,
                full20 + half10 + half10 / 2);

        PointF Layout1[] = { pt11, pt12, pt13, pt14 };

        layout1 = new ShapePolygon(ct, Layout1, rlgrid.getWidth()/2,
                rlgrid.getHeight());
        layout1.setWillNotDraw(false);
        layout1.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
                .getWidth()/2, rlgrid.getHeight()));

        rlgrid.addView(layout1);

        PointF pt41 = new PointF(full20
                +half10+ half10/2, full20);

        PointF pt42 = new PointF(rlgrid.getWidth()-full20-half10
                - half10/2, full20);

        // The apex stops at height - 17, while the side pieces run from y 17 down to height - 10.
        PointF pt43 = new PointF(rlgrid.getWidth()/2,
                rlgrid.getHeight()-full20- half10 - half10/2
              );
        PointF pt44 = new PointF(full20+half10 + half10/2
                ,full20);

        PointF Layout4[] = { pt41, pt42, pt43, pt44 };

        layout2 = new ShapePolygon(ct, Layout4, rlgrid.getWidth(),
                rlgrid.getHeight());
        layout2.setWillNotDraw(false);
        layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
                .getWidth(), rlgrid.getHeight()));
        rlgrid.addView(layout2);

        layout2.setXY(0, 0);

        PointF pt21 = new PointF(
                rlgrid.getWidth() / 2 - full20 ,
                full20 + half10 + half10 / 2);

        PointF pt22 = new PointF(
                rlgrid.getWidth() / 2 - full20,
                rlgrid.getHeight() - full20);

        PointF pt23 = new PointF(half10 + half10 / 2,
                rlgrid.getHeight() - full20);

        PointF pt24 = new PointF(rlgrid.getWidth() / 2 - full20
                , full20 + half10 + half10 / 2);

        PointF Layout2[] = { pt21, pt22, pt23, pt24 };

        layout3 = new ShapePolygon(ct, Layout2, rlgrid.getWidth() / 2,
                rlgrid.getHeight());
        layout3.setWillNotDraw(false);
        layout3.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
                .getWidth() / 2, rlgrid.getHeight()));
        rlgrid.addView(layout3);


        // Here the width / 2 offset goes to layout3, so layout1 fills the left half and layout3
        // the right.
        layout3.setXY(rlgrid.getWidth()/2, 0);
        layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);

    }
}
