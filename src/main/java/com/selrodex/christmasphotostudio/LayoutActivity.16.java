package com.selrodex.christmasphotostudio;

import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.selrodex.christmasphotostudio.other.ShapeCircle;
import com.selrodex.christmasphotostudio.other.ShapePolygon;

public class LayoutActivity extends BaseFragmentActivity {
    
    
    /**
     * Inset in pixels from the edges of rlgrid, which is also the gap between neighbouring shapes.
     * The view sizes come from getWidth and getHeight, so all coordinates are pixels.
     */
    private static int full20 = 10; 
    /**
     * This is computed from the literal 10, not from full20, so changing full20 leaves half10 at
     * 5. The expression half10 / 2 is integer division and gives 2, so half10 + half10 / 2 is 7.
     */
    private static int half10 = 10 / 2; 
   
    
    private static RelativeLayout rlgrid;
    private static RelativeLayout rltop;
    
    private static ShapePolygon layout1;
    private static ShapePolygon layout2;
    private static ShapePolygon layout3;
    private static ShapePolygon layout4;
    private static ShapeCircle layout6;
    private InterstitialAd mInterstitialAd;
    
    private ImageView ivEditPhoto;
    
    private static Context ct;


    /**
     * All loadLayout methods are static and read ct and rlgrid, so both must be set first. rlgrid
     * must also be laid out, or getWidth and getHeight return 0 and every shape collapses to its
     * insets. Each call only adds views and never removes the views already in rlgrid.
     */
    public static void loadLayout53() {
        // -1 as an ARGB int is 0xFFFFFFFF, opaque white, which shows through the gaps between
        // shapes.
        LayoutActivity.rlgrid.setBackgroundColor(-1);
        
            PointF[] pc = null;
            // Each outline repeats its first point at the end to close the path. For a 1000x800
            // grid this triangle is (10,10), (983,10), (10,783), because 1000 - (10 + 7) = 983 and
            // 800 - 17 = 783.
            pc = new PointF[]{new PointF((float) full20, (float) full20),
                    new PointF(((float) rlgrid.getWidth()) - ((float) full20 + ((half10) + (half10 / 2))), (float) full20),
                    new PointF((float) full20, ((float) rlgrid.getHeight()) - ((float) ((half10) + full20 + (half10 / 2)))),
                    new PointF((float) full20, (float) full20)};
            layout1 = new ShapePolygon(ct, pc, rlgrid.getWidth(), rlgrid.getHeight());
            // Clears the skip-drawing flag so the framework calls this view's onDraw.
            layout1.setWillNotDraw(false);
            layout1.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth(), rlgrid.getHeight()));
            rlgrid.addView(layout1);
            
            pc = new PointF[]{new PointF((float) ((half10) + (half10 / 2)), (float) (rlgrid.getHeight() / 2)),
                    new PointF((float) ((rlgrid.getWidth() / 2) - full20), (float) (full20 + ((half10) + (half10 / 2)))),
                    new PointF((float) ((rlgrid.getWidth() / 2) - full20), ((float) rlgrid.getHeight()) - ((float) full20 + (float) ((half10) + (half10 / 2)))),
                    new PointF((float) ((half10) + (half10 / 2)), (float) (rlgrid.getHeight() / 2))};
            // The shape's own width and height must match its LayoutParams, because its points are
            // in that view's local space. Here that space is half the grid width.
            layout4 = new ShapePolygon(ct, pc, rlgrid.getWidth() / 2, rlgrid.getHeight());
            layout4.setWillNotDraw(false);
            layout4.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth() / 2, rlgrid.getHeight()));
            rlgrid.addView(layout4);
            layout4.setXY(rlgrid.getWidth()/2, 0);
            
            pc = new PointF[]{new PointF((float) (rlgrid.getWidth() / 2), (float) ((half10) + (half10 / 2))),
                    new PointF((float) (rlgrid.getWidth() - full20 - ((half10) + (half10 / 2))), (float) ((rlgrid.getHeight() / 2) - full20)),
                    new PointF((float) (full20 + ((half10) + (half10 / 2))), (float) ((rlgrid.getHeight() / 2) - full20)),
                    new PointF((float) (rlgrid.getWidth() / 2), (float) ((half10) + (half10 / 2)))};
            layout2 = new ShapePolygon(ct, pc, rlgrid.getWidth(), rlgrid.getHeight()/2);
            layout2.setWillNotDraw(false);
            layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth(), rlgrid.getHeight()/2));
            rlgrid.addView(layout2);
            layout2.setXY(0, rlgrid.getHeight()/2);
            
            // Type 2 is View.LAYER_TYPE_HARDWARE. Each shape is set after all three are added.
            layout1.setLayerType(2, null);
            layout2.setLayerType(2, null);
            layout4.setLayerType(2, null);
    
    }
    
    
    
    

    public static void loadLayout54() {
        LayoutActivity.rlgrid.setBackgroundColor(-1);
        PointF[] pc = null;
        // For a 1000x800 grid this is the top-left quarter, (10,10) to (495,395). getWidth()/2 is
        // integer division, so an odd width of 1001 still gives 500.
        pc = new PointF[]{new PointF((float)full20, (float)full20), new PointF((float) ((float) (rlgrid.getWidth()/2) - (float)half10), (float) full20), 
                new PointF((float) ((float) (rlgrid.getWidth()/2) - (float)half10), (float) ((float) (rlgrid.getHeight()/2) - (float)half10)), 
                new PointF((float) full20, (float) ((float) (rlgrid.getHeight()/2) - (float)half10)), 
                new PointF((float) full20, (float) full20)};
        
            layout1 = new ShapePolygon(ct, pc, rlgrid.getWidth()/2, rlgrid.getHeight()/2);
            layout1.setWillNotDraw(false);
            layout1.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth()/2, rlgrid.getHeight()/2));
            rlgrid.addView(layout1);
            
            // This outline has five points, and its edge from (w/2-10, h-15) back to (5, h/2-5) is
            // a slant. With 1000x800 it runs from (490,785) to (5,395).
            pc = new PointF[]{new PointF((float)half10, (float) full20), new PointF((float) ((float) (rlgrid.getWidth()/2) - (float)full20), (float)full20), 
                new PointF((float) ((float) (rlgrid.getWidth()/2) - (float)full20), (float) (rlgrid.getHeight()-(float)full20-(float)half10)), new PointF((float) half10, (float) ((float) (rlgrid.getHeight()/2) - (float)half10)), new PointF((float)half10, (float) full20)};
            layout2 = new ShapePolygon(ct, pc, rlgrid.getWidth()/2, rlgrid.getHeight());
            layout2.setWillNotDraw(false);
            layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth()/2, rlgrid.getHeight()));
            rlgrid.addView(layout2);
            layout2.setXY(rlgrid.getWidth()/2, 0);
            
            // For a 1000x800 grid this runs (10,5), (500,5), (980,390), (10,390) inside a 1000x400
            // view.
            pc = new PointF[]{new PointF((float)full20, (float) half10), new PointF((float) (rlgrid.getWidth()/2), (float) half10), 
                    new PointF((float) (rlgrid.getWidth()-(float) full20 - (float) full20), (float) (rlgrid.getHeight()/2) - (float) full20), 
                    new PointF((float) full20, (float) (rlgrid.getHeight()/2) - (float) full20), new PointF((float) full20, (float) half10)};
            layout3 = new ShapePolygon(ct, pc, rlgrid.getWidth(), rlgrid.getHeight()/2);
            layout3.setWillNotDraw(false);
            layout3.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth(), rlgrid.getHeight()/2));
            rlgrid.addView(layout3);
            layout3.setXY(0, rlgrid.getHeight()/2);
        
            layout1.setLayerType(2, null);
        layout2.setLayerType(2, null);
        layout3.setLayerType(2, null);
       
        
    }
    
    public static void loadLayout55() {
        PointF[] pc = null;
        
        LayoutActivity.rlgrid.setBackgroundColor(-1);
        
        // For a 1000x800 grid this is (15,10), (990,10), (990,395), (500,395), which leaves the
        // lower-left corner of the top half cut away.
        pc = new PointF[]{
                (PointF)new PointF((float)full20 + (float)half10, (float) full20), 
                (PointF)new PointF((float) rlgrid.getWidth() - (float) full20, (float)full20), 
                (PointF)new PointF((float) rlgrid.getWidth()-(float)full20, rlgrid.getHeight()/2 - (float) half10), 
                (PointF)new PointF((float) (rlgrid.getWidth()/2), rlgrid.getHeight()/2 - (float) half10), 
                (PointF)new PointF((float) full20 + (float)half10, (float) full20)};
        
            layout1 = new ShapePolygon(ct, pc, rlgrid.getWidth(), rlgrid.getHeight()/2);
            layout1.setWillNotDraw(false);
            layout1.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth(), rlgrid.getHeight()/2));
            rlgrid.addView(layout1);
            
            pc = new PointF[]{
                    (PointF)new PointF((float) half10, (float) half10), 
                    (PointF)new PointF((float) ((float) (rlgrid.getWidth()/2) - (float)full20), (float)half10), 
                    (PointF)new PointF((float) ((float) (rlgrid.getWidth()/2) - (float)full20), (float) ((float) (rlgrid.getHeight()/2) - (float)full20)), 
                    (PointF)new PointF((float) half10, (float) ((float) (rlgrid.getHeight()/2) - (float)full20)), 
                    (PointF)new PointF((float) half10, (float) half10)};
            layout2 = new ShapePolygon(ct, pc, rlgrid.getWidth()/2, rlgrid.getHeight()/2);
            layout2.setWillNotDraw(false);
            layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth()/2, rlgrid.getHeight()/2));
            rlgrid.addView(layout2);
            layout2.setXY(rlgrid.getWidth()/2, rlgrid.getHeight()/2);
            
            // For a 1000x800 grid the left shape spans (10,20) down to (495,790). Its slanted top
            // edge meets (495,405).
            pc = new PointF[]{
                    (PointF)new PointF((float)full20, (float) (full20 + full20)), 
                    (PointF)new PointF((float) (rlgrid.getWidth()/2) - (float) half10, (float) (rlgrid.getHeight()/2 + (float) half10)), 
                    (PointF)new PointF((float) (rlgrid.getWidth()/2) - (float) half10, (float) (rlgrid.getHeight() - (float)full20)), 
                    (PointF)new PointF((float) full20, (float) (rlgrid.getHeight() - (float)full20)), 
                    (PointF)new PointF((float) full20, (float) (full20 + (float) half10))};
            layout3 = new ShapePolygon(ct, pc, rlgrid.getWidth()/2, rlgrid.getHeight());
            layout3.setWillNotDraw(false);
            layout3.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth()/2, rlgrid.getHeight()));
            rlgrid.addView(layout3);
            layout3.setXY(0,0);

            
            layout1.setLayerType(2, null);
            layout2.setLayerType(2, null);
            layout3.setLayerType(2, null);
        
    }

    
    public static void loadLayout56() {
        PointF[] pc = null;
        LayoutActivity.rlgrid.setBackgroundColor(-1);
        
        // For a 1000x800 grid this is a triangle (10,10), (983,10), (10,395) with its hypotenuse
        // facing down and right.
        pc = new PointF[]{
                new PointF((float)full20, (float)full20), 
                new PointF((float)rlgrid.getWidth() - (float)full20 - (float)half10 - (float)(half10/2), (float)full20), 
                new PointF((float)full20, rlgrid.getHeight()/2 - (float) half10),
                new PointF((float) full20, (float) full20)};
                
            layout1 = new ShapePolygon(ct, pc, rlgrid.getWidth(), rlgrid.getHeight()/2);
            layout1.setWillNotDraw(false);
            layout1.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth(), rlgrid.getHeight()/2));
            rlgrid.addView(layout1);
            
            // This band crosses the full grid, so its view is grid-sized and placed at 0,0. With
            // 1000x800 it runs from (10,407) up to (990,17), then down to (990,393) and (10,783).
            pc = new PointF[]{new PointF((float)full20, (float) ((float) (rlgrid.getHeight()/2) + (float)half10 + (float)(half10/2))), 
                new PointF((float)rlgrid.getWidth() - (float)full20, (float) (full20 + (float) half10 + (float)(half10/2))),
                new PointF((float)rlgrid.getWidth() - (float)full20, (float) ((float) (rlgrid.getHeight()/2) - (float)half10 - (float)(half10/2))),
                new PointF((float)full20, (float) (rlgrid.getHeight() - (float)full20 - (float)half10 - (float)(half10/2))), 
                new PointF((float)full20, (float) ((float) (rlgrid.getHeight()/2) + (float)half10 + (float)(half10/2)))};
            layout2 = new ShapePolygon(ct, pc, rlgrid.getWidth(), rlgrid.getHeight());
            layout2.setWillNotDraw(false);
            layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth(), rlgrid.getHeight()));
            rlgrid.addView(layout2);
            layout2.setXY(0,0);
            
            pc = new PointF[]{new PointF((float)rlgrid.getWidth() - (float)full20, (float) half10), 
                    new PointF((float)rlgrid.getWidth() - (float)full20, (float) (rlgrid.getHeight()/2 - (float) full20)),
                    new PointF((float)full20 + (float)half10 + (float)(half10/2), (float) (rlgrid.getHeight()/2 - (float) full20)),
                    new PointF((float)rlgrid.getWidth() - (float)full20, (float) half10)};
            layout3 = new ShapePolygon(ct, pc, rlgrid.getWidth(), rlgrid.getHeight()/2);
            layout3.setWillNotDraw(false);
            layout3.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth(), rlgrid.getHeight()/2));
            rlgrid.addView(layout3);
            layout3.setXY(0,rlgrid.getHeight()/2);

        
            layout1.setLayerType(2, null);
            layout2.setLayerType(2, null);
            layout3.setLayerType(2, null);
        
    }
    
    public static void loadLayout57() {
        PointF[] pc = null;
        LayoutActivity.rlgrid.setBackgroundColor(-1);
        
        // With 1000x800 this is the triangle (10,20), (495,790), (10,790) down the left side.
        pc = new PointF[]{new PointF((float)full20, (float)full20 + (float)half10 + (float)half10), 
                new PointF((float)(rlgrid.getWidth()/2) - (float)half10, (float)rlgrid.getHeight() - (float)full20),
                new PointF((float)full20, (float)rlgrid.getHeight() - (float)full20),
                new PointF((float)full20, (float)full20 + (float)half10 + (float)half10)};
            layout1 = new ShapePolygon(ct, pc, rlgrid.getWidth()/2, rlgrid.getHeight());
            layout1.setWillNotDraw(false);
            layout1.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth()/2, rlgrid.getHeight()));
            rlgrid.addView(layout1);

            // This parallelogram leans from the top-left to the bottom-right. With 1000x800 its
            // corners are (15,10), (495,10), (985,790), (505,790).
            pc = new PointF[]{new PointF((float)full20 + (float)half10, (float)full20), 
                    new PointF((float)(rlgrid.getWidth()/2) - (float)half10, (float)full20),
                    new PointF((float)rlgrid.getWidth() - (float)full20 - (float)half10, (float)rlgrid.getHeight() - (float)full20),
                    new PointF((float)(rlgrid.getWidth()/2) + (float)half10, (float)rlgrid.getHeight() - (float)full20),
                    new PointF((float)full20 + (float)half10, (float)full20)};
            layout2 = new ShapePolygon(ct, pc, rlgrid.getWidth(), rlgrid.getHeight());
            layout2.setWillNotDraw(false);
            layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth(), rlgrid.getHeight()));
            rlgrid.addView(layout2);
            layout2.setXY(0,0);
            
            pc = new PointF[]{new PointF((float)half10, (float)full20), 
                    new PointF((float)(rlgrid.getWidth()/2) - (float)full20, (float)full20),
                    new PointF((float)(rlgrid.getWidth()/2) - (float)full20, (float)rlgrid.getHeight() - (float)full20 - (float)half10 - (float)half10),
                    new PointF((float)half10, (float)full20)};
            layout3 = new ShapePolygon(ct, pc, rlgrid.getWidth()/2, rlgrid.getHeight());
            layout3.setWillNotDraw(false);
            layout3.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth()/2, rlgrid.getHeight()));
            rlgrid.addView(layout3);
            layout3.setXY(rlgrid.getWidth()/2,0);
        
            layout1.setLayerType(2, null);
            layout2.setLayerType(2, null);
            layout3.setLayerType(2, null);
        
    }
    
    public static void loadLayout58() {
        PointF[] pc = null;
        LayoutActivity.rlgrid.setBackgroundColor(-1);
        
        // This is a diamond whose corners sit at the midpoints of the inset edges. With 1000x800
        // they are (500,10), (990,400), (500,790), (10,400).
        pc = new PointF[]{
                new PointF((float)(rlgrid.getWidth()/2), (float)full20), 
                new PointF((float)rlgrid.getWidth() - (float)full20, (float)(rlgrid.getHeight()/2)), 
                new PointF((float)(rlgrid.getWidth()/2), (float)rlgrid.getHeight() - (float)full20), 
                new PointF((float) full20, (float)(rlgrid.getHeight()/2)), 
                new PointF((float)(rlgrid.getWidth()/2), (float)full20)};
                
            layout1 = new ShapePolygon(ct, pc, rlgrid.getWidth(), rlgrid.getHeight());
            layout1.setWillNotDraw(false);
            layout1.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth(), rlgrid.getHeight()));
            rlgrid.addView(layout1);
           
            layout1.setLayerType(2, null);
            
        
    }
    
    public static void loadLayout59() {
        PointF[] pc = null;
        LayoutActivity.rlgrid.setBackgroundColor(-1);
        
        // Joining every second tip traces a five-pointed star in one closed path. With 1000x800
        // the tips are (500,10), (800,790), (10,266), (990,266), (200,790). Here 1000 * 4 / 5 =
        // 800 in int, and 800 / 3 = 266.
        pc = new PointF[]{
                new PointF((float)(rlgrid.getWidth()/2), (float)full20), 
                new PointF((float)(rlgrid.getWidth() * 4/5), (float)rlgrid.getHeight() - (float)full20), 
                new PointF((float)full20, (float)(rlgrid.getHeight()/3)), 
                new PointF((float)rlgrid.getWidth() - (float)full20, (float)(rlgrid.getHeight()/3)), 
                new PointF((float)(rlgrid.getWidth()/5), (float)rlgrid.getHeight() - (float)full20), 
                new PointF((float)(rlgrid.getWidth()/2), (float)full20)};
                
            layout1 = new ShapePolygon(ct, pc, rlgrid.getWidth(), rlgrid.getHeight());
            layout1.setWillNotDraw(false);
            layout1.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth(), rlgrid.getHeight()));
            rlgrid.addView(layout1);
           
            layout1.setLayerType(2, null);
            
        
    }
    
    public static void loadLayout60() {
        LayoutActivity.rlgrid.setBackgroundColor(-1);
        
            // Only the grid size is passed here and there are no points. The single circle fills
            // the whole grid.
            layout6 = new ShapeCircle(ct, rlgrid.getWidth(), rlgrid.getHeight());
            layout6.setWillNotDraw(false);
            layout6.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth(), rlgrid.getHeight()));
            rlgrid.addView(layout6);
            layout6.setLayerType(2, null);
    
    }

    
    /**
     * Any exception from the removal is ignored, including one raised while rltop is still null,
     * so saving goes ahead either way.
     */
    public void removeEditReplace(){
        try{
            rltop.removeView(ivEditPhoto);
        }catch(Exception e){
        
        }    
    }
    
    private String savePath;
    /**
     * doInBackground does no work. The task only orders removeEditReplace before savePhoto, and
     * both of these run on the UI thread.
     */
    class saveAndGo extends AsyncTask<Void,Void,String> {
        
        @Override
        protected String doInBackground(Void... params) {
             return "";
        }
        
        @Override
        protected void onPreExecute(){
            removeEditReplace();
        }
        
        @Override
        protected void onPostExecute(String finished){
            // An empty string from savePhoto means the save failed. The path is kept in the field
            // so it can still be read after the task ends.
            savePath = savePhoto();
            if(!savePath.equals("")){
                // When an interstitial is loaded it is shown, and SaveActivity is not started from
                // here. Only the branch without an ad opens the save screen.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(LayoutActivity.this);
                }else{
                    loadPopup();
                    
                    Intent goSaveScreen = new Intent().setClass(LayoutActivity.this, SaveActivity.class);
                    // The saved file path travels to SaveActivity as the intent's data URI.
                    goSaveScreen.setData(Uri.parse(savePath));
                    startActivity(goSaveScreen);
                }
            }else{
                Toast.makeText(LayoutActivity.this, "Couldn't save photo, error", Toast.LENGTH_SHORT).show();
            }
        
        
        }
    }
}
