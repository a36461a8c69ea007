package com.selrodex.christmasphotostudio;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import com.selrodex.christmasphotostudio.other.ShapePolygon;

@SuppressWarnings("deprecation")
public class LayoutActivity extends BaseFragmentActivity {
	/**
	 * Shared by every loadLayout method and overwritten on each call. A method that builds only
	 * two or three pieces leaves the other fields holding views from an earlier call.
	 */
	private static ShapePolygon layout1, layout2, layout3, layout4;
	private static RelativeLayout rlgrid;
	private static Context ct;
	/**
	 * full20 is the 10px outer margin and half10 is 5. half10 + half10 / 2 is 5 + 2 = 7 under
	 * integer division, the inset used on every diagonal cut so pieces never touch.
	 */
	private static int full20 = 10, half10 = 10 / 2;

	/**
	 * Needs rlgrid and ct set and rlgrid already laid out, because every size comes from
	 * getWidth() and getHeight(), which are 0 before layout. Each call adds new views to rlgrid
	 * without removing earlier ones.
	 */
	public static void loadLayout46() {
		rlgrid.setBackgroundColor(Color.WHITE);
		// Each polygon repeats its first point last to close the outline. For a 1000x800 grid this
		// top-left triangle is (10,10), (983,10), (10,393) inside a 1000x400 view.
		PointF[] show1 = { new PointF(full20, full20),
				new PointF(rlgrid.getWidth() - full20 - half10 - half10 / 2,
						full20), new PointF(full20, rlgrid.getHeight() / 2 - half10 - half10 / 2),
				new PointF(full20, full20) };
		layout1 = new ShapePolygon(ct, show1, rlgrid.getWidth(),
				rlgrid.getHeight()/2);
		// Clears the will-not-draw flag so onDraw is still called for this view.
		layout1.setWillNotDraw(false);
		layout1.setLayoutParams(new LayoutParams(rlgrid.getWidth(), rlgrid.getHeight()/2));
		rlgrid.addView(layout1);

		PointF[] show2 = { new PointF(full20 + half10 + half10 / 2, rlgrid.getHeight()/2),
				new PointF(rlgrid.getWidth()-full20, full20 + half10
						+ half10 / 2), new PointF(rlgrid.getWidth() - full20 ,rlgrid.getHeight() - full20 - half10 - half10/2),
				new PointF(full20 + half10 + half10 / 2, rlgrid.getHeight()/2)};
		layout2 = new ShapePolygon(ct, show2, rlgrid.getWidth(),
				rlgrid.getHeight());
		layout2.setWillNotDraw(false);
		layout2.setLayoutParams(new LayoutParams(rlgrid.getWidth(), rlgrid.getHeight()));
		rlgrid.addView(layout2);
		layout2.setXY(0, 0);
		PointF[] show3 = { new PointF(full20, half10 + half10 / 2), new PointF(rlgrid.getWidth()-full20 - half10 - half10 / 2, rlgrid.getHeight()/2 - full20),
				new PointF(full20, rlgrid.getHeight()/2 - full20), new PointF(full20 , half10 + half10/2)};
		layout3 = new ShapePolygon(ct, show3, rlgrid.getWidth(),
				rlgrid.getHeight()/2);
		layout3.setWillNotDraw(false);
		layout3.setLayoutParams(new LayoutParams(rlgrid.getWidth(), rlgrid.getHeight()/2));
		rlgrid.addView(layout3);
		layout3.setXY(0, rlgrid.getHeight()/2);
		layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
	}
	public static void loadLayout47() {
		rlgrid.setBackgroundColor(Color.WHITE);
		PointF[] show1 = { new PointF(full20, full20),
				new PointF(rlgrid.getWidth() /2 - half10, full20),
				new PointF(rlgrid.getWidth() /2 - half10, rlgrid.getHeight()/4 - half10/2),
				new PointF(rlgrid.getWidth() /4 - half10 - half10/2, rlgrid.getHeight()/2),
				new PointF(rlgrid.getWidth() /2 - half10, rlgrid.getHeight()*3/4 + half10/2),
				new PointF(rlgrid.getWidth() /2 - half10, rlgrid.getHeight() - full20),
				new PointF(full20, rlgrid.getHeight() - full20),
				new PointF(full20, full20)};
		layout1 = new ShapePolygon(ct, show1, rlgrid.getWidth() /2,
				rlgrid.getHeight());
		layout1.setWillNotDraw(false);
		layout1.setLayoutParams(new LayoutParams(rlgrid.getWidth()/2, rlgrid.getHeight()));
		rlgrid.addView(layout1);

		// The right half starts at x = 5 in its own view and is placed at W / 2. Its edge lands at
		// W / 2 + 5 and the left half ends at W / 2 - 5, leaving a 10px gap.
		PointF[] show2 = { new PointF(half10, full20),
				new PointF(rlgrid.getWidth() /2 - full20, full20),
				new PointF(rlgrid.getWidth() /2 - full20,  rlgrid.getHeight()- full20),
				new PointF(half10, rlgrid.getHeight()- full20),
				new PointF(half10, rlgrid.getHeight()*3/4 +  half10/2),
				new PointF(rlgrid.getWidth() /4 + half10 + half10/2, rlgrid.getHeight()/2),
				new PointF(half10 , rlgrid.getHeight()/4 - half10/2),
				new PointF(half10, full20)};
		layout2 = new ShapePolygon(ct, show2, rlgrid.getWidth() /2,
				rlgrid.getHeight());
		layout2.setWillNotDraw(false);
		layout2.setLayoutParams(new LayoutParams(rlgrid.getWidth()/2, rlgrid.getHeight()));
		rlgrid.addView(layout2);
		layout2.setXY(rlgrid.getWidth()/2, 0);
		
		// This is the centre diamond in a W/2 x H/2 view placed at (W/4, H/4). For an 800x600 grid
		// its points are (200,7), (393,150), (200,293), (7,150), which stay clear of the notches
		// cut into both halves.
		PointF[] show3 = { new PointF(rlgrid.getWidth()/4, half10 + half10 / 2), new PointF(rlgrid.getWidth()/2 - half10 - half10/2, rlgrid.getHeight()/4),
				new PointF(rlgrid.getWidth()/4, rlgrid.getHeight()/2 - half10 - half10/2), new PointF(half10 + half10/2, rlgrid.getHeight()/4), new PointF(rlgrid.getWidth()/4, half10 + half10/2)};
		layout3 = new ShapePolygon(ct, show3, rlgrid.getWidth()/2,
				rlgrid.getHeight()/2);
		layout3.setWillNotDraw(false);
		layout3.setLayoutParams(new LayoutParams(rlgrid.getWidth()/2, rlgrid.getHeight()/2));
		rlgrid.addView(layout3);
		layout3.setXY(rlgrid.getWidth()/4, rlgrid.getHeight()/4);
		layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
	}

	public static void loadLayout48() {
		rlgrid.setBackgroundColor(Color.WHITE);
		// The grid is split along the diagonal from top-right to bottom-left. Each triangle is
		// pulled back 7 from the shared diagonal, so the cut edges stay parallel with a gap
		// between them.
		PointF[] show1 = { new PointF(full20, full20), new PointF(rlgrid.getWidth()-full20- half10 - half10/2, full20),
				new PointF(full20, rlgrid.getHeight() - half10  - full20- half10/2), new PointF(full20 , full20) };
		layout1 = new ShapePolygon(ct, show1, rlgrid.getWidth(),
				rlgrid.getHeight());
		layout1.setWillNotDraw(false);
		layout1.setLayoutParams(new LayoutParams(rlgrid.getWidth(), rlgrid.getHeight()));
		rlgrid.addView(layout1);

		PointF[] show2 = { new PointF(rlgrid.getWidth()-full20, full20 + half10
				+ half10 / 2), new PointF(rlgrid.getWidth()
						- full20, rlgrid.getHeight()- full20), new PointF(full20 + half10
								+ half10 / 2, rlgrid.getHeight()- full20), new PointF(rlgrid.getWidth()-full20, full20 + half10 + half10 / 2) };
		layout2 = new ShapePolygon(ct, show2, rlgrid.getWidth(),
				rlgrid.getHeight());
		layout2.setWillNotDraw(false);
		layout2.setLayoutParams(new LayoutParams(rlgrid.getWidth(), rlgrid
				.getHeight()));
		rlgrid.addView(layout2);

		layout2.setXY(0, 0);
		layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
	}

	public static void loadLayout49() {
		rlgrid.setBackgroundColor(Color.WHITE);
		// Same as loadLayout48 but split along the top-left to bottom-right diagonal.
		PointF[] show1 = { new PointF(full20+ half10 + half10 / 2, full20), new PointF(rlgrid.getWidth()-full20, full20),
				new PointF(rlgrid.getWidth() - full20, rlgrid.getHeight() - full20 - half10  - half10/2), new PointF(full20 + half10 + half10 / 2, full20) };
		layout1 = new ShapePolygon(ct, show1, rlgrid.getWidth(),
				rlgrid.getHeight());
		layout1.setWillNotDraw(false);
		layout1.setLayoutParams(new LayoutParams(rlgrid.getWidth(), rlgrid
				.getHeight()));
		rlgrid.addView(layout1);

		PointF[] show2 = { new PointF(full20, full20 + half10
				+ half10 / 2), new PointF(rlgrid.getWidth() - full20 - half10
						- half10 / 2, rlgrid.getHeight()- full20), new PointF(full20, rlgrid.getHeight()- full20), new PointF(full20, full20 + half10 + half10 / 2) };
		layout2 = new ShapePolygon(ct, show2, rlgrid.getWidth(),
				rlgrid.getHeight());
		layout2.setWillNotDraw(false);
		layout2.setLayoutParams(new LayoutParams(rlgrid.getWidth(), rlgrid
				.getHeight()));
		rlgrid.addView(layout2);
		layout2.setXY(0, 0);
		layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
	}
	
	public static void loadLayout50() {
		rlgrid.setBackgroundColor(Color.WHITE);
		// The top triangle sits in a view only H / 2 tall. Its base runs from x = 17 to W - 17 and
		// its apex is at the centre, 7 above H / 2.
		PointF[] show1 = { new PointF(full20+ half10 + half10 / 2, full20), new PointF(rlgrid.getWidth()-full20 - half10 - half10 / 2, full20),
				new PointF(rlgrid.getWidth() /2, rlgrid.getHeight()/2 - half10 - half10/2), new PointF(full20+ half10 + half10 / 2, full20) };
		layout1 = new ShapePolygon(ct, show1, rlgrid.getWidth(),
				rlgrid.getHeight()/2);
		layout1.setWillNotDraw(false);
		layout1.setLayoutParams(new LayoutParams(rlgrid.getWidth(), rlgrid.getHeight()/2));
		rlgrid.addView(layout1);

		PointF[] show2 = { new PointF(rlgrid.getWidth() - full20, full20 + half10 + half10 / 2),
				new PointF(rlgrid.getWidth() - full20 ,rlgrid.getHeight() - full20),new PointF(full20 + half10 + half10 / 2, rlgrid.getHeight() - full20),
				new PointF(rlgrid.getWidth()-full20, full20 + half10
						+ half10 / 2)};
		layout2 = new ShapePolygon(ct, show2, rlgrid.getWidth(),
				rlgrid.getHeight());
		layout2.setWillNotDraw(false);
		layout2.setLayoutParams(new LayoutParams(rlgrid.getWidth(), rlgrid.getHeight()));
		rlgrid.addView(layout2);
		layout2.setXY(0, 0);
		// The left triangle sits in a half-width view. Its apex at (W/2 - 7, H/2) stays 7 left of
		// the centre, clear of the top triangle's apex.
		PointF[] show3 = { new PointF(full20, full20 + half10 + half10 / 2), new PointF(rlgrid.getWidth()/2 - half10 - half10 / 2, rlgrid.getHeight()/2),
				new PointF(full20, rlgrid.getHeight() - full20 - half10  - half10/2), new PointF(full20 , full20 + half10 + half10 / 2) };
		layout3 = new ShapePolygon(ct, show3, rlgrid.getWidth()/2,
				rlgrid.getHeight());
		layout3.setWillNotDraw(false);
		layout3.setLayoutParams(new LayoutParams(rlgrid.getWidth()/2, rlgrid.getHeight()));
		rlgrid.addView(layout3);
		layout3.setXY(0, 0);
		layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
	}
	
	public static void loadLayout51() {
		rlgrid.setBackgroundColor(Color.WHITE);
		
		PointF[] show1 = { new PointF(full20+ half10 + half10 / 2, full20), new PointF(rlgrid.getWidth()-full20 - half10 - half10 / 2, full20),
				new PointF(rlgrid.getWidth() /2, rlgrid.getHeight()/2 - half10 - half10/2), new PointF(full20+ half10 + half10 / 2, full20) };
		layout1 = new ShapePolygon(ct, show1, rlgrid.getWidth(),
				rlgrid.getHeight() /2);
		layout1.setWillNotDraw(false);
		layout1.setLayoutParams(new LayoutParams(rlgrid.getWidth(), rlgrid.getHeight()/2));
		rlgrid.addView(layout1);
		
		// In this layout the right piece is held in layout4, and layout3 is not assigned.
		PointF[] show4 = { new PointF(half10 + half10 / 2, rlgrid.getHeight()/2),
				new PointF(rlgrid.getWidth() /2 - full20, full20 + half10 + half10/2), new PointF(rlgrid.getWidth() /2 - full20, rlgrid.getHeight() - full20  - half10  - half10/2),
				new PointF(half10 + half10 / 2 ,rlgrid.getHeight()/2 )};
		layout4 = new ShapePolygon(ct, show4, rlgrid.getWidth() /2,
				rlgrid.getHeight());
		layout4.setWillNotDraw(false);
		layout4.setLayoutParams(new LayoutParams(rlgrid.getWidth()/2, rlgrid.getHeight()));
		rlgrid.addView(layout4);

		layout4.setXY(rlgrid.getWidth()/2,0 );
		
		PointF[] show2 = { new PointF(full20, full20 + half10 + half10 / 2), new PointF(rlgrid.getWidth() - full20 - half10 - half10 / 2, rlgrid.getHeight() - full20),
				new PointF(full20, rlgrid.getHeight() - full20),new PointF(full20 , full20 + half10 + half10 / 2) };
		layout2 = new ShapePolygon(ct, show2, rlgrid.getWidth(),
				rlgrid.getHeight());
		layout2.setWillNotDraw(false);
		layout2.setLayoutParams(new LayoutParams(rlgrid.getWidth(), rlgrid.getHeight()));
		rlgrid.addView(layout2);
		layout2.setXY(0, 0);
		layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout4.setLayerType(View.LAYER_TYPE_HARDWARE, null);
	}
	
	public static void loadLayout52() {
		rlgrid.setBackgroundColor(Color.WHITE);
		
		PointF[] show1 = { new PointF(full20+ half10 + half10 / 2, full20), new PointF(rlgrid.getWidth()-full20, full20),
				new PointF(rlgrid.getWidth() - full20, rlgrid.getHeight() - full20 - half10 - half10 / 2), new PointF(full20+ half10 + half10 / 2, full20) };
		layout1 = new ShapePolygon(ct, show1, rlgrid.getWidth(),
				rlgrid.getHeight() );
		layout1.setWillNotDraw(false);
		layout1.setLayoutParams(new LayoutParams(rlgrid.getWidth(), rlgrid.getHeight()));
		rlgrid.addView(layout1);

		
		PointF[] show2 = { new PointF(rlgrid.getWidth() /2, half10 + half10/2), new PointF(rlgrid.getWidth() - full20  - half10 - half10/2, rlgrid.getHeight() /2 - full20),
				new PointF(full20 + half10 + half10 / 2, rlgrid.getHeight() /2 - full20),new PointF(rlgrid.getWidth()/2 , half10 +  + half10 / 2) };
		layout2 = new ShapePolygon(ct, show2, rlgrid.getWidth(),
				rlgrid.getHeight() / 2);
		layout2.setWillNotDraw(false);
		layout2.setLayoutParams(new LayoutParams(rlgrid.getWidth(), rlgrid.getHeight()/2));
		rlgrid.addView(layout2);

		layout2.setXY(0,rlgrid.getHeight()/2 );
		
		PointF[] show3 = { new PointF(full20, full20 + half10 + half10 / 2), new PointF(rlgrid.getWidth()/2 - half10 - half10/2, rlgrid.getHeight()/2),
				new PointF(full20, rlgrid.getHeight() - full20  - half10  - half10/2),new PointF(full20 , full20 + half10 + half10 / 2) };
		layout3 = new ShapePolygon(ct, show3, rlgrid.getWidth() /2,
				rlgrid.getHeight());
		layout3.setWillNotDraw(false);
		layout3.setLayoutParams(new LayoutParams(rlgrid.getWidth()/2, rlgrid.getHeight()));
		rlgrid.addView(layout3);
		layout3.setXY(0, 0);
		layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
	}
	
}
