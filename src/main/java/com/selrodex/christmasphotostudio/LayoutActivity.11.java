package com.selrodex.christmasphotostudio;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import com.selrodex.christmasphotostudio.other.ShapePolygon;

/**
 * Static builders for five-cell collage grids inside rlgrid. Each cell is a ShapePolygon view
 * sized to its slot, and its outline is given in that view's own coordinates, inset from the slot
 * edges.
 */
public class LayoutActivity extends BaseFragmentActivity {


	/**
	 * All sizes come from rlgrid.getWidth() and getHeight(), which stay 0 until the grid has been
	 * laid out. Called earlier, every cell is 0 by 0 and the outline points fall at negative
	 * coordinates. rlgrid and ct must be assigned before any loadLayout method runs.
	 */
	private static RelativeLayout rlgrid;
	private static Context ct;
	// margin at the outer edges of the grid
	private static int full20 = 10;
	private static ShapePolygon layout1,layout2,layout3,layout4,layout5;
	// margin on each side of an inner cell border
	private static int half10 = 10 / 2;

	/**
	 * Three columns. The left and right columns hold two half-height cells (1 over 4, 3 over 5),
	 * and the middle column holds cell 2 at full height. Children already in rlgrid are left in
	 * place, so each call adds five more views.
	 */
	public static void loadLayout27() {
		rlgrid.setBackgroundColor(Color.WHITE);

		// An edge on the grid border is inset by full20, and an edge shared with a neighbour is
		// inset by half10. Two neighbours therefore leave 5 + 5 = 10 px between them, the same as
		// the 10 px outer margin. The fifth point repeats the first to close the outline.
		PointF[] pointarray1 = { new PointF(full20, full20),
				new PointF((rlgrid.getWidth() / 3) - half10, full20),
				new PointF((rlgrid.getWidth() / 3) - half10,
						(rlgrid.getHeight() / 2) - half10),
				new PointF(full20, (rlgrid.getHeight() / 2) - half10),
				new PointF(full20, full20) };

		// Keep this size equal to the LayoutParams below, because the outline points are measured
		// inside that box.
		layout1 = new ShapePolygon(ct, pointarray1, rlgrid.getWidth() / 3,
				rlgrid.getHeight() / 2);
		// setWillNotDraw(false) clears the flag that lets a view skip onDraw, so the polygon's own
		// drawing runs.
		layout1.setWillNotDraw(false);
		LayoutParams params1 = new LayoutParams(rlgrid.getWidth() / 3,
				rlgrid.getHeight() / 2);
		layout1.setLayoutParams(params1);

		// Cell 1 gets no setXY call. A RelativeLayout child with no position rules sits at the
		// top-left corner.
		rlgrid.addView(layout1);

		PointF[] pointarray4 = { new PointF(full20, half10),
				new PointF((rlgrid.getWidth() / 3 - half10), half10),
				new PointF(rlgrid.getWidth() / 3 -half10,
						(rlgrid.getHeight() / 2) - full20),
				new PointF(full20, (rlgrid.getHeight() / 2) - full20),
				new PointF(full20, half10) };

		layout4 = new ShapePolygon(ct, pointarray4, rlgrid.getWidth() / 3,
				rlgrid.getHeight() / 2);
		layout4.setWillNotDraw(false);
		LayoutParams params4 = new LayoutParams(rlgrid.getWidth() / 3,
				rlgrid.getHeight() / 2);
		layout4.setLayoutParams(params4);

		rlgrid.addView(layout4);
		layout4.setXY(0, rlgrid.getHeight() / 2);

		PointF[] pointarray2 = { new PointF(half10, full20),
				new PointF((rlgrid.getWidth() / 3) - half10, full20),
				new PointF((rlgrid.getWidth() / 3) - half10,
						(rlgrid.getHeight()) - full20),
				new PointF(half10, rlgrid.getHeight() - full20),
				new PointF(half10, full20) };

		layout2 = new ShapePolygon(ct, pointarray2, rlgrid.getWidth() / 3,
				rlgrid.getHeight());
		layout2.setWillNotDraw(false);
		LayoutParams params2 = new LayoutParams(rlgrid.getWidth() / 3,
				rlgrid.getHeight());
		layout2.setLayoutParams(params2);

		rlgrid.addView(layout2);
		layout2.setXY(rlgrid.getWidth() / 3, 0);

		PointF[] pointarray3 = { new PointF(half10, full20),
				new PointF((rlgrid.getWidth() / 3) - full20, full20),
				new PointF((rlgrid.getWidth() / 3) - full20,
						(rlgrid.getHeight() / 2) - half10),
				new PointF(half10, (rlgrid.getHeight() / 2) - half10),
				new PointF(half10, full20) };

		layout3 = new ShapePolygon(ct, pointarray3, rlgrid.getWidth() / 3,
				rlgrid.getHeight() / 2);

		layout3.setWillNotDraw(false);

		LayoutParams params3 = new LayoutParams(rlgrid.getWidth() / 3,
				rlgrid.getHeight() / 2);

		layout3.setLayoutParams(params3);
		rlgrid.addView(layout3);
		// Integer division: for a 1000-px wide grid, the columns start at x = 0, 333 and 666 and
		// each is 333 px wide. Pixel 999 is left to the white background.
		layout3.setXY(rlgrid.getWidth() * 2 / 3, 0);

		PointF[] pointarray5 = { new PointF(half10, half10),
				new PointF((rlgrid.getWidth() / 3) - full20, half10),
				new PointF((rlgrid.getWidth() / 3) - full20,
						(rlgrid.getHeight() / 2) - full20),
				new PointF(half10, (rlgrid.getHeight() / 2) - full20),
				new PointF(half10, half10) };

		layout5 = new ShapePolygon(ct, pointarray5, rlgrid.getWidth() / 3,
				rlgrid.getHeight() / 2);

		layout5.setWillNotDraw(false);

		LayoutParams params5 = new LayoutParams(rlgrid.getWidth() / 3,
				rlgrid.getHeight() / 2);

		layout5.setLayoutParams(params5);
		rlgrid.addView(layout5);
		layout5.setXY((rlgrid.getWidth() * 2) / 3,
				(rlgrid.getHeight() / 2));

		// Each cell gets a hardware layer only after all five are added, so its drawing is cached
		// off-screen. A null Paint keeps the default layer paint.
		layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout4.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout5.setLayerType(View.LAYER_TYPE_HARDWARE, null);

	}

	/**
	 * Three rows. The top and bottom rows hold two half-width cells (1 beside 4, 3 beside 5), and
	 * the middle row holds cell 2 at full width.
	 */
	public static void loadLayout28() {
		rlgrid.setBackgroundColor(Color.WHITE);

		PointF[] pointarray1 = { new PointF(full20, full20),
				new PointF((rlgrid.getWidth() / 2) - half10, full20),
				new PointF((rlgrid.getWidth() / 2) - half10,
						(rlgrid.getHeight() / 3) - half10),
				new PointF(full20, (rlgrid.getHeight() / 3) - half10),
				new PointF(full20, full20) };

		layout1 = new ShapePolygon(ct, pointarray1, rlgrid.getWidth() / 2,
				rlgrid.getHeight() / 3);
		layout1.setWillNotDraw(false);
		LayoutParams params1 = new LayoutParams(rlgrid.getWidth() / 2,
				rlgrid.getHeight() / 3);
		layout1.setLayoutParams(params1);

		rlgrid.addView(layout1);

		// Cell 4 sits top right in this grid, so its right edge takes full20 and its left edge
		// half10.
		PointF[] pointarray4 = { new PointF(half10, full20),
				new PointF((rlgrid.getWidth() / 2) - full20, full20),
				new PointF((rlgrid.getWidth() / 2) - full20,
						((rlgrid.getHeight() / 3) - half10)),
				new PointF(half10, (rlgrid.getHeight() / 3) - half10),
				new PointF(half10, full20) };

		layout4 = new ShapePolygon(ct, pointarray4, rlgrid.getWidth() / 2,
				rlgrid.getHeight() / 3);
		layout4.setWillNotDraw(false);
		LayoutParams params4 = new LayoutParams(rlgrid.getWidth() / 2,
				rlgrid.getHeight() / 3);
		layout4.setLayoutParams(params4);
		rlgrid.addView(layout4);
		layout4.setXY(rlgrid.getWidth() / 2, 0);

		// Cell 2 spans the full width, so both side edges lie on the border and take full20. Its
		// top and bottom touch other rows and take half10.
		PointF[] pointarray2 = { new PointF(full20, half10),
				new PointF((rlgrid.getWidth() - full20), half10),
				new PointF(rlgrid.getWidth() - full20, rlgrid.getHeight() / 3
						- half10),
				new PointF(full20, (rlgrid.getHeight() / 3) - half10),
				new PointF(full20, half10) };

		layout2 = new ShapePolygon(ct, pointarray2, rlgrid.getWidth(),
				rlgrid.getHeight() / 3);
		layout2.setWillNotDraw(false);
		LayoutParams params2 = new LayoutParams(rlgrid.getWidth(),
				rlgrid.getHeight() / 3);
		layout2.setLayoutParams(params2);

		rlgrid.addView(layout2);
		layout2.setXY(0, rlgrid.getHeight() / 3);

		PointF[] pointarray3 = { new PointF(full20, half10),
				new PointF((rlgrid.getWidth() / 2) - half10, half10),
				new PointF((rlgrid.getWidth() / 2) - half10,
						(rlgrid.getHeight() / 3) - full20),
				new PointF(full20, (rlgrid.getHeight() / 3) - full20),
				new PointF(full20, half10) };

		layout3 = new ShapePolygon(ct, pointarray3, rlgrid.getWidth() / 2,
				rlgrid.getHeight() / 3);

		layout3.setWillNotDraw(false);

		LayoutParams params3 = new LayoutParams(rlgrid.getWidth() / 2,
				rlgrid.getHeight() / 3);

		layout3.setLayoutParams(params3);
		rlgrid.addView(layout3);
		layout3.setXY(0, (rlgrid.getHeight() * 2) / 3);

		PointF[] pointarray5 = { new PointF(half10, half10),
				new PointF((rlgrid.getWidth() / 2) - full20, half10),
				new PointF((rlgrid.getWidth() / 2) - full20,
						(rlgrid.getHeight() / 3) - full20),
				new PointF(half10, (rlgrid.getHeight() / 3) - full20),
				new PointF(half10, half10) };

		layout5 = new ShapePolygon(ct, pointarray5, rlgrid.getWidth() / 2,
				rlgrid.getHeight() / 3);

		layout5.setWillNotDraw(false);

		LayoutParams params5 = new LayoutParams(rlgrid.getWidth() / 2,
				rlgrid.getHeight() / 3);

		layout5.setLayoutParams(params5);
		rlgrid.addView(layout5);
		layout5.setXY((rlgrid.getWidth()) / 2, (rlgrid.getHeight() * 2) / 3);

		layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout4.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout5.setLayerType(View.LAYER_TYPE_HARDWARE, null);
	}

	/**
	 * Three columns: cells 1 over 4 on the left, 2 over 5 in the middle, and cell 3 at full height
	 * on the right.
	 */
	public static void loadLayout29() {
		rlgrid.setBackgroundColor(Color.WHITE);

		PointF[] pointarray1 = { new PointF(full20, full20),
				new PointF((rlgrid.getWidth() / 3) - half10, full20),
				new PointF((rlgrid.getWidth() / 3) - half10,
						(rlgrid.getHeight() / 2) - half10),
				new PointF(full20, (rlgrid.getHeight() / 2) - half10),
				new PointF(full20, full20) };

		layout1 = new ShapePolygon(ct, pointarray1, rlgrid.getWidth() / 3,
				rlgrid.getHeight() / 2);
		layout1.setWillNotDraw(false);
		LayoutParams params1 = new LayoutParams(rlgrid.getWidth() / 3,
				rlgrid.getHeight() / 2);
		layout1.setLayoutParams(params1);

		rlgrid.addView(layout1);

		PointF[] pointarray4 = { new PointF(full20, half10),
				new PointF((rlgrid.getWidth() / 3 - half10), half10),
				new PointF(rlgrid.getWidth() / 3 - half10,
						(rlgrid.getHeight() / 2) - full20),
				new PointF(full20, (rlgrid.getHeight() / 2) - full20),
				new PointF(full20, half10) };

		layout4 = new ShapePolygon(ct, pointarray4, rlgrid.getWidth() / 3,
				rlgrid.getHeight() / 2);
		layout4.setWillNotDraw(false);
		LayoutParams params4 = new LayoutParams(rlgrid.getWidth() / 3,
				rlgrid.getHeight() / 2);
		layout4.setLayoutParams(params4);

		rlgrid.addView(layout4);
		layout4.setXY(0, rlgrid.getHeight() / 2);

		PointF[] pointarray2 = { new PointF(half10, full20),
				new PointF((rlgrid.getWidth() / 3) - half10, full20),
				new PointF((rlgrid.getWidth() / 3) - half10,
						(rlgrid.getHeight() / 2) - half10),
				new PointF(half10, (rlgrid.getHeight() / 2) - half10),
				new PointF(half10, full20) };

		layout2 = new ShapePolygon(ct, pointarray2, rlgrid.getWidth() / 3,
				rlgrid.getHeight() / 2);
		layout2.setWillNotDraw(false);
		LayoutParams params2 = new LayoutParams(rlgrid.getWidth() / 3,
				rlgrid.getHeight() / 2);
		layout2.setLayoutParams(params2);

		rlgrid.addView(layout2);
		layout2.setXY(rlgrid.getWidth() / 3, 0);

		PointF[] pointarray5 = { new PointF(half10, half10),
				new PointF((rlgrid.getWidth() / 3) - half10, half10),
				new PointF((rlgrid.getWidth() / 3) - half10,
						(rlgrid.getHeight() / 2) - full20),
				new PointF(half10, (rlgrid.getHeight() / 2) - full20),
				new PointF(half10, half10) };

		layout5 = new ShapePolygon(ct, pointarray5, rlgrid.getWidth() / 3,
				rlgrid.getHeight() / 2);

		layout5.setWillNotDraw(false);

		LayoutParams params5 = new LayoutParams(rlgrid.getWidth() / 3,
				rlgrid.getHeight() / 2);

		layout5.setLayoutParams(params5);
		rlgrid.addView(layout5);
		layout5.setXY(rlgrid.getWidth() / 3, (rlgrid.getHeight() / 2));

		PointF[] pointarray3 = { new PointF(half10, full20),
				new PointF((rlgrid.getWidth() / 3) - full20, full20),
				new PointF((rlgrid.getWidth() / 3) - full20, rlgrid.getHeight()
						- full20),
				new PointF(half10, rlgrid.getHeight() - full20),
				new PointF(half10, full20) };

		layout3 = new ShapePolygon(ct, pointarray3, rlgrid.getWidth() / 3,
				rlgrid.getHeight());

		layout3.setWillNotDraw(false);

		LayoutParams params3 = new LayoutParams(rlgrid.getWidth() / 3,
				rlgrid.getHeight());

		layout3.setLayoutParams(params3);
		rlgrid.addView(layout3);
		layout3.setXY((rlgrid.getWidth() * 2) / 3, 0);


		layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout4.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout5.setLayerType(View.LAYER_TYPE_HARDWARE, null);
	}

	/**
	 * Three columns: cell 1 at full height on the left, 2 over 4 in the middle, and 3 over 5 on
	 * the right.
	 */
	public static void loadLayout30() {
		rlgrid.setBackgroundColor(Color.WHITE);

		PointF[] pointarray1 = { new PointF(full20, full20),
				new PointF((rlgrid.getWidth() / 3) - half10, full20),
				new PointF((rlgrid.getWidth() / 3) - half10,
						rlgrid.getHeight() - full20),
				new PointF(full20, rlgrid.getHeight() - full20),
				new PointF(full20, full20) };

		layout1 = new ShapePolygon(ct, pointarray1, rlgrid.getWidth() / 3,
				rlgrid.getHeight());
		layout1.setWillNotDraw(false);
		LayoutParams params1 = new LayoutParams(rlgrid.getWidth() / 3,
				rlgrid.getHeight());
		layout1.setLayoutParams(params1);

		rlgrid.addView(layout1);

		PointF[] pointarray2 = { new PointF(half10, full20),
				new PointF((rlgrid.getWidth() / 3) - half10, full20),
				new PointF(rlgrid.getWidth() / 3 - half10,
						rlgrid.getHeight() / 2 - half10),
				new PointF(half10, rlgrid.getHeight() / 2 - half10),
				new PointF(half10, full20) };

		layout2 = new ShapePolygon(ct, pointarray2, rlgrid.getWidth() / 3,
				rlgrid.getHeight() / 2);
		layout2.setWillNotDraw(false);
		LayoutParams params2 = new LayoutParams(rlgrid.getWidth() / 3,
				rlgrid.getHeight() / 2);
		layout2.setLayoutParams(params2);

		rlgrid.addView(layout2);
		layout2.setXY(rlgrid.getWidth() / 3, 0);

		PointF[] pointarray4 = { new PointF(half10, half10),
				new PointF((rlgrid.getWidth() / 3) - half10, half10),
				new PointF(rlgrid.getWidth() / 3 - half10,
						(rlgrid.getHeight() / 2) - full20),
				new PointF(half10, (rlgrid.getHeight() / 2) - full20),
				new PointF(half10, half10) };

		layout4 = new ShapePolygon(ct, pointarray4, rlgrid.getWidth() / 3,
				rlgrid.getHeight() / 2);

		layout4.setWillNotDraw(false);

		LayoutParams params4 = new LayoutParams(rlgrid.getWidth() / 3,
				rlgrid.getHeight() / 2);

		layout4.setLayoutParams(params4);
		rlgrid.addView(layout4);
		layout4.setXY(rlgrid.getWidth() / 3, (rlgrid.getHeight() / 2));

		PointF[] pointarray3 = { new PointF(half10, full20),
				new PointF((rlgrid.getWidth() / 3) - full20, full20),
				new PointF((rlgrid.getWidth() / 3) - full20,
						(rlgrid.getHeight() / 2) - half10),
				new PointF(half10, (rlgrid.getHeight() / 2) - half10),
				new PointF(half10, full20) };

		layout3 = new ShapePolygon(ct, pointarray3, rlgrid.getWidth() / 3,
				rlgrid.getHeight() / 2);

		layout3.setWillNotDraw(false);

		LayoutParams params3 = new LayoutParams(rlgrid.getWidth() / 3,
				rlgrid.getHeight() / 2);

		layout3.setLayoutParams(params3);
		rlgrid.addView(layout3);
		layout3.setXY((rlgrid.getWidth() * 2) / 3, 0);

		PointF[] pointarray5 = { new PointF(half10, half10),
				new PointF((rlgrid.getWidth() / 3) - full20, half10),
				new PointF((rlgrid.getWidth() / 3) - full20,
						(rlgrid.getHeight() / 2) - full20),
				new PointF(half10, (rlgrid.getHeight() / 2) - full20),
				new PointF(half10, half10) };

		layout5 = new ShapePolygon(ct, pointarray5, rlgrid.getWidth() / 3,
				rlgrid.getHeight() / 2);

		layout5.setWillNotDraw(false);

		LayoutParams params5 = new LayoutParams(rlgrid.getWidth() / 3,
				rlgrid.getHeight() / 2);

		layout5.setLayoutParams(params5);
		rlgrid.addView(layout5);
		layout5.setXY((rlgrid.getWidth() * 2) / 3, (rlgrid.getHeight() / 2));

		layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout4.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout5.setLayerType(View.LAYER_TYPE_HARDWARE, null);

	}
}
