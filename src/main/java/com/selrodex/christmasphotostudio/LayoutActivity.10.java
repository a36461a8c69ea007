package com.selrodex.christmasphotostudio;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.View;
import android.widget.RelativeLayout;
import com.selrodex.christmasphotostudio.other.ShapePolygon;

/**
 * Builds photo-grid cell layouts as ShapePolygon children of rlgrid. Each loadLayout method splits
 * rlgrid into five rectangular cells, one for each layoutN field.
 */
public class LayoutActivity extends BaseFragmentActivity {


	/**
	 * ct and rlgrid must be assigned before any loadLayout method runs, since every method uses
	 * rlgrid at once.
	 */
	private static Context ct;
	private static RelativeLayout rlgrid;

	private static int full20 = 10; // Padding bettwen two cell
	/**
	 * Cell edges on the grid border are inset by full20. Edges shared with a neighbour are inset
	 * by half10, so two neighbours together leave a full20 gap. In a 1000 px wide grid split in
	 * halves, the left cell ends at 495 and the right cell starts at 500 + 5 = 505, a gap of 10,
	 * the same as the outer margin.
	 */
	private static int half10 = full20 / 2; // Padding bettwen two cell

	private static ShapePolygon layout1, layout2, layout3, layout4, layout5;

	/**
	 * Left column of two half-height cells (layout1, layout5) and right column of three
	 * third-height cells (layout2, layout3, layout4). Sizes are read from rlgrid at call time, so
	 * it must already be laid out. Before its first layout pass getWidth() and getHeight() return
	 * 0, and every cell gets zero or negative extents. Each call adds five children and removes
	 * none.
	 */
	public static void loadLayout23() {
		rlgrid.setBackgroundColor(Color.WHITE);
		// Layout 1

		PointF pt1 = new PointF(full20, full20);
		PointF pt2 = new PointF(rlgrid.getWidth() / 2 - half10, full20);
		PointF pt3 = new PointF(rlgrid.getWidth() / 2 - half10, rlgrid
				.getHeight() / 2 - half10);
		PointF pt4 = new PointF(full20, rlgrid.getHeight() / 2 - half10);
		// The fifth point repeats the first so the outline returns to its start.
		PointF pt5 = new PointF(full20, full20);

		PointF[] pff = { pt1, pt2, pt3, pt4, pt5 };

		// Points are local to the cell, so the view's size must match the area the points were
		// computed for.
		layout1 = new ShapePolygon(ct, pff, rlgrid.getWidth() / 2,
				rlgrid.getHeight() / 2);

		// Clears the flag that lets the framework skip drawing this view.
		layout1.setWillNotDraw(false);
		layout1.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
				.getWidth() / 2, rlgrid.getHeight() / 2));

		// No setXY call, so this cell stays at the grid's top-left origin.
		rlgrid.addView(layout1);

		// layout5

		pt1 = new PointF(full20, half10);
		pt2 = new PointF(rlgrid.getWidth() / 2 - half10, half10);
		pt3 = new PointF(rlgrid.getWidth() / 2 - half10, rlgrid.getHeight() / 2
				- full20);
		pt4 = new PointF(full20, rlgrid.getHeight() / 2 - full20);
		pt5 = new PointF(full20, half10);

		pff = new PointF[] { pt1, pt2, pt3, pt4, pt5 };

		layout5 = new ShapePolygon(ct, pff, rlgrid.getWidth() / 2,
				rlgrid.getHeight() / 2);

		layout5.setWillNotDraw(false);
		layout5.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
				.getWidth() / 2, rlgrid.getHeight() / 2));
		rlgrid.addView(layout5);
		// On a 1000 x 900 grid, layout1 covers y 10 to 445. This cell starts at 450 and its points
		// start at 5, so it begins at 455, a 10 px gap. It ends at 450 + 440 = 890, 10 px from the
		// bottom.
		layout5.setXY(0, rlgrid.getHeight() / 2);

		// layout2
		pt1 = new PointF(half10, full20);
		pt2 = new PointF(rlgrid.getWidth() / 2 - full20, full20);
		pt3 = new PointF(rlgrid.getWidth() / 2 - full20, rlgrid.getHeight() / 3
				- half10);
		pt4 = new PointF(half10, rlgrid.getHeight() / 3 - half10);
		pt5 = new PointF(half10, full20);

		pff = new PointF[] { pt1, pt2, pt3, pt4, pt5 };

		layout2 = new ShapePolygon(ct, pff, rlgrid.getWidth() / 2,
				rlgrid.getHeight() / 3);

		layout2.setWillNotDraw(false);
		layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
				.getWidth() / 2, rlgrid.getHeight() / 3));
		rlgrid.addView(layout2);
		layout2.setXY(rlgrid.getWidth() / 2, 0);

		// layout 3

		pt1 = new PointF(half10, half10);
		pt2 = new PointF(rlgrid.getWidth() / 2 - full20, half10);
		pt3 = new PointF(rlgrid.getWidth() / 2 - full20, rlgrid.getHeight() / 3
				- half10);
		pt4 = new PointF(half10, rlgrid.getHeight() / 3 - half10);
		pt5 = new PointF(half10, half10);

		pff = new PointF[] { pt1, pt2, pt3, pt4, pt5 };

		layout3 = new ShapePolygon(ct, pff, rlgrid.getWidth() / 2,
				rlgrid.getHeight() / 3);

		layout3.setWillNotDraw(false);
		layout3.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
				.getWidth() / 2, rlgrid.getHeight() / 3));
		rlgrid.addView(layout3);
		layout3.setXY(rlgrid.getWidth() / 2, rlgrid.getHeight() / 3);

		// layout4

		pt1 = new PointF(half10, half10);
		pt2 = new PointF(rlgrid.getWidth() / 2 - full20, half10);
		pt3 = new PointF(rlgrid.getWidth() / 2 - full20, rlgrid.getHeight() / 3
				- full20);
		pt4 = new PointF(half10, rlgrid.getHeight() / 3 - full20);
		pt5 = new PointF(half10, half10);

		pff = new PointF[] { pt1, pt2, pt3, pt4, pt5 };

		layout4 = new ShapePolygon(ct, pff, rlgrid.getWidth() / 2,
				rlgrid.getHeight() / 3);

		layout4.setWillNotDraw(false);
		layout4.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
				.getWidth() / 2, rlgrid.getHeight() / 3));
		rlgrid.addView(layout4);
		// Integer division: with a height of 1000 each third is 333 and this cell starts at 1000 *
		// 2 / 3 = 666. The cells stop at 999, leaving the last pixel row uncovered.
		layout4.setXY(rlgrid.getWidth() / 2, rlgrid.getHeight() * 2 / 3);

		// Each cell gets its own hardware layer, set only once all five cells exist.
		layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout4.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout5.setLayerType(View.LAYER_TYPE_HARDWARE, null);

	}

	/**
	 * Mirror of loadLayout23: left column of three third-height cells (layout1, layout3, layout4)
	 * and right column of two half-height cells (layout2, layout5). It has the same preconditions.
	 */
	public static void loadLayout24() {
		rlgrid.setBackgroundColor(Color.WHITE);
		// Layout 1

		PointF pt1 = new PointF(full20, full20);
		PointF pt2 = new PointF(rlgrid.getWidth() / 2 - half10, full20);
		PointF pt3 = new PointF(rlgrid.getWidth() / 2 - half10, rlgrid
				.getHeight() / 3 - half10);
		PointF pt4 = new PointF(full20, rlgrid.getHeight() / 3 - half10);
		PointF pt5 = new PointF(full20, full20);

		PointF[] pff = { pt1, pt2, pt3, pt4, pt5 };

		layout1 = new ShapePolygon(ct, pff, rlgrid.getWidth() / 2,
				rlgrid.getHeight() / 3);

		layout1.setWillNotDraw(false);
		layout1.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
				.getWidth() / 2, rlgrid.getHeight() / 3));

		rlgrid.addView(layout1);

		// layout3

		pt1 = new PointF(full20, half10);
		pt2 = new PointF(rlgrid.getWidth() / 2 - half10, half10);
		pt3 = new PointF(rlgrid.getWidth() / 2 - half10, rlgrid.getHeight() / 3
				- half10);
		pt4 = new PointF(full20, rlgrid.getHeight() / 3 - half10);
		pt5 = new PointF(full20, half10);

		pff = new PointF[] { pt1, pt2, pt3, pt4, pt5 };

		layout3 = new ShapePolygon(ct, pff, rlgrid.getWidth() / 2,
				rlgrid.getHeight() / 3);

		layout3.setWillNotDraw(false);
		layout3.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
				.getWidth() / 2, rlgrid.getHeight() / 3));
		rlgrid.addView(layout3);
		layout3.setXY(0, rlgrid.getHeight() / 3);

		// layout4
		pt1 = new PointF(full20, half10);
		pt2 = new PointF(rlgrid.getWidth() / 2 - half10, half10);
		pt3 = new PointF(rlgrid.getWidth() / 2 - half10, rlgrid.getHeight() / 3
				- full20);
		pt4 = new PointF(full20, rlgrid.getHeight() / 3 - full20);
		pt5 = new PointF(full20, half10);

		pff = new PointF[] { pt1, pt2, pt3, pt4, pt5 };

		layout4 = new ShapePolygon(ct, pff, rlgrid.getWidth() / 2,
				rlgrid.getHeight() / 3);

		layout4.setWillNotDraw(false);
		layout4.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
				.getWidth() / 2, rlgrid.getHeight() / 3));
		rlgrid.addView(layout4);
		layout4.setXY(0, rlgrid.getHeight() * 2 / 3);

		// layout 2

		pt1 = new PointF(half10, full20);
		pt2 = new PointF(rlgrid.getWidth() / 2 - full20, full20);
		pt3 = new PointF(rlgrid.getWidth() / 2 - full20, rlgrid.getHeight() / 2
				- half10);
		pt4 = new PointF(half10, rlgrid.getHeight() / 2 - half10);
		pt5 = new PointF(half10, full20);

		pff = new PointF[] { pt1, pt2, pt3, pt4, pt5 };

		layout2 = new ShapePolygon(ct, pff, rlgrid.getWidth() / 2,
				rlgrid.getHeight() / 2);

		layout2.setWillNotDraw(false);
		layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
				.getWidth() / 2, rlgrid.getHeight() / 2));
		rlgrid.addView(layout2);
		layout2.setXY(rlgrid.getWidth() / 2, 0);

		// layout5

		pt1 = new PointF(half10, half10);
		pt2 = new PointF(rlgrid.getWidth() / 2 - full20, half10);
		pt3 = new PointF(rlgrid.getWidth() / 2 - full20, rlgrid.getHeight() / 2
				- full20);
		pt4 = new PointF(half10, rlgrid.getHeight() / 2 - full20);
		pt5 = new PointF(half10, half10);

		pff = new PointF[] { pt1, pt2, pt3, pt4, pt5 };

		layout5 = new ShapePolygon(ct, pff, rlgrid.getWidth() / 2,
				rlgrid.getHeight() / 2);

		layout5.setWillNotDraw(false);
		layout5.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
				.getWidth() / 2, rlgrid.getHeight() / 2));
		rlgrid.addView(layout5);
		layout5.setXY(rlgrid.getWidth() / 2, rlgrid.getHeight() / 2);

		layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout4.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout5.setLayerType(View.LAYER_TYPE_HARDWARE, null);

	}

	/**
	 * Top row of two half-width cells (layout1, layout5) and bottom row of three third-width cells
	 * (layout2, layout3, layout4).
	 */
	public static void loadLayout25() {

		rlgrid.setBackgroundColor(Color.WHITE);
		// Layout 1

		PointF pt1 = new PointF(full20, full20);
		PointF pt2 = new PointF(rlgrid.getWidth() / 2 - half10, full20);
		PointF pt3 = new PointF(rlgrid.getWidth() / 2 - half10, rlgrid
				.getHeight() / 2 - half10);
		PointF pt4 = new PointF(full20, rlgrid.getHeight() / 2 - half10);
		PointF pt5 = new PointF(full20, full20);

		PointF[] pff = { pt1, pt2, pt3, pt4, pt5 };

		// This view spans the full width, but its points stop at width / 2 - half10. layout5 is
		// placed over the right half.
		layout1 = new ShapePolygon(ct, pff, rlgrid.getWidth(),
				rlgrid.getHeight() / 2);

		layout1.setWillNotDraw(false);
		layout1.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
				.getWidth(), rlgrid.getHeight() / 2));

		rlgrid.addView(layout1);

		// layout5

		pt1 = new PointF(half10, full20);
		pt2 = new PointF(rlgrid.getWidth() / 2 - full20, full20);
		pt3 = new PointF(rlgrid.getWidth() / 2 - full20, rlgrid.getHeight() / 2
				- half10);
		pt4 = new PointF(half10, rlgrid.getHeight() / 2 - half10);
		pt5 = new PointF(half10, full20);

		pff = new PointF[] { pt1, pt2, pt3, pt4, pt5 };

		layout5 = new ShapePolygon(ct, pff, rlgrid.getWidth() / 2,
				rlgrid.getHeight() / 2);

		layout5.setWillNotDraw(false);
		layout5.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
				.getWidth() / 2, rlgrid.getHeight() / 2));
		rlgrid.addView(layout5);
		layout5.setXY(rlgrid.getWidth() / 2, 0);

		// Layout2

		pt1 = new PointF(full20, half10);
		pt2 = new PointF(rlgrid.getWidth() / 3 - half10, half10);
		pt3 = new PointF(rlgrid.getWidth() / 3 - half10, rlgrid.getHeight() / 2
				- full20);
		pt4 = new PointF(full20, rlgrid.getHeight() / 2 - full20);
		pt5 = new PointF(full20, half10);

		pff = new PointF[] { pt1, pt2, pt3, pt4, pt5 };

		layout2 = new ShapePolygon(ct, pff, rlgrid.getWidth() / 3,
				rlgrid.getHeight() / 2);

		layout2.setWillNotDraw(false);
		layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
				.getWidth() / 3, rlgrid.getHeight() / 2));
		rlgrid.addView(layout2);
		layout2.setXY(0, rlgrid.getHeight() / 2);

		// Layout 3
		pt1 = new PointF(half10, half10);
		// layout3 sits between two neighbours, so both of its vertical edges use half10.
		pt2 = new PointF(rlgrid.getWidth() / 3 - half10, half10);
		pt3 = new PointF(rlgrid.getWidth() / 3 - half10, rlgrid.getHeight() / 2
				- full20);
		pt4 = new PointF(half10, rlgrid.getHeight() / 2 - full20);
		pt5 = new PointF(half10, half10);

		pff = new PointF[] { pt1, pt2, pt3, pt4, pt5 };

		layout3 = new ShapePolygon(ct, pff, rlgrid.getWidth() / 3,
				rlgrid.getHeight() / 2);

		layout3.setWillNotDraw(false);
		layout3.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
				.getWidth() / 3, rlgrid.getHeight() / 2));
		rlgrid.addView(layout3);
		layout3.setXY(rlgrid.getWidth() / 3, rlgrid.getHeight() / 2);

		// Layout 4

		pt1 = new PointF(half10, half10);
		// layout4 touches the right border, so its right edge is inset by full20 while its left
		// edge uses half10.
		pt2 = new PointF(rlgrid.getWidth() / 3 - full20, half10);
		pt3 = new PointF(rlgrid.getWidth() / 3 - full20, rlgrid.getHeight() / 2
				- full20);
		pt4 = new PointF(half10, rlgrid.getHeight() / 2 - full20);
		pt5 = new PointF(half10, half10);

		pff = new PointF[] { pt1, pt2, pt3, pt4, pt5 };

		layout4 = new ShapePolygon(ct, pff, rlgrid.getWidth() / 3,
				rlgrid.getHeight() / 2);

		layout4.setWillNotDraw(false);
		layout4.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
				.getWidth() / 3, rlgrid.getHeight() / 2));
		rlgrid.addView(layout4);
		layout4.setXY(rlgrid.getWidth() * 2 / 3, rlgrid.getHeight() / 2);

		layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout4.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout5.setLayerType(View.LAYER_TYPE_HARDWARE, null);

	}

	/**
	 * Top row of three third-width cells (layout1, layout3, layout4) and bottom row of two
	 * half-width cells (layout2, layout5).
	 */
	public static void loadLayout26() {
		rlgrid.setBackgroundColor(Color.WHITE);
		// Layout 1

		PointF pt1 = new PointF(full20, full20);
		PointF pt2 = new PointF(rlgrid.getWidth() / 3 - half10, full20);
		PointF pt3 = new PointF(rlgrid.getWidth() / 3 - half10, rlgrid
				.getHeight() / 2 - half10);
		PointF pt4 = new PointF(full20, rlgrid.getHeight() / 2 - half10);
		PointF pt5 = new PointF(full20, full20);

		PointF[] pff = { pt1, pt2, pt3, pt4, pt5 };

		layout1 = new ShapePolygon(ct, pff, rlgrid.getWidth() / 3,
				rlgrid.getHeight() / 2);

		layout1.setWillNotDraw(false);
		layout1.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
				.getWidth() / 3, rlgrid.getHeight() / 2));

		rlgrid.addView(layout1);

		// layout3

		pt1 = new PointF(half10, full20);
		pt2 = new PointF(rlgrid.getWidth() / 3 - half10, full20);
		pt3 = new PointF(rlgrid.getWidth() / 3 - half10, rlgrid.getHeight() / 2
				- half10);
		pt4 = new PointF(half10, rlgrid.getHeight() / 2 - half10);
		pt5 = new PointF(half10, full20);

		pff = new PointF[] { pt1, pt2, pt3, pt4, pt5 };

		layout3 = new ShapePolygon(ct, pff, rlgrid.getWidth() / 3,
				rlgrid.getHeight() / 2);

		layout3.setWillNotDraw(false);
		layout3.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
				.getWidth() / 3, rlgrid.getHeight() / 2));
		rlgrid.addView(layout3);
		layout3.setXY(rlgrid.getWidth() / 3, 0);

		// layout4

		pt1 = new PointF(half10, full20);
		pt2 = new PointF(rlgrid.getWidth() / 3 - full20, full20);
		pt3 = new PointF(rlgrid.getWidth() / 3 - full20, rlgrid.getHeight() / 2
				- half10);
		pt4 = new PointF(half10, rlgrid.getHeight() / 2 - half10);
		pt5 = new PointF(half10, full20);

		pff = new PointF[] { pt1, pt2, pt3, pt4, pt5 };

		layout4 = new ShapePolygon(ct, pff, rlgrid.getWidth() / 3,
				rlgrid.getHeight() / 2);

		layout4.setWillNotDraw(false);
		layout4.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
				.getWidth() / 3, rlgrid.getHeight() / 2));
		rlgrid.addView(layout4);
		// With a width of 900, the thirds start at 0, 300 and 900 * 2 / 3 = 600.
		layout4.setXY(rlgrid.getWidth() * 2 / 3, 0);

		// Layout 2

		pt1 = new PointF(full20, half10);
		pt2 = new PointF(rlgrid.getWidth() / 2 - half10, half10);
		pt3 = new PointF(rlgrid.getWidth() / 2 - half10, rlgrid.getHeight() / 2
				- full20);
		pt4 = new PointF(full20, rlgrid.getHeight() / 2 - full20);
		pt5 = new PointF(full20, half10);

		pff = new PointF[] { pt1, pt2, pt3, pt4, pt5 };

		layout2 = new ShapePolygon(ct, pff, rlgrid.getWidth() / 2,
				rlgrid.getHeight() / 2);

		layout2.setWillNotDraw(false);
		layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
				.getWidth() / 2, rlgrid.getHeight() / 2));
		rlgrid.addView(layout2);
		layout2.setXY(0, rlgrid.getHeight() / 2);

		// Layout 5
		pt1 = new PointF(half10, half10);
		pt2 = new PointF(rlgrid.getWidth() / 2 - full20, half10);
		pt3 = new PointF(rlgrid.getWidth() / 2 - full20, rlgrid.getHeight() / 2
				- full20);
		pt4 = new PointF(half10, rlgrid.getHeight() / 2 - full20);
		pt5 = new PointF(half10, half10);

		pff = new PointF[] { pt1, pt2, pt3, pt4, pt5 };

		layout5 = new ShapePolygon(ct, pff, rlgrid.getWidth() / 2,
				rlgrid.getHeight() / 2);

		layout5.setWillNotDraw(false);
		layout5.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
				.getWidth() / 2, rlgrid.getHeight() / 2));
		rlgrid.addView(layout5);
		layout5.setXY(rlgrid.getWidth() / 2, rlgrid.getHeight() / 2);

		layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout4.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout5.setLayerType(View.LAYER_TYPE_HARDWARE, null);

	}

	

}
