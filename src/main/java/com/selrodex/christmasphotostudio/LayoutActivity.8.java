package com.selrodex.christmasphotostudio;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.View;
import android.widget.RelativeLayout;
import com.selrodex.christmasphotostudio.other.ShapePolygon;

/**
 * Static helpers that fill rlgrid with four ShapePolygon cells in different grid arrangements. ct
 * and rlgrid must be assigned before any loadLayout call. Each call only adds views: it never
 * removes what rlgrid already holds, and the static fields keep only the newest four shapes.
 */
public class LayoutActivity extends BaseFragmentActivity {

	private static Context ct;
	/**
	 * Every size and coordinate comes from this view's measured size, so a call before rlgrid is
	 * laid out sees width and height 0. That gives zero-sized views and negative points, for
	 * example 0 / 2 - 5 = -5.
	 */
	private static RelativeLayout rlgrid;

	private static ShapePolygon layout1, layout2, layout3, layout4;

	/**
	 * full20 is the margin on an outer edge of a cell and half10 the margin on an edge shared with
	 * a neighbour. Two neighbours leave 5 + 5 = 10 between them, the same as the outer margin.
	 * half10 is computed once at class init, so changing full20 later does not update it.
	 */
	private static int full20 = 10, half10 = full20 / 2;

	/**
	 * Full-width cell on the top half, three equal cells across the bottom half. With a 900x600
	 * grid: top x 10..890, y 10..295; bottom cells at x 10..295, 305..595 and 605..890, y
	 * 305..590.
	 */
	public static void loadLayout13() {

		rlgrid.setBackgroundColor(Color.WHITE);
		// Polygon points are in the shape's own coordinates; setXY supplies the offset inside
		// rlgrid. An edge on the outside of the grid uses full20 and a shared edge uses half10.
		float[] x1 = { full20, rlgrid.getWidth() - full20,
				rlgrid.getWidth() - full20, full20, full20 };
		float[] y1 = { full20, full20, rlgrid.getHeight() / 2 - half10,
				rlgrid.getHeight() / 2 - half10, full20 };

		// The fifth point repeats the first so the outline ends where it starts.
		PointF[] pts = new PointF[] { new PointF(x1[0], y1[0]),
				new PointF(x1[1], y1[1]), new PointF(x1[2], y1[2]),
				new PointF(x1[3], y1[3]), new PointF(x1[4], y1[4]) };

		// The size passed here must match the LayoutParams below, or the outline and the view
		// bounds disagree.
		layout1 = new ShapePolygon(ct, pts, rlgrid.getWidth(),
				rlgrid.getHeight() / 2);
		// Views flagged will-not-draw skip onDraw, so the flag is cleared for the shape to paint.
		layout1.setWillNotDraw(false);
		layout1.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
				.getWidth(), rlgrid.getHeight() / 2));

		rlgrid.addView(layout1);

		// The left cell takes full20 on its outer left edge and half10 on its right edge, which it
		// shares with the middle cell.
		float[] x2 = { full20, rlgrid.getWidth() / 3 - half10,
				rlgrid.getWidth() / 3 - half10, full20, full20 };
		float[] y2 = { half10, half10, rlgrid.getHeight() / 2 - full20,
				rlgrid.getHeight() / 2 - full20, half10 };

		PointF[] pts1 = new PointF[] { new PointF(x2[0], y2[0]),
				new PointF(x2[1], y2[1]), new PointF(x2[2], y2[2]),
				new PointF(x2[3], y2[3]), new PointF(x2[4], y2[4]) };

		layout2 = new ShapePolygon(ct, pts1, rlgrid.getWidth() / 3,
				rlgrid.getHeight() / 2);
		layout2.setWillNotDraw(false);
		layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
				.getWidth() / 3, rlgrid.getHeight() / 2));
		rlgrid.addView(layout2);
		// The offset is applied after addView, once the shape is a child of rlgrid.
		layout2.setXY(0, rlgrid.getHeight() / 2);

		float[] x3 = { half10, rlgrid.getWidth() / 3 - half10,
				rlgrid.getWidth() / 3 - half10, half10, half10 };
		float[] y3 = { half10, half10, rlgrid.getHeight() / 2 - full20,
				rlgrid.getHeight() / 2 - full20, half10 };

		PointF[] pts2 = new PointF[] { new PointF(x3[0], y3[0]),
				new PointF(x3[1], y3[1]), new PointF(x3[2], y3[2]),
				new PointF(x3[3], y3[3]), new PointF(x3[4], y3[4]) };

		layout3 = new ShapePolygon(ct, pts2, rlgrid.getWidth() / 3,
				rlgrid.getHeight() / 2);
		layout3.setWillNotDraw(false);
		layout3.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
				.getWidth() / 3, rlgrid.getHeight() / 2));
		rlgrid.addView(layout3);
		layout3.setXY(rlgrid.getWidth() / 3, rlgrid.getHeight() / 2);

		// The right-hand cell ends full20 short of its width, giving the grid's outer right
		// margin.
		float[] x4 = { half10, rlgrid.getWidth() / 3 - full20,
				rlgrid.getWidth() / 3 - full20, half10, half10 };
		float[] y4 = { half10, half10, rlgrid.getHeight() / 2 - full20,
				rlgrid.getHeight() / 2 - full20, half10 };

		PointF[] pts3 = new PointF[] { new PointF(x4[0], y4[0]),
				new PointF(x4[1], y4[1]), new PointF(x4[2], y4[2]),
				new PointF(x4[3], y4[3]), new PointF(x4[4], y4[4]) };

		layout4 = new ShapePolygon(ct, pts3, rlgrid.getWidth() / 3,
				rlgrid.getHeight() / 2);
		layout4.setWillNotDraw(false);
		layout4.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
				.getWidth() / 3, rlgrid.getHeight() / 2));
		rlgrid.addView(layout4);
		// Integer division truncates: for a width of 1000, w / 3 = 333 and w * 2 / 3 = 666. The
		// last column starts at 666 and is 333 wide, so it ends at 999.
		layout4.setXY(rlgrid.getWidth() * 2 / 3, rlgrid.getHeight() / 2);

		// Layer types are set only after all four shapes are added and positioned. Each shape then
		// renders through its own hardware layer.
		layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout4.setLayerType(View.LAYER_TYPE_HARDWARE, null);

	}

	/**
	 * The mirror of loadLayout13: three equal cells across the top half and one full-width cell on
	 * the bottom half. layout3 is the middle cell and layout4 the right cell.
	 */
	public static void loadLayout14() {

		rlgrid.setBackgroundColor(Color.WHITE);

		// The top row uses full20 at the top and half10 at the bottom, where it meets the lower
		// cell.
		float[] x = { full20, rlgrid.getWidth() / 3 - half10,
				rlgrid.getWidth() / 3 - half10, full20, full20 };
		float[] y = { full20, full20, rlgrid.getHeight() / 2 - half10,
				rlgrid.getHeight() / 2 - half10, full20 };

		PointF[] pts = new PointF[] { new PointF(x[0], y[0]),
				new PointF(x[1], y[1]), new PointF(x[2], y[2]),
				new PointF(x[3], y[3]), new PointF(x[4], y[4]) };

		layout1 = new ShapePolygon(ct, pts, rlgrid.getWidth() / 3,
				rlgrid.getHeight() / 2);
		layout1.setWillNotDraw(false);
		layout1.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
				.getWidth() / 3, rlgrid.getHeight() / 2));
		rlgrid.addView(layout1);

		float[] x2 = { half10, rlgrid.getWidth() / 3 - half10,
				rlgrid.getWidth() / 3 - half10, half10, half10 };
		float[] y2 = { full20, full20, rlgrid.getHeight() / 2 - half10,
				rlgrid.getHeight() / 2 - half10, full20 };

		PointF[] pts1 = new PointF[] { new PointF(x2[0], y2[0]),
				new PointF(x2[1], y2[1]), new PointF(x2[2], y2[2]),
				new PointF(x2[3], y2[3]), new PointF(x2[4], y2[4]) };

		layout3 = new ShapePolygon(ct, pts1, rlgrid.getWidth() / 3,
				rlgrid.getHeight() / 2);
		layout3.setWillNotDraw(false);
		layout3.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
				.getWidth() / 3, rlgrid.getHeight() / 2));
		rlgrid.addView(layout3);
		layout3.setXY(rlgrid.getWidth() / 3, 0);

		float[] x3 = { half10, rlgrid.getWidth() / 3 - full20,
				rlgrid.getWidth() / 3 - full20, half10, half10 };
		float[] y3 = { full20, full20, rlgrid.getHeight() / 2 - half10,
				rlgrid.getHeight() / 2 - half10, full20 };

		PointF[] pts2 = new PointF[] { new PointF(x3[0], y3[0]),
				new PointF(x3[1], y3[1]), new PointF(x3[2], y3[2]),
				new PointF(x3[3], y3[3]), new PointF(x3[4], y3[4]) };

		layout4 = new ShapePolygon(ct, pts2, rlgrid.getWidth() / 3,
				rlgrid.getHeight() / 2);
		layout4.setWillNotDraw(false);
		layout4.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
				.getWidth() / 3, rlgrid.getHeight() / 2));
		rlgrid.addView(layout4);
		layout4.setXY(rlgrid.getWidth() * 2 / 3, 0);

		// The bottom cell has half10 on top, shared with the row above, and full20 at the bottom
		// and sides.
		float[] x4 = { full20, rlgrid.getWidth() - full20,
				rlgrid.getWidth() - full20, full20, full20 };
		float[] y4 = { half10, half10, rlgrid.getHeight() / 2 - full20,
				rlgrid.getHeight() / 2 - full20, half10 };

		PointF[] pts3 = new PointF[] { new PointF(x4[0], y4[0]),
				new PointF(x4[1], y4[1]), new PointF(x4[2], y4[2]),
				new PointF(x4[3], y4[3]), new PointF(x4[4], y4[4]) };

		layout2 = new ShapePolygon(ct, pts3, rlgrid.getWidth(),
				rlgrid.getHeight() / 2);
		layout2.setWillNotDraw(false);
		layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
				.getWidth(), rlgrid.getHeight() / 2));

		rlgrid.addView(layout2);
		layout2.setXY(0, rlgrid.getHeight() / 2);

		layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout4.setLayerType(View.LAYER_TYPE_HARDWARE, null);

	}

	/**
	 * Three columns: a full-height cell on the left (layout1) and on the right (layout3), with
	 * layout2 above layout4 in the middle column.
	 */
	public static void loadLayout15() {

		rlgrid.setBackgroundColor(Color.WHITE);
		float[] x = { full20, rlgrid.getWidth() / 3 - half10,
				rlgrid.getWidth() / 3 - half10, full20, full20 };
		// Full-height columns run from full20 to height - full20, since both of their vertical
		// edges are outer edges.
		float[] y = { full20, full20, rlgrid.getHeight() - full20,
				rlgrid.getHeight() - full20, full20 };

		PointF[] pts = new PointF[] { new PointF(x[0], y[0]),
				new PointF(x[1], y[1]), new PointF(x[2], y[2]),
				new PointF(x[3], y[3]), new PointF(x[4], y[4]) };

		layout1 = new ShapePolygon(ct, pts, rlgrid.getWidth() / 3,
				rlgrid.getHeight());
		layout1.setWillNotDraw(false);
		layout1.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
				.getWidth() / 3, rlgrid.getHeight()));

		rlgrid.addView(layout1);

		float[] x2 = { half10, rlgrid.getWidth() / 3 - half10,
				rlgrid.getWidth() / 3 - half10, half10, half10 };
		float[] y2 = { full20, full20, rlgrid.getHeight() / 2 - half10,
				rlgrid.getHeight() / 2 - half10, full20 };

		PointF[] pts1 = new PointF[] { new PointF(x2[0], y2[0]),
				new PointF(x2[1], y2[1]), new PointF(x2[2], y2[2]),
				new PointF(x2[3], y2[3]), new PointF(x2[4], y2[4]) };

		layout2 = new ShapePolygon(ct, pts1, rlgrid.getWidth() / 3,
				rlgrid.getHeight() / 2);
		layout2.setWillNotDraw(false);
		layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
				.getWidth() / 3, rlgrid.getHeight() / 2));

		rlgrid.addView(layout2);
		layout2.setXY(rlgrid.getWidth() / 3, 0);

		float[] x3 = { half10, rlgrid.getWidth() / 3 - half10,
				rlgrid.getWidth() / 3 - half10, half10, half10 };
		float[] y3 = { half10, half10, rlgrid.getHeight() / 2 - full20,
				rlgrid.getHeight() / 2 - full20, half10 };

		PointF[] pts2 = new PointF[] { new PointF(x3[0], y3[0]),
				new PointF(x3[1], y3[1]), new PointF(x3[2], y3[2]),
				new PointF(x3[3], y3[3]), new PointF(x3[4], y3[4]) };

		layout4 = new ShapePolygon(ct, pts2, rlgrid.getWidth() / 3,
				rlgrid.getHeight() / 2);
		layout4.setWillNotDraw(false);
		layout4.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
				.getWidth() / 3, rlgrid.getHeight() / 2));
		rlgrid.addView(layout4);
		layout4.setXY(rlgrid.getWidth() / 3, rlgrid.getHeight() / 2);

		// The right column ends full20 short of its width on the outer edge and starts half10 in
		// on the edge it shares with the middle column.
		float[] x4 = { half10, rlgrid.getWidth() / 3 - full20,
				rlgrid.getWidth() / 3 - full20, half10, half10 };
		float[] y4 = { full20, full20, rlgrid.getHeight() - full20,
				rlgrid.getHeight() - full20, full20 };

		PointF[] pts3 = new PointF[] { new PointF(x4[0], y4[0]),
				new PointF(x4[1], y4[1]), new PointF(x4[2], y4[2]),
				new PointF(x4[3], y4[3]), new PointF(x4[4], y4[4]) };

		layout3 = new ShapePolygon(ct, pts3, rlgrid.getWidth() / 3,
				rlgrid.getHeight());
		layout3.setWillNotDraw(false);
		layout3.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
				.getWidth() / 3, rlgrid.getHeight()));

		rlgrid.addView(layout3);
		layout3.setXY(rlgrid.getWidth() * 2 / 3, 0);

		layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout4.setLayerType(View.LAYER_TYPE_HARDWARE, null);

	}

	/**
	 * Three rows, each a third of the height: a full-width top cell (layout1), two half-width
	 * cells in the middle (layout2 on the left, layout4 on the right) and a full-width bottom cell
	 * (layout3).
	 */
	public static void loadLayout16() {

		rlgrid.setBackgroundColor(Color.WHITE);
		float[] x1 = { full20, rlgrid.getWidth() - full20,
				rlgrid.getWidth() - full20, full20, full20 };
		// The top row has full20 above and half10 below; the middle row has half10 on both; the
		// bottom row has half10 above and full20 below.
		float[] y1 = { full20, full20, rlgrid.getHeight() / 3 - half10,
				rlgrid.getHeight() / 3 - half10, full20 };

		PointF[] pts = new PointF[] { new PointF(x1[0], y1[0]),
				new PointF(x1[1], y1[1]), new PointF(x1[2], y1[2]),
				new PointF(x1[3], y1[3]), new PointF(x1[4], y1[4]) };

		layout1 = new ShapePolygon(ct, pts, rlgrid.getWidth(),
				rlgrid.getHeight() / 3);
		layout1.setWillNotDraw(false);
		layout1.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
				.getWidth(), rlgrid.getHeight() / 3));

		rlgrid.addView(layout1);

		float[] x2 = { full20, rlgrid.getWidth() / 2 - half10,
				rlgrid.getWidth() / 2 - half10, full20, full20 };
		float[] y2 = { half10, half10, rlgrid.getHeight() / 3 - half10,
				rlgrid.getHeight() / 3 - half10, half10 };

		PointF[] pts1 = new PointF[] { new PointF(x2[0], y2[0]),
				new PointF(x2[1], y2[1]), new PointF(x2[2], y2[2]),
				new PointF(x2[3], y2[3]), new PointF(x2[4], y2[4]) };

		layout2 = new ShapePolygon(ct, pts1, rlgrid.getWidth(),
				rlgrid.getHeight() / 3);
		layout2.setWillNotDraw(false);
		layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
				.getWidth(), rlgrid.getHeight() / 3));

		rlgrid.addView(layout2);
		layout2.setXY(0, rlgrid.getHeight() / 3);

		float[] x3 = { half10, rlgrid.getWidth() / 2 - full20,
				rlgrid.getWidth() / 2 - full20, half10, half10 };
		float[] y3 = { half10, half10, rlgrid.getHeight() / 3 - half10,
				rlgrid.getHeight() / 3 - half10, half10 };

		PointF[] pts2 = new PointF[] { new PointF(x3[0], y3[0]),
				new PointF(x3[1], y3[1]), new PointF(x3[2], y3[2]),
				new PointF(x3[3], y3[3]), new PointF(x3[4], y3[4]) };

		layout4 = new ShapePolygon(ct, pts2, rlgrid.getWidth(),
				rlgrid.getHeight() / 3);
		layout4.setWillNotDraw(false);
		layout4.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
				.getWidth(), rlgrid.getHeight() / 3));

		rlgrid.addView(layout4);
		layout4.setXY(rlgrid.getWidth() / 2, rlgrid.getHeight() / 3);

		float[] x4 = { full20, rlgrid.getWidth() - full20,
				rlgrid.getWidth() - full20, full20, full20 };
		float[] y4 = { half10, half10, rlgrid.getHeight() / 3 - full20,
				rlgrid.getHeight() / 3 - full20, half10 };

		PointF[] pts3 = new PointF[] { new PointF(x4[0], y4[0]),
				new PointF(x4[1], y4[1]), new PointF(x4[2], y4[2]),
				new PointF(x4[3], y4[3]), new PointF(x4[4], y4[4]) };

		layout3 = new ShapePolygon(ct, pts3, rlgrid.getWidth(),
				rlgrid.getHeight() / 3);
		layout3.setWillNotDraw(false);
		layout3.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
				.getWidth(), rlgrid.getHeight() / 3));

		rlgrid.addView(layout3);
		// Writing height * 2 / 3 multiplies before dividing. For a height of 1000 this gives 666,
		// where (height / 3) * 2 would give 666 too but drifts further for other sizes, such as
		// 1001 giving 667 against 666.
		layout3.setXY(0, rlgrid.getHeight() * 2 / 3);

		layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout4.setLayerType(View.LAYER_TYPE_HARDWARE, null);

	}

	/**
	 * Two rows: top row split two-thirds (layout1) and one-third (layout3); bottom row split
	 * one-third (layout2) and two-thirds (layout4), so the column break moves between rows.
	 */
	public static void loadLayout17() {

		rlgrid.setBackgroundColor(Color.WHITE);

		// The wide cell's right edge lies at width * 2 / 3 - half10, on the edge shared with the
		// one-third cell beside it.
		float[] x = { full20, rlgrid.getWidth() * 2 / 3 - half10,
				rlgrid.getWidth() * 2 / 3 - half10, full20, full20 };
		float[] y = { full20, full20, rlgrid.getHeight() / 2 - half10,
				rlgrid.getHeight() / 2 - half10, full20 };

		PointF[] pts = new PointF[] { new PointF(x[0], y[0]),
				new PointF(x[1], y[1]), new PointF(x[2], y[2]),
				new PointF(x[3], y[3]), new PointF(x[4], y[4]) };

		layout1 = new ShapePolygon(ct, pts, rlgrid.getWidth() * 2 / 3,
				rlgrid.getHeight() / 2);
		layout1.setWillNotDraw(false);
		layout1.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
				.getWidth() * 2 / 3, rlgrid.getHeight() / 2));
		rlgrid.addView(layout1);

		float[] x2 = { half10, rlgrid.getWidth() / 3 - full20,
				rlgrid.getWidth() / 3 - full20, half10, half10 };
		float[] y2 = { full20, full20, rlgrid.getHeight() / 2 - half10,
				rlgrid.getHeight() / 2 - half10, full20 };

		PointF[] pts2 = new PointF[] { new PointF(x2[0], y2[0]),
				new PointF(x2[1], y2[1]), new PointF(x2[2], y2[2]),
				new PointF(x2[3], y2[3]), new PointF(x2[4], y2[4]) };

		layout3 = new ShapePolygon(ct, pts2, rlgrid.getWidth() / 3,
				rlgrid.getHeight() / 2);
		layout3.setWillNotDraw(false);
		layout3.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
				.getWidth() / 3, rlgrid.getHeight() / 2));
		rlgrid.addView(layout3);
		layout3.setXY(rlgrid.getWidth() * 2 / 3, 0);

		float[] x3 = { full20, rlgrid.getWidth() / 3 - half10,
				rlgrid.getWidth() / 3 - half10, full20, full20 };
		float[] y3 = { half10, half10, rlgrid.getHeight() / 2 - full20,
				rlgrid.getHeight() / 2 - full20, half10 };

		PointF[] pts3 = new PointF[] { new PointF(x3[0], y3[0]),
				new PointF(x3[1], y3[1]), new PointF(x3[2], y3[2]),
				new PointF(x3[3], y3[3]), new PointF(x3[4], y3[4]) };

		layout2 = new ShapePolygon(ct, pts3, rlgrid.getWidth(),
				rlgrid.getHeight() / 2);
		layout2.setWillNotDraw(false);
		layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
				.getWidth(), rlgrid.getHeight() / 2));
		rlgrid.addView(layout2);
		layout2.setXY(0, rlgrid.getHeight() / 2);

		float[] x4 = { half10, rlgrid.getWidth() * 2 / 3 - full20,
				rlgrid.getWidth() * 2 / 3 - full20, half10, half10 };
		float[] y4 = { half10, half10, rlgrid.getHeight() / 2 - full20,
				rlgrid.getHeight() / 2 - full20, half10 };

		PointF[] pts1 = new PointF[] { new PointF(x4[0], y4[0]),
				new PointF(x4[1], y4[1]), new PointF(x4[2], y4[2]),
				new PointF(x4[3], y4[3]), new PointF(x4[4], y4[4]) };

		layout4 = new ShapePolygon(ct, pts1, rlgrid.getWidth() * 2 / 3,
				rlgrid.getHeight() / 2);
		layout4.setWillNotDraw(false);
		layout4.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
				.getWidth() * 2 / 3, rlgrid.getHeight() / 2));
		rlgrid.addView(layout4);
		// layout4 starts at width / 3, where layout2's cell ends. Its polygon ends at width * 2 /
		// 3 - full20 in local coordinates, which lands full20 short of the grid's right edge.
		layout4.setXY(rlgrid.getWidth() / 3, rlgrid.getHeight() / 2);

		layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout4.setLayerType(View.LAYER_TYPE_HARDWARE, null);

	}

}
