package com.selrodex.christmasphotostudio;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.selrodex.christmasphotostudio.adapter.EffectAdapter;
import com.selrodex.christmasphotostudio.adapter.GalleryAdapter;
import com.selrodex.christmasphotostudio.other.DisplayUtil;
import com.selrodex.christmasphotostudio.other.ShapeCircle;
import com.selrodex.christmasphotostudio.other.ShapePolygon;
import com.selrodex.christmasphotostudio.other.StickerView;
import com.selrodex.christmasphotostudio.other.Util;

import me.grantland.widget.AutofitTextView;

/**
 * Editing screen for a photo layout. kindEdit picks one of three modes: folder (main view), text
 * (rltext panel open) or photo (rlcamera panel open). The back button, the done button and the
 * hardware Back key each act according to the current mode.
 */
public class LayoutActivity extends BaseFragmentActivity {

    /**
     * Always one of KINDFOLDER, KINDTEXT or KINDPHOTO. Only KINDFOLDER lets gallery and effect
     * taps through, because those handlers require both panels to be GONE.
     */
    private int kindEdit = 0;
    private static final int KINDFOLDER = 0;
    private static final int KINDTEXT = 1;
    private static final int KINDPHOTO = 2;

    private InterstitialAd mInterstitialAd;
    /**
     * Set just before the interstitial is shown. The dismiss callback reads it to choose between
     * opening SaveActivity (true) and finishing (false).
     */
    private boolean isNext;

    /**
     * Number (1–6) of the empty cell that was tapped to open the photo panel.
     */
    private int checkLayoutClick;


    private TextView toolbarTitle;
    /**
     * These views are static, so they are shared by every instance of this activity and outlive
     * any single one.
     */
    private static RelativeLayout rltop;
    private static ShapePolygon layout1, layout2, layout3, layout4, layout5;
    private static ShapeCircle layout6;
    private RelativeLayout rltext, rlcamera;
    private AutofitTextView afltext;
    private RelativeLayout rlphoto;
    private ImageView ivalign;
    private ImageView ivcircle;
    private EffectAdapter effectAdapter;
    private GalleryAdapter galleryAdapter;
    private ImageView ivEditPhoto;

    private String fontsample, textsample, colorsample;
    private String savePath;

    /**
     * Cycles the tag 1 → 2 → 3 → 1. After a call, tag 2 means left, 3 means right and 1 means
     * centre. The tag must be an Integer from 1 to 3. Any other tag leaves the text unchanged, and
     * a null tag throws.
     */
    private void setAlignText() {
        if (ivalign.getTag().equals(1)) {
            afltext.setGravity(Gravity.LEFT);
            ivalign.setImageResource(R.drawable.icalignleft);
            ivalign.setTag(2);
        } else if (ivalign.getTag().equals(2)) {
            afltext.setGravity(Gravity.RIGHT);
            ivalign.setImageResource(R.drawable.icalignright);
            ivalign.setTag(3);
        } else if (ivalign.getTag().equals(3)) {
            afltext.setGravity(Gravity.CENTER);
            ivalign.setImageResource(R.drawable.iccentertextalignment);
            ivalign.setTag(1);
        }
    }

    /**
     * Toggles the tag between 0 and 1. A tag of 1 adds a white shadow (radius 1.6, offset 4,4). A
     * radius of 0 removes the shadow again.
     */
    private void setCircleText() {
        if (ivcircle.getTag().equals(0)) {
            ivcircle.setImageResource(R.drawable.iccirclepressed);
            ivcircle.setTag(1);
            afltext.setShadowLayer(1.6f, 4, 4, Color.WHITE);
        } else if (ivcircle.getTag().equals(1)) {
            ivcircle.setTag(0);
            ivcircle.setImageResource(R.drawable.iccircle);
            afltext.setShadowLayer(0.0f, 0, 0, Color.WHITE);
        }
    }

    /**
     * Loads one interstitial. While nothing is loaded, or after a load fails, mInterstitialAd is
     * null and the back paths call finish() directly.
     */
    public void loadPopup() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,getResources().getString(R.string.interstitialads), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                // Done path: preload the next ad, then open SaveActivity. savePath
                                // must already be set, because Uri.parse throws on null.
                                if (isNext) {
                                    loadPopup();

                                    Intent saveActivity = new Intent().setClass(LayoutActivity.this, SaveActivity.class);
                                    saveActivity.setData(Uri.parse(savePath));
                                    startActivity(saveActivity);
                                } else {
                                    // Back path: leaving is deferred until the ad is dismissed.
                                    finish();
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });
    }

    private void setClick() {
        galleryAdapter.setOnItemClickListener(new GalleryAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, String item) {
                // Taps are ignored while the text or photo panel is open.
                if (rltext.getVisibility() == View.GONE && rlcamera.getVisibility() == View.GONE) {
                    removeEditReplace();
                    // Dispatch uses a substring match, so the order matters: a name containing
                    // both "frame_" and "sticker_" is treated as a frame. Names matching no prefix
                    // add nothing, but removeEditReplace() has already run.
                    if (item.contains("frame_")) {
                        addFrame(item);
                    } else if (item.contains("sticker_")) {
                        addSnap(item);
                    } else if (item.contains("text_")) {
                        addABC(item);
                    } else if (item.contains("snap_")) {
                        addSnap(item);
                    } else if (item.contains("pattern_")) {
                        addPattern(item);
                    }
                }
            }
        });
    }

    private void effectClick() {
        effectAdapter.setOnItemClickListener(new EffectAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, String item) {
                if (rltext.getVisibility() == View.GONE && rlcamera.getVisibility() == View.GONE) {
                    removeEditReplace();
                    if (item.contains("thumb_effect_")) {
                        addEffect(item);
                    }
                }
            }
        });
    }

    public void setMenuClick() {
        ImageView ivback = (ImageView) findViewById(R.id.ivback);
        ImageView ivdone = (ImageView) findViewById(R.id.ivdone);

        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (kindEdit == KINDFOLDER) {
                    isNext = false;
                    // finish() is not called here. It happens in onAdDismissedFullScreenContent
                    // once isNext is false.
                    if(mInterstitialAd!=null){
                        mInterstitialAd.show(LayoutActivity.this);
                    }else {
                        finish();
                    }
                } else if (kindEdit == KINDTEXT) {
                    // Back in text mode discards the edit. Only done applies it to a sticker.
                    resetEditSticker();
                    rltext.setVisibility(View.GONE);
                    kindEdit = KINDFOLDER;
                    toolbarTitle.setText(LayoutActivity.this.getResources().getString(R.string.editphoto));
                    clickable(true);
                    closeKeyboard();
                } else if (kindEdit == KINDPHOTO) {
                    rlcamera.setVisibility(View.GONE);
                    kindEdit = KINDFOLDER;
                    toolbarTitle.setText(LayoutActivity.this.getResources().getString(R.string.editphoto));
                    clickable(true);
                }
            }
        });

        ivdone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (kindEdit == KINDFOLDER) {
                    isNext = true;
                    clickSave();
                } else if (kindEdit == KINDTEXT) {
                    // Empty text adds and changes nothing, but the panel still closes below.
                    textsample = afltext.getText().toString();
                    if (!textsample.equals("")) {
                        // Renders the text view to a bitmap through its drawing cache. The copy is
                        // taken before the cache is disabled, since disabling releases the cached
                        // bitmap.
                        afltext.setDrawingCacheEnabled(true);
                        // 1048576 is the value of View.DRAWING_CACHE_QUALITY_HIGH.
                        afltext.setDrawingCacheQuality(1048576);
                        Bitmap bmwater = Bitmap.createBitmap(afltext.getDrawingCache());
                        afltext.setDrawingCacheEnabled(false);

                        boolean check = false;
                        // Updates the first sticker in edit mode and stops there. The align and
                        // circle tags are cast to Integer, so they must hold Integers. An
                        // exception on one child is logged and the loop moves on to the next
                        // child.
                        for (int i = 0; i < rlphoto.getChildCount(); i++) {
                            try {
                                if (rlphoto.getChildAt(i) instanceof StickerView) {
                                    if (((StickerView) rlphoto.getChildAt(i)).isEdit()) {
                                        check = true;
                                        ((StickerView) rlphoto.getChildAt(i)).setEdit(false);
                                        ((StickerView) rlphoto.getChildAt(i)).setText(textsample);
                                        ((StickerView) rlphoto.getChildAt(i)).setColor(colorsample);
                                        ((StickerView) rlphoto.getChildAt(i)).setFont(fontsample);
                                        ((StickerView) rlphoto.getChildAt(i)).setAlign((Integer) ivalign.getTag());
                                        ((StickerView) rlphoto.getChildAt(i)).setCircle((Integer) ivcircle.getTag());
                                        ((StickerView) rlphoto.getChildAt(i)).setWaterMark(bmwater, false);
                                        break;
                                    }
                                }
                            } catch (Exception e) {
                                Log.i("Photos to Collage", e.getMessage());
                            }
                        }

                        // No sticker was being edited, so the text becomes a new sticker.
                        if (!check) {
                            addText(bmwater);
                        }
                    }
                    rltext.setVisibility(View.GONE);
                    kindEdit = KINDFOLDER;
                    toolbarTitle.setText(LayoutActivity.this.getResources().getString(R.string.editphoto));
                    clickable(true);
                    closeKeyboard();
                } else if (kindEdit == KINDPHOTO) {
                    rlcamera.setVisibility(View.GONE);
                    kindEdit = KINDFOLDER;
                    toolbarTitle.setText(LayoutActivity.this.getResources().getString(R.string.editphoto));
                    clickable(true);
                }
            }
        });
    }

    /**
     * Tests each of the six cells on every touch of rltop. The checks are independent ifs rather
     * than else-ifs, so every cell containing the point is handled. An empty cell opens the photo
     * panel and records its number. A filled cell gets the edit icon centred on it.
     */
    private void setGridClick() {
        rltop = (RelativeLayout) findViewById(R.id.rltop);
        rltop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (layout1 != null && layout1.checkPosition(layout1.getXEdge(), layout1.getYEdge(), (int) event.getX(), (int) event.getY())) {
                    removeEditReplace();
                    if (layout1.getChildCount() == 0) {
                        checkLayoutClick = 1;
                        rlcamera.setVisibility(View.VISIBLE);
                        kindEdit = KINDPHOTO;
                        clickable(false);
                    } else {
                        // Centres a 40 dp icon on the cell. For example, if dip2px gives 120 px, a
                        // cell at x=100 with width 400 gets leftMargin 100 + 200 − 60 = 240.
                        int imgeSize = DisplayUtil.dip2px(LayoutActivity.this, 40);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imgeSize, imgeSize);
                        params.leftMargin = layout1.getXEdge() + layout1.getWidth() / 2 - imgeSize / 2;
                        params.topMargin = layout1.getYEdge() + layout1.getHeight() / 2 - imgeSize / 2;
                        ivEditPhoto.setLayoutParams(params);
                        // The tag holds the cell number (1–6) that the edit icon belongs to.
                        ivEditPhoto.setTag(1);
                        rltop.addView(ivEditPhoto);
                    }
                    layout1.bringToFront();
                }

                if (layout2 != null && layout2.checkPosition(layout2.getXEdge(), layout2.getYEdge(), (int) event.getX(), (int) event.getY())) {
                    removeEditReplace();
                    if (layout2.getChildCount() == 0) {
                        checkLayoutClick = 2;
                        rlcamera.setVisibility(View.VISIBLE);
                        kindEdit = KINDPHOTO;
                        clickable(false);
                    } else {
                        int imgeSize = DisplayUtil.dip2px(LayoutActivity.this, 40);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imgeSize, imgeSize);
                        params.leftMargin = layout2.getXEdge() + layout2.getWidth() / 2 - imgeSize / 2;
                        params.topMargin = layout2.getYEdge() + layout2.getHeight() / 2 - imgeSize / 2;
                        ivEditPhoto.setLayoutParams(params);
                        ivEditPhoto.setTag(2);
                        rltop.addView(ivEditPhoto);
                    }
                    layout2.bringToFront();
                }
                if (layout3 != null && layout3.checkPosition(layout3.getXEdge(), layout3.getYEdge(), (int) event.getX(), (int) event.getY())) {
                    removeEditReplace();
                    if (layout3.getChildCount() == 0) {
                        checkLayoutClick = 3;
                        rlcamera.setVisibility(View.VISIBLE);
                        kindEdit = KINDPHOTO;
                        clickable(false);
                    } else {
                        int imgeSize = DisplayUtil.dip2px(LayoutActivity.this, 40);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imgeSize, imgeSize);
                        params.leftMargin = layout3.getXEdge() + layout3.getWidth() / 2 - imgeSize / 2;
                        params.topMargin = layout3.getYEdge() + layout3.getHeight() / 2 - imgeSize / 2;
                        ivEditPhoto.setLayoutParams(params);
                        ivEditPhoto.setTag(3);
                        rltop.addView(ivEditPhoto);
                    }
                    layout3.bringToFront();
                }
                if (layout4 != null && layout4.checkPosition(layout4.getXEdge(), layout4.getYEdge(), (int) event.getX(), (int) event.getY())) {
                    removeEditReplace();
                    if (layout4.getChildCount() == 0) {
                        checkLayoutClick = 4;
                        rlcamera.setVisibility(View.VISIBLE);
                        kindEdit = KINDPHOTO;
                        clickable(false);
                    } else {
                        int imgeSize = DisplayUtil.dip2px(LayoutActivity.this, 40);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imgeSize, imgeSize);
                        params.leftMargin = layout4.getXEdge() + layout4.getWidth() / 2 - imgeSize / 2;
                        params.topMargin = layout4.getYEdge() + layout4.getHeight() / 2 - imgeSize / 2;
                        ivEditPhoto.setLayoutParams(params);
                        ivEditPhoto.setTag(4);
                        rltop.addView(ivEditPhoto);
                    }
                    layout4.bringToFront();
                }
                if (layout5 != null && layout5.checkPosition(layout5.getXEdge(), layout5.getYEdge(), (int) event.getX(), (int) event.getY())) {
                    removeEditReplace();
                    if (layout5.getChildCount() == 0) {
                        checkLayoutClick = 5;
                        rlcamera.setVisibility(View.VISIBLE);
                        kindEdit = KINDPHOTO;
                        clickable(false);
                    } else {
                        int imgeSize = DisplayUtil.dip2px(LayoutActivity.this, 40);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imgeSize, imgeSize);
                        params.leftMargin = layout5.getXEdge() + layout5.getWidth() / 2 - imgeSize / 2;
                        params.topMargin = layout5.getYEdge() + layout5.getHeight() / 2 - imgeSize / 2;
                        ivEditPhoto.setLayoutParams(params);
                        ivEditPhoto.setTag(5);
                        rltop.addView(ivEditPhoto);
                    }
                    layout5.bringToFront();
                }
                if (layout6 != null && layout6.checkPosition(layout6.getXEdge(), layout6.getYEdge(), (int) event.getX(), (int) event.getY())) {
                    removeEditReplace();
                    if (layout6.getChildCount() == 0) {
                        checkLayoutClick = 6;
                        rlcamera.setVisibility(View.VISIBLE);
                        kindEdit = KINDPHOTO;
                        clickable(false);
                    } else {
                        int imgeSize = DisplayUtil.dip2px(LayoutActivity.this, 40);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imgeSize, imgeSize);
                        params.leftMargin = layout6.getXEdge() + layout6.getWidth() / 2 - imgeSize / 2;
                        params.topMargin = layout6.getYEdge() + layout6.getHeight() / 2 - imgeSize / 2;
                        ivEditPhoto.setLayoutParams(params);
                        ivEditPhoto.setTag(6);
                        rltop.addView(ivEditPhoto);
                    }
                    layout6.bringToFront();
                }
                // The touch is never consumed here.
                return false;
            }
        });
    }

    /**
     * Returning true while the ad shows keeps the default Back handling from finishing the
     * activity. Text and photo modes return false without calling super, so Back only closes the
     * panel. In folder mode with no ad loaded, finish() runs and super still handles the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (kindEdit == KINDFOLDER) {
                isNext = false;
                if(mInterstitialAd!=null){
                    mInterstitialAd.show(LayoutActivity.this);
                    return true;
                }else {
                    finish();
                }
            } else if (kindEdit == KINDTEXT) {
                resetEditSticker();
                kindEdit = KINDFOLDER;
                rltext.setVisibility(View.GONE);
                toolbarTitle.setText(this.getResources().getString(R.string.editphoto));
                clickable(true);
                return false;
            } else if (kindEdit == KINDPHOTO) {
                kindEdit = KINDFOLDER;
                rlcamera.setVisibility(View.GONE);
                clickable(true);
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setupAppBar() {
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        // Throws if the font asset named by Util.FONT_MAIN is absent.
        Typeface typeFace = Typeface.createFromAsset(getAssets(), Util.FONT_MAIN);
        toolbarTitle.setTypeface(typeFace);
    }


    /**
     * Saves only when the storage permission is already granted. Otherwise it asks for it with
     * request code 102, and this call does not save.
     */
    private void clickSave() {
        try {
            // Set before the permission check, so it holds 3 on both the request path and the save
            // path.
            Util.KIND_REQUEST = 3;
            // From Android 13 (API 33) the broad storage permissions are replaced by per-media
            // ones, so READ_MEDIA_IMAGES is checked instead of WRITE_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                    requestPermission(Manifest.permission.READ_MEDIA_IMAGES,
                            getString(R.string.permission_write_storage_rationale), 102);
                } else {
                    new saveAndGo().execute();
                }
            } else {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            getString(R.string.permission_write_storage_rationale), 102);
                } else {
                    new saveAndGo().execute();
                }
            }
        } catch (Exception e) {
            Log.i("Photos to Collage", e.getMessage());
        }
    }

}
