package com.selrodex.christmasphotostudio;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.selrodex.christmasphotostudio.bitmap.BitmapLoader;
import com.selrodex.christmasphotostudio.other.ShapeCircle;
import com.selrodex.christmasphotostudio.other.ShapePolygon;
import com.yalantis.ucrop.UCrop;
import java.io.File;

/**
 * Holds up to six photo cells (layout1 to layout6) laid over the grid view rlgrid. A cropped photo
 * goes into whichever cell checkLayoutClick names.
 */
public class LayoutActivity extends BaseFragmentActivity {
    private static ShapeCircle layout6;
    private static RelativeLayout rlgrid;
    private static ShapePolygon layout1;
    private static ShapePolygon layout2;
    private static ShapePolygon layout3;
    private static ShapePolygon layout4;
    private static ShapePolygon layout5;
    /**
     * Gap in pixels kept between the grid edge and the cells. Example: a 1000 px wide grid leaves
     * the first cell's left edge at x 10.
     */
    private static int full20 = 10;
    /**
     * Fixed once, when the class loads, as half of full20 (10 / 2 = 5). Changing full20 later does
     * not update it. Each side of an inner seam is inset by 5, so two neighbouring cells still end
     * up 10 apart, matching the outer margin.
     */
    private static int half10 = full20 / 2;
    private Bitmap bm1;
    private Bitmap bm2;
    private Bitmap bm3;
    private Bitmap bm4;
    private Bitmap bm5;
    private Bitmap bm6;
    /**
     * Number of the cell picked for the next crop, from 1 to 6. Any other value makes
     * handleCropResult do nothing.
     */
    private int checkLayoutClick;
    /**
     * Kept static because the static loadLayout methods pass it to every ShapePolygon they build.
     * It must be set before any of them runs.
     */
    private static Context ct;

    private Boolean isNoneEffect = false;

    // Puts the cropped photo into the clicked cell, sized to cover the cell while keeping its aspect ratio.
    private void handleCropResult(Intent result) {
        // A null output means there is no image to place. The method then returns without touching
        // any cell.
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            isNoneEffect = false;
            // Built before the cell is known. If checkLayoutClick matches no branch, this view is
            // never attached.
            ImageView i = new ImageView(this);
            // Branches go by field number, not by position on screen. For example, in loadLayout5
            // layout2 is the tall right-hand cell.
            if (checkLayoutClick == 1) {
                // Only a BitmapDrawable is recycled here. Any other drawable in the old child is
                // just dropped with removeAllViews.
                if (layout1.getChildCount() != 0) {
                    ImageView photo = (ImageView) layout1.getChildAt(0);
                    Drawable drawable = photo.getDrawable();
                    if (drawable instanceof BitmapDrawable) {
                        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                        bitmap.recycle();
                    }
                }
                layout1.removeAllViews();
                // Cleared to null before the reload, so that bm1 never points at a recycled bitmap
                // while the new one is being loaded.
                if (bm1 != null) {
                    bm1.recycle();
                    bm1 = null;
                }
                // Turns the crop result URI's path into a file path for BitmapLoader.
                String temp = new File(resultUri.getPath()).getAbsolutePath();
                bm1 = BitmapLoader.load(this, new int[]{960, 960}, temp);
                i.setImageBitmap(bm1);
                layout1.addView(i);
                RelativeLayout.LayoutParams pmp = null;
                // Scales the photo to cover the cell while keeping its aspect ratio. If the cell
                // is relatively wider, width is matched and height overflows; otherwise height is
                // matched. Example: a 500x400 cell (1.25) and a 960x640 bitmap (1.5) take the else
                // branch, giving 400 high and 400 * 960 / 640 = 600 wide. Multiplying before the
                // integer division keeps the result exact.
                if (((float) layout1.getWidth() / layout1.getHeight()) >= ((float) bm1.getWidth() / bm1.getHeight())) {
                    pmp = new RelativeLayout.LayoutParams(layout1.getWidth(), layout1.getWidth() * bm1.getHeight() / bm1.getWidth());
                } else {
                    pmp = new RelativeLayout.LayoutParams(layout1.getHeight() * bm1.getWidth() / bm1.getHeight(), layout1.getHeight());
                }
                i.setLayoutParams(pmp);
            } else if (checkLayoutClick == 2) {
                if (layout2.getChildCount() != 0) {
                    ImageView photo = (ImageView) layout2.getChildAt(0);
                    Drawable drawable = photo.getDrawable();
                    if (drawable instanceof BitmapDrawable) {
                        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                        bitmap.recycle();
                    }
                }
                layout2.removeAllViews();
                if (bm2 != null) {
                    bm2.recycle();
                    bm2 = null;
                }
                String temp = new File(resultUri.getPath()).getAbsolutePath();
                bm2 = BitmapLoader.load(this, new int[]{960, 960}, temp);
                i.setImageBitmap(bm2);
                layout2.addView(i);
                RelativeLayout.LayoutParams pmp = null;
                if (((float) layout2.getWidth() / layout2.getHeight()) >= ((float) bm2.getWidth() / bm2.getHeight())) {
                    pmp = new RelativeLayout.LayoutParams(layout2.getWidth(), layout2.getWidth() * bm2.getHeight() / bm2.getWidth());
                } else {
                    pmp = new RelativeLayout.LayoutParams(layout2.getHeight() * bm2.getWidth() / bm2.getHeight(), layout2.getHeight());
                }
                i.setLayoutParams(pmp);
            } else if (checkLayoutClick == 3) {
                if (layout3.getChildCount() != 0) {
                    ImageView photo = (ImageView) layout3.getChildAt(0);
                    Drawable drawable = photo.getDrawable();
                    if (drawable instanceof BitmapDrawable) {
                        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                        bitmap.recycle();
                    }
                }
                layout3.removeAllViews();
                if (bm3 != null) {
                    bm3.recycle();
                    bm3 = null;
                }
                String temp = new File(resultUri.getPath()).getAbsolutePath();
                bm3 = BitmapLoader.load(this, new int[]{960, 960}, temp);
                i.setImageBitmap(bm3);
                layout3.addView(i);
                RelativeLayout.LayoutParams pmp = null;
                if (((float) layout3.getWidth() / layout3.getHeight()) >= ((float) bm3.getWidth() / bm3.getHeight())) {
                    pmp = new RelativeLayout.LayoutParams(layout3.getWidth(), layout3.getWidth() * bm3.getHeight() / bm3.getWidth());
                } else {
                    pmp = new RelativeLayout.LayoutParams(layout3.getHeight() * bm3.getWidth() / bm3.getHeight(), layout3.getHeight());
                }
                i.setLayoutParams(pmp);
            } else if (checkLayoutClick == 4) {
                if (layout4.getChildCount() != 0) {
                    ImageView photo = (ImageView) layout4.getChildAt(0);
                    Drawable drawable = photo.getDrawable();
                    if (drawable instanceof BitmapDrawable) {
                        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                        bitmap.recycle();
                    }
                }
                layout4.removeAllViews();
                if (bm4 != null) {
                    bm4.recycle();
                    bm4 = null;
                }
                String temp = new File(resultUri.getPath()).getAbsolutePath();
                bm4 = BitmapLoader.load(this, new int[]{960, 960}, temp);
                i.setImageBitmap(bm4);
                layout4.addView(i);
                RelativeLayout.LayoutParams pmp = null;
                if (((float) layout4.getWidth() / layout4.getHeight()) >= ((float) bm4.getWidth() / bm4.getHeight())) {
                    pmp = new RelativeLayout.LayoutParams(layout4.getWidth(), layout4.getWidth() * bm4.getHeight() / bm4.getWidth());
                } else {
                    pmp = new RelativeLayout.LayoutParams(layout4.getHeight() * bm4.getWidth() / bm4.getHeight(), layout4.getHeight());
                }
                i.setLayoutParams(pmp);
            } else if (checkLayoutClick == 5) {
                if (layout5.getChildCount() != 0) {
                    ImageView photo = (ImageView) layout5.getChildAt(0);
                    Drawable drawable = photo.getDrawable();
                    if (drawable instanceof BitmapDrawable) {
                        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                        bitmap.recycle();
                    }
                }
                layout5.removeAllViews();
                if (bm5 != null) {
                    bm5.recycle();
                    bm5 = null;
                }
                String temp = new File(resultUri.getPath()).getAbsolutePath();
                bm5 = BitmapLoader.load(this, new int[]{960, 960}, temp);
                i.setImageBitmap(bm5);
                layout5.addView(i);
                RelativeLayout.LayoutParams pmp = null;
                if (((float) layout5.getWidth() / layout5.getHeight()) >= ((float) bm5.getWidth() / bm5.getHeight())) {
                    pmp = new RelativeLayout.LayoutParams(layout5.getWidth(), layout5.getWidth() * bm5.getHeight() / bm5.getWidth());
                } else {
                    pmp = new RelativeLayout.LayoutParams(layout5.getHeight() * bm5.getWidth() / bm5.getHeight(), layout5.getHeight());
                }
                i.setLayoutParams(pmp);
            } else if (checkLayoutClick == 6) {
                if (layout6.getChildCount() != 0) {
                    ImageView photo = (ImageView) layout6.getChildAt(0);
                    Drawable drawable = photo.getDrawable();
                    if (drawable instanceof BitmapDrawable) {
                        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                        bitmap.recycle();
                    }
                }
                layout6.removeAllViews();
                if (bm6 != null) {
                    bm6.recycle();
                    bm6 = null;
                }
                String temp = new File(resultUri.getPath()).getAbsolutePath();
                bm6 = BitmapLoader.load(this, new int[]{960, 960}, temp);
                i.setImageBitmap(bm6);
                layout6.addView(i);
                RelativeLayout.LayoutParams pmp = null;
                if (((float) layout6.getWidth() / layout6.getHeight()) >= ((float) bm6.getWidth() / bm6.getHeight())) {
                    pmp = new RelativeLayout.LayoutParams(layout6.getWidth(), layout6.getWidth() * bm6.getHeight() / bm6.getWidth());
                } else {
                    pmp = new RelativeLayout.LayoutParams(layout6.getHeight() * bm6.getWidth() / bm6.getHeight(), layout6.getHeight());
                }
                i.setLayoutParams(pmp);
            }
        }
    }

    private void handleCropError(Intent result) {
        final Throwable cropError = UCrop.getError(result);
        Log.i("Photos to Collage", cropError.getMessage());
    }

    /**
     * Single cell covering the whole grid. rlgrid and ct must already be set, and rlgrid must have
     * been laid out. Before layout, getWidth and getHeight return 0 and every cell collapses.
     */
    public static void loadLayout1() {
        rlgrid.setBackgroundColor(Color.WHITE);
        PointF topleft = new PointF(full20, full20);
        PointF topright = new PointF(rlgrid.getWidth() - full20, full20);
        PointF bottomright = new PointF(rlgrid.getWidth() - full20, rlgrid.getHeight() - full20);
        PointF bottomleft = new PointF(full20, rlgrid.getHeight() - full20);
        // The fifth point repeats the first, so each outline ends where it started. Every
        // loadLayout method follows this five-point pattern.
        PointF common = new PointF(full20, full20);

        PointF[] arrayPoint = new PointF[]{topleft, topright, bottomright, bottomleft, common};
        // The shape receives the same width and height as its layout params. Its points are in the
        // cell's own coordinates.
        layout1 = new ShapePolygon(ct, arrayPoint, rlgrid.getWidth(), rlgrid.getHeight());
        layout1.setWillNotDraw(false);
        RelativeLayout.LayoutParams pmp = new RelativeLayout.LayoutParams(rlgrid.getWidth(), rlgrid.getHeight());
        layout1.setLayoutParams(pmp);
        rlgrid.addView(layout1);
        // The layer type is set only after the view has been added to rlgrid. The other loadLayout
        // methods keep this order too.
        layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    /**
     * Two cells stacked top and bottom, each half the grid height.
     */
    public static void loadLayout2() {
        rlgrid.setBackgroundColor(Color.WHITE);
        PointF topleft = new PointF(full20, full20);
        PointF topright = new PointF(rlgrid.getWidth() - full20, full20);
        // Inner seam: the top cell stops half10 short of the middle instead of full20.
        PointF bottomright = new PointF(rlgrid.getWidth() - full20, rlgrid.getHeight() / 2 - half10);
        PointF bottomleft = new PointF(full20, rlgrid.getHeight() / 2 - half10);
        PointF common = new PointF(full20, full20);

        PointF[] arrayPoint = new PointF[]{topleft, topright, bottomright, bottomleft, common};
        // Integer halving drops a pixel on odd heights. Example: an 801 px grid gives two 400 px
        // cells starting at y 0 and y 400, so row 800 is left bare.
        layout1 = new ShapePolygon(ct, arrayPoint, rlgrid.getWidth(), rlgrid.getHeight() / 2);
        layout1.setWillNotDraw(false);
        RelativeLayout.LayoutParams pmp = new RelativeLayout.LayoutParams(rlgrid.getWidth(), rlgrid.getHeight() / 2);
        layout1.setLayoutParams(pmp);
        rlgrid.addView(layout1);

        // Bottom cell in local coordinates: inset half10 at the seam on top, full20 at the outer
        // bottom edge.
        PointF topleft2 = new PointF(full20, half10);
        PointF topright2 = new PointF(rlgrid.getWidth() - full20, half10);
        PointF bottomright2 = new PointF(rlgrid.getWidth() - full20, rlgrid.getHeight() / 2 - full20);
        PointF bottomleft2 = new PointF(full20, rlgrid.getHeight() / 2 - full20);
        PointF common2 = new PointF(full20, half10);

        PointF[] arrayPoint2 = new PointF[]{topleft2, topright2, bottomright2, bottomleft2, common2};
        layout2 = new ShapePolygon(ct, arrayPoint2, rlgrid.getWidth(), rlgrid.getHeight() / 2);
        layout2.setWillNotDraw(false);
        RelativeLayout.LayoutParams pmp2 = new RelativeLayout.LayoutParams(rlgrid.getWidth(), rlgrid.getHeight() / 2);
        layout2.setLayoutParams(pmp2);
        rlgrid.addView(layout2);
        // layout1 gets no setXY call, so it stays at the RelativeLayout default, the top-left
        // corner.
        layout2.setXY(0, rlgrid.getHeight() / 2);

        layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    /**
     * Two cells side by side, each half the grid width. Outer edges are inset by full20 and the
     * shared seam by half10.
     */
    public static void loadLayout3() {
        rlgrid.setBackgroundColor(Color.WHITE);
        PointF topleft = new PointF(full20, full20);
        PointF topright = new PointF(rlgrid.getWidth() / 2 - half10, full20);
        PointF bottomright = new PointF(rlgrid.getWidth() / 2 - half10, rlgrid.getHeight() - full20);
        PointF bottomleft = new PointF(full20, rlgrid.getHeight() - full20);
        PointF common = new PointF(full20, full20);

        PointF[] arrayPoint = new PointF[]{topleft, topright, bottomright, bottomleft, common};
        layout1 = new ShapePolygon(ct, arrayPoint, rlgrid.getWidth() / 2, rlgrid.getHeight());
        layout1.setWillNotDraw(false);
        RelativeLayout.LayoutParams pmp = new RelativeLayout.LayoutParams(rlgrid.getWidth() / 2, rlgrid.getHeight());
        layout1.setLayoutParams(pmp);
        rlgrid.addView(layout1);

        // The right cell's left edge sits at the seam, so it is inset by half10. Its right edge is
        // the grid edge, so it is inset by full20.
        PointF topleft2 = new PointF(half10, full20);
        PointF topright2 = new PointF(rlgrid.getWidth() / 2 - full20, full20);
        PointF bottomright2 = new PointF(rlgrid.getWidth() / 2 - full20, rlgrid.getHeight() - full20);
        PointF bottomleft2 = new PointF(half10, rlgrid.getHeight() - full20);
        PointF common2 = new PointF(half10, full20);

        PointF[] arrayPoint2 = new PointF[]{topleft2, topright2, bottomright2, bottomleft2, common2};
        layout2 = new ShapePolygon(ct, arrayPoint2, rlgrid.getWidth() / 2, rlgrid.getHeight());
        layout2.setWillNotDraw(false);
        RelativeLayout.LayoutParams pmp2 = new RelativeLayout.LayoutParams(rlgrid.getWidth() / 2, rlgrid.getHeight());
        layout2.setLayoutParams(pmp2);
        rlgrid.addView(layout2);
        layout2.setXY(rlgrid.getWidth() / 2, 0);

        layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    /**
     * A tall left cell (layout1), with layout2 top-right and layout3 bottom-right, each a quarter
     * of the grid.
     */
    public static void loadLayout4() {
        rlgrid.setBackgroundColor(Color.WHITE);
        PointF point1 = new PointF(full20, full20);
        PointF point2 = new PointF(rlgrid.getWidth() / 2 - half10, full20);
        PointF point3 = new PointF(rlgrid.getWidth() / 2 - half10, rlgrid.getHeight() - full20);
        PointF point4 = new PointF(full20, rlgrid.getHeight() - full20);
        PointF point5 = new PointF(full20, full20);

        PointF[] arrayPoint = new PointF[]{point1, point2, point3, point4, point5};
        layout1 = new ShapePolygon(ct, arrayPoint, rlgrid.getWidth() / 2, rlgrid.getHeight());
        layout1.setWillNotDraw(false);
        RelativeLayout.LayoutParams pmp = new RelativeLayout.LayoutParams(rlgrid.getWidth() / 2, rlgrid.getHeight());
        layout1.setLayoutParams(pmp);
        rlgrid.addView(layout1);

        PointF point21 = new PointF(half10, full20);
        PointF point22 = new PointF(rlgrid.getWidth() / 2 - full20, full20);
        // Bottom edge is a seam with layout3, so it uses half10.
        PointF point23 = new PointF(rlgrid.getWidth() / 2 - full20, rlgrid.getHeight() / 2 - half10);
        PointF point24 = new PointF(half10, rlgrid.getHeight() / 2 - half10);
        PointF point25 = new PointF(half10, full20);
        PointF[] arrayPoint2 = new PointF[]{point21, point22, point23, point24, point25};
        layout2 = new ShapePolygon(ct, arrayPoint2, rlgrid.getWidth() / 2, rlgrid.getHeight() / 2);
        layout2.setWillNotDraw(false);
        RelativeLayout.LayoutParams pmp2 = new RelativeLayout.LayoutParams(rlgrid.getWidth() / 2, rlgrid.getHeight() / 2);
        layout2.setLayoutParams(pmp2);
        rlgrid.addView(layout2);
        layout2.setXY(rlgrid.getWidth() / 2, 0);

        // Both the top and left edges of this quarter are seams, so they use half10. Only the
        // right and bottom edges touch the grid border.
        PointF mainpoint1 = new PointF(half10, half10);
        PointF mainpoint2 = new PointF(rlgrid.getWidth() / 2 - full20, half10);
        PointF mainpoint3 = new PointF(rlgrid.getWidth() / 2 - full20, rlgrid.getHeight() / 2 - full20);
        PointF mainpoint4 = new PointF(half10, rlgrid.getHeight() / 2 - full20);
        PointF mainpoint5 = new PointF(half10, half10);
        PointF[] arrayPoint3 = new PointF[]{mainpoint1, mainpoint2, mainpoint3, mainpoint4, mainpoint5};
        layout3 = new ShapePolygon(ct, arrayPoint3, rlgrid.getWidth() / 2, rlgrid.getHeight() / 2);
        layout3.setWillNotDraw(false);
        RelativeLayout.LayoutParams pmp3 = new RelativeLayout.LayoutParams(rlgrid.getWidth() / 2, rlgrid.getHeight() / 2);
        layout3.setLayoutParams(pmp3);
        rlgrid.addView(layout3);
        layout3.setXY(rlgrid.getWidth() / 2, rlgrid.getHeight() / 2);

        layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    /**
     * layout1 is the top-left quarter and layout3 the bottom-left quarter. layout2 is the
     * full-height right half, so the field numbers do not follow the reading order.
     */
    public static void loadLayout5() {
        rlgrid.setBackgroundColor(Color.WHITE);

        PointF point1 = new PointF(full20, full20);
        PointF point2 = new PointF(rlgrid.getWidth() / 2 - half10, full20);
        PointF point3 = new PointF(rlgrid.getWidth() / 2 - half10, rlgrid.getHeight() / 2 - half10);
        PointF point4 = new PointF(full20, rlgrid.getHeight() / 2 - half10);
        PointF point5 = new PointF(full20, full20);
        PointF[] arrayPoint = new PointF[]{point1, point2, point3, point4, point5};
        layout1 = new ShapePolygon(ct, arrayPoint, rlgrid.getWidth() / 2, rlgrid.getHeight() / 2);
        layout1.setWillNotDraw(false);
        RelativeLayout.LayoutParams pmp = new RelativeLayout.LayoutParams(rlgrid.getWidth() / 2, rlgrid.getHeight() / 2);
        layout1.setLayoutParams(pmp);
        rlgrid.addView(layout1);

        // Bottom-left quarter: the top edge and right edge are seams (half10), while the left and
        // bottom edges are outer (full20).
        PointF point11 = new PointF(full20, half10);
        PointF point21 = new PointF(rlgrid.getWidth() / 2 - half10, half10);
        PointF point31 = new PointF(rlgrid.getWidth() / 2 - half10, rlgrid.getHeight() / 2 - full20);
        PointF point41 = new PointF(full20, rlgrid.getHeight() / 2 - full20);
        PointF point51 = new PointF(full20, half10);
        PointF[] arrayPoint6 = new PointF[]{point11, point21, point31, point41, point51};
        layout3 = new ShapePolygon(ct, arrayPoint6, rlgrid.getWidth() / 2, rlgrid.getHeight() / 2);
        layout3.setWillNotDraw(false);
        RelativeLayout.LayoutParams pmp5 = new RelativeLayout.LayoutParams(rlgrid.getWidth() / 2, rlgrid.getHeight() / 2);
        layout3.setLayoutParams(pmp5);
        rlgrid.addView(layout3);
        layout3.setXY(0, rlgrid.getHeight() / 2);

        PointF point12 = new PointF(half10, full20);
        PointF point22 = new PointF(rlgrid.getWidth() / 2 - full20, full20);
        PointF point32 = new PointF(rlgrid.getWidth() / 2 - full20, rlgrid.getHeight() - full20);
        PointF point42 = new PointF(half10, rlgrid.getHeight() - full20);
        PointF point52 = new PointF(half10, full20);
        PointF[] arrayPoint2 = new PointF[]{point12, point22, point32, point42, point52};
        // Right half at full grid height, so its bottom inset uses the whole height minus full20.
        layout2 = new ShapePolygon(ct, arrayPoint2, rlgrid.getWidth() / 2, rlgrid.getHeight());
        layout2.setWillNotDraw(false);
        RelativeLayout.LayoutParams pmp2 = new RelativeLayout.LayoutParams(rlgrid.getWidth() / 2, rlgrid.getHeight());
        layout2.setLayoutParams(pmp2);
        rlgrid.addView(layout2);
        layout2.setXY(rlgrid.getWidth() / 2, 0);

        layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    /**
     * Two quarters on top (layout1 left, layout3 right) and one full-width cell (layout2) on the
     * bottom half. Clicks on cell 2 therefore land in the bottom strip.
     */
    public static void loadLayout6() {
        rlgrid.setBackgroundColor(Color.WHITE);
        PointF point1 = new PointF(full20, full20);
        PointF point2 = new PointF(rlgrid.getWidth() / 2 - half10, full20);
        PointF point3 = new PointF(rlgrid.getWidth() / 2 - half10, rlgrid.getHeight() / 2 - half10);
        PointF point4 = new PointF(full20, rlgrid.getHeight() / 2 - half10);
        PointF point5 = new PointF(full20, full20);
        PointF[] pl = new PointF[]{point1, point2, point3, point4, point5};
        layout1 = new ShapePolygon(ct, pl, rlgrid.getWidth() / 2, rlgrid.getHeight() / 2);
        layout1.setWillNotDraw(false);
        RelativeLayout.LayoutParams pmp2 = new RelativeLayout.LayoutParams(rlgrid.getWidth() / 2, rlgrid.getHeight() / 2);
        layout1.setLayoutParams(pmp2);
        rlgrid.addView(layout1);

        // Top-right quarter: the left seam and the bottom seam use half10. The top and right grid
        // edges use full20.
        PointF pointa = new PointF(half10, full20);
        PointF pointb = new PointF(rlgrid.getWidth() / 2 - full20, full20);
        PointF pointc = new PointF(rlgrid.getWidth() / 2 - full20, rlgrid.getHeight() / 2 - half10);
        PointF pointd = new PointF(half10, rlgrid.getHeight() / 2 - half10);
        PointF pointe = new PointF(half10, full20);
        PointF[] pl3 = new PointF[]{pointa, pointb, pointc, pointd, pointe};
        layout3 = new ShapePolygon(ct, pl3, rlgrid.getWidth() / 2, rlgrid.getHeight() / 2);
        layout3.setWillNotDraw(false);
        RelativeLayout.LayoutParams pmp4 = new RelativeLayout.LayoutParams(rlgrid.getWidth() / 2, rlgrid.getHeight() / 2);
        layout3.setLayoutParams(pmp4);
        rlgrid.addView(layout3);
        layout3.setXY(rlgrid.getWidth() / 2, 0);

        PointF point1a = new PointF(full20, half10);
        PointF point2a = new PointF(rlgrid.getWidth() - full20, half10);
        PointF point3a = new PointF(rlgrid.getWidth() - full20, rlgrid.getHeight() / 2 - full20);
        PointF point4a = new PointF(full20, rlgrid.getHeight() / 2 - full20);
        PointF point5a = new PointF(full20, half10);
        PointF[] arrayPointa = new PointF[]{point1a, point2a, point3a, point4a, point5a};
        // Spans the full grid width, so its right inset is measured from rlgrid.getWidth() and not
        // from the half width.
        layout2 = new ShapePolygon(ct, arrayPointa, rlgrid.getWidth(), rlgrid.getHeight() / 2);
        layout2.setWillNotDraw(false);
        RelativeLayout.LayoutParams pmp3 = new RelativeLayout.LayoutParams(rlgrid.getWidth(), rlgrid.getHeight() / 2);
        layout2.setLayoutParams(pmp3);
        rlgrid.addView(layout2);
        layout2.setXY(0, rlgrid.getHeight() / 2);

        layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

}
