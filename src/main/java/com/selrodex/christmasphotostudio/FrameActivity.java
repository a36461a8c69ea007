/*
 * Runs the photo editing screen. It decodes the image named by the launching intent's data into
 * bmmain and shows it through a GPUImageView. Over the photo the user can add a frame, stickers,
 * captions and text stickers, pick a lookup effect, tune seven adjustment values, and blur the
 * photo around a touched spot. kindEdit records which panel is open; the menu items and the back
 * key close that panel, either committing or reverting its state. gpuEffect rebuilds the whole
 * filter chain from the shared adjustment fields and the chosen effect after each change or
 * revert. A save runs clickSave, then the permission check, then saveAndGo and savePhoto, which
 * writes a snapshot of rlphoto as a JPEG; after that an interstitial's dismissal or a direct start
 * opens SaveActivity.
 */
package com.selrodex.christmasphotostudio;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.commit451.nativestackblur.NativeStackBlur;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.selrodex.christmasphotostudio.adapter.ColorAdapter;
import com.selrodex.christmasphotostudio.adapter.ColorAdapter2;
import com.selrodex.christmasphotostudio.adapter.EffectAdapter;
import com.selrodex.christmasphotostudio.adapter.FontAdapter;
import com.selrodex.christmasphotostudio.adapter.GalleryAdapter;
import com.selrodex.christmasphotostudio.bitmap.BitmapLoader;
import com.selrodex.christmasphotostudio.bitmap.BitmapProcessing;
import com.selrodex.christmasphotostudio.other.DisplayUtil;
import com.selrodex.christmasphotostudio.other.NoneFilter;
import com.selrodex.christmasphotostudio.other.StickerView;
import com.selrodex.christmasphotostudio.other.Util;
import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

import me.grantland.widget.AutofitTextView;

/**
 * Sticker hit-testing in dispatchTouchEvent and the taps of both list adapters take effect only
 * while rltext, rlblur and llchange are all GONE, so an open text, blur or adjustment panel blocks
 * changes to the stickers, frame and effect.
 */
public class FrameActivity extends BaseActivity {

    private RelativeLayout rlback;

    /**
     * True when the interstitial is shown after a save, so its dismissal opens SaveActivity with
     * savePath; false when it is shown on close, so its dismissal finishes the activity.
     */
    private boolean isNext;
    private TextView toolbarTitle;
    private MenuItem menuItemCrop;
    private Drawable menuItemCropIconDone;
    private Drawable menuItemCropIconSave;
    /**
     * Absolute path of the JPEG written by savePhoto, or an empty string when writing failed; the
     * ad dismissal callback passes it to SaveActivity as the intent data.
     */
    private String savePath;

    /**
     * Screen width in pixels, the base for scaling bmmain, stickers, the blur mask and the slider
     * layout.
     */
    private int widthScreen;

    /**
     * While true, onPrepareOptionsMenu shows the animated loader item and hides the crop/save
     * item; setupAppBar clears it, and saveAndGo sets it for the span of a save.
     */
    private boolean mShowLoader = true;

    private RelativeLayout rlphoto;

    private GPUImageView gpuview;
    private ImageView ivphoto;

    /**
     * bmmask is the square spot mask used by BlurTask; bmblur holds the latest BlurTask output and
     * is written from the task's background thread.
     */
    private Bitmap bmmask, bmblur;
    /**
     * Touch position on the blur overlay in bmmain pixels; refreshImageView rewrites it into the
     * clamped top-left corner of the mask before it starts a blur.
     */
    private int lastTouchedPositionX;
    private int lastTouchedPositionY;

    private ImageView ivframe;
    private RecyclerView rvselect;

    private GalleryAdapter galleryAdapter;
    private EffectAdapter effectAdapter;

    private ImageView icframe, icsnap, ictext, iceffect, icblur, icabc, icadjust;

    private Bitmap bmmain;
    private RelativeLayout rltext, rlblur;
    private EditText edtext;
    private AutofitTextView afltext;

    private RecyclerView rvtext;

    private String fontsample, colorsample, textsample;

    private ImageView ivalign, ivcircle;

    /**
     * BlurTask clears this before it starts and sets it again once its result is posted, and
     * refreshImageView starts a blur only while it is true, so at most one blur runs and touches
     * in between are dropped.
     */
    private boolean blurFinished;
    private ImageView ivblur;
    /**
     * Shared by loadFrame, loadABC, loadSnap and loadEffect: each overwrites it first with the raw
     * asset listing and then with the filtered, prefixed thumbnail paths that its adapter shows.
     */
    private String[] listItem;
    private String[] listfont;
    /**
     * Hex color strings offered by both the text color picker and the sticker color picker; every
     * entry goes through Color.parseColor, so each must be a string that method accepts.
     */
    private String[] listColor = { "#000000", "#515A5A", "#AAB7B8", "#FFFFFF",
            "#873600", "#DC7633", "#9C640C", "#9A7D0A", "#0E6655", "#1D8348",
            "#52BE80", "#48C9B0", "#1A5276", "#2980B9", "#5DADE2", "#5B2C6F",
            "#A569BD", "#C39BD3", "#7B241C", "#C0392B", "#E74C3C", "#FA8072",
            "#F08080" };

    /**
     * The other values are 1 while the text editor is open, 2 while blur mode is open and 3 while
     * the adjustment slider is open; onOptionsItemSelected and onKeyDown branch on it and set it
     * back to 0 when they close the panel.
     */
    private int kindEdit = 0;// none
    /**
     * Set on ACTION_DOWN when the touch lands on a sticker part; an ACTION_UP that finds it still
     * false drops the focus of the stickers.
     */
    private boolean checkTouch;

    /**
     * Time of the last single tap on a sticker body; together with firstTouch it detects a second
     * tap within 300 ms, which opens the text editor for text stickers.
     */
    private long timetouch;
    private boolean firstTouch = false;
    /**
     * Asset path of the chosen effect thumbnail; a value containing thumb_effect_00001, the
     * starting value, adds no lookup filter in gpuEffect.
     */
    private String filter = "thumb_effect_00001";

    /**
     * Adjustment values held as slider positions. Exposure and temperature are neutral at 6, the
     * middle of the slider, and the others at 0; gpuEffect adds a filter only for a value away
     * from its neutral point.
     */
    private int exposure = 6;
    private int contrast = 0;
    private int highlight = 0;
    private int shadow = 0;
    private int sharpen = 0;
    private int temperature = 6;
    private int vignette = 0;

    /**
     * Values as of the last Done in adjustment mode; cancelling with the close item or the back
     * key copies them back, so only confirmed changes survive.
     */
    private int preexposure = 6;
    private int precontrast = 0;
    private int prehighlight = 0;
    private int preshadow = 0;
    private int presharpen = 0;
    private int pretemperature = 6;
    private int prevignette = 0;

    private ImageView ivchangeexposure, ivchangecontrast, ivchangesharpen,
            ivchangetemperature, ivchangehighlight, ivchangeshadow,
            ivchangevignette;
    private LinearLayout llcontrol, llchange;
    private RelativeLayout rlslider;
    private SeekBar sbslider;
    /**
     * Which adjustment the slider edits: 1 exposure, 2 contrast, 3 sharpen, 4 highlight, 5 shadow,
     * 6 temperature, 7 vignette. It is 0 outside adjustment mode, where lifting the slider stores
     * no value.
     */
    private int type = 0;
    private TextView tvslider;
    /**
     * Slider geometry in pixels, set by loadPointforSlider: the thumb width, half the screen
     * width, and the gap between neighbouring tick dots; setTextSlider uses them to place the
     * value label over the thumb.
     */
    private int wthumb;
    private int center;
    private int dis;

    /**
     * Kept so that ACTION_UP can tell when the sticker color picker fills rvselect, and then keep
     * the focus of the sticker being recolored.
     */
    private ColorAdapter2 colorAdapter2;

    /**
     * Preloaded interstitial, or null before it loads, after a failed load, or after it was
     * dismissed; callers act at once when it is null.
     */
    private InterstitialAd mInterstitialAd;

    private int mToolBarHeight;

    private int mToolbarColor;

    private int mToolbarWidgetColor;

    private String mToolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        Intent intent = getIntent();
        // Must run before the icon tinting below, because it reads the toolbar colors from the
        // intent into mToolbarWidgetColor.
        setupViews(intent);


        isNext = false;
        widthScreen = DisplayUtil.getDisplayWidthPixels(this);

        // Decodes the file at the path of the intent's data URI, with 1440 by 1440 passed to
        // BitmapLoader as the size bound.
        bmmain = BitmapLoader.load(this, new int[]{1440, 1440}, new File(intent.getData().getPath()).getAbsolutePath());
        // When decoding gives null, a toast is shown and the screen closes again.
        if (bmmain == null) {
            try {
                Toast
                        .makeText(this,
                                "Couldn't handle this image, It has large size!",
                                Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
            return;
        }
        // Images wider than the screen are scaled to screen width with the aspect ratio kept; for
        // example 1440x1080 on a 1080-pixel screen becomes 1080x810. The layout math, blur mask
        // and touch mapping below all work on this scaled bitmap.
        if (bmmain.getWidth() > widthScreen) {
            bmmain = BitmapProcessing.resizeBitmap(bmmain, widthScreen,
                    (bmmain.getHeight() * widthScreen) / bmmain.getWidth());
        }

        menuItemCropIconDone = ContextCompat.getDrawable(this, R.drawable.ucrop_ic_done);
        // mutate gives this drawable its own state, so the tint set next does not change other
        // users of the same resource.
        menuItemCropIconDone = menuItemCropIconDone.mutate();
        menuItemCropIconDone.setColorFilter(mToolbarWidgetColor, PorterDuff.Mode.SRC_ATOP);
        menuItemCropIconSave = ContextCompat.getDrawable(this, R.drawable.ucrop_ic_save);
        menuItemCropIconSave = menuItemCropIconSave.mutate();
        menuItemCropIconSave.setColorFilter(mToolbarWidgetColor, PorterDuff.Mode.SRC_ATOP);
        rlback = (RelativeLayout) findViewById(R.id.rlback);
        rlphoto = (RelativeLayout) findViewById(R.id.rlphoto);

        gpuview = (GPUImageView) findViewById(R.id.gpuview);
        // The photo is shown through the GPU view with a pass-through filter; gpuEffect later
        // swaps in the combined filter group, and bmmain itself is not altered by any filter.
        gpuview.setImage(bmmain);
        gpuview.setFilter(new NoneFilter());
        gpuview.requestRender();

        ivphoto = (ImageView) findViewById(R.id.ivphoto);

        bmmask = BitmapLoader.loadFromResource(this, new int[]{300, 300}, R.drawable.mask);
        // The mask is resized to a square two fifths of the screen width, for example 432x432 on a
        // 1080-pixel screen; refreshImageView centers it on the touch.
        bmmask = BitmapProcessing.resizeBitmap(bmmask, widthScreen * 2 / 5,
                widthScreen * 2 / 5);
        blurFinished = true;

        rvselect = (RecyclerView) findViewById(R.id.rvselect);

        ivframe = (ImageView) findViewById(R.id.ivframe);
        // The first frame asset is shown from the start, matching the frame list that loadFrame
        // puts in rvselect below.
        ivframe.setImageBitmap(BitmapLoader.loadFromAsset(this, new int[]{1440, 1440}, "heightframes/frame_00001.png"));

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        rvselect.setLayoutManager(layoutManager);

        final FrameLayout adContainerView = findViewById(R.id.adView);
        // The banner loads only when Util.IS_DISPLAY_ADS is set; the container is still passed to
        // DisplayUtil.getAdSize during layout.
        if (Util.IS_DISPLAY_ADS) {
            DisplayUtil.loadBanner2(this, adContainerView);
        }

        icframe = (ImageView) findViewById(R.id.icframe);
        icframe.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                toolbarTitle.setText(getResources().getString(R.string.frames));
                loadFrame();
            }
        });

        icadjust = (ImageView) findViewById(R.id.icadjust);
        icadjust.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // Adjustment mode starts on exposure. The tool row and the item list hide, the
                // parameter buttons and the slider show, the menu item turns into Done, and the
                // tool icons stop taking clicks until the mode closes.
                kindEdit = 3;
                type = 1;
                setTextSlider(exposure);
                setChange();
                llcontrol.setVisibility(View.GONE);
                rvselect.setVisibility(View.GONE);
                llchange.setVisibility(View.VISIBLE);
                rlslider.setVisibility(View.VISIBLE);
                menuItemCrop.setIcon(menuItemCropIconDone);
                clickable(false);
            }
        });

        iceffect = (ImageView) findViewById(R.id.iceffect);
        iceffect.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                type = 0;// effect
                toolbarTitle.setText(getResources().getString(R.string.effects));
                loadEffect();
            }
        });

        icsnap = (ImageView) findViewById(R.id.icsnap);
        icsnap.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {

                toolbarTitle.setText(getResources().getString(R.string.stickers));
                loadSnap();
            }
        });

        icabc = (ImageView) findViewById(R.id.icabc);
        icabc.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                toolbarTitle.setText(getResources().getString(R.string.captions));
                loadABC();
            }
        });

        ictext = (ImageView) findViewById(R.id.ictext);
        ictext.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // Opens the editor for a new text. The preview and the input are emptied,
                // alignment resets to centered (tag 1), the outline resets to off (tag 0), and
                // color and font reset to white and Util.FONT_MAIN.
                kindEdit = 1;
                toolbarTitle.setText(getResources().getString(R.string.addtext));
                rltext.setVisibility(View.VISIBLE);
                rvtext.setVisibility(View.GONE);
                edtext.setVisibility(View.VISIBLE);
                edtext.requestFocus();
                afltext.setText("");
                edtext.setText("");
                ivalign.setTag(1);
                ivalign.setImageResource(R.drawable.iccentertextalignment);
                afltext.setGravity(Gravity.CENTER);
                ivcircle.setTag(0);
                ivcircle.setImageResource(R.drawable.iccircle);
                afltext.setShadowLayer(0, 0, 0, Color.WHITE);
                clickable(false);
                loadSampleText("#ffffff", Util.FONT_MAIN, "");

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(edtext, InputMethodManager.SHOW_IMPLICIT);
                menuItemCrop.setIcon(menuItemCropIconDone);
            }
        });

        icblur = (ImageView) findViewById(R.id.icblur);
        icblur.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {

                kindEdit = 2;
                bmblur = null;
                toolbarTitle.setText(getResources().getString(R.string.blurphoto));
                // ivblur is sized to rlphoto and placed at the offset that Util.getRelativeLeft
                // and getRelativeTop report for it, so onTouch can scale touch points by the
                // overlay's own size.
                LayoutParams rlLayoutParams = new LayoutParams(
                        rlphoto.getWidth(), rlphoto.getHeight());
                rlLayoutParams.setMargins(Util.getRelativeLeft(rlphoto),
                        Util.getRelativeTop(rlphoto), 0, 0);
                ivblur.setLayoutParams(rlLayoutParams);
                rlblur.setVisibility(View.VISIBLE);
                ivblur.setVisibility(View.VISIBLE);

                // The overlay starts with the unblurred photo; each BlurTask result replaces it.
                ivblur.setImageBitmap(bmmain);

                clickable(false);
                menuItemCrop.setIcon(menuItemCropIconDone);

            }
        });
        rltext = (RelativeLayout) findViewById(R.id.rltext);
        rvtext = (RecyclerView) findViewById(R.id.rvtext);

        afltext = (AutofitTextView) findViewById(R.id.afltext);
        edtext = (EditText) findViewById(R.id.edtext);
        ImageView ivchangetext = (ImageView) findViewById(R.id.ivchangetext);
        // Switches the text panel from the font or color list back to the input field and reopens
        // the keyboard.
        ivchangetext.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                rvtext.setVisibility(View.GONE);
                edtext.setVisibility(View.VISIBLE);
                edtext.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(edtext, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        Typeface fontTypeface = Typeface.createFromAsset(getAssets(),
                Util.FONT_MAIN);

        // The input field keeps the main font whatever font is chosen for the preview.
        edtext.setTypeface(fontTypeface);

        // mirror the typed text into the preview
        edtext.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                afltext.setText(s.toString());
            }

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

        });

        ImageView ivchangefont = (ImageView) findViewById(R.id.ivchangefont);
        // Shows the font list in place of the input; a font tap passes only the font to
        // loadSampleText, so color and text stay as they are.
        ivchangefont.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                rvtext.setVisibility(View.VISIBLE);
                edtext.setVisibility(View.GONE);
                closeKeyboard();
                final LinearLayoutManager layoutManager = new LinearLayoutManager(
                        FrameActivity.this, LinearLayoutManager.HORIZONTAL,
                        false);
                rvtext.setLayoutManager(layoutManager);
                loadFont();
            }
        });

        ImageView ivchangecolor = (ImageView) findViewById(R.id.ivchangecolor);
        // Shows the color list in place of the input; a color tap passes only the color, so font
        // and text stay as they are.
        ivchangecolor.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                rvtext.setVisibility(View.VISIBLE);
                edtext.setVisibility(View.GONE);
                closeKeyboard();
                final LinearLayoutManager layoutManager = new LinearLayoutManager(
                        FrameActivity.this, LinearLayoutManager.HORIZONTAL,
                        false);
                rvtext.setLayoutManager(layoutManager);
                ColorAdapter colorAdapter = new ColorAdapter(listColor, FrameActivity.this);
                rvtext.setAdapter(colorAdapter);

                colorAdapter.setOnItemClickListener(new ColorAdapter.OnRecyclerViewItemClickListener() {

                    @Override
                    public void onItemClick(View view, String data) {
                        loadSampleText(data, "", "");
                    }
                });
            }
        });

        ivalign = (ImageView) findViewById(R.id.ivalign);
        ivalign.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                setAlignText();
            }
        });

        ivcircle = (ImageView) findViewById(R.id.ivcircle);
        ivcircle.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                setCircleText();
            }
        });

        // blur objects

        rlblur = (RelativeLayout) findViewById(R.id.rlblur);
        ivblur = (ImageView) findViewById(R.id.ivblur);
        ivblur.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Maps the touch from overlay pixels to bmmain pixels; for example x 270 on a
                // 540-pixel-wide overlay over a 1080-pixel-wide bitmap gives 540. Down, move and
                // up events all reach refreshImageView.
                lastTouchedPositionX = (int) event.getX() * bmmain.getWidth() / view.getWidth();
                lastTouchedPositionY = (int) event.getY() * bmmain.getHeight() / view.getHeight();
                refreshImageView();
                return true;
            }
        });

        // objects for edit, adjust

        ivchangeexposure = (ImageView) findViewById(R.id.ivchangeexposure);
        ivchangecontrast = (ImageView) findViewById(R.id.ivchangecontrast);
        ivchangesharpen = (ImageView) findViewById(R.id.ivchangesharpen);
        ivchangetemperature = (ImageView) findViewById(R.id.ivchangetemperature);
        ivchangehighlight = (ImageView) findViewById(R.id.ivchangehighlight);
        ivchangeshadow = (ImageView) findViewById(R.id.ivchangeshadow);
        ivchangevignette = (ImageView) findViewById(R.id.ivchangevignette);

        llcontrol = (LinearLayout) findViewById(R.id.llcontrol);
        llchange = (LinearLayout) findViewById(R.id.llchange);

        rlslider = (RelativeLayout) findViewById(R.id.rlslider);
        sbslider = (SeekBar) findViewById(R.id.sbslider);
        tvslider = (TextView) findViewById(R.id.tvslider);

        // Builds the slider thumb, the tick dots and the slider listener; it has to run after
        // sbslider, tvslider and rlslider are looked up just above.
        loadPointforSlider();

        // Each parameter button sets type before it calls setTextSlider, because setTextSlider
        // picks the label format from type; the slider then jumps to that parameter's stored
        // value.
        ivchangeexposure.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                type = 1;
                setTextSlider(exposure);
                setChange();
            }
        });
        ivchangecontrast.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                type = 2;
                setTextSlider(contrast);
                setChange();
            }
        });
        ivchangesharpen.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                type = 3;
                setTextSlider(sharpen);
                setChange();
            }
        });
        ivchangehighlight.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                type = 4;
                setTextSlider(highlight);
                setChange();
            }
        });
        ivchangeshadow.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                type = 5;
                setTextSlider(shadow);
                setChange();
            }
        });
        ivchangetemperature.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                type = 6;
                setTextSlider(temperature);
                setChange();
            }
        });
        ivchangevignette.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                type = 7;
                setTextSlider(vignette);
                setChange();
            }
        });

        // Fills rvselect with the frame list and starts loading the interstitial, so an ad can be
        // ready when the user saves or closes.
        loadFrame();
        loadPopup();
        rlback.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        try {
                            // Removed at once so the sizing below runs only on the first layout
                            // pass, when rlback has its measured size.
                            rlback.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                            // Height left for the photo: rlback's measured height, minus the ad
                            // height plus 20dp, minus 125dp for the tool rows, and for portrait
                            // images minus a 10dp top margin. At 3 pixels per dp with a 150-pixel
                            // ad: 1800 - 210 - 375 - 30 = 1185.
                            int margin = DisplayUtil
                                    .dip2px(FrameActivity.this, 10);

                            int adSize = DisplayUtil.getAdSize(FrameActivity.this, adContainerView).getHeightInPixels(FrameActivity.this);
                            adSize += DisplayUtil.dip2px(FrameActivity.this, 20);
                            int heighted = DisplayUtil.dip2px(FrameActivity.this,
                                    125);

                            LayoutParams rlLayoutParams;
                            if (bmmain.getHeight() > bmmain.getWidth()) {
                                rlLayoutParams = new LayoutParams(
                                        rlback.getMeasuredWidth(),
                                        (rlback.getMeasuredHeight()
                                                - margin - adSize - heighted));
                                rlLayoutParams.setMargins(0, margin, 0, 0);
                            } else {
                                rlLayoutParams = new LayoutParams(
                                        rlback.getMeasuredWidth(),
                                        (rlback.getMeasuredHeight() - adSize - heighted));
                                rlLayoutParams.setMargins(0, 0, 0, 0);
                            }
                            rlLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            rlLayoutParams.addRule(RelativeLayout.BELOW,
                                    R.id.toolbar);
                            rlback.setLayoutParams(rlLayoutParams);

                            // rlphoto gets the image's aspect ratio at the largest size that fits
                            // the screen width and the available height. For example, at full
                            // width a 1080x720 image with 600 pixels of height would be 720 high,
                            // which is too tall, so it becomes 900x600 centered horizontally.
                            if (bmmain.getWidth() >= bmmain.getHeight()) {// ngang
                                if (((widthScreen * bmmain.getHeight()) / bmmain
                                        .getWidth()) > rlLayoutParams.height) {
                                    LayoutParams rlphotoParams = new LayoutParams(
                                            (rlLayoutParams.height
                                                    * bmmain.getWidth())
                                                    / bmmain.getHeight(),
                                            rlLayoutParams.height);
                                    rlphotoParams
                                            .addRule(RelativeLayout.CENTER_HORIZONTAL);
                                    rlphoto.setLayoutParams(rlphotoParams);
                                } else {
                                    LayoutParams rlphotoParams = new LayoutParams(
                                            widthScreen, (widthScreen
                                            * bmmain.getHeight())
                                            / bmmain.getWidth());
                                    rlphotoParams
                                            .addRule(RelativeLayout.CENTER_VERTICAL);
                                    rlphoto.setLayoutParams(rlphotoParams);
                                }
                            } else {// doc
                                // Portrait case, trying the height first. For example, 900x1600
                                // with 1185 pixels of height gives width 666, which fits a 1080
                                // screen, so rlphoto becomes 666x1185 centered horizontally.
                                if (((rlLayoutParams.height * bmmain.getWidth()) / bmmain
                                        .getHeight()) > widthScreen) {
                                    LayoutParams rlphotoParams = new LayoutParams(
                                            widthScreen, (widthScreen
                                            * bmmain.getHeight())
                                            / bmmain.getWidth());
                                    rlphotoParams
                                            .addRule(RelativeLayout.CENTER_VERTICAL);
                                    rlphoto.setLayoutParams(rlphotoParams);
                                } else {
                                    LayoutParams rlphotoParams = new LayoutParams(
                                            (rlLayoutParams.height
                                                    * bmmain.getWidth())
                                                    / bmmain.getHeight(),
                                            rlLayoutParams.height);
                                    rlphotoParams
                                            .addRule(RelativeLayout.CENTER_HORIZONTAL);
                                    rlphoto.setLayoutParams(rlphotoParams);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Cycles the preview alignment from center to left to right and back to center, keeping the
     * tag in step as 1, 2 and 3; text stickers store this tag as their alignment.
     */
    private void setAlignText() {
        // default center
        if (ivalign.getTag().equals(1)) {// center
            afltext.setGravity(Gravity.LEFT);
            ivalign.setImageResource(R.drawable.icalignleft);
            ivalign.setTag(2);
        } else if (ivalign.getTag().equals(2)) {// left
            afltext.setGravity(Gravity.RIGHT);
            ivalign.setImageResource(R.drawable.icalignright);
            ivalign.setTag(3);
        } else if (ivalign.getTag().equals(3)) {// right
            afltext.setGravity(Gravity.CENTER);
            ivalign.setImageResource(R.drawable.iccentertextalignment);
            ivalign.setTag(1);
        }
    }

    /**
     * Toggles a white shadow layer on the preview (radius 1.6, offset 4 by 4) and keeps the tag at
     * 0 for off or 1 for on, for the sticker to store.
     */
    private void setCircleText() {
        if (ivcircle.getTag().equals(0)) {// no circle
            ivcircle.setImageResource(R.drawable.iccirclepressed);
            ivcircle.setTag(1);
            afltext.setShadowLayer(1.6f, 4f, 4f, Color.WHITE);
        } else if (ivcircle.getTag().equals(1)) {// circle
            ivcircle.setTag(0);
            ivcircle.setImageResource(R.drawable.iccircle);
            afltext.setShadowLayer(0, 0, 0, Color.WHITE);
        }
    }

    /**
     * Requests one interstitial with the id from R.string.interstitialads and stores it only when
     * loading succeeds; a new request follows each save that goes on to SaveActivity.
     */
    public void loadPopup() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(
                this, getResources().getString(R.string.interstitialads), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Cleared so that later saves or closes do not show this same ad
                                // again.
                                mInterstitialAd = null;
                                // After a save a fresh ad is requested and SaveActivity opens with
                                // the saved path; after a close the activity finishes.
                                if (isNext) {
                                    loadPopup();
                                    Intent mIntent = new Intent().setClass(
                                            FrameActivity.this, SaveActivity.class);
                                    mIntent.setData(Uri.parse(savePath));
                                    startActivity(mIntent);
                                } else {
                                    finish();
                                }
                            }
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // The save or back goes on as after a dismissed ad, which also
                                // drops the reference.
                                onAdDismissedFullScreenContent();
                            }
                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // With no ad, save and close act at once in onOptionsItemSelected,
                        // onKeyDown and saveAndGo.
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Routes gallery taps by a substring of the asset path. The checks run in this order, so the
     * first match decides. Taps are ignored while any edit panel is open.
     */
    private void setClick() {
        galleryAdapter
                .setOnItemClickListener(new GalleryAdapter.OnRecyclerViewItemClickListener() {

                    @Override
                    public void onItemClick(View view, String data) {
                        if (rltext.getVisibility() == View.GONE
                                && rlblur.getVisibility() == View.GONE
                                && llchange.getVisibility() == View.GONE) {
                            if (data.contains("thumb_frame_")) {
                                addFrame(data);
                            } else if (data.contains("sticker_")) {
                                addStickerItem(data);
                            } else if (data.contains("text_")) {
                                addABC(data);
                            } else if (data.contains("snap_")) {
                                addSnap(data);
                            }
                        }
                    }
                });
    }

    /**
     * A tap on an effect thumbnail stores its path and rebuilds the filter chain, so the effect
     * stacks with the current adjustments.
     */
    private void effectClick() {
        effectAdapter
                .setOnItemClickListener(new EffectAdapter.OnRecyclerViewItemClickListener() {

                    @Override
                    public void onItemClick(View view, String data) {
                        if (rltext.getVisibility() == View.GONE
                                && rlblur.getVisibility() == View.GONE
                                && llchange.getVisibility() == View.GONE) {
                            if (data.contains("thumb_effect_")) {
                                filter = data;
                                gpuEffect();
                            }
                        }
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu with a loader item, whose icon is tinted and animated when present,
        // and the crop item.
        getMenuInflater().inflate(R.menu.ucrop_menu_activity, menu);
        MenuItem menuItemLoader = menu.findItem(R.id.menu_loader);
        Drawable menuItemLoaderDrawable = menuItemLoader.getIcon();
        if (menuItemLoaderDrawable != null) {
            try {
                menuItemLoaderDrawable.mutate();
                menuItemLoaderDrawable.setColorFilter(mToolbarWidgetColor, PorterDuff.Mode.SRC_ATOP);
                menuItemLoader.setIcon(menuItemLoaderDrawable);
            } catch (IllegalStateException e) {
                Log.i("Photos to Collage", e.getMessage());
            }
            ((Animatable) menuItemLoader.getIcon()).start();
        }
        // Kept in a field because the panel handlers swap its icon between save and done.
        menuItemCrop = menu.findItem(R.id.menu_crop);
        menuItemCrop.setIcon(menuItemCropIconSave);

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Exactly one of the two items is visible, chosen by mShowLoader.
        menu.findItem(R.id.menu_crop).setVisible(!mShowLoader);
        menu.findItem(R.id.menu_loader).setVisible(mShowLoader);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // With no panel open, the crop item starts a save and marks the ad dismissal to open
        // SaveActivity. The home (close) item shows the ad first when one is loaded, and its
        // dismissal then finishes the activity.
        if (kindEdit == 0) {
            if (item.getItemId() == R.id.menu_crop) {
                isNext = true;
                clickSave();
            } else if (item.getItemId() == android.R.id.home) {
                isNext = false;
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(this);
                } else {
                    finish();
                }
            }
        } else if (kindEdit == 1) {
            if (item.getItemId() == R.id.menu_crop) {
                // Done in the text editor takes the preview's current text as the sticker text.
                textsample = afltext.getText().toString();
                // Empty text adds nothing but unmarks the edited sticker; the panel still closes.
                if (!textsample.equals("")) {
                    // The preview is rendered through its drawing cache, and Bitmap.createBitmap
                    // is called on it before the cache is turned off; that bitmap becomes the
                    // sticker image.
                    afltext.setDrawingCacheEnabled(true);
                    afltext
                            .setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                    Bitmap bitmap = Bitmap
                            .createBitmap(afltext.getDrawingCache());
                    afltext.setDrawingCacheEnabled(false);
                    boolean edited = false;
                    // A sticker that the touch handler marked for editing receives the new text,
                    // style and image, and the search stops at the first marked one; when none is
                    // marked, a new text sticker is added.
                    for (int z = 0; z < rlphoto.getChildCount(); z++) {
                        try {
                            if (rlphoto.getChildAt(z) instanceof StickerView) {
                                if (((StickerView) rlphoto.getChildAt(z))
                                        .isEdit()) {
                                    edited = true;
                                    ((StickerView) rlphoto.getChildAt(z))
                                            .setEdit(false);
                                    ((StickerView) rlphoto.getChildAt(z))
                                            .setText(textsample);
                                    ((StickerView) rlphoto.getChildAt(z))
                                            .setColor(colorsample);
                                    ((StickerView) rlphoto.getChildAt(z))
                                            .setFont(fontsample);
                                    ((StickerView) rlphoto.getChildAt(z))
                                            .setAlign((int) ivalign.getTag());
                                    ((StickerView) rlphoto.getChildAt(z))
                                            .setCircle((int) ivcircle.getTag());
                                    ((StickerView) rlphoto.getChildAt(z))
                                            .setWaterMark(bitmap, false);
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            Log.i("Photos to Collage", e.getMessage());
                        }
                    }
                    if (!edited) {
                        addText(bitmap);
                    }
                } else {
                    resetEditSticker();
                }

            } else if (item.getItemId() == android.R.id.home) {
                // Closing the editor discards the input and unmarks the sticker that was opened
                // for editing.
                resetEditSticker();
            }
            // Every exit from text mode hides the panel, returns to state 0, restores the title
            // and the tool clicks, and hides the keyboard.
            rltext.setVisibility(View.GONE);
            kindEdit = 0;
            toolbarTitle.setText(getResources().getString(R.string.editphoto));
            clickable(true);
            closeKeyboard();
        } else if (kindEdit == 2) {
            if (item.getItemId() == R.id.menu_crop && bmblur != null) {
                // The blurred bitmap reaches the main image only when Done is pressed. Leaving
                // blur mode any other way, or before any blur since it opened, keeps the current
                // image.
                gpuview.setImage(bmblur);
            }
            // Any menu item in blur mode closes the overlay; the blurred bitmap was applied just
            // above only on Done.
            rlblur.setVisibility(View.GONE);
            ivblur.setVisibility(View.GONE);
            kindEdit = 0;
            toolbarTitle.setText(getResources().getString(R.string.editphoto));
            clickable(true);
        } else if (kindEdit == 3) {
            if (item.getItemId() == R.id.menu_crop) {
                // Done keeps the slider values by copying them into the pre fields; the image
                // already shows them, so no render is needed.
                preexposure = exposure;
                precontrast = contrast;
                prehighlight = highlight;
                preshadow = shadow;
                presharpen = sharpen;
                pretemperature = temperature;
                prevignette = vignette;
            } else {
                // Any other item, such as close, restores the confirmed values and renders again
                // to undo the preview.
                exposure = preexposure;
                contrast = precontrast;
                highlight = prehighlight;
                shadow = preshadow;
                sharpen = presharpen;
                temperature = pretemperature;
                vignette = prevignette;
                gpuEffect();
            }
            llcontrol.setVisibility(View.VISIBLE);
            rvselect.setVisibility(View.VISIBLE);
            llchange.setVisibility(View.GONE);
            rlslider.setVisibility(View.GONE);
            kindEdit = 0;
            type = 0;
            toolbarTitle.setText(getResources().getString(R.string.editphoto));
            clickable(true);
        }

        // Every branch ends with the item back on the save icon, ready for the next save.
        menuItemCrop.setIcon(menuItemCropIconSave);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back with no panel open acts like the close item. When an ad is loaded it is shown, the
        // event is consumed, and the activity finishes when the ad closes; without an ad the
        // activity finishes now.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (kindEdit == 0) {
                isNext = false;
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(this);
                    return true;
                } else {
                    finish();
                }
            } else {
                if (kindEdit == 1) {
                    resetEditSticker();
                    kindEdit = 0;
                    rltext.setVisibility(View.GONE);
                    toolbarTitle.setText(getResources().getString(
                            R.string.editphoto));
                    clickable(true);
                    menuItemCrop.setIcon(menuItemCropIconSave);
                    // Returning false skips super.onKeyDown, so back only closes the text panel
                    // and the activity stays open.
                    return false;
                } else if (kindEdit == 2) {
                    // Back in blur mode leaves without applying bmblur, the same as the close
                    // item.
                    kindEdit = 0;
                    rlblur.setVisibility(View.GONE);
                    ivblur.setVisibility(View.GONE);

                    toolbarTitle.setText(getResources().getString(
                            R.string.editphoto));
                    clickable(true);
                    menuItemCrop.setIcon(menuItemCropIconSave);
                    return false;
                } else if (kindEdit == 3) {
                    // Back in adjustment mode reverts like the close item: the confirmed values
                    // come back and the filter chain is rebuilt.
                    exposure = preexposure;
                    contrast = precontrast;
                    highlight = prehighlight;
                    shadow = preshadow;
                    sharpen = presharpen;
                    temperature = pretemperature;
                    vignette = prevignette;
                    gpuEffect();
                    kindEdit = 0;
                    type = 0;
                    llcontrol.setVisibility(View.VISIBLE);
                    rvselect.setVisibility(View.VISIBLE);
                    llchange.setVisibility(View.GONE);
                    rlslider.setVisibility(View.GONE);
                    toolbarTitle.setText(getResources().getString(
                            R.string.editphoto));
                    clickable(true);
                    menuItemCrop.setIcon(menuItemCropIconSave);
                    return false;
                }
            }
        }
        return super.onKeyDown(keyCode, event);

    }

    private void setupViews(Intent intent) {
        // Toolbar height of 50dp in pixels, for example 150 at 3 pixels per dp.
        mToolBarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                getResources().getDisplayMetrics());
        // Colors and title come from the launching intent's uCrop extras, falling back to the
        // app's toolbar colors and the edit-photo title.
        mToolbarColor = intent.getIntExtra(UCrop.Options.EXTRA_UCROP_COLOR_TOOLBAR, ContextCompat.getColor(this, R.color.ucrop_color_toolbar));
        mToolbarWidgetColor = intent.getIntExtra(UCrop.Options.EXTRA_UCROP_WIDGET_COLOR_TOOLBAR, ContextCompat.getColor(this, R.color.ucrop_color_toolbar_widget));
        mToolbarTitle = intent.getStringExtra(UCrop.Options.EXTRA_UCROP_TITLE_TEXT_TOOLBAR);
        mToolbarTitle = !TextUtils.isEmpty(mToolbarTitle) ? mToolbarTitle : getResources().getString(R.string.editphoto);

        setupAppBar();

    }

    private void setupAppBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(mToolbarColor);
        toolbar.setTitleTextColor(mToolbarWidgetColor);

        toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setTextColor(mToolbarWidgetColor);
        toolbarTitle.setText(mToolbarTitle);
        Typeface fontTypeface = Typeface.createFromAsset(getAssets(),
                Util.FONT_MAIN);

        toolbarTitle.setTypeface(fontTypeface);
        // Color buttons inside the Toolbar
        Drawable stateButtonDrawable = ContextCompat.getDrawable(this, R.drawable.ucrop_ic_cross).mutate();
        stateButtonDrawable.setColorFilter(mToolbarWidgetColor, PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationIcon(stateButtonDrawable);
        // The toolbar becomes the support action bar with its own title hidden, so only
        // toolbarTitle shows text.
        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // The menu starts in its ready state, showing the save item instead of the loader.
        mShowLoader = false;
    }

    /**
     * Save task. doInBackground does no work, so savePhoto runs in onPostExecute on the main
     * thread, where it reads and changes the views it captures.
     */
    class saveAndGo extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            mShowLoader = true;
        }

        @Override
        protected void onPostExecute(String result) {
            savePath = savePhoto();
            mShowLoader = false;

            // An empty path means savePhoto failed; a toast reports it and the screen stays open.
            // Otherwise the ad is shown when loaded, and its dismissal opens SaveActivity because
            // isNext is true; with no ad, a new one is requested and SaveActivity opens at once.
            if (!savePath.equals("")) {
                if (mInterstitialAd != null){
                    mInterstitialAd.show(FrameActivity.this);
                }
                else {
                    loadPopup();
                    Intent mIntent = new Intent().setClass(FrameActivity.this,
                            SaveActivity.class);
                    mIntent.setData(Uri.parse(savePath));
                    startActivity(mIntent);
                }
            } else {
                Toast.makeText(FrameActivity.this,
                        "Couldn't save photo, error", Toast.LENGTH_SHORT)
                        .show();
            }
        }

        @Override
        protected String doInBackground(Void... params) {
            return "";
        }
    }

    /**
     * Checks the image permission that fits the platform level: READ_MEDIA_IMAGES from TIRAMISU
     * on, WRITE_EXTERNAL_STORAGE below it. Without it, requestPermission asks with code 102, and
     * onRequestPermissionsResult retries the save once it is granted.
     */
    private void clickSave() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermission(Manifest.permission.READ_MEDIA_IMAGES, getString(R.string.permission_write_storage_rationale), 102);
            } else {
                new saveAndGo().execute();
            }
        } else {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.permission_write_storage_rationale), 102);
            } else {
                new saveAndGo().execute();
            }
        }
    }

    /**
     * Captures the edited result: the filtered photo is placed into ivphoto, then rlphoto, which
     * also holds the stickers, is captured through its drawing cache and written as a JPEG.
     * Returns the file path, or an empty string when there was no image or the write failed.
     */
    private String savePhoto() {
        String result = "";
        try {
            // The filtered image is read back from the GPU view and placed in ivphoto, so that the
            // capture of rlphoto holds it as an ordinary bitmap. If that throws, the unfiltered
            // bmmain is used instead, and a null bmmain ends the save with an empty path.
            ivphoto.setImageBitmap(gpuview.getGPUImage()
                    .getBitmapWithFilterApplied());
        } catch (Exception e) {
            try {
                if (bmmain == null) {
                    return "";
                }
                ivphoto.setImageBitmap(bmmain);
            } catch (Exception e2) {
                return "";
            }
        }

        rlphoto.setDrawingCacheEnabled(true);
        rlphoto.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        Bitmap bitmap = rlphoto.getDrawingCache();

        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        Date now = new Date();
        // The file name is the date as yyyyMMdd followed by the current epoch milliseconds and
        // .jpg, so saves made at different milliseconds get different names.
        String fileName = formatter.format(now) + String.valueOf(System.currentTimeMillis()) + ".jpg";

        File file_path = new File(pathtoSave());

        // The album folder is created, with any missing parents, on the first save.
        if (!file_path.exists()) {
            file_path.mkdirs();
        }

        try {

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Compressed at JPEG quality 100 into memory first, then written to the new file in
            // one call.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            File f = new File(file_path.getAbsolutePath() + File.separator
                    + fileName);
            f.createNewFile();
            try (FileOutputStream fo = new FileOutputStream(f)) {
                fo.write(bytes.toByteArray());
                fo.flush();
            }

            // The path is set only after the write succeeds, so an exception while compressing or
            // writing leaves the empty result.
            result = file_path.getAbsolutePath() + File.separator + fileName;
            // Below Q the file is also registered in MediaStore; a failure there is logged, and
            // the save still counts.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                try {
                    addImageGallery(result);
                } catch (Exception e) {
                    Log.i("Photos to Collage", e.getMessage());
                }
            }

        } catch (Exception e) {
            Log.i("Photos to Collage", e.getMessage());
        } finally {
            // Runs however the try ends: the drawing cache is released and ivphoto is emptied
            // until the next save.
            rlphoto.setDrawingCacheEnabled(false);
            ivphoto.setImageBitmap(null);
        }

        return result;
    }

    /**
     * Inserts a MediaStore row that points at the file through its DATA path, with type
     * image/jpeg.
     */
    private void addImageGallery(String pathFile) {
        ContentValues values = new ContentValues();

        values.put(MediaStore.Images.Media.DATA, pathFile);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Picks the album folder. From Q on it uses the app's external files directory, or its
     * internal files directory when storage is not mounted. Below Q it uses the public Pictures
     * folder, falls back to the storage root if building that path throws, and again uses internal
     * storage when storage is not mounted.
     */
    private String pathtoSave() {
        String state = Environment.getExternalStorageState();
        String result = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                result = getExternalFilesDir(null).getAbsolutePath() + File.separator
                        + Util.ALBUM;
            } else {
                result = getFilesDir() + File.separator + Util.ALBUM;
            }
        } else {
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                try {
                    result = Environment.getExternalStorageDirectory()
                            + File.separator + Environment.DIRECTORY_PICTURES + File.separator
                            + Util.ALBUM;
                } catch (Exception e) {
                    result = Environment.getExternalStorageDirectory()
                            + File.separator + Util.ALBUM;
                }
            } else {
                result = getFilesDir() + File.separator
                        + Util.ALBUM;
            }
        }

        return result;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Code 102 comes from clickSave. A grant reruns clickSave, which now passes the check
            // and starts saving; a denial does nothing.
            case 102: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    clickSave();
                }
            }
            break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions,
                        grantResults);
        }
    }

    /**
     * Adds an image sticker for the stickers list. A new StickerView filling rlphoto is added as
     * the top child, and the full asset, named by the thumbnail path without thumb_, is loaded
     * within 512x512.
     */
    private void addStickerItem(String id) {
        StickerView item = new StickerView(this, false);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image);
        layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.image);
        rlphoto.addView(item, layoutParams);
        Bitmap bitmap = BitmapLoader.loadFromAsset(this, new int[]{512, 512}, id.replace("thumb_", ""));
        // The longer side is scaled to half the screen width with the aspect ratio kept; on a 1080
        // screen, 400x200 becomes 540x270 and 200x400 becomes 270x540.
        if (bitmap.getWidth() >= bitmap.getHeight()) {
            bitmap = BitmapProcessing.resizeBitmap(bitmap, widthScreen / 2, (widthScreen / 2 * bitmap.getHeight()) / bitmap.getWidth());
        } else {
            bitmap = BitmapProcessing.resizeBitmap(bitmap, (widthScreen / 2 * bitmap.getWidth()) / bitmap.getHeight(), widthScreen / 2);
        }
        item.setWaterMark(bitmap, true);
        item.setTag(id);
    }

    private void addFrame(String id) {
        // The frame_00000 entry removes the frame; any other entry loads the full frame asset
        // named by dropping thumb_ from the thumbnail path.
        if (id.contains("frame_00000")) {
            ivframe.setImageBitmap(null);
        } else {
            ivframe.setImageBitmap(BitmapLoader.loadFromAsset(this, new int[]{1440, 1440}, id.replace("thumb_", "")));
        }
    }

    private void addABC(String id) {
        // Same steps as addStickerItem for the captions list, but StickerView is constructed with
        // true and the load bound is 720x720.
        StickerView item = new StickerView(this, true);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image);
        layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.image);
        rlphoto.addView(item, layoutParams);
        Bitmap bitmap = BitmapLoader.loadFromAsset(this, new int[]{720, 720}, id.replace("thumb_", ""));
        if (bitmap.getWidth() >= bitmap.getHeight()) {
            bitmap = BitmapProcessing.resizeBitmap(bitmap, widthScreen / 2, (widthScreen / 2 * bitmap.getHeight()) / bitmap.getWidth());
        } else {
            bitmap = BitmapProcessing.resizeBitmap(bitmap, (widthScreen / 2 * bitmap.getWidth()) / bitmap.getHeight(), widthScreen / 2);
        }
        item.setWaterMark(bitmap, true);
        item.setTag(id);
    }

    /**
     * Unlike the other adders, this one uses the path as given, without removing thumb_, so the
     * listed image file itself becomes the sticker.
     */
    private void addSnap(String id) {
        StickerView item = new StickerView(this, false);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image);
        layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.image);
        rlphoto.addView(item, layoutParams);
        Bitmap bitmap = BitmapLoader.loadFromAsset(this, new int[]{512, 512}, id);
        if (bitmap.getWidth() >= bitmap.getHeight()) {
            bitmap = BitmapProcessing.resizeBitmap(bitmap, widthScreen / 2, (widthScreen / 2 * bitmap.getHeight()) / bitmap.getWidth());
        } else {
            bitmap = BitmapProcessing.resizeBitmap(bitmap, (widthScreen / 2 * bitmap.getWidth()) / bitmap.getHeight(), widthScreen / 2);
        }
        item.setWaterMark(bitmap, true);
        item.setTag(id);
    }

    /**
     * Adds a text sticker from the preview bitmap and stores the text settings on it, so a later
     * edit can restore them into the editor.
     */
    private void addText(Bitmap bitmap) {
        StickerView item = new StickerView(this, true);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image);
        layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.image);
        rlphoto.addView(item, layoutParams);
        item.setWaterMark(bitmap, true);
        item.setTag("text");
        item.setColor(colorsample);
        item.setFont(fontsample);
        item.setText(textsample);
        item.setAlign((int) ivalign.getTag());
        item.setCircle((int) ivcircle.getTag());
    }

    /**
     * Marks every sticker as not focusable; dispatchTouchEvent uses focus to decide which
     * sticker's buttons respond.
     */
    private void resetStickersFocus() {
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

    /**
     * Clears the edit mark on every sticker, so the next Done in the text editor adds a new
     * sticker instead of changing an existing one.
     */
    private void resetEditSticker() {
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

    /**
     * Handles sticker touches before the child views get them, only while no panel is open. On
     * ACTION_DOWN it looks for the topmost sticker hit: its delete, controller, edit and flip
     * zones count only when that sticker is focused, and a tap on its body focuses it and may
     * start a double-tap edit. Every event still goes on to super, and an exception there returns
     * false.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (rltext.getVisibility() == View.GONE
                && rlblur.getVisibility() == View.GONE
                && llchange.getVisibility() == View.GONE) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                checkTouch = false;
                // Screen coordinates are shifted by the offset that Util reports for rlphoto
                // before the hit tests.
                int x = (int) ev.getX() - Util.getRelativeLeft(rlphoto);
                int y = (int) ev.getY() - Util.getRelativeTop(rlphoto);
                // Children are walked from last to first because later children draw on top, so
                // the topmost sticker under the finger wins.
                for (int i = rlphoto.getChildCount() - 1; i >= 0; i--) {// z-index
                    try {
                        if (rlphoto.getChildAt(i) instanceof StickerView) {

                            StickerView sticker = ((StickerView) rlphoto
                                    .getChildAt(i));
                            // Touches on the delete and controller zones are only flagged here,
                            // which keeps focus at ACTION_UP; the event itself still reaches the
                            // views through super.
                            if (sticker.isInDelete(x, y)
                                    && sticker.isFocusable()) {
                                checkTouch = true;
                                break;
                            }

                            if (sticker.isInController(x, y)
                                    && sticker.isFocusable()) {
                                checkTouch = true;
                                break;
                            }

                            // The edit zone of a text sticker (non-empty text) opens the text
                            // editor filled from that sticker; for any other sticker it shows the
                            // color picker in rvselect.
                            if (sticker.isInEdit(x, y)
                                    && sticker.isFocusable()) {
                                checkTouch = true;
                                if (!sticker.getText().equals("")) {
                                    toolbarTitle.setText(getResources()
                                            .getString(R.string.edittext));
                                    kindEdit = 1;
                                    sticker.setEdit(true);
                                    menuItemCrop.setIcon(menuItemCropIconDone);
                                    rltext.setVisibility(View.VISIBLE);
                                    rvtext.setVisibility(View.GONE);
                                    edtext.setVisibility(View.VISIBLE);

                                    // Restores the sticker's alignment and outline into the tags,
                                    // the icons and the preview, matching the states that
                                    // setAlignText and setCircleText produce.
                                    ivalign.setTag(sticker.getAlign());
                                    edtext.requestFocus();
                                    if (ivalign.getTag().equals(1)) {
                                        afltext.setGravity(Gravity.CENTER);
                                        ivalign
                                                .setImageResource(R.drawable.iccentertextalignment);
                                    } else if (ivalign.getTag().equals(2)) {
                                        afltext.setGravity(Gravity.LEFT);
                                        ivalign
                                                .setImageResource(R.drawable.icalignleft);
                                    } else if (ivalign.getTag().equals(3)) {
                                        afltext.setGravity(Gravity.RIGHT);
                                        ivalign
                                                .setImageResource(R.drawable.icalignright);
                                    }
                                    ivcircle.setTag(sticker.getCircle());
                                    if (ivcircle.getTag().equals(0)) {
                                        ivcircle
                                                .setImageResource(R.drawable.iccircle);
                                        afltext.setShadowLayer(0, 0, 0,
                                                Color.WHITE);
                                    } else if (ivcircle.getTag().equals(1)) {
                                        ivcircle
                                                .setImageResource(R.drawable.iccirclepressed);
                                        afltext.setShadowLayer(1.6f, 4f, 4f,
                                                Color.WHITE);
                                    }
                                    // Color, font and text come from the sticker, so Done writes
                                    // them back unchanged unless the user edits them.
                                    loadSampleText(sticker.getColor(),
                                            sticker.getFont(), sticker.getText());

                                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                    imm.showSoftInput(edtext,
                                            InputMethodManager.SHOW_IMPLICIT);
                                } else {
                                    // The picker is given rvselect's current height. A color tap
                                    // recolors the first focused sticker, in child order, that
                                    // reports isDrawedit, using the parsed hex value.
                                    colorAdapter2 = new ColorAdapter2(listColor,
                                            FrameActivity.this, rvselect.getHeight());
                                    rvselect.setAdapter(colorAdapter2);

                                    colorAdapter2
                                            .setOnItemClickListener(new ColorAdapter2.OnRecyclerViewItemClickListener() {

                                                @Override
                                                public void onItemClick(View view,
                                                        String data) {
                                                    for (int i = 0; i < rlphoto
                                                            .getChildCount(); i++) {
                                                        try {
                                                            if (rlphoto.getChildAt(i) instanceof StickerView) {
                                                                if (((StickerView) rlphoto
                                                                        .getChildAt(i))
                                                                        .isFocusable()
                                                                        && ((StickerView) rlphoto
                                                                        .getChildAt(i))
                                                                        .isDrawedit()) {
                                                                    ((StickerView) rlphoto
                                                                            .getChildAt(i))
                                                                            .changeColor(Color
                                                                                    .parseColor(data));
                                                                    break;
                                                                }
                                                            }
                                                        } catch (Exception e) {
                                                        }
                                                    }
                                                }
                                            });
                                }
                                break;
                            }

                            // Flip taps are flagged like delete and controller taps.
                            if (sticker.isInFlip(x, y) && sticker.isFocusable()) {
                                checkTouch = true;
                                break;
                            }

                            // A tap inside the sticker body focuses it when it is not focused yet:
                            // all others are unfocused first, and it is raised to the top of
                            // rlphoto.
                            if (sticker.getContentRect().contains(x, y)) {
                                checkTouch = true;
                                if (!sticker.isFocusable()) {
                                    resetStickersFocus();
                                    sticker.setFocusable(true);
                                    sticker.bringToFront();
                                }
                                // A second body tap within 300 ms of the last one opens the editor
                                // for text stickers; taps at 1000 and 1250 ms are 250 apart and
                                // count, taps 400 ms apart do not. This branch clears firstTouch
                                // and leaves the timer alone, so a third tap starts a new pair.
                                if (firstTouch
                                        && System.currentTimeMillis()
                                        - timetouch <= 300) {
                                    firstTouch = false;
                                    if (!sticker.getText().equals("")) {
                                        toolbarTitle.setText(getResources()
                                                .getString(R.string.edittext));
                                        kindEdit = 1;
                                        sticker.setEdit(true);
                                        menuItemCrop.setIcon(menuItemCropIconDone);
                                        rltext.setVisibility(View.VISIBLE);
                                        rvtext.setVisibility(View.GONE);
                                        edtext.setVisibility(View.VISIBLE);

                                        ivalign.setTag(sticker.getAlign());

                                        edtext.requestFocus();
                                        if (ivalign.getTag().equals(1)) {
                                            afltext.setGravity(Gravity.CENTER);
                                            ivalign
                                                    .setImageResource(R.drawable.iccentertextalignment);
                                        } else if (ivalign.getTag().equals(2)) {
                                            afltext.setGravity(Gravity.LEFT);
                                            ivalign
                                                    .setImageResource(R.drawable.icalignleft);
                                        } else if (ivalign.getTag().equals(3)) {
                                            afltext.setGravity(Gravity.RIGHT);
                                            ivalign
                                                    .setImageResource(R.drawable.icalignright);
                                        }

                                        ivcircle.setTag(sticker.getCircle());
                                        if (ivcircle.getTag().equals(0)) {
                                            ivcircle
                                                    .setImageResource(R.drawable.iccircle);
                                            afltext.setShadowLayer(0, 0, 0,
                                                    Color.WHITE);
                                        } else if (ivcircle.getTag().equals(1)) {
                                            ivcircle
                                                    .setImageResource(R.drawable.iccirclepressed);
                                            afltext.setShadowLayer(1.6f, 4f, 4f,
                                                    Color.WHITE);
                                        }

                                        loadSampleText(sticker.getColor(),
                                                sticker.getFont(),
                                                sticker.getText());

                                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                        imm.showSoftInput(edtext,
                                                InputMethodManager.SHOW_IMPLICIT);
                                    }
                                    break;
                                } else {
                                    // A first tap, or one more than 300 ms after the last, arms
                                    // the double-tap check.
                                    firstTouch = true;
                                }
                                timetouch = System.currentTimeMillis();
                                break;
                            }
                        }
                    } catch (Exception e) {
                        Log.i("Photos to Collage", e.getMessage());
                    }

                }
            }
            // An ACTION_UP whose touch did not start on a sticker drops all focus. The exception
            // is while the color picker is in rvselect and the finger is inside rvselect's band,
            // so picking a color keeps the chosen sticker focused.
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                Rect rect = new Rect(0, rvselect.getTop(), widthScreen,
                        rvselect.getTop() + rvselect.getHeight());
                if (!checkTouch) {

                    if (rvselect.getAdapter() == colorAdapter2) {
                        if (!rect.contains((int) ev.getX(), (int) ev.getY())) {
                            resetStickersFocus();
                        }
                    } else {
                        resetStickersFocus();
                    }
                }
            }
        }
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Blurs bmmain and draws the applyMask result for the spot back over the blur at the mask
     * position. The position is fixed when the task is created, so later touches do not move a
     * running task.
     */
    class BlurTask extends AsyncTask<Void, Void, Bitmap> {
        private int maskPosX;
        private int maskPosY;

        public BlurTask(int maskPosX, int maskPosY) {
            this.maskPosX = maskPosX;
            this.maskPosY = maskPosY;
        }

        @Override
        protected void onPreExecute() {
            blurFinished = false;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            try {
                // applyMask receives the mask's top-left corner in bmmain pixels, and its output
                // is drawn back at that same point.
                Bitmap bitmapCopy = BitmapProcessing.applyMask(bmmain, bmmask,
                        maskPosX, maskPosY);
                // Blur radius 8. The result goes into bmblur from this background thread and is
                // read on the main thread when Done applies it.
                bmblur = NativeStackBlur.process(bmmain, 8);
                Canvas canvas = new Canvas(bmblur);
                Paint paint = new Paint();
                canvas.drawBitmap(bitmapCopy, maskPosX, maskPosY, paint);
                bitmapCopy.recycle();
                return bmblur;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // On an exception, null is posted, which empties the overlay image.
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            ivblur.setImageBitmap(result);
            blurFinished = true;
        }
    }

    /**
     * Turns the last touch into the mask's top-left corner and starts a BlurTask, unless a blur is
     * still running or a coordinate is -1.
     */
    private void refreshImageView() {
        if (lastTouchedPositionX != -1 && lastTouchedPositionY != -1) {
            if (blurFinished) {
                // Centers the mask on the touch: with a 432-pixel mask, a touch at (500, 400)
                // gives (284, 184), and negative results clamp to 0.
                lastTouchedPositionX = lastTouchedPositionX
                        - bmmask.getWidth() / 2;
                lastTouchedPositionY = lastTouchedPositionY
                        - bmmask.getHeight() / 2;

                if (lastTouchedPositionX < 0) {
                    lastTouchedPositionX = 0;
                }
                if (lastTouchedPositionY < 0) {
                    lastTouchedPositionY = 0;
                }

                // A corner past the bitmap edge is pulled back to 10 pixels inside it.
                if (lastTouchedPositionX > bmmain.getWidth()) {
                    lastTouchedPositionX = bmmain.getWidth() - 10;
                }
                if (lastTouchedPositionY > bmmain.getHeight()) {
                    lastTouchedPositionY = bmmain.getHeight() - 10;
                }

                new BlurTask(lastTouchedPositionX, lastTouchedPositionY)
                        .execute();
            }
        }
    }

    /**
     * Sets a 30dp thumb made from the slidersmall image, lays tick dots along the slider and
     * installs the slider listener; a failure leaves the slider as it was.
     */
    private void loadPointforSlider() {
        try {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.slidersmall);
            wthumb = DisplayUtil.dip2px(this, 30);
            Bitmap thumbBitmap = BitmapProcessing.resizeBitmap(bitmap, wthumb, wthumb);
            Drawable drawable = new BitmapDrawable(getResources(), thumbBitmap);
            sbslider.setThumb(drawable);

            // Dots are a third of the thumb wide, one thumb plus one dot below the top, starting
            // half a dot left of the thumb width and evenly spaced. With a 1080 screen and a
            // 90-pixel thumb: dot 30, top 120, gap (1080 - 180) / 12 = 75, left edges 75, 150, up
            // to 975.
            int size = wthumb / 3;
            int top = wthumb + (size);
            center = widthScreen / 2;
            dis = (widthScreen - wthumb * 2) / 12;
            int left = wthumb - (size / 2);

            // Thirteen dots with twelve gaps; setTextSlider moves its label one gap for each step
            // away from position 6.
            for (int z = 0; z < 13; z++) {
                LayoutParams layoutParams = new LayoutParams(size, size);
                layoutParams.setMargins(left, top, 0, 0);
                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(layoutParams);
                imageView.setImageBitmap(bitmap);
                rlslider.addView(imageView);
                left = left + dis;
            }
            // Raised above the dots so that the thumb draws over them and gets the touches first.
            sbslider.bringToFront();
            sbslider
                    .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {

                            // The value is stored, and the filter chain rebuilt, only when the
                            // finger lifts, so dragging updates the label but not the image.
                            if (type == 1) {// exposure
                                exposure = seekBar.getProgress();
                            } else if (type == 2) {// contrast
                                contrast = seekBar.getProgress();
                            } else if (type == 3) {// sharpen
                                sharpen = seekBar.getProgress();
                            } else if (type == 4) {// highlight
                                highlight = seekBar.getProgress();
                            } else if (type == 5) {// shadow
                                shadow = seekBar.getProgress();
                            } else if (type == 6) {// temperature
                                temperature = seekBar.getProgress();
                            } else if (type == 7) {// vignette
                                vignette = seekBar.getProgress();
                            }
                            setTextSlider(seekBar.getProgress());
                            gpuEffect();
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress,
                                                      boolean fromUser) {
                            // Only user drags move the label here; setTextSlider's own setProgress
                            // call also arrives here, with fromUser false, which keeps it from
                            // running again.
                            if (fromUser) {
                                setTextSlider(progress);
                            }
                        }
                    });

        } catch (Exception e) {

        }
    }

    /**
     * Moves the slider to the value, shows it as text and shifts the label. Exposure and
     * temperature show the offset from 6, so 6 reads 0 and 9 reads 3; the rest show the raw value.
     * The left margin is center - wthumb + (value - 6) * gap, for example 450 at 6 and 675 at 9
     * with the sample geometry.
     */
    private void setTextSlider(int process) {
        try {
            sbslider.setProgress(process);
            if (type == 1) {// exposure
                tvslider.setText(String.valueOf(process - 6));
            } else if (type == 2) {// contrast
                tvslider.setText(String.valueOf(process));
            } else if (type == 3) {// sharpen
                tvslider.setText(String.valueOf(process));
            } else if (type == 4) {// highlight
                tvslider.setText(String.valueOf(process));
            } else if (type == 5) {// shadow
                tvslider.setText(String.valueOf(process));
            } else if (type == 6) {// temperature
                tvslider.setText(String.valueOf(process - 6));
            } else if (type == 7) {// vignette
                tvslider.setText(String.valueOf(process));
            }

            LayoutParams layoutParams = (LayoutParams) tvslider
                    .getLayoutParams();
            layoutParams
                    .setMargins(
                            center - wthumb + ((process - 6) * dis),
                            DisplayUtil.dip2px(FrameActivity.this, 5),
                            0,
                            0);
            tvslider.setLayoutParams(layoutParams);
        } catch (Exception e) {
        }
    }

    /**
     * Lists the heightframes assets, keeps the names containing thumb_ with the folder prefixed,
     * and shows them in rvselect; a null listing returns without changing the list.
     */
    private void loadFrame() {
        AssetManager assetManager = getAssets();
        try {
            listItem = assetManager.list("heightframes");
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (listItem == null) {
            return;
        }
        List<String> list = new ArrayList<String>();
        for (String item : listItem) {
            if (item.contains("thumb_")) {
                list.add("heightframes/" + item);
            }
        }
        listItem = list.toArray(new String[list.size()]);
        galleryAdapter = new GalleryAdapter(listItem, this);
        rvselect.setAdapter(galleryAdapter);
        setClick();
    }

    /**
     * Same steps as loadFrame for the texts folder, which feeds the captions list.
     */
    private void loadABC() {
        AssetManager assetManager = getAssets();
        try {
            listItem = assetManager.list("texts");
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (listItem == null) {
            return;
        }
        List<String> list = new ArrayList<String>();
        for (String item : listItem) {
            if (item.contains("thumb_")) {
                list.add("texts/" + item);
            }
        }
        listItem = list.toArray(new String[list.size()]);
        galleryAdapter = new GalleryAdapter(listItem, this);
        rvselect.setAdapter(galleryAdapter);
        setClick();
    }

    /**
     * Same steps as loadFrame for the stickers folder.
     */
    private void loadSnap() {
        AssetManager assetManager = getAssets();
        try {
            listItem = assetManager.list("stickers");
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (listItem == null) {
            return;
        }
        List<String> list = new ArrayList<String>();
        for (String item : listItem) {
            if (item.contains("thumb_")) {
                list.add("stickers/" + item);
            }
        }
        listItem = list.toArray(new String[list.size()]);
        galleryAdapter = new GalleryAdapter(listItem, this);
        rvselect.setAdapter(galleryAdapter);
        setClick();
    }

    /**
     * Builds the effect list the same way, but creates the adapter on the next layout pass,
     * because EffectAdapter takes rvselect's height.
     */
    private void loadEffect() {
        AssetManager assetManager = getAssets();
        try {
            listItem = assetManager.list("effects");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (listItem == null) {
            return;
        }
        List<String> list = new ArrayList<String>();
        for (String item : listItem) {
            if (item.contains("thumb_")) {
                list.add("effects/" + item);
            }
        }
        listItem = list.toArray(new String[list.size()]);
        // The listener removes itself, so each call creates the adapter once.
        rvselect.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        rvselect.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                        effectAdapter = new EffectAdapter(listItem,
                                FrameActivity.this, rvselect.getHeight());
                        rvselect.setAdapter(effectAdapter);
                        effectClick();
                    }
                });

    }

    /**
     * Lists the fonts folder and prefixes each name with fonts/ in place; the array is read fresh
     * on each call, so the prefix is never doubled.
     */
    private void loadFont() {
        AssetManager assetManager = getAssets();
        try {
            listfont = assetManager.list("fonts");
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (listfont == null) {
            return;
        }
        for (int i = 0; i < listfont.length; i++) {
            listfont[i] = "fonts/" + listfont[i];
        }

        FontAdapter fontAdapter = new FontAdapter(listfont, this);
        rvtext.setAdapter(fontAdapter);

        fontAdapter
                .setOnItemClickListener(new FontAdapter.OnRecyclerViewItemClickListener() {

                    @Override
                    public void onItemClick(View view, String data) {
                        loadSampleText("", data, "");
                    }
                });
    }

    /**
     * Updates only the parts passed as non-empty strings: the preview and input text, the preview
     * color, and the preview typeface. Each one is also kept for the Done step; a color tap, for
     * example, passes a hex value with two empty strings and changes only the color.
     */
    private void loadSampleText(String color, String font, String word) {
        if (!word.equals("")) {
            afltext.setText(word);
            edtext.setText(word);
            textsample = word;
        }
        if (!color.equals("")) {
            afltext.setTextColor(Color.parseColor(color));
            colorsample = color;
        }
        if (!font.equals("")) {
            Typeface tf = Typeface.createFromAsset(getAssets(), font);
            afltext.setTypeface(tf);
            fontsample = font;
        }
    }

    /**
     * Hides the keyboard using the focused view's window token; with nothing focused, edtext is
     * focused first to get a token.
     */
    private void closeKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } else {
            edtext.requestFocus();
            InputMethodManager imm = (InputMethodManager) edtext.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (null != imm) {
                imm.hideSoftInputFromWindow(edtext.getWindowToken(), 0);
            }
        }
    }

    /**
     * Enables or disables clicks on all seven tool icons and on rlphoto together; panels turn them
     * off when they open and back on when they close.
     */
    private void clickable(boolean value) {
        icframe.setClickable(value);
        iceffect.setClickable(value);
        icsnap.setClickable(value);
        ictext.setClickable(value);
        icabc.setClickable(value);
        icblur.setClickable(value);
        icadjust.setClickable(value);
        rlphoto.setClickable(value);
    }

    // effects

    private void gpuEffect() {
        // Rebuilds the filter group from scratch out of the seven values and the chosen effect, in
        // a fixed order: gamma, contrast, sharpen, highlight/shadow, white balance, vignette,
        // lookup. When nothing is away from neutral it renders through the pass-through filter; an
        // exception leaves the previous filter on screen.
        try {
            GPUImageFilterGroup group = new GPUImageFilterGroup();

            boolean isReady = false;
            if (exposure != 6) {
                isReady = true;
                // Exposure maps to gamma 2 - (1 + (value - 6) * 0.1): 8 gives 0.8 and 4 gives 1.2,
                // so a higher slider value gives a lower gamma.
                float number = (exposure - 6) * 0.1f + 1f;
                number = 2.0f - number;
                GPUImageGammaFilter fillter = new GPUImageGammaFilter();
                fillter.setGamma(number);
                group.addFilter(fillter);
            }

            if (contrast != 0) {
                isReady = true;
                // Contrast is 1 plus a tenth of the value, for example 3 gives 1.3.
                float number = contrast * 0.1f + 1f;
                GPUImageContrastFilter fillter = new GPUImageContrastFilter();
                fillter.setContrast(number);
                group.addFilter(fillter);
            }

            if (sharpen != 0) {
                isReady = true;
                // Sharpness is a tenth of the value, for example 5 gives 0.5.
                float number = sharpen * 0.1f;
                GPUImageSharpenFilter fillter = new GPUImageSharpenFilter();
                fillter.setSharpness(number);
                group.addFilter(fillter);
            }

            if (highlight != 0 || shadow != 0) {
                isReady = true;
                // Both are set in one filter when either is non-zero; highlight 2 gives 1 - 0.16 =
                // 0.84 and shadow 3 gives 0.24, while a value left at 0 gives 1.0 for highlights
                // or 0.0 for shadows.
                float numberHighlight = 1.0f - highlight * 0.08f;
                float numberShadow = shadow * 0.08f;

                GPUImageHighlightShadowFilter fillter = new GPUImageHighlightShadowFilter();
                fillter.setHighlights(numberHighlight);
                fillter.setShadows(numberShadow);
                group.addFilter(fillter);
            }

            if (temperature != 6) {
                isReady = true;
                // White balance is 5000, plus 200 per step below 6 or 400 per step above it; 4
                // gives 4600 and 9 gives 6200.
                float numberWhite = 5000f + (temperature - 6)
                        * ((temperature < 6) ? 200 : 400);

                GPUImageWhiteBalanceFilter fillter = new GPUImageWhiteBalanceFilter();
                fillter.setTemperature(numberWhite);
                group.addFilter(fillter);
            }

            if (vignette != 0) {
                isReady = true;
                PointF centerPoint = new PointF();
                centerPoint.x = 0.5f;
                centerPoint.y = 0.5f;

                // The vignette is centered and black, starts at 0.3, and ends at 1 - value / 100,
                // so 10 gives an end of 0.9.
                float numberVignette = 1.0f - vignette * 0.01f;

                float delta = 0.3f;

                GPUImageVignetteFilter fillter = new GPUImageVignetteFilter(
                        centerPoint, new float[]{0.0f, 0.0f, 0.0f}, delta,
                        numberVignette);
                group.addFilter(fillter);
            }

            // The lookup table is the full asset behind the thumbnail: thumb_ is removed and jpg
            // becomes png, so effects/thumb_effect_00003.jpg loads effects/effect_00003.png within
            // 512x512.
            if (!filter.contains("thumb_effect_00001")) {
                isReady = true;
                GPUImageLookupFilter fillter = new GPUImageLookupFilter();
                fillter.setBitmap(BitmapLoader.loadFromAsset(this, new int[]{512, 512}, filter.replace("thumb_", "").replace("jpg", "png")));
                group.addFilter(fillter);
            }

            if (isReady) {
                gpuview.setFilter(group);
                gpuview.requestRender();
            } else {
                gpuview.setFilter(new NoneFilter());
                gpuview.requestRender();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows the name of the parameter chosen by type in the toolbar; a value outside 1 to 7 leaves
     * the title unchanged.
     */
    private void setChange() {
        try {
            if (type == 1) {// exposure
                toolbarTitle.setText(getResources().getString(
                        R.string.editexposure));
            } else if (type == 2) {// contrast
                toolbarTitle.setText(getResources().getString(
                        R.string.editcontrast));
            } else if (type == 3) {// sharpen
                toolbarTitle.setText(getResources().getString(
                        R.string.editsharpen));
            } else if (type == 4) {// highlight
                toolbarTitle.setText(getResources().getString(
                        R.string.edithightlightsave));
            } else if (type == 5) {// shadow
                toolbarTitle.setText(getResources().getString(
                        R.string.editshadowsave));
            } else if (type == 6) {// temperature
                toolbarTitle.setText(getResources().getString(
                        R.string.edittemperature));
            } else if (type == 7) {// vignette
                toolbarTitle.setText(getResources().getString(
                        R.string.editvignette));
            }
        } catch (Exception | OutOfMemoryError e) {
        }
    }
}
