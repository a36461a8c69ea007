package com.selrodex.christmasphotostudio;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.View;
import android.widget.RelativeLayout;
import com.selrodex.christmasphotostudio.other.ShapePolygon;

@SuppressLint({ "ClickableViewAccessibility", "ClickableViewAccessibility" })
public class LayoutActivity extends BaseFragmentActivity {

	// Must be set before any loadLayoutNN call. It is passed to every ShapePolygon with no null
	// check.
	private static Context ct;
	
	// Must be set and already laid out before a loadLayoutNN call. Before layout getWidth() and
	// getHeight() return 0, and the inner corners would get negative coordinates.
	private static RelativeLayout rlgrid;
	
	private static ShapePolygon layout1, layout2, layout3, layout4;
	
    // half10 is 5 and full20 is 10. Two neighbouring 5 px insets add up to the same 10 px as the
    // outer border.
    private static int half10 = 10 / 2, full20 = 10;
   
	// Left column is two thirds over one third, and the right column is one third over two thirds.
	// With W=1000 and H=900, layout1 spans (10,10) to (495,595), and layout2 starts at x=500 with
	// its left edge at 505, a 10 px gap.
	public static void loadLayout18() {

		rlgrid.setBackgroundColor(Color.WHITE);
	
 		// Points are local to the cell. The fifth point repeats the first so the outline ends
 		// where it started.
 		PointF pts1[] = { new PointF(full20, full20),
 				new PointF((rlgrid.getWidth() / 2) - half10, full20),
 				new PointF((rlgrid.getWidth() / 2) - half10,
 						((rlgrid.getHeight() * 2) / 3) - half10),
 				new PointF(full20, ((rlgrid.getHeight() * 2) / 3) - half10),
 				new PointF(full20, full20) };
 
		// The last two arguments are the cell's width and height. The inner corner must stay 5 or
		// 10 px inside them.
		layout1 = new ShapePolygon(ct, pts1, rlgrid.getWidth() / 2,
				(rlgrid.getHeight() * 2) / 3);

		// A view that skips drawing never has onDraw called. This turns drawing on for the
		// polygon.
		layout1.setWillNotDraw(false);

		RelativeLayout.LayoutParams pm = new RelativeLayout.LayoutParams(
				rlgrid.getWidth() / 2, rlgrid.getHeight());
		layout1.setLayoutParams(pm);
		// Nothing here removes earlier children, so each call adds four more views to rlgrid. The
		// layout fields only keep the latest four.
		rlgrid.addView(layout1);
 
		PointF pts2[] = { new PointF(full20, half10),
				new PointF((rlgrid.getWidth() / 2) - half10, half10),
				new PointF((rlgrid.getWidth() / 2) - half10,
						(rlgrid.getHeight() / 3) - full20),
				new PointF(full20, (rlgrid.getHeight() / 3) - full20),
				new PointF(full20, half10) };

		layout3 = new ShapePolygon(ct, pts2, rlgrid.getWidth() / 2,
				rlgrid.getHeight() / 3);

		layout3.setWillNotDraw(false);

		RelativeLayout.LayoutParams pm3 = new RelativeLayout.LayoutParams(
				rlgrid.getWidth() / 2, rlgrid.getHeight() / 3);
		layout3.setLayoutParams(pm3);
		rlgrid.addView(layout3);

		// The arguments are the cell's top-left offset inside rlgrid. They must match the size and
		// inset used for the points, or the gaps become uneven.
		layout3.setXY(0, (rlgrid.getHeight() * 2) / 3);

		PointF pts3[] = { new PointF(half10, full20),
				new PointF((rlgrid.getWidth() / 2) - full20, full20),
				new PointF((rlgrid.getWidth() / 2) - full20,
						(rlgrid.getHeight() / 3) - half10),
				new PointF(half10, (rlgrid.getHeight() / 3) - half10),
				new PointF(half10, full20) };

		layout2 = new ShapePolygon(ct, pts3, rlgrid.getWidth() / 2,
				rlgrid.getHeight() / 3);

		layout2.setWillNotDraw(false);

		RelativeLayout.LayoutParams pm2 = new RelativeLayout.LayoutParams(
				rlgrid.getWidth() / 2, rlgrid.getHeight() / 3);

		layout2.setLayoutParams(pm2);
		rlgrid.addView(layout2);

		layout2.setXY(rlgrid.getWidth() / 2, 0);

		PointF pts4[] = { new PointF(half10, half10),
				new PointF((rlgrid.getWidth() / 2) - full20, half10),
				new PointF((rlgrid.getWidth() / 2) - full20,
						((rlgrid.getHeight() * 2) / 3) - full20),
				new PointF(half10, ((rlgrid.getHeight() * 2) / 3) - full20),
				new PointF(half10, half10) };

		layout4 = new ShapePolygon(ct, pts4, rlgrid.getWidth() / 2,
				(rlgrid.getHeight() * 2) / 3);

		layout4.setWillNotDraw(false);

		RelativeLayout.LayoutParams pm4 = new RelativeLayout.LayoutParams(
				rlgrid.getWidth() / 2, (rlgrid.getHeight() * 2) / 3);
		layout4.setLayoutParams(pm4);
		rlgrid.addView(layout4);

		layout4.setXY(rlgrid.getWidth() / 2, rlgrid.getHeight() / 3);

		// Runs only after all four cells are built and added, and puts each into its own hardware
		// layer.
		layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout4.setLayerType(View.LAYER_TYPE_HARDWARE, null);
	}

	// Two full-height columns on the left, and a right column split into top and bottom halves.
	public static void loadLayout19() {

		rlgrid.setBackgroundColor(Color.WHITE);
	
		PointF pts1[] = { new PointF(full20, full20),
				new PointF((rlgrid.getWidth() / 3) - half10, full20),
				new PointF((rlgrid.getWidth() / 3) - half10,
						rlgrid.getHeight() - full20),
				new PointF(full20, rlgrid.getHeight() - full20),
				new PointF(full20, full20) };
 
		layout1 = new ShapePolygon(ct, pts1, rlgrid.getWidth() / 3,
				rlgrid.getHeight());

		layout1.setWillNotDraw(false);

		RelativeLayout.LayoutParams pm = new RelativeLayout.LayoutParams(
				rlgrid.getWidth() / 3, rlgrid.getHeight());
		layout1.setLayoutParams(pm);
		rlgrid.addView(layout1);
 
		PointF pts2[] = { new PointF(half10, full20),
				new PointF((rlgrid.getWidth() / 3) - half10, full20),
				new PointF((rlgrid.getWidth() / 3) - half10,
						rlgrid.getHeight() - full20),
				new PointF(half10, rlgrid.getHeight() - full20),
				new PointF(half10, full20) };

		layout2 = new ShapePolygon(ct, pts2, rlgrid.getWidth() / 3,
				rlgrid.getHeight());

		layout2.setWillNotDraw(false);

		RelativeLayout.LayoutParams pm2 = new RelativeLayout.LayoutParams(
				rlgrid.getWidth() / 3, rlgrid.getHeight());
		layout2.setLayoutParams(pm2);
		rlgrid.addView(layout2);

		layout2.setXY((rlgrid.getWidth() / 3), 0);

		PointF pts3[] = { new PointF(half10, full20),
				new PointF((rlgrid.getWidth() / 3) - full20, full20),
				new PointF((rlgrid.getWidth() / 3) - full20,
						(rlgrid.getHeight() / 2) - half10),
				new PointF(half10, (rlgrid.getHeight() / 2) - half10),
				new PointF(half10, full20) };

		layout3 = new ShapePolygon(ct, pts3, rlgrid.getWidth() / 3,
				rlgrid.getHeight() / 2);

		layout3.setWillNotDraw(false);

		RelativeLayout.LayoutParams pm3 = new RelativeLayout.LayoutParams(
				rlgrid.getWidth() / 3, rlgrid.getHeight() / 2);

		layout3.setLayoutParams(pm3);
		rlgrid.addView(layout3);

		// Integer division truncates. With W=1000, cells are 333 wide at x=0, 333 and 666, so the
		// last pixel column stays background.
		layout3.setXY((rlgrid.getWidth() * 2) / 3, 0);

		PointF pts4[] = { new PointF(half10, half10),
				new PointF((rlgrid.getWidth() / 3) - full20, half10),
				new PointF((rlgrid.getWidth() / 3) - full20,
						(rlgrid.getHeight() / 2) - full20),
				new PointF(half10, (rlgrid.getHeight() / 2) - full20),
				new PointF(half10, half10) };

		layout4 = new ShapePolygon(ct, pts4, rlgrid.getWidth() / 3,
				rlgrid.getHeight() / 2);

		layout4.setWillNotDraw(false);

		RelativeLayout.LayoutParams pm4 = new RelativeLayout.LayoutParams(
				rlgrid.getWidth() / 3, rlgrid.getHeight() / 2);
		layout4.setLayoutParams(pm4);
		rlgrid.addView(layout4);

		// Multiplying before dividing keeps precision. With H=1001, (H*2)/3 is 667, while 2*(H/3)
		// would be 666.
		layout4.setXY((rlgrid.getWidth() * 2) / 3, (rlgrid.getHeight() / 2));

		layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout4.setLayerType(View.LAYER_TYPE_HARDWARE, null);
	}

	// Left column split into halves, then two full-height columns. Field names do not follow
	// screen order: layout4 is the bottom-left cell here.
	public static void loadLayout20() {

		rlgrid.setBackgroundColor(Color.WHITE);
	
		PointF pts1[] = { new PointF(full20, full20),
				new PointF((rlgrid.getWidth() / 3) - half10, full20),
				new PointF((rlgrid.getWidth() / 3) - half10,
						(rlgrid.getHeight() / 2) - half10),
				new PointF(full20, (rlgrid.getHeight() / 2) - half10),
				new PointF(full20, full20) };

		layout1 = new ShapePolygon(ct, pts1, rlgrid.getWidth() / 3,
				rlgrid.getHeight() / 2);

		layout1.setWillNotDraw(false);

		RelativeLayout.LayoutParams pm = new RelativeLayout.LayoutParams(
				rlgrid.getWidth() / 3, rlgrid.getHeight() / 2);
		layout1.setLayoutParams(pm);
		rlgrid.addView(layout1);

		PointF pts2[] = { new PointF(full20, half10),
				new PointF((rlgrid.getWidth() / 3) - half10, half10),
				new PointF((rlgrid.getWidth() / 3) - half10,
						(rlgrid.getHeight() / 2) - full20),
				new PointF(full20, (rlgrid.getHeight() / 2) - full20),
				new PointF(full20, half10) };

		// Top inset 5 and bottom inset 10 because this cell sits on the bottom edge below layout1.
		layout4 = new ShapePolygon(ct, pts2, rlgrid.getWidth() / 3,
				rlgrid.getHeight() / 2);

		layout4.setWillNotDraw(false);

		RelativeLayout.LayoutParams pm4 = new RelativeLayout.LayoutParams(
				rlgrid.getWidth() / 3, rlgrid.getHeight() / 2);
		layout4.setLayoutParams(pm4);
		rlgrid.addView(layout4);

		layout4.setXY(0, (rlgrid.getHeight() / 2));

		PointF pts3[] = { new PointF(half10, full20),
				new PointF((rlgrid.getWidth() / 3) - half10, full20),
				new PointF((rlgrid.getWidth() / 3) - half10,
						rlgrid.getHeight() - full20),
				new PointF(half10, rlgrid.getHeight() - full20),
				new PointF(half10, full20) };

		layout2 = new ShapePolygon(ct, pts3, rlgrid.getWidth() / 3,
				rlgrid.getHeight());

		layout2.setWillNotDraw(false);

		RelativeLayout.LayoutParams pm2 = new RelativeLayout.LayoutParams(
				rlgrid.getWidth() / 3, rlgrid.getHeight());
		layout2.setLayoutParams(pm2);
		rlgrid.addView(layout2);

		layout2.setXY((rlgrid.getWidth() / 3), 0);
 
		PointF pts4[] = { new PointF(half10, full20),
				new PointF((rlgrid.getWidth() / 3) - full20, full20),
				new PointF((rlgrid.getWidth() / 3) - full20,
						rlgrid.getHeight() - full20),
				new PointF(half10, rlgrid.getHeight() - full20),
				new PointF(half10, full20) };

		// Right inset is 10 because this column touches the grid's right edge.
		layout3 = new ShapePolygon(ct, pts4, rlgrid.getWidth() / 3,
				rlgrid.getHeight());

		layout3.setWillNotDraw(false);

		RelativeLayout.LayoutParams pm3 = new RelativeLayout.LayoutParams(
				rlgrid.getWidth() / 3, rlgrid.getHeight());
		layout3.setLayoutParams(pm3);
		rlgrid.addView(layout3);

		layout3.setXY((rlgrid.getWidth() * 2) / 3, 0);

		layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout4.setLayerType(View.LAYER_TYPE_HARDWARE, null);
	}

	// Top row is two half-width cells, and the middle and bottom rows are full width.
	public static void loadLayout21() {

		rlgrid.setBackgroundColor(Color.WHITE);
	
		PointF pts1[] = { new PointF(full20, full20),
				new PointF(rlgrid.getWidth() / 2 - half10, full20),
				new PointF(rlgrid.getWidth() / 2 - half10,
						rlgrid.getHeight() / 3 - half10),
				new PointF(full20, rlgrid.getHeight() / 3 - half10),
				new PointF(full20, full20) };

		layout1 = new ShapePolygon(ct, pts1, rlgrid.getWidth() / 2,
				rlgrid.getHeight() / 3);

		layout1.setWillNotDraw(false);

		RelativeLayout.LayoutParams pm = new RelativeLayout.LayoutParams(
				rlgrid.getWidth() / 2, rlgrid.getHeight() / 3);
		layout1.setLayoutParams(pm);
		rlgrid.addView(layout1);

		PointF pts2[] = { new PointF(half10, full20),
				new PointF(rlgrid.getWidth() / 2 - full20, full20),
				new PointF(rlgrid.getWidth() / 2 - full20,
						rlgrid.getHeight() / 3 - half10),
				new PointF(half10, rlgrid.getHeight() / 3 - half10),
				new PointF(half10, full20) };

		layout4 = new ShapePolygon(ct, pts2, rlgrid.getWidth() / 2,
				rlgrid.getHeight() / 3);

		layout4.setWillNotDraw(false);

		RelativeLayout.LayoutParams pm4 = new RelativeLayout.LayoutParams(
				rlgrid.getWidth() / 2, rlgrid.getHeight() / 3);
		layout4.setLayoutParams(pm4);
		rlgrid.addView(layout4);

		layout4.setXY(rlgrid.getWidth() / 2, 0);
 
		// A full-width cell touches both side edges, so x is inset 10 on the left and right.
		PointF pts3[] = { new PointF(full20, half10),
				new PointF(rlgrid.getWidth() - full20, half10),
				new PointF(rlgrid.getWidth() - full20,
						rlgrid.getHeight() / 3 - half10),
				new PointF(full20, rlgrid.getHeight() / 3 - half10),
				new PointF(full20, half10) };

		layout2 = new ShapePolygon(ct, pts3, rlgrid.getWidth(),
				rlgrid.getHeight() / 3);

		layout2.setWillNotDraw(false);

		RelativeLayout.LayoutParams pm2 = new RelativeLayout.LayoutParams(
				rlgrid.getWidth(), rlgrid.getHeight() / 3);

		layout2.setLayoutParams(pm2);
		rlgrid.addView(layout2);

		layout2.setXY(0, (rlgrid.getHeight() / 3));
 
		PointF pts4[] = { new PointF(full20, half10),
				new PointF(rlgrid.getWidth() - full20, half10),
				new PointF(rlgrid.getWidth() - full20,
						rlgrid.getHeight() / 3 - full20),
				new PointF(full20, rlgrid.getHeight() / 3 - full20),
				new PointF(full20, half10) };

		layout3 = new ShapePolygon(ct, pts4, rlgrid.getWidth(),
				rlgrid.getHeight() / 3);

		layout3.setWillNotDraw(false);

		RelativeLayout.LayoutParams pm3 = new RelativeLayout.LayoutParams(
				rlgrid.getWidth(), rlgrid.getHeight() / 3);
		layout3.setLayoutParams(pm3);
		rlgrid.addView(layout3);

		layout3.setXY(0, (rlgrid.getHeight() * 2) / 3);

		layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout4.setLayerType(View.LAYER_TYPE_HARDWARE, null);
	}

	// Two full-width rows on top, with the bottom third split into left and right halves.
	public static void loadLayout22() {
	 
		rlgrid.setBackgroundColor(Color.WHITE);
	 
		PointF pts1[] = { new PointF(full20, full20),
				new PointF(rlgrid.getWidth() - full20, full20),
				new PointF(rlgrid.getWidth() - full20,
						(rlgrid.getHeight() / 3) - half10),
				new PointF(full20, (rlgrid.getHeight() / 3) - half10),
				new PointF(full20, full20) };
 
		layout1 = new ShapePolygon(ct, pts1, rlgrid.getWidth(),
				rlgrid.getHeight() / 3);

		layout1.setWillNotDraw(false);

		RelativeLayout.LayoutParams pm = new RelativeLayout.LayoutParams(
				rlgrid.getWidth(), rlgrid.getHeight() / 3);
		layout1.setLayoutParams(pm);
		rlgrid.addView(layout1);
 
		PointF pts2[] = { new PointF(full20, half10),
				new PointF(rlgrid.getWidth() - full20, half10),
				new PointF(rlgrid.getWidth() - full20,
						rlgrid.getHeight() / 3 - half10),
				new PointF(full20, rlgrid.getHeight() / 3 - half10),
				new PointF(full20, half10) };

		layout2 = new ShapePolygon(ct, pts2, rlgrid.getWidth(),
				rlgrid.getHeight() / 3);

		layout2.setWillNotDraw(false);

		RelativeLayout.LayoutParams pm2 = new RelativeLayout.LayoutParams(
				rlgrid.getWidth(), rlgrid.getHeight() / 3);

		layout2.setLayoutParams(pm2);
		rlgrid.addView(layout2);

		layout2.setXY(0, rlgrid.getHeight() / 3);
 
		PointF pts3[] = { new PointF(full20, half10),
				new PointF((rlgrid.getWidth() / 2) - half10, half10),
				new PointF((rlgrid.getWidth() / 2) - half10,
						(rlgrid.getHeight() / 3) - full20),
				new PointF(full20, (rlgrid.getHeight() / 3) - full20),
				new PointF(full20, half10) };

		layout3 = new ShapePolygon(ct, pts3, rlgrid.getWidth() / 2,
				rlgrid.getHeight() / 3);

		layout3.setWillNotDraw(false);

		RelativeLayout.LayoutParams pm3 = new RelativeLayout.LayoutParams(
				rlgrid.getWidth() / 2, rlgrid.getHeight() / 3);
		layout3.setLayoutParams(pm3);
		rlgrid.addView(layout3);

		layout3.setXY(0, (rlgrid.getHeight() * 2) / 3);
 
		// Bottom-right cell: inset 5 on the top and left, where it meets neighbours, and 10 on the
		// right and bottom grid edges.
		PointF pts4[] = { new PointF(half10, half10),
				new PointF((rlgrid.getWidth() / 2) - full20, half10),
				new PointF((rlgrid.getWidth() / 2) - full20,
						rlgrid.getHeight() / 3 - full20),
				new PointF(half10, rlgrid.getHeight() / 3 - full20),
				new PointF(half10, half10) };

		layout4 = new ShapePolygon(ct, pts4, rlgrid.getWidth() / 2,
				rlgrid.getHeight() / 3);

		layout4.setWillNotDraw(false);

		RelativeLayout.LayoutParams pm4 = new RelativeLayout.LayoutParams(
				rlgrid.getWidth() / 2, rlgrid.getHeight() / 3);
		layout4.setLayoutParams(pm4);
		rlgrid.addView(layout4);

		layout4.setXY(rlgrid.getWidth() / 2, (rlgrid.getHeight() * 2) / 3);

		layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout4.setLayerType(View.LAYER_TYPE_HARDWARE, null);
	}

}
