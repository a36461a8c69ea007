package com.selrodex.christmasphotostudio;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.selrodex.christmasphotostudio.bitmap.BitmapLoader;
import com.selrodex.christmasphotostudio.bitmap.BitmapProcessing;
import com.selrodex.christmasphotostudio.other.ShapeCircle;
import com.selrodex.christmasphotostudio.other.ShapePolygon;
import com.selrodex.christmasphotostudio.other.StickerView;
import com.selrodex.christmasphotostudio.other.Util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;
import pl.aprilapps.easyphotopicker.EasyImage;

public class LayoutActivity extends BaseFragmentActivity {
    /**
     * These are static, so they outlive a single activity instance. They must be reassigned
     * whenever a new instance builds its views.
     */
    private static RelativeLayout rlgrid;
    private static RelativeLayout rltop;
    private RelativeLayout rlphoto;

    private static ShapePolygon layout1, layout2, layout3, layout4, layout5;
    private static ShapeCircle layout6;
    private Bitmap bm1, bm2, bm3, bm4, bm5, bm6;

    private Random random = new Random();
    private String colorsample, fontsample, textsample;
    private ImageView ivalign, ivcircle;

    private List<String> listEffect;
    /**
     * True while the slot ImageViews show filtered copies rather than bm1..bm6.
     */
    private Boolean isNoneEffect = false;
    private int widthScreen;

    /**
     * Captures whatever rlphoto currently draws, including stickers, as a JPEG at quality 100.
     * Returns the absolute file path, or "" when compressing or writing fails.
     */
    private String savePhoto() {
        String path = "";
        Bitmap photoResult = null;
        rlphoto.setDrawingCacheEnabled(true);
        rlphoto.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        photoResult = rlphoto.getDrawingCache();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String date = simpleDateFormat.format(new Date());
        // The name is eight date digits followed by the epoch milliseconds, e.g. "yyyyMMdd" +
        // "1700000000000" + ".jpg". This keeps names unique across saves in the same day.
        String name_file = date + String.valueOf(System.currentTimeMillis()) + ".jpg";

        File folder = new File(pathtoSave());
        if (!folder.exists()) {
            folder.mkdirs();
        }

        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            photoResult.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            File file = new File(folder.getAbsolutePath() + File.separator + name_file);
            file.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(baos.toByteArray());
            fileOutputStream.flush();
            fileOutputStream.close();
            path = folder.getAbsolutePath() + File.separator + name_file;
            // The MediaStore entry is added only below Q. From Q on, pathtoSave returns an
            // app-specific directory, which is not registered with the gallery here.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                try {
                    addImageGallery(path);
                } catch (Exception e) {
                    Log.i("Photos to Collage", e.getMessage());
                }
            }
        } catch (Exception e) {
            Log.i("Photos to Collage", e.getMessage());
        } finally {
            // The cache is turned off even after a failure, so the next capture redraws instead of
            // reusing a stale bitmap.
            rlphoto.setDrawingCacheEnabled(false);
        }
        return path;
    }

    private void addImageGallery(String path) {
        ContentValues value = new ContentValues();
        value.put(MediaStore.Images.Media.DATA, path);
        value.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, value);
    }

    /**
     * From Q on, files go to the app-specific external directory, or to internal storage when
     * external storage is not mounted. Below Q, they go to the public Pictures/ALBUM folder, with
     * the storage root as a fallback.
     */
    private String pathtoSave() {
        String path = "";
        String state = Environment.getExternalStorageState();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                path = getExternalFilesDir(null).getAbsolutePath() + File.separator + Util.ALBUM;
            } else {
                path = getFilesDir() + File.separator + Util.ALBUM;
            }
        } else {
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                try {
                    path = Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + Util.ALBUM;
                } catch (Exception e) {
                    path = Environment.getExternalStorageDirectory() + File.separator + Util.ALBUM;
                }
            } else {
                path = getFilesDir() + File.separator + Util.ALBUM;
            }
        }
        return path;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults[0] == 0 is the granted value. If grantResults is empty, the index throws
        // and the catch block runs the same action without checking the grant. Util.KIND_REQUEST
        // picks the action: 1 for the gallery (documents when no gallery app is available), 2 for
        // the camera, 3 to save.
        if (requestCode == 102) {
            try {
                if (grantResults[0] == 0) {
                    if (Util.KIND_REQUEST == 1) {
                        if (EasyImage.canDeviceHandleGallery(this)) {
                            EasyImage.openGallery(this, 0);
                        } else {
                            EasyImage.openDocuments(this, 0);
                        }
                    } else if (Util.KIND_REQUEST == 2) {
                        EasyImage.openCameraForImage(this, 0);
                    } else if (Util.KIND_REQUEST == 3) {
                        new saveAndGo().execute();
                    }
                }
            } catch (Exception e) {
                try {
                    if (Util.KIND_REQUEST == 1) {
                        if (EasyImage.canDeviceHandleGallery(this)) {
                            EasyImage.openGallery(this, 0);
                        } else {
                            EasyImage.openDocuments(this, 0);
                        }
                    } else if (Util.KIND_REQUEST == 2) {
                        EasyImage.openCameraForImage(this, 0);
                    } else if (Util.KIND_REQUEST == 3) {
                        new saveAndGo().execute();
                    }
                } catch (Exception x) {
                    x.printStackTrace();
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The previous frame bitmap is recycled before it is replaced, so the old background must not
     * be drawn again after this call. A path containing "00000" means no frame. The "thumb_"
     * prefix is dropped to load the full asset, bounded by 1440x1440.
     */
    private void addFrame(String path) {
        if (rltop.getBackground() != null) {
            Drawable drawable = rltop.getBackground();
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                bitmapDrawable.getBitmap().recycle();
            }
        }
        if (path.contains("00000")) {
            rltop.setBackground(null);
        } else {
            // The bitmap is bounded by 1440x1440 to limit memory for a full-screen frame.
            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), BitmapLoader.loadFromAsset(this, new int[]{1440, 1440}, path.replace("thumb_", "")));
            rltop.setBackground(bitmapDrawable);
        }
    }

    /**
     * The old pattern bitmap is recycled first. The 300x300 tile repeats on both axes to fill
     * rlgrid.
     */
    private void addPattern(String url) {
        if (rlgrid.getBackground() != null) {
            Drawable drawable = rlgrid.getBackground();
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                bitmapDrawable.getBitmap().recycle();
            }
        }
        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), BitmapLoader.loadFromAsset(this, new int[]{300, 300}, url));
        bitmapDrawable.setTileModeX(Shader.TileMode.REPEAT);
        bitmapDrawable.setTileModeY(Shader.TileMode.REPEAT);
        rlgrid.setBackground(bitmapDrawable);
    }

    private void addABC(String path) {
        StickerView stickerView = new StickerView(this, true);
        // The sticker spans the width and matches the vertical bounds of R.id.image. Stickers must
        // stay direct children of rlphoto so the reset loops and the saved capture include them.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image);
        lp.addRule(RelativeLayout.ALIGN_TOP, R.id.image);
        rlphoto.addView(stickerView, lp);
        Bitmap bm = BitmapLoader.loadFromAsset(this, new int[]{720, 720}, path.replace("thumb_", ""));
        Bitmap scaleMark = null;
        // Scales the sticker so its longer side is widthScreen / 2 and keeps the aspect ratio.
        // widthScreen / 2 is an integer division done first. For example, with widthScreen 1080 a
        // 720x360 image becomes 540x270, and a 360x720 image becomes 270x540.
        if (bm.getWidth() >= bm.getHeight()) {
            scaleMark = BitmapProcessing.resizeBitmap(bm, widthScreen / 2, (bm.getHeight() * (widthScreen / 2)) / bm.getWidth());
        } else {
            scaleMark = BitmapProcessing.resizeBitmap(bm, (bm.getWidth() * (widthScreen / 2)) / bm.getHeight(), widthScreen / 2);
        }
        stickerView.setWaterMark(scaleMark, true);
        // The asset path is kept as the tag to tell stickers apart. addText uses the tag "text"
        // instead.
        stickerView.setTag(path);
    }

    private void addSnap(String path) {
        StickerView stickerView = new StickerView(this, false);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image);
        lp.addRule(RelativeLayout.ALIGN_TOP, R.id.image);
        rlphoto.addView(stickerView, lp);
        Bitmap bm = BitmapLoader.loadFromAsset(this, new int[]{512, 512}, path.replace("thumb_", ""));
        Bitmap scaleMark = null;
        // Same half-screen fit as addABC. For example, with widthScreen 1080 a 512x256 asset
        // becomes 540x270.
        if (bm.getWidth() >= bm.getHeight()) {
            scaleMark = BitmapProcessing.resizeBitmap(bm, widthScreen / 2, (bm.getHeight() * (widthScreen / 2)) / bm.getWidth());
        } else {
            scaleMark = BitmapProcessing.resizeBitmap(bm, (bm.getWidth() * (widthScreen / 2)) / bm.getHeight(), widthScreen / 2);
        }
        stickerView.setWaterMark(scaleMark, true);
        stickerView.setTag(path);
    }

    private void addEffect(String path) {
        // "effect_00001" selects no effect. Other thumbnails map to a full-size asset by dropping
        // "thumb_" and replacing every "jpg" in the path with "png".
        if (path.contains("effect_00001")) {
            applyEffect(null);
        } else {
            // The effect asset is bounded by 512x512 before LookupImage applies it to each slot.
            Bitmap bitmap = BitmapLoader.loadFromAsset(this, new int[]{512, 512}, path.replace("thumb_", "").replace("jpg", "png"));
            applyEffect(bitmap);
        }
    }

    /**
     * Only the views' current bitmaps are ever recycled, and only while isNoneEffect is true. In
     * that state each ImageView shows a LookupImage result rather than bm1..bm6, so the originals
     * survive and stay available for a later reset or a different effect.
     */
    private void applyEffect(Bitmap bitmap) {
        if (bm1 != null) {
            if (isNoneEffect) {
                if (layout1.getChildCount() != 0) {
                    Drawable drawable = ((ImageView) layout1.getChildAt(0)).getDrawable();
                    if (drawable instanceof BitmapDrawable) {
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                        bitmapDrawable.getBitmap().recycle();
                    }
                }
            }
        }

        if (bm2 != null) {
            if (isNoneEffect) {
                if (layout2.getChildCount() != 0) {
                    Drawable drawable = ((ImageView) layout2.getChildAt(0)).getDrawable();
                    if (drawable instanceof BitmapDrawable) {
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                        bitmapDrawable.getBitmap().recycle();
                    }
                }
            }
        }

        if (bm3 != null) {
            if (isNoneEffect) {
                if (layout3.getChildCount() != 0) {
                    Drawable drawable = ((ImageView) layout3.getChildAt(0)).getDrawable();
                    if (drawable instanceof BitmapDrawable) {
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                        bitmapDrawable.getBitmap().recycle();
                    }
                }
            }
        }

        if (bm4 != null) {
            if (isNoneEffect) {
                if (layout4.getChildCount() != 0) {
                    Drawable drawable = ((ImageView) layout4.getChildAt(0)).getDrawable();
                    if (drawable instanceof BitmapDrawable) {
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                        bitmapDrawable.getBitmap().recycle();
                    }
                }
            }
        }

        if (bm5 != null) {
            if (isNoneEffect) {
                if (layout5.getChildCount() != 0) {
                    Drawable drawable = ((ImageView) layout5.getChildAt(0)).getDrawable();
                    if (drawable instanceof BitmapDrawable) {
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                        bitmapDrawable.getBitmap().recycle();
                    }
                }
            }
        }

        if (bm6 != null) {
            if (isNoneEffect) {
                if (layout6.getChildCount() != 0) {
                    Drawable drawable = ((ImageView) layout6.getChildAt(0)).getDrawable();
                    if (drawable instanceof BitmapDrawable) {
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                        bitmapDrawable.getBitmap().recycle();
                    }
                }
            }
        }

        // A null bitmap restores the unfiltered originals and clears isNoneEffect, so the next
        // call does not recycle bm1..bm6 themselves. Any other bitmap filters every filled slot
        // and sets isNoneEffect, so the next call frees those filtered copies first.
        if (bitmap == null) {
            isNoneEffect = false;
            if (bm1 != null) {
                ((ImageView) layout1.getChildAt(0)).setImageBitmap(bm1);
            }

            if (bm2 != null) {
                ((ImageView) layout2.getChildAt(0)).setImageBitmap(bm2);
            }

            if (bm3 != null) {
                ((ImageView) layout3.getChildAt(0)).setImageBitmap(bm3);
            }

            if (bm4 != null) {
                ((ImageView) layout4.getChildAt(0)).setImageBitmap(bm4);
            }

            if (bm5 != null) {
                ((ImageView) layout5.getChildAt(0)).setImageBitmap(bm5);
            }

            if (bm6 != null) {
                ((ImageView) layout6.getChildAt(0)).setImageBitmap(bm6);
            }
        } else {
            isNoneEffect = true;
            if (bm1 != null) {
                ((ImageView) layout1.getChildAt(0)).setImageBitmap(BitmapProcessing.LookupImage(this, bm1, bitmap));
            }

            if (bm2 != null) {
                ((ImageView) layout2.getChildAt(0)).setImageBitmap(BitmapProcessing.LookupImage(this, bm2, bitmap));
            }

            if (bm3 != null) {
                ((ImageView) layout3.getChildAt(0)).setImageBitmap(BitmapProcessing.LookupImage(this, bm3, bitmap));
            }

            if (bm4 != null) {
                ((ImageView) layout4.getChildAt(0)).setImageBitmap(BitmapProcessing.LookupImage(this, bm4, bitmap));
            }

            if (bm5 != null) {
                ((ImageView) layout5.getChildAt(0)).setImageBitmap(BitmapProcessing.LookupImage(this, bm5, bitmap));
            }

            if (bm6 != null) {
                ((ImageView) layout6.getChildAt(0)).setImageBitmap(BitmapProcessing.LookupImage(this, bm6, bitmap));
            }
        }
    }

    /**
     * Same recycling rule as applyEffect. The old filtered bitmaps are freed before new ones are
     * assigned, and the originals bm1..bm6 are left untouched.
     */
    private void setRandomEffect() {
        if (bm1 != null) {
            if (isNoneEffect) {
                if (layout1.getChildCount() != 0) {
                    Drawable drawable = ((ImageView) layout1.getChildAt(0)).getDrawable();
                    if (drawable instanceof BitmapDrawable) {
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                        bitmapDrawable.getBitmap().recycle();
                    }
                }
            }
        }

        if (bm2 != null) {
            if (isNoneEffect) {
                if (layout2.getChildCount() != 0) {
                    Drawable drawable = ((ImageView) layout2.getChildAt(0)).getDrawable();
                    if (drawable instanceof BitmapDrawable) {
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                        bitmapDrawable.getBitmap().recycle();
                    }
                }
            }
        }

        if (bm3 != null) {
            if (isNoneEffect) {
                if (layout3.getChildCount() != 0) {
                    Drawable drawable = ((ImageView) layout3.getChildAt(0)).getDrawable();
                    if (drawable instanceof BitmapDrawable) {
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                        bitmapDrawable.getBitmap().recycle();
                    }
                }
            }
        }

        if (bm4 != null) {
            if (isNoneEffect) {
                if (layout4.getChildCount() != 0) {
                    Drawable drawable = ((ImageView) layout4.getChildAt(0)).getDrawable();
                    if (drawable instanceof BitmapDrawable) {
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                        bitmapDrawable.getBitmap().recycle();
                    }
                }
            }
        }

        if (bm5 != null) {
            if (isNoneEffect) {
                if (layout5.getChildCount() != 0) {
                    Drawable drawable = ((ImageView) layout5.getChildAt(0)).getDrawable();
                    if (drawable instanceof BitmapDrawable) {
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                        bitmapDrawable.getBitmap().recycle();
                    }
                }
            }
        }

        if (bm6 != null) {
            if (isNoneEffect) {
                if (layout6.getChildCount() != 0) {
                    Drawable drawable = ((ImageView) layout6.getChildAt(0)).getDrawable();
                    if (drawable instanceof BitmapDrawable) {
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                        bitmapDrawable.getBitmap().recycle();
                    }
                }
            }
        }

        // Each filled slot gets its own independent pick. nextInt(25) + 1 yields indices 1 to 25,
        // so index 0 is never chosen and listEffect must hold at least 26 entries.
        isNoneEffect = true;
        if (bm1 != null) {
            ((ImageView) layout1.getChildAt(0)).setImageBitmap(BitmapProcessing.LookupImage(this, bm1, BitmapLoader.loadFromAsset(this, new int[]{512, 512}, listEffect.get(random.nextInt(25) + 1).replace("thumb_", "").replace("jpg", "png"))));
        }

        if (bm2 != null) {
            ((ImageView) layout2.getChildAt(0)).setImageBitmap(BitmapProcessing.LookupImage(this, bm2, BitmapLoader.loadFromAsset(this, new int[]{512, 512}, listEffect.get(random.nextInt(25) + 1).replace("thumb_", "").replace("jpg", "png"))));
        }

        if (bm3 != null) {
            ((ImageView) layout3.getChildAt(0)).setImageBitmap(BitmapProcessing.LookupImage(this, bm3, BitmapLoader.loadFromAsset(this, new int[]{512, 512}, listEffect.get(random.nextInt(25) + 1).replace("thumb_", "").replace("jpg", "png"))));
        }

        if (bm4 != null) {
            ((ImageView) layout4.getChildAt(0)).setImageBitmap(BitmapProcessing.LookupImage(this, bm4, BitmapLoader.loadFromAsset(this, new int[]{512, 512}, listEffect.get(random.nextInt(25) + 1).replace("thumb_", "").replace("jpg", "png"))));
        }

        if (bm5 != null) {
            ((ImageView) layout5.getChildAt(0)).setImageBitmap(BitmapProcessing.LookupImage(this, bm5, BitmapLoader.loadFromAsset(this, new int[]{512, 512}, listEffect.get(random.nextInt(25) + 1).replace("thumb_", "").replace("jpg", "png"))));
        }

        if (bm6 != null) {
            ((ImageView) layout6.getChildAt(0)).setImageBitmap(BitmapProcessing.LookupImage(this, bm6, BitmapLoader.loadFromAsset(this, new int[]{512, 512}, listEffect.get(random.nextInt(25) + 1).replace("thumb_", "").replace("jpg", "png"))));
        }
    }

    /**
     * The rendered text bitmap is shown as a sticker. The colour, font and text it came from are
     * stored on the sticker alongside it.
     */
    private void addText(Bitmap bitmap) {
        StickerView stickerView = new StickerView(this, true);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image);
        lp.addRule(RelativeLayout.ALIGN_TOP, R.id.image);
        rlphoto.addView(stickerView, lp);
        stickerView.setWaterMark(bitmap, true);
        stickerView.setTag("text");
        stickerView.setColor(colorsample);
        stickerView.setFont(fontsample);
        stickerView.setText(textsample);
        // The tags of ivalign and ivcircle must already hold Integer values, or this unboxing cast
        // throws.
        stickerView.setAlign((int) ivalign.getTag());
        stickerView.setCircle((int) ivcircle.getTag());
    }

    private void resetStickersFocus() {
        // Only StickerView children are changed. Each failure is logged per child, so one bad
        // child does not stop the rest from losing focus.
        for (int i = 0; i < rlphoto.getChildCount(); i++) {
            try {
                if (rlphoto.getChildAt(i) instanceof StickerView) {
                    rlphoto.getChildAt(i).setFocusable(false);
                }
            } catch (Exception e) {
                Log.i("Photos to Collage", e.getMessage());
            }
        }
    }

    private void resetEditSticker() {
        // Clears edit mode on every sticker, for example before a capture. A failure on one child
        // is logged and the loop continues.
        for (int i = 0; i < rlphoto.getChildCount(); i++) {
            try {
                if (rlphoto.getChildAt(i) instanceof StickerView) {
                    ((StickerView) rlphoto.getChildAt(i)).setEdit(false);
                }
            } catch (Exception e) {
                Log.i("Photos to Collage", e.getMessage());
            }
        }
    }
}
