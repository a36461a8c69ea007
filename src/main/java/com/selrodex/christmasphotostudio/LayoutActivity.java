/*
 * Runs the collage editor screen. onCreate builds a square photo area and wires the toolbar, then,
 * once rlgrid has been measured, builds one of sixty cell arrangements chosen by the GridType
 * extra. The cells are ShapePolygon or ShapeCircle views kept in static fields, together with the
 * spacing values, so that the static loadLayout methods can create them. Touching a cell opens the
 * camera or gallery chooser or shows a replace button; the picked image is cropped to the cell's
 * ratio, and handleCropResult places it and keeps the original in bm1..bm6. Frames, patterns,
 * stickers, text and colour filters are layered onto rlphoto or rlgrid, and Done renders rlphoto
 * to a JPEG before opening SaveActivity, possibly after an interstitial ad.
 */
package com.selrodex.christmasphotostudio;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.selrodex.christmasphotostudio.other.ShapeCircle;
import com.selrodex.christmasphotostudio.other.ShapePolygon;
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
import java.util.Random;

import me.grantland.widget.AutofitTextView;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

/**
 * ClickableViewAccessibility is suppressed because the touch listener on rltop does its work
 * without calling performClick. Deprecation covers the drawing-cache and AsyncTask APIs used
 * below.
 */
@SuppressLint("ClickableViewAccessibility")
@SuppressWarnings("deprecation")
public class LayoutActivity extends BaseFragmentActivity {
    /**
     * Holds the current activity as a static Context so the static loadLayout methods can
     * construct ShapePolygon and ShapeCircle views. onCreate overwrites it each time an instance
     * starts, so it always refers to the most recent editor.
     */
    private static Context ct;
    /**
     * Static, so this value is shared by every instance of the activity and outlives any single
     * one. Integer division gives 5.
     * Both defaults are overwritten in onCreate with 4 dp and 8 dp in pixels. Because the fields
     * are static, the values from the most recently created activity apply to every instance.
     */
    private static int half10 = 10 / 2;
    /**
     * Outer margin between rlgrid's edge and each cell outline. At every inner seam each
     * neighbouring cell gives up half10, so with the onCreate values (8 dp and 4 dp) the gap
     * between two cells is 4 + 4 = 8 dp, the same as the border.
     */
    private static int full20 = 10;
    /**
     * Set on ACTION_DOWN when the press lands on any part of a sticker. If it is still false on
     * ACTION_UP, sticker focus is cleared, so a tap on empty space deselects.
     */
    private boolean checkTouch;
    private TextView toolbarTitle;

    private EditText edtext;
    private AutofitTextView afltext;

    /**
     * Horizontal list inside the text panel that shows either the fonts or the colours. It
     * alternates with edtext: exactly one of the two is visible while the panel is open.
     */
    private RecyclerView rvtext;

    /**
     * Number of the cell, 1 to 6, that the next picked and cropped photo goes into. The grid touch
     * handler and the replace button set it, and basisConfig and handleCropResult read it. While
     * it is 0, no crop ratio is forced and handleCropResult places nothing.
     */
    private int checkLayoutClick;

    /**
     * Display width in pixels. rlphoto is sized widthScreen by widthScreen, stickers are scaled so
     * their longer side is half of it, and the ACTION_UP test uses it as the width of the rvselect
     * strip.
     */
    private int widthScreen;
    private int mToolBarHeight;
    /**
     * Path returned by savePhoto. It is kept in a field because the interstitial's dismiss
     * callback, which runs later, passes it to SaveActivity.
     */
    private String savePath;
    /**
     * Unfiltered photos for cells 1 to 6, exactly as loaded after cropping. Filters always start
     * from these rather than from what the cell shows. A null entry means that cell has no photo,
     * and every effect loop uses that to skip the cell.
     */
    private Bitmap bm1, bm2, bm3, bm4, bm5, bm6;

    /**
     * Raw GridType extra. It stays a string until the global-layout callback parses it to choose
     * the arrangement.
     */
    private String gridType;
    /**
     * Container that receives cell touches. It also carries the chosen frame as its background and
     * is the parent of the floating replace button ivEditPhoto.
     */
    private static RelativeLayout rltop;
    /**
     * Asset paths of the effect thumbnails, each prefixed with effects/. The list is built once in
     * onCreate; loadEffect shows it and setRandomEffect picks from it by index.
     */
    private List<String> listEffect;
    /**
     * True while the cells show effect copies of bm1..bm6 rather than the photos themselves.
     */
    private boolean isEffectApplied = false;
    /**
     * Toolbar and text-panel icons. ivalign's tag holds the text alignment (1, 2 or 3) and
     * ivcircle's tag holds the outline state (0 or 1); both tags are copied onto text stickers.
     */
    private ImageView iceffect, icrandom, icbackground,
            ictext, icsticker, ivalign, icpattern, icabc, ivcircle;
    /**
     * Tells the ad's dismiss callback what to do next: true after Done, which continues to
     * SaveActivity, and false after Back, which finishes the activity.
     */
    private boolean isNext;
    /**
     * Asset list currently shown in rvselect. Each loader overwrites it with its own paths.
     */
    private String[] listItem;
    /**
     * Latest text confirmed in the editor or loaded from a sticker. Done copies it into the text
     * sticker.
     */
    private String textsample;
    /**
     * Floating replace button shown over a filled cell. Its tag holds that cell's number.
     */
    private ImageView ivEditPhoto;
    /**
     * Current text colour as a hex string. loadSampleText changes it only when it receives a
     * non-empty value.
     */
    private String colorsample;
    /**
     * The 23 hex colours shown by both colour pickers. Each is parsed with Color.parseColor when
     * picked.
     */
    private String[] listColor = {"#000000", "#515A5A", "#AAB7B8", "#FFFFFF",
            "#873600", "#DC7633", "#9C640C",
            "#9A7D0A", "#0E6655", "#1D8348",
            "#52BE80", "#48C9B0", "#1A5276",
            "#2980B9", "#5DADE2", "#5B2C6F",
            "#A569BD", "#C39BD3", "#7B241C",
            "#C0392B", "#E74C3C", "#FA8072",
            "#F08080"};
    /**
     * Which panel is open: KINDFOLDER means none, KINDTEXT the text editor and KINDPHOTO the
     * camera/gallery chooser. Back, Done and the hardware back key all branch on it.
     */
    private int kindEdit = KINDFOLDER;
    private static final int KINDFOLDER = 0;
    private static final int KINDTEXT = 1;
    private static final int KINDPHOTO = 2;
    /**
     * Asset path of the current text font, passed to Typeface.createFromAsset when it changes.
     */
    private String fontsample;
    /**
     * Font asset paths. loadFont fills it each time the font list is opened.
     */
    private String[] listfont;
    /**
     * The list adapters are recreated every time their list is shown, so click listeners are
     * attached again right after creation by setClick and effectClick.
     */
    private GalleryAdapter galleryAdapter;
    /**
     * Kept as a field so the ACTION_UP handling can tell whether the sticker tint picker is the
     * adapter currently in rvselect.
     */
    private ColorAdapter2 colorAdapter2;
    private EffectAdapter effectAdapter;
    /**
     * Bottom horizontal list shared by frames, patterns, stickers, text art, effects and the
     * sticker tint picker. Whichever loader ran last owns it.
     */
    private RecyclerView rvselect;
    /**
     * Together with timetouch, records the first tap of a possible double tap on a sticker. The
     * pair is not kept per sticker, so it is shared by all stickers.
     */
    private boolean firstTouch = false;
    /**
     * Cells of the current arrangement, static so the static loadLayout methods can assign them.
     * onCreate nulls all six, and each arrangement assigns only the cells it uses, so a null field
     * means that cell does not exist; the touch handler checks for this.
     */
    private static ShapePolygon layout1, layout2, layout3, layout4, layout5;
    /**
     * Used only by the circular arrangement built in loadLayout60.
     */
    private static ShapeCircle layout6;

    /**
     * Null until an ad has loaded and again after one is dismissed. Back and Done show it when it
     * is present; otherwise they act at once.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Holds the cell views and, behind them, the white colour or a tiled pattern. It is static so
     * the loadLayout methods can reach it.
     */
    private static RelativeLayout rlgrid;
    /**
     * rlcamera is the camera/gallery chooser, rlphoto the square area that is saved and holds the
     * stickers, and rltext the text editor panel. The visibility of rlcamera and rltext gates the
     * list clicks and dispatchTouchEvent.
     */
    private RelativeLayout rlcamera, rlphoto, rltext;
    /**
     * Clock time of the first tap, compared against the 300 ms double-tap window.
     */
    private long timetouch;
    /**
     * Source for setRandomEffect's choice of a lookup image for each cell.
     */
    private Random random = new Random();

    /**
     * Sets up the views and listeners. The cells themselves are built later, in the global-layout
     * callback, because rlgrid has no size until it has been laid out.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout);

        // setupAppBar must run first, because the click handlers below write to toolbarTitle.
        setupAppBar();

        // Until Done is pressed, a dismissed ad leads to finish.
        isNext = false;
        widthScreen = DisplayUtil.getDisplayWidthPixels(this);
        // Replaces the static defaults with device pixels before the layout callback reads them.
        // Example: on a screen where 8 dp is 24 px, full20 becomes 24 and half10 becomes 12.
        full20 = DisplayUtil.dip2px(this, 8);
        half10 = DisplayUtil.dip2px(this, 4);

        // Publishes this instance to the static layout methods. A newer editor instance replaces
        // it.
        ct = this;
        // Starts with no photo in any cell; the effect code skips every cell whose bitmap is null.
        bm1 = null;
        bm2 = null;
        bm3 = null;
        bm4 = null;
        bm5 = null;
        bm6 = null;

        // The layout fields are static and would otherwise still point at the previous editor's
        // cells. The touch handler relies on cells the new arrangement does not build being null.
        layout1 = null;
        layout2 = null;
        layout3 = null;
        layout4 = null;
        layout5 = null;
        layout6 = null;
        isEffectApplied = false;

        // Created once and reused. The grid touch handler moves it over whichever filled cell was
        // touched.
        ivEditPhoto = new ImageView(this);
        ivEditPhoto.setImageResource(R.drawable.icreplace);
        ivEditPhoto.setScaleType(ImageView.ScaleType.FIT_XY);

        // Tapping the replace button reopens the chooser for the cell it was placed over.
        ivEditPhoto.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // The tag is the cell number set when the button was placed. If no tag is set,
                // unboxing throws before anything has changed, and the empty catch leaves the
                // state as it was.
                try {

                    checkLayoutClick = (Integer) ivEditPhoto.getTag();
                    // Hides the button, opens the chooser and disables the toolbar until a source
                    // is picked or the panel is closed.
                    removeEditReplace();
                    rlcamera.setVisibility(View.VISIBLE);
                    kindEdit = KINDPHOTO;
                    clickable(false);
                } catch (Exception e) {
                }

            }

        });

        // rlphoto is forced to a centred square as wide as the screen, so the saved image is
        // widthScreen pixels on each side.
        rlphoto = findViewById(R.id.rlphoto);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(widthScreen, widthScreen);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        rlphoto.setLayoutParams(params);
        rlgrid = findViewById(R.id.rlgrid);

        // GridType arrives as a string and is parsed in the layout callback below. A missing or
        // non-numeric extra makes Integer.parseInt throw there.
        Intent mainIntent = getIntent();
        gridType = mainIntent.getStringExtra("GridType");

        // rvselect scrolls horizontally. Its adapter changes with every toolbar choice, but this
        // layout manager stays.
        rvselect = findViewById(R.id.rvselect);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,
                false);
        rvselect.setLayoutManager(linearLayoutManager);

        // setMenuClick and setGridClick attach the Back/Done and cell-touch handlers. loadFrame
        // then fills rvselect with frames as the first list, and loadListEffect caches the effect
        // paths that loadEffect and setRandomEffect need later.
        setMenuClick();
        setGridClick();
        loadFrame();
        loadListEffect();

        FrameLayout adLayout = this.findViewById(R.id.adView);

        // The banner loads only when Util.IS_DISPLAY_ADS is set; otherwise adLayout stays empty.
        if (Util.IS_DISPLAY_ADS) {
            DisplayUtil.loadBanner2(this, adLayout);
        }
        icbackground = findViewById(R.id.icbackground);
        icbackground.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each toolbar icon first removes the replace button, so it never stays over a
                // cell while another list is shown. This one switches rvselect back to frames.
                removeEditReplace();
                loadFrame();
            }
        });

        icpattern = findViewById(R.id.icpattern);
        icpattern.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                removeEditReplace();
                loadPattern();
            }
        });

        icrandom = findViewById(R.id.icrandom);
        icrandom.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                removeEditReplace();
                // Gives every filled cell its own randomly chosen filter in one tap, without
                // opening the effect list.
                setRandomEffect();
            }
        });

        iceffect = findViewById(R.id.iceffect);
        iceffect.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                removeEditReplace();
                // Shows the effect thumbnails. The filter is applied only when one is tapped.
                loadEffect();
            }
        });

        icsticker = findViewById(R.id.icsticker);
        icsticker.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                removeEditReplace();
                loadSticker();
            }
        });

        icabc = findViewById(R.id.icabc);
        icabc.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                removeEditReplace();
                loadABC();
            }
        });

        ictext = findViewById(R.id.ictext);
        ictext.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                removeEditReplace();

                // Opens the editor for a new text. It clears both the field and the preview and
                // sets title and panel visibility; clickable(false) locks the toolbar while the
                // panel is open.
                kindEdit = KINDTEXT;
                toolbarTitle.setText(getResources().getString(R.string.addtext));

                rltext.setVisibility(View.VISIBLE);
                rvtext.setVisibility(View.GONE);
                edtext.setVisibility(View.VISIBLE);
                edtext.requestFocus();
                afltext.setText("");
                edtext.setText("");

                // Resets alignment to centre (tag 1) and outline to off (tag 0), so a new text
                // does not inherit the last sticker's settings.
                ivalign.setTag(1);
                ivalign.setImageResource(R.drawable.iccentertextalignment);
                afltext.setGravity(Gravity.CENTER);

                ivcircle.setTag(0);
                ivcircle.setImageResource(R.drawable.iccircle);

                afltext.setShadowLayer(0, 0, 0, Color.WHITE);
                clickable(false);
                // White text in the Barrio font become the defaults that loadSampleText stores in
                // colorsample and fontsample. The empty text argument leaves the just-cleared text
                // alone.
                loadSampleText("#ffffff", "fonts/Barrio_Regular.otf", "");

                // SHOW_IMPLICIT asks for the keyboard without forcing it, right after edtext has
                // taken focus.
                InputMethodManager imgr = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imgr.showSoftInput(edtext, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        rlcamera = findViewById(R.id.rlcamera);
        ImageView ivgallery = findViewById(R.id.ivgallery);
        ivgallery.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // The chooser closes and the mode returns to KINDFOLDER before the picker opens,
                // so the toolbar works again when the picker returns.
                rlcamera.setVisibility(View.GONE);

                kindEdit = KINDFOLDER;
                toolbarTitle.setText(getResources().getString(R.string.editphoto));

                clickable(true);
                try {
                    // KIND_REQUEST records which action onRequestPermissionsResult must resume if
                    // the permission has to be requested first; 1 means gallery.
                    Util.KIND_REQUEST = 1;

                    // Android 13 and later check READ_MEDIA_IMAGES; earlier versions check
                    // WRITE_EXTERNAL_STORAGE. Either way the request uses code 102.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                        // We don't have permission so prompt the user
                        if (ActivityCompat.checkSelfPermission(LayoutActivity.this,
                                Manifest.permission.READ_MEDIA_IMAGES)
                                != PackageManager.PERMISSION_GRANTED) {

                            requestPermission(Manifest.permission.READ_MEDIA_IMAGES,
                                    getString(R.string.permission_write_storage_rationale), 102);
                        } else if (EasyImage.canDeviceHandleGallery(LayoutActivity.this)) {
                            // With the permission held, the gallery opens when some app can handle
                            // it, and otherwise the document picker is used. The 0 is the type
                            // value EasyImage hands back to the callbacks.
                            EasyImage.openGallery(LayoutActivity.this, 0);
                        } else {
                            EasyImage.openDocuments(LayoutActivity.this, 0);
                        }

                    } else {

                        // We don't have permission so prompt the user
                        if (ActivityCompat.checkSelfPermission(LayoutActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {

                            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    getString(R.string.permission_write_storage_rationale), 102);
                        } else if (EasyImage.canDeviceHandleGallery(LayoutActivity.this)) {
                            EasyImage.openGallery(LayoutActivity.this, 0);
                        } else {
                            EasyImage.openDocuments(LayoutActivity.this, 0);
                        }
                    }

                } catch (Exception e) {
                    // String.valueOf turns a null exception message into the text null before it
                    // is logged.
                    Log.i("Photos to Collage", String.valueOf(e.getMessage()));
                }
            }
        });

        ImageView ivcamera = findViewById(R.id.ivcamera);
        ivcamera.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Same steps as the gallery button, but KIND_REQUEST 2 makes a delayed permission
                // grant open the camera instead.
                rlcamera.setVisibility(View.GONE);

                kindEdit = KINDFOLDER;
                toolbarTitle.setText(getResources().getString(R.string.editphoto));

                clickable(true);
                try {

                    // 2 tells onRequestPermissionsResult to open the camera once the permission is
                    // granted.
                    Util.KIND_REQUEST = 2;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                        // We don't have permission so prompt the user
                        if (ActivityCompat.checkSelfPermission(LayoutActivity.this,
                                Manifest.permission.READ_MEDIA_IMAGES)
                                != PackageManager.PERMISSION_GRANTED) {

                            requestPermission(Manifest.permission.READ_MEDIA_IMAGES,
                                    getString(R.string.permission_write_storage_rationale), 102);
                        } else {
                            // The camera image comes back through onActivityResult and EasyImage,
                            // like a gallery pick, and is then cropped for the target cell.
                            EasyImage.openCameraForImage(LayoutActivity.this, 0);
                        }
                    } else {
                        // We don't have permission so prompt the user
                        if (ActivityCompat.checkSelfPermission(LayoutActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {

                            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    getString(R.string.permission_write_storage_rationale), 102);
                        } else {
                            EasyImage.openCameraForImage(LayoutActivity.this, 0);
                        }
                    }

                } catch (Exception e) {
                    Log.i("Photos to Collage", String.valueOf(e.getMessage()));
                }
            }
        });

        // ---------- WORKING WITH TEXT IN THIS CODE
        // ---------------------------------------------------------------------
        rltext = findViewById(R.id.rltext);
        // Text panel parts: rvtext lists fonts or colours, afltext is the live preview that is
        // later rendered into the sticker, and edtext is the input field.
        rvtext = findViewById(R.id.rvtext);
        afltext = findViewById(R.id.afltext);
        edtext = findViewById(R.id.edtext);
        ImageView ivchangetext = findViewById(R.id.ivchangetext);
        // Switches the panel from the list back to the text field and reopens the keyboard.
        ivchangetext.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                rvtext.setVisibility(View.GONE);
                edtext.setVisibility(View.VISIBLE);
                edtext.requestFocus();
                InputMethodManager imgr = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imgr.showSoftInput(edtext, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        // The input field always uses the app's main font; only the preview afltext takes the
        // chosen font.
        Typeface fontRobo = Typeface.createFromAsset(getAssets(), Util.FONT_MAIN);
        edtext.setTypeface(fontRobo);
        // Mirrors every keystroke into the preview, so the drawing-cache capture on Done shows
        // exactly what was typed.
        edtext.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                afltext.setText(s.toString());
            }
        });

        ImageView ivchangefont = findViewById(R.id.ivchangefont);
        // Hides the field and the keyboard and fills rvtext with the fonts. A fresh horizontal
        // LinearLayoutManager is set each time the list opens.
        ivchangefont.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                rvtext.setVisibility(View.VISIBLE);
                edtext.setVisibility(View.GONE);
                closeKeyboard();

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LayoutActivity.this,
                        LinearLayoutManager.HORIZONTAL, false);
                rvtext.setLayoutManager(linearLayoutManager);
                loadFont();
            }
        });

        ImageView ivchangecolor = findViewById(R.id.ivchangecolor);
        ivchangecolor.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                rvtext.setVisibility(View.VISIBLE);
                edtext.setVisibility(View.GONE);
                closeKeyboard();

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LayoutActivity.this,
                        LinearLayoutManager.HORIZONTAL, false);
                rvtext.setLayoutManager(linearLayoutManager);

                // The colour list swaps into the same rvtext, replacing the font list if it was
                // showing.
                ColorAdapter colorAdapter = new ColorAdapter(listColor, LayoutActivity.this);
                rvtext.setAdapter(colorAdapter);
                colorAdapter.setOnItemClickListener(new ColorAdapter.OnRecyclerViewItemClickListener() {

                    @Override
                    public void onItemClick(View view, String data) {
                        // Picking a colour passes only the colour; the empty font and text
                        // arguments tell loadSampleText to keep the current ones.
                        loadSampleText(data, "", "");
                    }
                });
            }
        });

        ivalign = findViewById(R.id.ivalign);
        // Each tap moves the alignment one step through its cycle; see setAlignText.
        ivalign.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setAlignText();
            }
        });

        ivcircle = findViewById(R.id.ivcircle);
        // Each tap switches the outline shadow on or off; see setCircleText.
        ivcircle.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setCircleText();
            }
        });

        // rlgrid's size is known only after the first layout pass, and every loadLayout method
        // reads getWidth and getHeight, so the cells are built here.
        rlgrid.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the cells are built once even if later
                // layout passes fire this callback again.
                rlgrid.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // GridType n builds arrangement n + 1 for n from 0 to 59; any other number leaves
                // the grid empty. Example: GridType 5 calls loadLayout6. The string is parsed
                // again for every comparison.
                if (Integer.parseInt(gridType) == 0) {
                    loadLayout1();
                } else if (Integer.parseInt(gridType) == 1) {
                    loadLayout2();
                } else if (Integer.parseInt(gridType) == 2) {
                    loadLayout3();
                } else if (Integer.parseInt(gridType) == 3) {
                    loadLayout4();
                } else if (Integer.parseInt(gridType) == 4) {
                    loadLayout5();
                } else if (Integer.parseInt(gridType) == 5) {
                    loadLayout6();
                } else if (Integer.parseInt(gridType) == 6) {
                    loadLayout7();
                } else if (Integer.parseInt(gridType) == 7) {
                    loadLayout8();
                } else if (Integer.parseInt(gridType) == 8) {
                    loadLayout9();
                } else if (Integer.parseInt(gridType) == 9) {
                    loadLayout10();
                } else if (Integer.parseInt(gridType) == 10) {
                    loadLayout11();
                } else if (Integer.parseInt(gridType) == 11) {
                    loadLayout12();
                } else if (Integer.parseInt(gridType) == 12) {
                    loadLayout13();
                } else if (Integer.parseInt(gridType) == 13) {
                    loadLayout14();
                } else if (Integer.parseInt(gridType) == 14) {
                    loadLayout15();
                } else if (Integer.parseInt(gridType) == 15) {
                    loadLayout16();
                } else if (Integer.parseInt(gridType) == 16) {
                    loadLayout17();
                } else if (Integer.parseInt(gridType) == 17) {
                    loadLayout18();
                } else if (Integer.parseInt(gridType) == 18) {
                    loadLayout19();
                } else if (Integer.parseInt(gridType) == 19) {
                    loadLayout20();
                } else if (Integer.parseInt(gridType) == 20) {
                    loadLayout21();
                } else if (Integer.parseInt(gridType) == 21) {
                    loadLayout22();
                } else if (Integer.parseInt(gridType) == 22) {
                    loadLayout23();
                } else if (Integer.parseInt(gridType) == 23) {
                    loadLayout24();
                } else if (Integer.parseInt(gridType) == 24) {
                    loadLayout25();
                } else if (Integer.parseInt(gridType) == 25) {
                    loadLayout26();
                } else if (Integer.parseInt(gridType) == 26) {
                    loadLayout27();
                } else if (Integer.parseInt(gridType) == 27) {
                    loadLayout28();
                } else if (Integer.parseInt(gridType) == 28) {
                    loadLayout29();
                } else if (Integer.parseInt(gridType) == 29) {
                    loadLayout30();
                } else if (Integer.parseInt(gridType) == 30) {
                    loadLayout31();
                } else if (Integer.parseInt(gridType) == 31) {
                    loadLayout32();
                } else if (Integer.parseInt(gridType) == 32) {
                    loadLayout33();
                } else if (Integer.parseInt(gridType) == 33) {
                    loadLayout34();
                } else if (Integer.parseInt(gridType) == 34) {
                    loadLayout35();
                } else if (Integer.parseInt(gridType) == 35) {
                    loadLayout36();
                } else if (Integer.parseInt(gridType) == 36) {
                    loadLayout37();
                } else if (Integer.parseInt(gridType) == 37) {
                    loadLayout38();
                } else if (Integer.parseInt(gridType) == 38) {
                    loadLayout39();
                } else if (Integer.parseInt(gridType) == 39) {
                    loadLayout40();
                } else if (Integer.parseInt(gridType) == 40) {
                    loadLayout41();
                } else if (Integer.parseInt(gridType) == 41) {
                    loadLayout42();
                } else if (Integer.parseInt(gridType) == 42) {
                    loadLayout43();
                } else if (Integer.parseInt(gridType) == 43) {
                    loadLayout44();
                } else if (Integer.parseInt(gridType) == 44) {
                    loadLayout45();
                } else if (Integer.parseInt(gridType) == 45) {
                    loadLayout46();
                } else if (Integer.parseInt(gridType) == 46) {
                    loadLayout47();
                } else if (Integer.parseInt(gridType) == 47) {
                    loadLayout48();
                } else if (Integer.parseInt(gridType) == 48) {
                    loadLayout49();
                } else if (Integer.parseInt(gridType) == 49) {
                    loadLayout50();
                } else if (Integer.parseInt(gridType) == 50) {
                    loadLayout51();
                } else if (Integer.parseInt(gridType) == 51) {
                    loadLayout52();
                } else if (Integer.parseInt(gridType) == 52) {
                    loadLayout53();
                } else if (Integer.parseInt(gridType) == 53) {
                    loadLayout54();
                } else if (Integer.parseInt(gridType) == 54) {
                    loadLayout55();
                } else if (Integer.parseInt(gridType) == 55) {
                    loadLayout56();
                } else if (Integer.parseInt(gridType) == 56) {
                    loadLayout57();
                } else if (Integer.parseInt(gridType) == 57) {
                    loadLayout58();
                } else if (Integer.parseInt(gridType) == 58) {
                    loadLayout59();
                } else if (Integer.parseInt(gridType) == 59) {
                    loadLayout60();
                }
            }
        });

        // Starts loading the interstitial early, so it may be ready by the time Back or Done is
        // pressed.
        loadPopup();
    }

    /**
     * Cycles the alignment stored in ivalign's tag: 1 centre, then 2 left, then 3 right, then back
     * to 1, updating preview gravity and icon together. The same numbers are saved on text
     * stickers by setAlign and read back later, so their meaning must not change. A tag outside 1
     * to 3 leaves everything unchanged.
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
     * Toggles a white shadow behind the preview text. Tag 1 sets radius 1.6 with a 4-pixel offset
     * in both x and y; tag 0 removes the shadow by setting radius 0. The tag is saved on the
     * sticker and restored when the sticker is edited again.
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
     * Loads one interstitial and wires its callbacks. An interstitial can be shown once, so
     * dismissal drops the reference and, on the save path, calls loadPopup again for the next
     * time.
     */
    public void loadPopup() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad unit id comes from the interstitialads string resource.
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
                                if (isNext) {
                                    // A new ad is requested before SaveActivity opens. This
                                    // activity is not finished and stays underneath, so a later
                                    // Back or Done here may use it.
                                    loadPopup();

                                    // The saved file's absolute path is parsed as a Uri and passed
                                    // as the intent data.
                                    Intent saveActivity = new Intent().setClass(LayoutActivity.this, SaveActivity.class);
                                    saveActivity.setData(Uri.parse(savePath));
                                    startActivity(saveActivity);
                                } else {
                                    // After Back, the ad stood between the key press and leaving;
                                    // finishing here completes that exit.
                                    finish();
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                // Called when fullscreen content failed to show. The save or back
                                // goes on as after a dismissed ad, which also drops the reference.
                                onAdDismissedFullScreenContent();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load is not retried here. Back and Done then skip the ad and
                        // act at once.
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Registers the click handler on the newly created galleryAdapter. Each loader calls this
     * after swapping adapters, because the listener belongs to the adapter instance.
     */
    private void setClick() {
        galleryAdapter.setOnItemClickListener(new GalleryAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, String item) {
                // Clicks are ignored while the text panel or the photo chooser is open, so a list
                // item cannot change the collage behind a panel.
                if (rltext.getVisibility() == View.GONE && rlcamera.getVisibility() == View.GONE) {
                    removeEditReplace();
                    // The item path decides the action through the first substring that matches,
                    // tested in this order. Frames become rltop's background, stickers and snaps
                    // go through addSnap, text art through addABC, and patterns tile rlgrid.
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

    /**
     * Same panel gating as setClick, attached to the effect adapter.
     */
    private void effectClick() {
        effectAdapter.setOnItemClickListener(new EffectAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, String item) {
                if (rltext.getVisibility() == View.GONE && rlcamera.getVisibility() == View.GONE) {
                    removeEditReplace();
                    // Only paths containing thumb_effect_ are applied; any other item is ignored.
                    if (item.contains("thumb_effect_")) {
                        addEffect(item);
                    }
                }
            }
        });
    }

    /**
     * Back and Done both branch on kindEdit. In KINDFOLDER they leave the screen (Back finishes,
     * Done saves); in the other modes they close the open panel and re-enable the toolbar.
     */
    public void setMenuClick() {
        ImageView ivback = (ImageView) findViewById(R.id.ivback);
        ImageView ivdone = (ImageView) findViewById(R.id.ivdone);

        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back from the main mode shows the ad if one is loaded. The activity then
                // finishes in the dismiss callback because isNext is false.
                if (kindEdit == KINDFOLDER) {
                    isNext = false;
                    if(mInterstitialAd!=null){
                        mInterstitialAd.show(LayoutActivity.this);
                    }else {
                        finish();
                    }
                } else if (kindEdit == KINDTEXT) {
                    // Cancelling the text editor clears the edit flag on every sticker, so a
                    // sticker that was being edited keeps its old text and image.
                    resetEditSticker();
                    rltext.setVisibility(View.GONE);
                    kindEdit = KINDFOLDER;
                    toolbarTitle.setText(LayoutActivity.this.getResources().getString(R.string.editphoto));
                    clickable(true);
                    closeKeyboard();
                } else if (kindEdit == KINDPHOTO) {
                    // Cancelling the chooser leaves checkLayoutClick set, but nothing reads it
                    // until a photo actually comes back.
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
                // Done in the main mode starts the save; isNext makes the ad callback continue to
                // SaveActivity instead of finishing.
                if (kindEdit == KINDFOLDER) {
                    isNext = true;
                    clickSave();
                } else if (kindEdit == KINDTEXT) {
                    // Done in text mode renders the preview into a bitmap and applies it. Empty
                    // text adds nothing but still closes the panel below.
                    textsample = afltext.getText().toString();
                    if (!textsample.equals("")) {
                        // The drawing cache is copied with Bitmap.createBitmap before the cache is
                        // disabled, because disabling it releases the cached bitmap.
                        afltext.setDrawingCacheEnabled(true);
                        afltext.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                        Bitmap bmwater = Bitmap.createBitmap(afltext.getDrawingCache());
                        afltext.setDrawingCacheEnabled(false);

                        // check records whether some sticker was in edit mode. Only the first such
                        // sticker is updated; when none was, a new text sticker is added instead.
                        boolean check = false;
                        for (int i = 0; i < rlphoto.getChildCount(); i++) {
                            try {
                                if (rlphoto.getChildAt(i) instanceof StickerView) {
                                    if (((StickerView) rlphoto.getChildAt(i)).isEdit()) {
                                        // The sticker's stored text, colour, font, alignment and
                                        // outline are replaced so a later re-edit restores these
                                        // values, and its image is swapped for the new rendering
                                        // with the second argument false.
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

                        // No sticker was being edited, so the rendering becomes a new sticker
                        // using the same stored settings.
                        if (!check) {
                            addText(bmwater);
                        }
                    }
                    // Whether text was applied or not, every sticker leaves edit mode and the main
                    // mode returns with the toolbar enabled.
                    resetEditSticker();
                    rltext.setVisibility(View.GONE);
                    kindEdit = KINDFOLDER;
                    toolbarTitle.setText(LayoutActivity.this.getResources().getString(R.string.editphoto));
                    clickable(true);
                    closeKeyboard();
                } else if (kindEdit == KINDPHOTO) {
                    // Done with the chooser open simply closes it, exactly like Back.
                    rlcamera.setVisibility(View.GONE);
                    kindEdit = KINDFOLDER;
                    toolbarTitle.setText(LayoutActivity.this.getResources().getString(R.string.editphoto));
                    clickable(true);
                }
            }
        });
    }

    /**
     * Hit-tests a touch on rltop against every cell in order 1 to 6, passing each cell's edge
     * position and the touch point to its checkPosition. Every cell that matches runs its branch,
     * and each branch first removes the replace button, so after several matches only the last
     * filled match keeps it. Returning false leaves the touch unconsumed.
     */
    private void setGridClick() {
        rltop = (RelativeLayout) findViewById(R.id.rltop);
        rltop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Cells that do not exist in the current arrangement are null and skipped before
                // checkPosition is called.
                if (layout1 != null && layout1.checkPosition(layout1.getXEdge(), layout1.getYEdge(), (int) event.getX(), (int) event.getY())) {
                    removeEditReplace();
                    // An empty cell opens the chooser and becomes the target of the next photo; a
                    // filled cell gets the replace button instead.
                    if (layout1.getChildCount() == 0) {
                        checkLayoutClick = 1;
                        rlcamera.setVisibility(View.VISIBLE);
                        kindEdit = KINDPHOTO;
                        clickable(false);
                    } else {
                        // The 40 dp button is centred on the cell's box. Example: a cell at x edge
                        // 450 with width 450 and a 120-pixel button gets left margin 450 + 225 -
                        // 60 = 615.
                        int imgeSize = DisplayUtil.dip2px(LayoutActivity.this, 40);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imgeSize, imgeSize);
                        params.leftMargin = layout1.getXEdge() + layout1.getWidth() / 2 - imgeSize / 2;
                        params.topMargin = layout1.getYEdge() + layout1.getHeight() / 2 - imgeSize / 2;
                        ivEditPhoto.setLayoutParams(params);
                        // The tag tells the button's click handler which cell to refill.
                        ivEditPhoto.setTag(1);
                        // addView would throw if ivEditPhoto already had a parent;
                        // removeEditReplace above detaches it first.
                        rltop.addView(ivEditPhoto);
                    }
                    // bringToFront raises the touched cell above its siblings in rlgrid.
                    layout1.bringToFront();
                }

                // Cells 2 to 6 repeat the same steps, with their own number stored in
                // checkLayoutClick and in the button's tag.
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
                // layout6 exists only for the circle from loadLayout60 and is tested the same way
                // through its own checkPosition.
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
                // false lets the event go on to other handlers; nothing here claims the touch.
                return false;
            }
        });
    }

    /**
     * The hardware back key mirrors the toolbar Back button: it closes the open panel or leaves
     * the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (kindEdit == KINDFOLDER) {
                isNext = false;
                // Returning true consumes the key while the ad shows; the dismiss callback
                // finishes the activity because isNext is false.
                if(mInterstitialAd!=null){
                    mInterstitialAd.show(LayoutActivity.this);
                    return true;
                }else {
                    // Without an ad the activity finishes, and the key then also reaches
                    // super.onKeyDown below.
                    finish();
                }
            } else if (kindEdit == KINDTEXT) {
                resetEditSticker();
                kindEdit = KINDFOLDER;
                rltext.setVisibility(View.GONE);
                toolbarTitle.setText(this.getResources().getString(R.string.editphoto));
                clickable(true);
                // Returning false without calling super means this press only closes the panel.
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

    /**
     * Gives the toolbar title the app's main font.
     */
    private void setupAppBar() {
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        Typeface typeFace = Typeface.createFromAsset(getAssets(), Util.FONT_MAIN);
        toolbarTitle.setTypeface(typeFace);
    }


    /**
     * Saves only once the storage or media permission is held. Otherwise KIND_REQUEST 3 makes
     * onRequestPermissionsResult run the save when the answer arrives. Any exception is logged and
     * nothing is saved.
     */
    private void clickSave() {
        try {
            Util.KIND_REQUEST = 3;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                    requestPermission(Manifest.permission.READ_MEDIA_IMAGES,
                            getString(R.string.permission_write_storage_rationale), 102);
                } else {
                    // saveAndGo does its work in onPostExecute, which AsyncTask runs on the main
                    // thread, where rlphoto can be drawn.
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

    /**
     * Renders rlphoto through its drawing cache into a JPEG at quality 100 and writes it into the
     * folder from pathtoSave. Returns the absolute file path, or an empty string when any step
     * throws, which saveAndGo treats as failure.
     */
    private String savePhoto() {
        String path = "";
        Bitmap photoResult = null;
        rlphoto.setDrawingCacheEnabled(true);
        rlphoto.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // photoResult belongs to the drawing cache, so it must be compressed before the finally
        // block disables the cache.
        photoResult = rlphoto.getDrawingCache();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String date = simpleDateFormat.format(new Date());
        // The name joins the formatted year, month and day digits with the millisecond clock and
        // ends in .jpg, so two saves get distinct names unless they happen in the same
        // millisecond.
        String name_file = date + String.valueOf(System.currentTimeMillis()) + ".jpg";

        File folder = new File(pathtoSave());
        // mkdirs also creates missing parent folders. If the folder still cannot be made, creating
        // the file throws below and the catch leaves the path empty.
        if (!folder.exists()) {
            folder.mkdirs();
        }

        try {
            // The JPEG is built in memory and then written in one call. try-with-resources closes
            // the stream even when the write fails.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            photoResult.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            File file = new File(folder.getAbsolutePath() + File.separator + name_file);
            file.createNewFile();
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                fileOutputStream.write(baos.toByteArray());
                fileOutputStream.flush();
            }
            // path is set only after the bytes have been written and flushed, so an earlier
            // failure still returns the empty string.
            path = folder.getAbsolutePath() + File.separator + name_file;
            // Before Android 10 the file is also registered in MediaStore by its path, so gallery
            // apps list it. A failure there is only logged, and the path is still returned.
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
            rlphoto.setDrawingCacheEnabled(false);
        }
        return path;
    }

    /**
     * Inserts a MediaStore row for a file that already exists, using the DATA column for its path
     * and image/jpeg as its MIME type.
     */
    private void addImageGallery(String path) {
        ContentValues value = new ContentValues();
        value.put(MediaStore.Images.Media.DATA, path);
        value.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, value);
    }

    /**
     * Chooses the output folder, which always ends in Util.ALBUM. From Android 10 it uses the
     * app's external files folder when storage is mounted, else the internal files folder. Earlier
     * versions use the public Pictures folder, or the external root if building that path throws,
     * and the internal files folder when storage is not mounted.
     */
    private String pathtoSave() {
        String path = "";
        String state = Environment.getExternalStorageState();

        // From Android 10 the folder is app-specific, which is why savePhoto skips the MediaStore
        // insert there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                path = getExternalFilesDir(null).getAbsolutePath() + File.separator + Util.ALBUM;
            } else {
                path = getFilesDir() + File.separator + Util.ALBUM;
            }
        } else {
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                try {
                    path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + Util.ALBUM;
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
        // If grantResults is empty, the index throws
        // and the catch block runs the same action without checking the grant. Util.KIND_REQUEST
        // picks the action: 1 for the gallery (documents when no gallery app is available), 2 for
        // the camera, 3 to save.
        if (requestCode == 102) {
            try {
                // A denial with a non-empty result does nothing, so the user must press the button
                // again after granting.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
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
                // Runs the pending action without a grant check; an exception from it is printed
                // and dropped.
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
            // Request codes other than 102 belong to the base class.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Sets the chosen frame as rltop's background. The previous background bitmap is recycled
     * first to free its memory. Any frame path containing 00000 clears the background instead;
     * otherwise the path with thumb_ removed is loaded within 1440 by 1440.
     */
    private void addFrame(String path) {
        // Only a BitmapDrawable background is recycled; any other drawable type is just replaced.
        if (rltop.getBackground() != null) {
            Drawable drawable = rltop.getBackground();
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                bitmapDrawable.getBitmap().recycle();
            }
        }
        // The check runs on the thumbnail path, so the marker must be in the thumbnail's name.
        if (path.contains("00000")) {
            rltop.setBackground(null);
        } else {
            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), BitmapLoader.loadFromAsset(this, new int[]{1440, 1440}, path.replace("thumb_", "")));
            rltop.setBackground(bitmapDrawable);
        }
    }

    /**
     * Tiles the chosen pattern across rlgrid behind the cells, replacing the white colour every
     * loadLayout method sets. Only a BitmapDrawable background is recycled, so the first pattern,
     * placed over that colour, frees nothing.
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
        // The tile, loaded within 300 by 300, repeats in both directions until it covers rlgrid.
        bitmapDrawable.setTileModeX(Shader.TileMode.REPEAT);
        bitmapDrawable.setTileModeY(Shader.TileMode.REPEAT);
        rlgrid.setBackground(bitmapDrawable);
    }

    /**
     * Adds a sticker from a text-art asset, loaded within 720 by 720 from the path with thumb_
     * removed, and scaled so its longer side is half the screen width. The sticker joins rlphoto
     * before its bitmap is set, filling rlphoto and aligned to the view with id image.
     */
    private void addABC(String path) {
        StickerView stickerView = new StickerView(this, true);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image);
        lp.addRule(RelativeLayout.ALIGN_TOP, R.id.image);
        rlphoto.addView(stickerView, lp);
        Bitmap bm = BitmapLoader.loadFromAsset(this, new int[]{720, 720}, path.replace("thumb_", ""));
        Bitmap scaleMark = null;
        // Example: widthScreen 1080 and a 720 by 360 bitmap give 540 by 360 * 540 / 720 = 270; a
        // 360 by 720 bitmap gives 270 by 540. Integer division truncates any remainder.
        if (bm.getWidth() >= bm.getHeight()) {
            scaleMark = BitmapProcessing.resizeBitmap(bm, widthScreen / 2, (bm.getHeight() * (widthScreen / 2)) / bm.getWidth());
        } else {
            scaleMark = BitmapProcessing.resizeBitmap(bm, (bm.getWidth() * (widthScreen / 2)) / bm.getHeight(), widthScreen / 2);
        }
        stickerView.setWaterMark(scaleMark, true);
        // The tag keeps the thumbnail path the sticker came from.
        stickerView.setTag(path);
    }

    /**
     * Same steps as addABC, but the asset is loaded within 512 by 512 and the StickerView is
     * constructed with false instead of true.
     */
    private void addSnap(String path) {
        StickerView stickerView = new StickerView(this, false);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image);
        lp.addRule(RelativeLayout.ALIGN_TOP, R.id.image);
        rlphoto.addView(stickerView, lp);
        Bitmap bm = BitmapLoader.loadFromAsset(this, new int[]{512, 512}, path.replace("thumb_", ""));
        Bitmap scaleMark = null;
        if (bm.getWidth() >= bm.getHeight()) {
            scaleMark = BitmapProcessing.resizeBitmap(bm, widthScreen / 2, (bm.getHeight() * (widthScreen / 2)) / bm.getWidth());
        } else {
            scaleMark = BitmapProcessing.resizeBitmap(bm, (bm.getWidth() * (widthScreen / 2)) / bm.getHeight(), widthScreen / 2);
        }
        stickerView.setWaterMark(scaleMark, true);
        stickerView.setTag(path);
    }

    /**
     * A path containing effect_00001 restores the unfiltered photos. Any other thumbnail is mapped
     * to its lookup image by dropping thumb_ and replacing jpg with png; for example
     * effects/thumb_x.jpg becomes effects/x.png, loaded within 512 by 512.
     */
    private void addEffect(String path) {
        if (path.contains("effect_00001")) {
            applyEffect(null);
        } else {
            // replace changes every occurrence, so jpg anywhere else in the path becomes png too.
            Bitmap bitmap = BitmapLoader.loadFromAsset(this, new int[]{512, 512}, path.replace("thumb_", "").replace("jpg", "png"));
            applyEffect(bitmap);
        }
    }

    /**
     * Only the views' current bitmaps are ever recycled, and only while isEffectApplied is true. In
     * that state each ImageView shows a LookupImage result rather than bm1..bm6, so the originals
     * survive and stay available for a later reset or a different effect.
     */
    private void applyEffect(Bitmap bitmap) {
        // The freeing checks repeat once per cell. A cell without a photo has no filtered copy to
        // free and is skipped by its bitmap check.
        if (bm1 != null) {
            if (isEffectApplied) {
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
            if (isEffectApplied) {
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
            if (isEffectApplied) {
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
            if (isEffectApplied) {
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
            if (isEffectApplied) {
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
            if (isEffectApplied) {
                if (layout6.getChildCount() != 0) {
                    Drawable drawable = ((ImageView) layout6.getChildAt(0)).getDrawable();
                    if (drawable instanceof BitmapDrawable) {
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                        bitmapDrawable.getBitmap().recycle();
                    }
                }
            }
        }

        // A null bitmap restores the unfiltered originals and clears isEffectApplied, so the next
        // call does not recycle bm1..bm6 themselves. Any other bitmap filters every filled slot
        // and sets isEffectApplied, so the next call frees those filtered copies first.
        if (bitmap == null) {
            isEffectApplied = false;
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
            isEffectApplied = true;
            // Each filled cell is filtered from its original in bm1..bm6, never from what it
            // currently shows, so choosing one filter after another does not stack them.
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
     * Like applyEffect, but it picks a separate random lookup image for each filled cell. It frees
     * the previous filtered copies the same way and always leaves isEffectApplied true.
     */
    private void setRandomEffect() {
        if (bm1 != null) {
            if (isEffectApplied) {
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
            if (isEffectApplied) {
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
            if (isEffectApplied) {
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
            if (isEffectApplied) {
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
            if (isEffectApplied) {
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
            if (isEffectApplied) {
                if (layout6.getChildCount() != 0) {
                    Drawable drawable = ((ImageView) layout6.getChildAt(0)).getDrawable();
                    if (drawable instanceof BitmapDrawable) {
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                        bitmapDrawable.getBitmap().recycle();
                    }
                }
            }
        }

        // Set before the new copies are made, so the next filter call frees them instead of the
        // originals.
        isEffectApplied = true;
        // random.nextInt(25) + 1 gives an index from 1 to 25, so listEffect must hold at least 26
        // entries; index 0 is never chosen. Each lookup path is derived the same way as in
        // addEffect.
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
     * Places a finished text rendering as a new sticker and stores the text settings on it, so
     * dispatchTouchEvent can reopen the editor with them later. The values come from the fields
     * and icon tags as they were when Done was pressed.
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
        stickerView.setAlign((int) ivalign.getTag());
        stickerView.setCircle((int) ivcircle.getTag());
    }

    /**
     * Makes every sticker unfocusable. dispatchTouchEvent treats focusable as selected, so this
     * deselects them all. An error on one child is logged and the loop continues.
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
     * Takes every sticker out of edit mode, so Done cannot find a stale edit target; errors per
     * child are logged.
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
     * Sees every touch before the views do, to manage sticker selection and editing, but only
     * while neither the text panel nor the chooser is open. The event is always passed on to super
     * afterwards, so the sticker views still receive it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // With a panel open, no sticker logic runs and the touch goes straight to the views.
        if(rltext.getVisibility() == View.GONE && rlcamera.getVisibility() == View.GONE){
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                checkTouch = false;
                // Turns the event coordinates into points inside rlphoto by subtracting rlphoto's
                // offset obtained from Util; the sticker hit tests are given these points.
                int xpoint = (int) event.getX() - Util.getRelativeLeft(rlphoto);
                int ypoint =  (int)  event.getY() - Util.getRelativeTop(rlphoto);
                int cc = rlphoto.getChildCount();
                // Walks the children from the last added, which draws on top, so the topmost
                // sticker under the finger wins and the loop stops at the first hit.
                for (int i = cc-1; i >= 0; i--) {
                    View view = rlphoto.getChildAt(i);
                    try{
                        if(view instanceof StickerView){
                            // Delete, controller and flip hits count only for the selected,
                            // focusable sticker, and otherwise fall through to later checks. They
                            // just mark the touch as handled and leave the action to the sticker
                            // view.
                            if(((StickerView) view).isInDelete(xpoint, ypoint) && ((StickerView) view).isFocusable()){
                                checkTouch = true;
                                break;
                            }
                            else if(((StickerView) view).isInController(xpoint, ypoint) && ((StickerView) view).isFocusable()){
                                checkTouch = true;
                                break;
                            }else if(((StickerView) view).isInEdit(xpoint, ypoint) && ((StickerView) view).isFocusable()){
                                checkTouch = true;
                                // A sticker with empty text is an image sticker, so its edit
                                // control opens the tint picker in rvselect instead of the text
                                // editor.
                                if(((StickerView) view).getText().equals("")){
                                    colorAdapter2 = new ColorAdapter2(listColor,LayoutActivity.this,rvselect.getHeight());
                                    rvselect.setAdapter(colorAdapter2);
                                    colorAdapter2.setOnItemClickListener(new ColorAdapter2.OnRecyclerViewItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, String color) {
                                            // The tint goes to the first sticker that is both
                                            // focusable and reports isDrawedit; the return stops
                                            // after that one.
                                            for(int i =0; i< rlphoto.getChildCount(); i++){
                                                try{
                                                    if(rlphoto.getChildAt(i) instanceof StickerView){
                                                        if(((StickerView) rlphoto.getChildAt(i)).isFocusable() && ((StickerView) rlphoto.getChildAt(i)).isDrawedit()){
                                                            ((StickerView) rlphoto.getChildAt(i)).changeColor(Color.parseColor(color));
                                                            return;
                                                        }
                                                    }
                                                }catch (Exception ex){
                                                }
                                            }
                                        }
                                    });
                                }else {
                                    toolbarTitle.setText(getResources().getString(R.string.edittext));
                                    // KINDTEXT marks that the text panel is editing an existing
                                    // sticker rather than creating a new one.
                                    kindEdit = KINDTEXT;
                                    ((StickerView) view).setEdit(true);
                                    rltext.setVisibility(View.VISIBLE);
                                    rvtext.setVisibility(View.GONE);
                                    edtext.setVisibility(View.VISIBLE);
                                    // The sticker's stored alignment and outline are copied into
                                    // the icon tags and applied to the preview, so Done writes
                                    // them back unchanged unless the user toggles them.
                                    ivalign.setTag(((StickerView) view).getAlign());
                                    edtext.requestFocus();
                                    if(ivalign.getTag().equals(1))
                                    {
                                        // Centre-horizontal combined with centre-vertical is the
                                        // same as the Gravity.CENTER that setAlignText uses for
                                        // tag 1.
                                        afltext.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                                        ivalign.setImageResource(R.drawable.iccentertextalignment);
                                    }
                                    else  if(ivalign.getTag().equals(2))
                                    {
                                        afltext.setGravity(Gravity.LEFT);
                                        ivalign.setImageResource(R.drawable.icalignleft);
                                    }
                                    else if(ivalign.getTag().equals(3))
                                    {
                                        afltext.setGravity(Gravity.RIGHT);
                                        ivalign.setImageResource(R.drawable.icalignright);
                                    }
                                    ivcircle.setTag(((StickerView) view).getCircle());
                                    if(ivcircle.getTag().equals(0))
                                    {
                                        ivcircle.setImageResource(R.drawable.iccircle);
                                        afltext.setShadowLayer(0,0,0,Color.WHITE);

                                    }
                                    else if(ivcircle.getTag().equals(1))
                                    {
                                        ivcircle.setImageResource(R.drawable.iccirclepressed);
                                        afltext.setShadowLayer(1.6f,4,4,Color.WHITE);

                                    }
                                    // Restores the sticker's colour, font and text into the
                                    // preview and the field. A value stored as an empty string
                                    // keeps the current one.
                                    loadSampleText(((StickerView) view).getColor(), ((StickerView) view).getFont(),((StickerView) view).getText());
                                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                    inputManager.showSoftInput(edtext, InputMethodManager.SHOW_IMPLICIT);
                                }
                                break;
                            }else if(((StickerView) view).isInFlip(xpoint, ypoint) && ((StickerView) view).isFocusable()){
                                checkTouch = true;
                                break;
                            }
                            else if(((StickerView) view).getContentRect().contains(xpoint, ypoint)){
                                checkTouch = true;
                                // An unselected sticker becomes the only selected one and moves
                                // above the stickers added after it. Touching the sticker that is
                                // already selected keeps the current stacking.
                                if(!((StickerView) view).isFocusable()){
                                    resetStickersFocus();
                                    ((StickerView) view).setFocusable(true);
                                    view.bringToFront();
                                }
                                // a second touch within 300 ms opens the text editor for text stickers
                                if(firstTouch && ((System.currentTimeMillis() - timetouch) <= 300)){
                                    // firstTouch is cleared so a third tap starts a new pair. For
                                    // an image sticker with empty text the double tap is consumed
                                    // without opening anything.
                                    firstTouch = false;
                                    // The double tap opens the editor only for text stickers, with
                                    // the same steps as the edit control above.
                                    if(!((StickerView) view).getText().equals("")){
                                        toolbarTitle.setText(getResources().getString(R.string.edittext));
                                        kindEdit = KINDTEXT;
                                        ((StickerView) view).setEdit(true);
                                        rltext.setVisibility(View.VISIBLE);
                                        rvtext.setVisibility(View.GONE);
                                        edtext.setVisibility(View.VISIBLE);
                                        ivalign.setTag(((StickerView) view).getAlign());
                                        edtext.requestFocus();
                                        if(ivalign.getTag().equals(1))
                                        {
                                            afltext.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                                            ivalign.setImageResource(R.drawable.iccentertextalignment);
                                        }
                                        else  if(ivalign.getTag().equals(2))
                                        {
                                            afltext.setGravity(Gravity.LEFT);
                                            ivalign.setImageResource(R.drawable.icalignleft);
                                        }
                                        else if(ivalign.getTag().equals(3))
                                        {
                                            afltext.setGravity(Gravity.RIGHT);
                                            ivalign.setImageResource(R.drawable.icalignright);
                                        }
                                        ivcircle.setTag(((StickerView) view).getCircle());
                                        if(ivcircle.getTag().equals(0))
                                        {
                                            ivcircle.setImageResource(R.drawable.iccircle);
                                            afltext.setShadowLayer(0,0,0,Color.WHITE);
                                        }
                                        else if(ivcircle.getTag().equals(1))
                                        {
                                            ivcircle.setImageResource(R.drawable.iccirclepressed);
                                            afltext.setShadowLayer(1.6f,4,4,Color.WHITE);
                                        }
                                        loadSampleText(((StickerView) view).getColor(), ((StickerView) view).getFont(),((StickerView) view).getText());
                                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                        inputManager.showSoftInput(edtext, InputMethodManager.SHOW_IMPLICIT);
                                    }
                                    break;
                                }else {
                                    // Otherwise this tap starts the window. Example: taps at 1000
                                    // ms and 1250 ms open the editor; a tap at 1400 ms instead
                                    // would restart the window at 1400.
                                    firstTouch = true;
                                    timetouch = System.currentTimeMillis();
                                    break;
                                }
                            }
                        }
                    }catch (Exception e){
                        // An exception from one child is logged and the loop moves on to the next
                        // child.
                        Log.i("Photos to Collage",e.getMessage());
                    }
                }
            }
            // On release, a press that touched no sticker deselects all stickers. While the tint
            // picker is in rvselect, a release inside rvselect's strip keeps the selection, so a
            // colour can be picked for that sticker.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The strip spans the full screen width and rvselect's vertical extent taken from
                // its top and height. Example: top 1500 and height 200 cover rows 1500 to 1700.
                Rect rectSelect = new Rect(0,rvselect.getTop(),widthScreen ,rvselect.getTop() + rvselect.getHeight());
                if (!checkTouch){
                    if(rvselect.getAdapter() == colorAdapter2){
                        if(!rectSelect.contains((int) event.getX(), (int) event.getY())){
                            resetStickersFocus();
                        }
                    }
                    else {
                        resetStickersFocus();
                    }
                }
            }
        }
        // An exception thrown during dispatch to the views is swallowed, and the event is then
        // reported as not handled.
        try{
            return super.dispatchTouchEvent(event);
        }catch(Exception ex){

        }
        return false;
    }

    /**
     * Lists assets/frames, keeps only names containing thumb_, prefixes the folder, and shows them
     * in rvselect with the click handler attached.
     */
    private void loadFrame(){
        AssetManager assetManager = getAssets();
        try {
            listItem = assetManager.list("frames");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If the listing throws, listItem keeps the previous list's value. It is null only before
        // any list has loaded, and then nothing changes.
        if (listItem == null)
            return;
        List<String> lstream = new ArrayList<>();
        for (int i = 0; i < listItem.length;i++) {
            if(listItem[i].contains("thumb_")){
                lstream.add("frames" + "/" + listItem[i]);
            }
        }
        listItem = lstream.toArray(new String[lstream.size()]);
        galleryAdapter = new GalleryAdapter(listItem,LayoutActivity.this);
        rvselect.setAdapter(galleryAdapter);
        setClick();
    }

    /**
     * Shows the patterns in rvselect. The same path shown as the thumbnail is what addPattern
     * later loads.
     */
    private void loadPattern(){
        AssetManager assetManager = getAssets();
        try {
            listItem = assetManager.list("pattern");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (listItem == null)
            return;
        // Unlike the other loaders, every file in assets/pattern is listed, with no thumb_ filter.
        for (int i = 0; i < listItem.length;i++) {
            listItem[i] = "pattern" + "/" + listItem[i];
        }
        galleryAdapter = new GalleryAdapter(listItem,LayoutActivity.this);
        rvselect.setAdapter(galleryAdapter);
        setClick();
    }

    /**
     * Text-art thumbnails from assets/texts. addABC loads the full image from the same path with
     * thumb_ removed.
     */
    private void loadABC(){
        AssetManager assetManager = getAssets();
        try {
            listItem = assetManager.list("texts");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (listItem == null)
            return;
        List<String> lstream = new ArrayList<>();
        for (int i = 0; i < listItem.length;i++) {
            if(listItem[i].contains("thumb_")){
                lstream.add("texts" + "/" + listItem[i]);
            }
        }
        listItem = lstream.toArray(new String[lstream.size()]);
        galleryAdapter = new GalleryAdapter(listItem,LayoutActivity.this);
        rvselect.setAdapter(galleryAdapter);
        setClick();
    }

    /**
     * Sticker thumbnails from assets/stickers. addSnap loads the full image from the same path
     * with thumb_ removed.
     */
    private void loadSticker(){
        AssetManager assetManager = getAssets();
        try {
            listItem = assetManager.list("stickers");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (listItem == null)
            return;
        List<String> lstream = new ArrayList<>();
        for (int i = 0; i < listItem.length;i++) {
            if(listItem[i].contains("thumb_")){
                lstream.add("stickers" + "/" + listItem[i]);
            }
        }
        listItem = lstream.toArray(new String[lstream.size()]);
        galleryAdapter = new GalleryAdapter(listItem,LayoutActivity.this);
        rvselect.setAdapter(galleryAdapter);
        setClick();
    }

    /**
     * Shows the cached effect list. The adapter receives rvselect's current height, which sets the
     * size of the items it shows.
     */
    private void loadEffect(){
        listItem = listEffect.toArray(new String[listEffect.size()]);
        effectAdapter = new EffectAdapter(listItem,LayoutActivity.this,rvselect.getHeight());
        rvselect.setAdapter(effectAdapter);
        effectClick();
    }

    /**
     * Called once from onCreate. It keeps only the thumb_ entries of assets/effects, prefixed with
     * the folder.
     */
    private void loadListEffect(){
        AssetManager assetManager = getAssets();
        try {
            listItem = assetManager.list("effects");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // When the folder cannot be listed, listEffect stays unset.
        if (listItem == null)
            return;
        listEffect = new ArrayList<>();
        for (int i = 0; i < listItem.length;i++) {
            if(listItem[i].contains("thumb_")){
                listEffect.add("effects" + "/" + listItem[i]);
            }
        }
    }

    /**
     * Lists every file under assets/fonts, prefixes the folder and shows them in rvtext. The
     * listfont array is reused for the prefixed paths.
     */
    private void loadFont(){
        AssetManager assetManager = getAssets();
        try {
            listfont = assetManager.list("fonts");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (listfont == null)
            return;
        for (int i = 0; i < listfont.length;i++) {
            listfont[i] = "fonts" + "/" + listfont[i];
        }
        // Picking a font passes only the font; colour and text stay as they are.
        final FontAdapter fontAdapter = new FontAdapter(listfont,LayoutActivity.this);
        rvtext.setAdapter(fontAdapter);
        fontAdapter.setOnItemClickListener(new FontAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, String link) {
                loadSampleText("",link,"");
            }
        });
    }

    /**
     * Updates the preview and the remembered text settings; an empty argument means keep the
     * current value. Color.parseColor throws IllegalArgumentException on a malformed colour.
     * Setting the field's text also fires the watcher, which copies it into the preview again.
     */
    private void loadSampleText(String colorsample, String fontsample,String textsample){
        if(!textsample.equals("")){
            afltext.setText(textsample);
            edtext.setText(textsample);
            this.textsample = textsample;
        }
        if(!colorsample.equals("")){
            afltext.setTextColor(Color.parseColor(colorsample));
            this.colorsample = colorsample;
        }
        if(!fontsample.equals("")){
            afltext.setTypeface(Typeface.createFromAsset(getAssets(),fontsample));
            this.fontsample = fontsample;
        }
    }

    /**
     * Hides the soft keyboard using the focused view's window token. When nothing has focus, it
     * focuses edtext and uses its token instead.
     */
    private void closeKeyboard(){
        View v = this.getCurrentFocus();
        if (v != null) {
            InputMethodManager keyboard = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            keyboard.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }else{
            edtext.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) (edtext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(edtext.getWindowToken(), 0);
            }
        }
    }

    /**
     * Enables or disables the six list icons and rlphoto together. icrandom, Back, Done and the
     * cell touches are not part of this switch.
     */
    private void clickable(boolean clickable){
        icbackground.setClickable(clickable);
        icpattern.setClickable(clickable);
        iceffect.setClickable(clickable);
        icsticker.setClickable(clickable);
        ictext.setClickable(clickable);
        icabc.setClickable(clickable);
        rlphoto.setClickable(clickable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Crop results and picker results share this callback. The crop request code separates
        // them. A picker's cancel goes to EasyImage too, so that a cancelled camera photo is
        // deleted.
        if (resultCode == Activity.RESULT_OK || requestCode != UCrop.REQUEST_CROP) {
            if (requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(data);
            } else {
                EasyImage.handleActivityResult(requestCode, resultCode, data, LayoutActivity.this, new DefaultCallback() {
                    @Override
                    public void onImagePickerError(Exception e, EasyImage.ImageSource imageSource, int type) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onImagesPicked(List<File> imageFiles, EasyImage.ImageSource source, int type) {
                        onPhotosReturned(imageFiles);
                    }

                    @Override
                    public void onCanceled(EasyImage.ImageSource source, int type) {
                        if (source == EasyImage.ImageSource.CAMERA_IMAGE) {
                            // A cancelled camera capture can leave an empty photo file behind.
                            // EasyImage returns it, or null, and it is deleted.
                            File photoFile = EasyImage.lastlyTakenButCanceledPhoto(LayoutActivity.this);
                            if (photoFile != null) photoFile.delete();
                        }
                    }
                });
            }
        }
        // A crop failure carries UCrop.RESULT_ERROR rather than RESULT_OK, so the branch above
        // skipped it; here it is only logged.
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }
    }

    /**
     * Uses only the first returned file. It is cropped into a fixed file name in the cache folder,
     * so each crop replaces the previous output.
     */
    private void onPhotosReturned(List<File> returnedPhotos) {
        Uri imageUri = Uri.fromFile(returnedPhotos.get(0));
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), Util.CROPPED_IMAGE_NAME));

        UCrop crop = UCrop.of(imageUri, destinationUri);
        crop = basisConfig(crop);
        crop = advancedConfig(crop);
        crop.start(this);
    }

    /**
     * Locks the crop frame to the target cell's width-to-height ratio so the result fills the
     * cell. Example: a 900 by 450 cell gives a 2:1 frame. With checkLayoutClick outside 1 to 6 no
     * ratio is set.
     */
    private UCrop basisConfig(@NonNull UCrop uCrop) {

        if(checkLayoutClick == 1){
            uCrop = uCrop.withAspectRatio(layout1.getWidth(), layout1.getHeight());
        }else if(checkLayoutClick == 2){
            uCrop = uCrop.withAspectRatio(layout2.getWidth(), layout2.getHeight());
        }else if(checkLayoutClick == 3){
            uCrop = uCrop.withAspectRatio(layout3.getWidth(), layout3.getHeight());
        }else if(checkLayoutClick == 4){
            uCrop = uCrop.withAspectRatio(layout4.getWidth(), layout4.getHeight());
        }else if(checkLayoutClick == 5){
            uCrop = uCrop.withAspectRatio(layout5.getWidth(), layout5.getHeight());
        }else if(checkLayoutClick == 6){
            uCrop = uCrop.withAspectRatio(layout6.getWidth(), layout6.getHeight());
        }
        // The crop output is capped at 1440 by 1440 pixels.
        uCrop = uCrop.withMaxResultSize(1440, 1440);
        return uCrop;
    }

    /**
     * Forces JPEG output for the cropped file.
     */
    private UCrop advancedConfig(@NonNull UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();

        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        uCrop = uCrop.withOptions(options);

        return uCrop;
    }


    // Puts the cropped photo into the clicked cell, sized to cover the cell while keeping its aspect ratio.
    private void handleCropResult(Intent result) {
        // A null output means no crop file came back, and nothing changes.
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            // Cleared because the refilled cell now shows its original rather than a filtered
            // copy.
            isEffectApplied = false;
            ImageView imageView = new ImageView(this);
            if (checkLayoutClick == 1) {
                // The bitmap shown in the cell, which may be a filtered copy, is recycled before
                // the view is removed, and then the stored original is recycled and cleared.
                if (layout1.getChildCount() != 0) {
                    ImageView photo = (ImageView) layout1.getChildAt(0);
                    Drawable drawable = photo.getDrawable();
                    if (drawable instanceof BitmapDrawable) {
                        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                        bitmap.recycle();
                    }
                }
                layout1.removeAllViews();
                if (bm1 != null) {
                    bm1.recycle();
                    bm1 = null;
                }
                // The crop file is loaded within 960 by 960, becomes the new original in bm1, and
                // is shown in a fresh ImageView.
                String temp = new File(resultUri.getPath()).getAbsolutePath();
                bm1 = BitmapLoader.load(this, new int[]{960, 960}, temp);
                imageView.setImageBitmap(bm1);
                layout1.addView(imageView);
                RelativeLayout.LayoutParams pmp = null;
                // Covers the cell while keeping the photo's ratio. When the cell is relatively
                // wider than the photo, the photo takes the cell width and overflows in height;
                // otherwise it takes the height. Example: a 500 by 250 cell (ratio 2) and a 960 by
                // 720 photo (1.33) give 500 by 500 * 720 / 960 = 375.
                if (((float) layout1.getWidth() / layout1.getHeight()) >= ((float) bm1.getWidth() / bm1.getHeight())) {
                    pmp = new RelativeLayout.LayoutParams(layout1.getWidth(), layout1.getWidth() * bm1.getHeight() / bm1.getWidth());
                } else {
                    pmp = new RelativeLayout.LayoutParams(layout1.getHeight() * bm1.getWidth() / bm1.getHeight(), layout1.getHeight());
                }
                imageView.setLayoutParams(pmp);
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
                imageView.setImageBitmap(bm2);
                layout2.addView(imageView);
                RelativeLayout.LayoutParams pmp = null;
                if (((float) layout2.getWidth() / layout2.getHeight()) >= ((float) bm2.getWidth() / bm2.getHeight())) {
                    pmp = new RelativeLayout.LayoutParams(layout2.getWidth(), layout2.getWidth() * bm2.getHeight() / bm2.getWidth());
                } else {
                    pmp = new RelativeLayout.LayoutParams(layout2.getHeight() * bm2.getWidth() / bm2.getHeight(), layout2.getHeight());
                }
                imageView.setLayoutParams(pmp);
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
                imageView.setImageBitmap(bm3);
                layout3.addView(imageView);
                RelativeLayout.LayoutParams pmp = null;
                if (((float) layout3.getWidth() / layout3.getHeight()) >= ((float) bm3.getWidth() / bm3.getHeight())) {
                    pmp = new RelativeLayout.LayoutParams(layout3.getWidth(), layout3.getWidth() * bm3.getHeight() / bm3.getWidth());
                } else {
                    pmp = new RelativeLayout.LayoutParams(layout3.getHeight() * bm3.getWidth() / bm3.getHeight(), layout3.getHeight());
                }
                imageView.setLayoutParams(pmp);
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
                imageView.setImageBitmap(bm4);
                layout4.addView(imageView);
                RelativeLayout.LayoutParams pmp = null;
                if (((float) layout4.getWidth() / layout4.getHeight()) >= ((float) bm4.getWidth() / bm4.getHeight())) {
                    pmp = new RelativeLayout.LayoutParams(layout4.getWidth(), layout4.getWidth() * bm4.getHeight() / bm4.getWidth());
                } else {
                    pmp = new RelativeLayout.LayoutParams(layout4.getHeight() * bm4.getWidth() / bm4.getHeight(), layout4.getHeight());
                }
                imageView.setLayoutParams(pmp);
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
                imageView.setImageBitmap(bm5);
                layout5.addView(imageView);
                RelativeLayout.LayoutParams pmp = null;
                if (((float) layout5.getWidth() / layout5.getHeight()) >= ((float) bm5.getWidth() / bm5.getHeight())) {
                    pmp = new RelativeLayout.LayoutParams(layout5.getWidth(), layout5.getWidth() * bm5.getHeight() / bm5.getWidth());
                } else {
                    pmp = new RelativeLayout.LayoutParams(layout5.getHeight() * bm5.getWidth() / bm5.getHeight(), layout5.getHeight());
                }
                imageView.setLayoutParams(pmp);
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
                imageView.setImageBitmap(bm6);
                layout6.addView(imageView);
                RelativeLayout.LayoutParams pmp = null;
                if (((float) layout6.getWidth() / layout6.getHeight()) >= ((float) bm6.getWidth() / bm6.getHeight())) {
                    pmp = new RelativeLayout.LayoutParams(layout6.getWidth(), layout6.getWidth() * bm6.getHeight() / bm6.getWidth());
                } else {
                    pmp = new RelativeLayout.LayoutParams(layout6.getHeight() * bm6.getWidth() / bm6.getHeight(), layout6.getHeight());
                }
                imageView.setLayoutParams(pmp);
            }
        }
    }

    /**
     * Only logs the crop error; the cell keeps what it showed before.
     */
    private void handleCropError(Intent result) {
        final Throwable cropError = UCrop.getError(result);
        Log.i("Photos to Collage", String.valueOf(cropError));
    }

    /**
     * Single rectangular cell covering all of rlgrid, inset by full20 on every side. Example with
     * a 900-pixel square grid and full20 24: the outline runs from 24 to 876 on both axes.
     */
    public static void loadLayout1() {
        // Every arrangement starts by painting rlgrid white; a pattern chosen later replaces this
        // background.
        rlgrid.setBackgroundColor(Color.WHITE);
        PointF topleft = new PointF(full20, full20);
        PointF topright = new PointF(rlgrid.getWidth() - full20, full20);
        PointF bottomright = new PointF(rlgrid.getWidth() - full20, rlgrid.getHeight() - full20);
        PointF bottomleft = new PointF(full20, rlgrid.getHeight() - full20);
        // The fifth point repeats the first so the outline is closed. Every point array in these
        // methods ends by repeating its first point.
        PointF common = new PointF(full20, full20);

        PointF[] arrayPoint = new PointF[]{topleft, topright, bottomright, bottomleft, common};
        // The polygon is told the size of its box, and the layout params give the view that same
        // size.
        layout1 = new ShapePolygon(ct, arrayPoint, rlgrid.getWidth(), rlgrid.getHeight());
        layout1.setWillNotDraw(false);
        RelativeLayout.LayoutParams pmp = new RelativeLayout.LayoutParams(rlgrid.getWidth(), rlgrid.getHeight());
        layout1.setLayoutParams(pmp);
        rlgrid.addView(layout1);
        // The hardware layer is set after the view has been added. Every arrangement ends this
        // way, once for each cell it built.
        layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    /**
     * Two stacked cells of full width and half height: layout1 on top and layout2 below it.
     */
    public static void loadLayout2() {
        rlgrid.setBackgroundColor(Color.WHITE);
        PointF topleft = new PointF(full20, full20);
        PointF topright = new PointF(rlgrid.getWidth() - full20, full20);
        // The top cell stops half10 above the midline. Example with a 900-pixel grid, full20 24
        // and half10 12: its lower edge is at 450 - 12 = 438.
        PointF bottomright = new PointF(rlgrid.getWidth() - full20, rlgrid.getHeight() / 2 - half10);
        PointF bottomleft = new PointF(full20, rlgrid.getHeight() / 2 - half10);
        PointF common = new PointF(full20, full20);

        PointF[] arrayPoint = new PointF[]{topleft, topright, bottomright, bottomleft, common};
        layout1 = new ShapePolygon(ct, arrayPoint, rlgrid.getWidth(), rlgrid.getHeight() / 2);
        layout1.setWillNotDraw(false);
        RelativeLayout.LayoutParams pmp = new RelativeLayout.LayoutParams(rlgrid.getWidth(), rlgrid.getHeight() / 2);
        layout1.setLayoutParams(pmp);
        rlgrid.addView(layout1);

        // The points are local to each cell's box. The lower cell runs from local y 12 to 426,
        // which its offset of 450 moves to 462 and 876, leaving a 24-pixel seam equal to the outer
        // margin.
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
        // setXY is passed the cell's offset within rlgrid; the first cell keeps the origin.
        layout2.setXY(0, rlgrid.getHeight() / 2);

        layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    /**
     * Two side-by-side cells of half width and full height: layout1 on the left and layout2 on the
     * right at x = W/2. The seam works as in loadLayout2 but along x: the left cell ends at W/2 -
     * half10, and the right cell starts half10 into its own box.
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
     * Three cells: layout1 fills the left half from top to bottom, and layout2 and layout3 are the
     * upper and lower quarters of the right half. Each side facing the grid edge keeps full20, and
     * each side facing another cell uses half10.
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

        // layout3 has neighbours above and to its left, so those sides start at half10, while its
        // right and bottom sides keep full20.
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
     * Three cells: layout1 is the top-left quarter, layout3 the bottom-left quarter and layout2
     * the full-height right half. The field numbers follow the order of creation rather than
     * position.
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
     * Three cells: layout1 is the top-left quarter, layout3 the top-right quarter and layout2 the
     * full-width lower half.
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


    /**
     * Three cells: layout1 is the full-width upper half, layout2 the lower-left quarter and
     * layout3 the lower-right quarter.
     */
    public static void loadLayout7() {
        rlgrid.setBackgroundColor(Color.WHITE);
        PointF[] linesA = new PointF[]{
                new PointF(full20,full20),
                new PointF(rlgrid.getWidth() - full20, full20),
                new PointF(rlgrid.getWidth() - full20,(rlgrid.getHeight()/2) - half10),
                new PointF(full20,(rlgrid.getHeight()/2) - half10),
                new PointF(full20,full20),
        };
        layout1 = new ShapePolygon(ct, linesA, rlgrid.getWidth(),rlgrid.getHeight()/2);
        layout1.setWillNotDraw(false);
        layout1.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth(),rlgrid.getHeight()/2));
        rlgrid.addView(layout1);

        PointF[] linesC = new PointF[]{
                new PointF(full20,half10),
                new PointF((rlgrid.getWidth()/2) - half10, half10),
                new PointF((rlgrid.getWidth()/2) - half10,(rlgrid.getHeight()/2) - full20),
                new PointF(full20,(rlgrid.getHeight()/2) - full20),
                new PointF(full20,half10),
        };
        layout2 = new ShapePolygon(ct, linesC, rlgrid.getWidth()/2,rlgrid.getHeight()/2);
        layout2.setWillNotDraw(false);
        layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth()/2,rlgrid.getHeight()/2));
        rlgrid.addView(layout2);
        layout2.setXY(0, (rlgrid.getHeight()/2));

        PointF[] linesD = new PointF[]{
                new PointF(half10,half10),
                new PointF((rlgrid.getWidth()/2) - full20, half10),
                new PointF((rlgrid.getWidth()/2) - full20,(rlgrid.getHeight()/2) - full20),
                new PointF(half10,(rlgrid.getHeight()/2) - full20),
                new PointF(half10,half10),
        };
        layout3 = new ShapePolygon(ct, linesD, rlgrid.getWidth()/2,rlgrid.getHeight()/2);
        layout3.setWillNotDraw(false);
        layout3.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth()/2,rlgrid.getHeight()/2));
        rlgrid.addView(layout3);
        layout3.setXY((rlgrid.getWidth()/2), (rlgrid.getHeight()/2));

        layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }


    /**
     * Four equal quarters: layout1 top-left, layout4 top-right, layout2 bottom-left and layout3
     * bottom-right. The sides of each quarter that face inward use half10, and the outer sides use
     * full20.
     */
    public static void loadLayout8() {
        rlgrid.setBackgroundColor(Color.WHITE);
        PointF[] linesA = new PointF[]{
                new PointF(full20,full20),
                new PointF((rlgrid.getWidth()/2)- half10, full20),
                new PointF((rlgrid.getWidth()/2)- half10,(rlgrid.getHeight()/2)- half10),
                new PointF(full20,(rlgrid.getHeight()/2)- half10),
                new PointF(full20,full20),
        };
        layout1 = new ShapePolygon(ct, linesA, rlgrid.getWidth()/2,rlgrid.getHeight()/2);
        layout1.setWillNotDraw(false);
        layout1.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth()/2,rlgrid.getHeight()/2));
        rlgrid.addView(layout1);

        PointF[] linesB = new PointF[]{
                new PointF(half10,full20),
                new PointF((rlgrid.getWidth()/2) - full20, full20),
                new PointF((rlgrid.getWidth()/2) - full20,(rlgrid.getHeight()/2) - half10),
                new PointF(half10,(rlgrid.getHeight()/2) - half10),
                new PointF(half10,full20),
        };
        layout4 = new ShapePolygon(ct, linesB, rlgrid.getWidth()/2,rlgrid.getHeight()/2);
        layout4.setWillNotDraw(false);
        layout4.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth()/2,rlgrid.getHeight()/2));
        rlgrid.addView(layout4);
        layout4.setXY((rlgrid.getWidth()/2),0);

        PointF[] linesC = new PointF[]{
                new PointF(full20,half10),
                new PointF((rlgrid.getWidth()/2) - half10, half10),
                new PointF((rlgrid.getWidth()/2) - half10,(rlgrid.getHeight()/2) - full20),
                new PointF(full20,(rlgrid.getHeight()/2) - full20),
                new PointF(full20,half10),
        };
        layout2 = new ShapePolygon(ct, linesC, rlgrid.getWidth()/2,rlgrid.getHeight()/2);
        layout2.setWillNotDraw(false);
        layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth()/2,rlgrid.getHeight()/2));
        rlgrid.addView(layout2);
        layout2.setXY(0, (rlgrid.getHeight()/2));

        PointF[] linesD = new PointF[]{
                new PointF(half10,half10),
                new PointF((rlgrid.getWidth()/2) - full20, half10),
                new PointF((rlgrid.getWidth()/2) - full20,(rlgrid.getHeight()/2) - full20),
                new PointF(half10,(rlgrid.getHeight()/2) - full20),
                new PointF(half10,half10),
        };
        layout3 = new ShapePolygon(ct, linesD, rlgrid.getWidth()/2,rlgrid.getHeight()/2);
        layout3.setWillNotDraw(false);
        layout3.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth()/2,rlgrid.getHeight()/2));
        rlgrid.addView(layout3);
        layout3.setXY((rlgrid.getWidth()/2), (rlgrid.getHeight()/2));

        layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout4.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }


    /**
     * Three full-width rows, each a third of the height: layout1, layout2 and layout3 from top to
     * bottom.
     */
    public static void loadLayout9() {
        rlgrid.setBackgroundColor(Color.WHITE);
        PointF[] linesA = new PointF[]{
                new PointF(full20,full20),
                new PointF(rlgrid.getWidth() - full20, full20),
                new PointF(rlgrid.getWidth() - full20,(rlgrid.getHeight()/3) - half10),
                new PointF(full20,(rlgrid.getHeight()/3) - half10),
                new PointF(full20,full20),
        };
        layout1 = new ShapePolygon(ct, linesA, rlgrid.getWidth(),rlgrid.getHeight()/3);
        layout1.setWillNotDraw(false);
        layout1.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth(),rlgrid.getHeight()/3));
        rlgrid.addView(layout1);

        PointF[] linesB = new PointF[]{
                new PointF(full20,half10),
                new PointF(rlgrid.getWidth()  - full20, half10),
                new PointF(rlgrid.getWidth()  - full20,(rlgrid.getHeight()/3) - half10),
                new PointF(full20,(rlgrid.getHeight()/3) - half10),
                new PointF(full20,half10),
        };
        layout2 = new ShapePolygon(ct, linesB, rlgrid.getWidth(),rlgrid.getHeight()/3);
        layout2.setWillNotDraw(false);
        layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth(),rlgrid.getHeight()/3));
        rlgrid.addView(layout2);
        layout2.setXY(0,(rlgrid.getHeight()/3));

        PointF[] linesC = new PointF[]{
                new PointF(full20,half10),
                new PointF(rlgrid.getWidth()  - full20, half10),
                new PointF(rlgrid.getWidth()  - full20,(rlgrid.getHeight()/3) - full20),
                new PointF(full20,(rlgrid.getHeight()/3) - full20),
                new PointF(full20,half10),
        };
        layout3 = new ShapePolygon(ct, linesC, rlgrid.getWidth(),rlgrid.getHeight()/3);
        layout3.setWillNotDraw(false);
        layout3.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth(),rlgrid.getHeight()/3));
        rlgrid.addView(layout3);
        // getHeight() * 2 / 3 multiplies before dividing. Example: a height of 1000 puts the rows
        // at 0, 333 and 666; with full20 24 and half10 12 the rows span 24 to 321, 345 to 654 and
        // 678 to 975.
        layout3.setXY(0, (rlgrid.getHeight()*2/3));

        layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }


    /**
     * Three full-height columns, each a third of the width: layout1 on the left, layout2 in the
     * middle at W/3 and layout3 on the right at 2W/3.
     */
    public static void loadLayout10() {
        rlgrid.setBackgroundColor(Color.WHITE);
        PointF[] linesA = new PointF[]{
                new PointF(full20,full20),
                new PointF((rlgrid.getWidth()/3) - half10, full20),
                new PointF((rlgrid.getWidth()/3) - half10,rlgrid.getHeight()- full20),
                new PointF(full20,rlgrid.getHeight()- full20),
                new PointF(full20,full20),
        };
        layout1 = new ShapePolygon(ct, linesA, rlgrid.getWidth()/3,rlgrid.getHeight());
        layout1.setWillNotDraw(false);
        layout1.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth()/3,rlgrid.getHeight()));
        rlgrid.addView(layout1);

        PointF[] linesC = new PointF[]{
                new PointF(half10,full20),
                new PointF((rlgrid.getWidth()/3) - half10, full20),
                new PointF((rlgrid.getWidth()/3) - half10,rlgrid.getHeight() - full20),
                new PointF(half10,rlgrid.getHeight() - full20),
                new PointF(half10,full20),
        };
        layout2 = new ShapePolygon(ct, linesC, rlgrid.getWidth()/3,rlgrid.getHeight());
        layout2.setWillNotDraw(false);
        layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth()/3,rlgrid.getHeight()));
        rlgrid.addView(layout2);
        layout2.setXY((rlgrid.getWidth()/3),0);

        PointF[] linesD = new PointF[]{
                new PointF(half10,full20),
                new PointF((rlgrid.getWidth()/3) - full20, full20),
                new PointF((rlgrid.getWidth()/3)- full20,rlgrid.getHeight() - full20),
                new PointF(half10,rlgrid.getHeight() - full20),
                new PointF(half10,full20),
        };
        layout3 = new ShapePolygon(ct, linesD, rlgrid.getWidth()/3,rlgrid.getHeight());
        layout3.setWillNotDraw(false);
        layout3.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth()/3,rlgrid.getHeight()));
        rlgrid.addView(layout3);
        layout3.setXY((rlgrid.getWidth()*2 /3),0);

        layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }


    /**
     * Four cells: layout1 is the full-height left half, and layout2, layout3 and layout4 are
     * stacked in thirds down the right half.
     */
    public static void loadLayout11() {
        rlgrid.setBackgroundColor(Color.WHITE);
        PointF[] linesA = new PointF[]{
                new PointF(full20,full20),
                new PointF((rlgrid.getWidth()/2) - half10, full20),
                new PointF((rlgrid.getWidth()/2) - half10,rlgrid.getHeight()- full20),
                new PointF(full20,rlgrid.getHeight()- full20),
                new PointF(full20,full20),
        };
        layout1 = new ShapePolygon(ct, linesA, rlgrid.getWidth()/2,rlgrid.getHeight());
        layout1.setWillNotDraw(false);
        layout1.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth()/2,rlgrid.getHeight()));
        rlgrid.addView(layout1);

        PointF[] linesB = new PointF[]{
                new PointF(half10,full20),
                new PointF((rlgrid.getWidth()/2) - full20, full20),
                new PointF((rlgrid.getWidth()/2) - full20,(rlgrid.getHeight()/3) - half10),
                new PointF(half10,(rlgrid.getHeight()/3) - half10),
                new PointF(half10,full20),
        };
        layout2 = new ShapePolygon(ct, linesB, rlgrid.getWidth()/2,rlgrid.getHeight()/3);
        layout2.setWillNotDraw(false);
        layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth()/2,rlgrid.getHeight()/3));
        rlgrid.addView(layout2);
        layout2.setXY((rlgrid.getWidth()/2),0);

        PointF[] linesC = new PointF[]{
                new PointF(half10,half10),
                new PointF((rlgrid.getWidth()/2) - full20, half10),
                new PointF((rlgrid.getWidth()/2) - full20,(rlgrid.getHeight()/3) - half10),
                new PointF(half10,(rlgrid.getHeight()/3) - half10),
                new PointF(half10,half10),
        };
        layout3 = new ShapePolygon(ct, linesC, rlgrid.getWidth()/2,rlgrid.getHeight()/3);
        layout3.setWillNotDraw(false);
        layout3.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth()/2,rlgrid.getHeight()/3));
        rlgrid.addView(layout3);
        layout3.setXY((rlgrid.getWidth()/2), (rlgrid.getHeight()/3));

        PointF[] linesD = new PointF[]{
                new PointF(half10,half10),
                new PointF((rlgrid.getWidth()/2) - full20, half10),
                new PointF((rlgrid.getWidth()/2) - full20,(rlgrid.getHeight()/3) - full20),
                new PointF(half10,(rlgrid.getHeight()/3) - full20),
                new PointF(half10,half10),
        };
        layout4 = new ShapePolygon(ct, linesD, rlgrid.getWidth()/2,rlgrid.getHeight()/3);
        layout4.setWillNotDraw(false);
        layout4.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth()/2,rlgrid.getHeight()/3));
        rlgrid.addView(layout4);
        layout4.setXY((rlgrid.getWidth()/2), (rlgrid.getHeight()*2/3));

        layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout4.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    /**
     * Four cells: layout1, layout3 and layout4 are stacked in thirds down the left half, and
     * layout2 is the full-height right half.
     */
    public static void loadLayout12() {
        rlgrid.setBackgroundColor(Color.WHITE);
        PointF[] linesA = new PointF[]{
                new PointF(full20,full20),
                new PointF((rlgrid.getWidth()/2) - half10, full20),
                new PointF((rlgrid.getWidth()/2) - half10,(rlgrid.getHeight()/3) - half10),
                new PointF(full20,(rlgrid.getHeight()/3) - half10),
                new PointF(full20,full20),
        };
        layout1 = new ShapePolygon(ct, linesA, rlgrid.getWidth()/2,rlgrid.getHeight()/3);
        layout1.setWillNotDraw(false);
        layout1.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth()/2,rlgrid.getHeight()/3));
        rlgrid.addView(layout1);

        PointF[] linesC = new PointF[]{
                new PointF(full20,half10),
                new PointF((rlgrid.getWidth()/2) - half10, half10),
                new PointF((rlgrid.getWidth()/2) - half10,(rlgrid.getHeight()/3) - half10),
                new PointF(full20,(rlgrid.getHeight()/3) - half10),
                new PointF(full20,half10),
        };
        layout3 = new ShapePolygon(ct, linesC, rlgrid.getWidth()/2,rlgrid.getHeight()/3);
        layout3.setWillNotDraw(false);
        layout3.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth()/2,rlgrid.getHeight()/3));
        rlgrid.addView(layout3);
        layout3.setXY(0,(rlgrid.getHeight()/3));

        PointF[] linesD = new PointF[]{
                new PointF(full20,half10),
                new PointF((rlgrid.getWidth()/2) - half10, half10),
                new PointF((rlgrid.getWidth()/2) - half10,(rlgrid.getHeight()/3) - full20),
                new PointF(full20,(rlgrid.getHeight()/3) - full20),
                new PointF(full20,half10),
        };
        layout4 = new ShapePolygon(ct, linesD, rlgrid.getWidth()/2,rlgrid.getHeight()/3);
        layout4.setWillNotDraw(false);
        layout4.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth()/2,rlgrid.getHeight()/3));
        rlgrid.addView(layout4);
        layout4.setXY(0,(rlgrid.getHeight()*2/3));

        PointF[] linesB = new PointF[]{
                new PointF(half10,full20),
                new PointF((rlgrid.getWidth()/2) - full20, full20),
                new PointF((rlgrid.getWidth()/2) - full20,rlgrid.getHeight() - full20),
                new PointF(half10,rlgrid.getHeight() - full20),
                new PointF(half10,full20),
        };
        layout2 = new ShapePolygon(ct, linesB, rlgrid.getWidth()/2,rlgrid.getHeight());
        layout2.setWillNotDraw(false);
        layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth()/2,rlgrid.getHeight()));
        rlgrid.addView(layout2);
        layout2.setXY((rlgrid.getWidth()/2),0);

        layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout4.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }


	/**
	 * Four cells: layout1 is the full-width upper half, and layout2, layout3 and layout4 are three
	 * equal columns across the lower half. The coordinates are written as separate x and y arrays
	 * and zipped into points in the same order.
	 */
	public static void loadLayout13() {

		rlgrid.setBackgroundColor(Color.WHITE);
		float[] x1 = { full20, rlgrid.getWidth() - full20,
				rlgrid.getWidth() - full20, full20, full20 };
		float[] y1 = { full20, full20, rlgrid.getHeight() / 2 - half10,
				rlgrid.getHeight() / 2 - half10, full20 };

		PointF[] pts = new PointF[] { new PointF(x1[0], y1[0]),
				new PointF(x1[1], y1[1]), new PointF(x1[2], y1[2]),
				new PointF(x1[3], y1[3]), new PointF(x1[4], y1[4]) };

		layout1 = new ShapePolygon(ct, pts, rlgrid.getWidth(),
				rlgrid.getHeight() / 2);
		layout1.setWillNotDraw(false);
		layout1.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
				.getWidth(), rlgrid.getHeight() / 2));

		rlgrid.addView(layout1);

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
		layout2.setXY(0, rlgrid.getHeight() / 2);

		// The middle column, layout3, uses half10 on both its left and right because it has
		// neighbours on both sides.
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
		layout4.setXY(rlgrid.getWidth() * 2 / 3, rlgrid.getHeight() / 2);

		layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout4.setLayerType(View.LAYER_TYPE_HARDWARE, null);

	}

	/**
	 * Four cells: layout1, layout3 and layout4 are three columns across the upper half, and
	 * layout2 is the full-width lower half.
	 */
	public static void loadLayout14() {

		rlgrid.setBackgroundColor(Color.WHITE);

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
	 * Four cells: layout1 is the left third at full height, layout2 and layout4 are the upper and
	 * lower halves of the middle third, and layout3 is the right third at full height.
	 */
	public static void loadLayout15() {

		rlgrid.setBackgroundColor(Color.WHITE);
		float[] x = { full20, rlgrid.getWidth() / 3 - half10,
				rlgrid.getWidth() / 3 - half10, full20, full20 };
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
	 * Four cells in three rows: layout1 is the full-width top third, layout2 and layout4 are the
	 * two halves of the middle third, and layout3 is the full-width bottom third.
	 */
	public static void loadLayout16() {

		rlgrid.setBackgroundColor(Color.WHITE);
		float[] x1 = { full20, rlgrid.getWidth() - full20,
				rlgrid.getWidth() - full20, full20, full20 };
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

		layout2 = new ShapePolygon(ct, pts1, rlgrid.getWidth() / 2,
				rlgrid.getHeight() / 3);
		layout2.setWillNotDraw(false);
		layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
				.getWidth() / 2, rlgrid.getHeight() / 3));

		rlgrid.addView(layout2);
		layout2.setXY(0, rlgrid.getHeight() / 3);

		float[] x3 = { half10, rlgrid.getWidth() / 2 - full20,
				rlgrid.getWidth() / 2 - full20, half10, half10 };
		float[] y3 = { half10, half10, rlgrid.getHeight() / 3 - half10,
				rlgrid.getHeight() / 3 - half10, half10 };

		PointF[] pts2 = new PointF[] { new PointF(x3[0], y3[0]),
				new PointF(x3[1], y3[1]), new PointF(x3[2], y3[2]),
				new PointF(x3[3], y3[3]), new PointF(x3[4], y3[4]) };

		layout4 = new ShapePolygon(ct, pts2, rlgrid.getWidth() / 2,
				rlgrid.getHeight() / 3);
		layout4.setWillNotDraw(false);
		layout4.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
				.getWidth() / 2, rlgrid.getHeight() / 3));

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
		layout3.setXY(0, rlgrid.getHeight() * 2 / 3);

		layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout4.setLayerType(View.LAYER_TYPE_HARDWARE, null);

	}

	/**
	 * Four cells in two rows with seams that do not line up. The top row has layout1 two thirds
	 * wide, then layout3 one third wide; the bottom row has layout2 one third wide, then layout4
	 * two thirds wide from W/3.
	 */
	public static void loadLayout17() {

		rlgrid.setBackgroundColor(Color.WHITE);

		// Example with width 900, full20 24 and half10 12: layout1 spans x 24 to 600 - 12 = 588,
		// and layout3, placed at 600, spans local 12 to 276, absolute 612 to 876.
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

		layout2 = new ShapePolygon(ct, pts3, rlgrid.getWidth() / 3,
				rlgrid.getHeight() / 2);
		layout2.setWillNotDraw(false);
		layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
				.getWidth() / 3, rlgrid.getHeight() / 2));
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
		layout4.setXY(rlgrid.getWidth() / 3, rlgrid.getHeight() / 2);

		layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout4.setLayerType(View.LAYER_TYPE_HARDWARE, null);

	}

	/**
	 * Four cells in two columns with seams that do not line up. The left column has layout1 two
	 * thirds high over layout3 one third high; the right column has layout2 one third high over
	 * layout4 two thirds high, starting at H/3.
	 */
	public static void loadLayout18() {

		rlgrid.setBackgroundColor(Color.WHITE);
	
 		PointF pts1[] = { new PointF(full20, full20),
 				new PointF((rlgrid.getWidth() / 2) - half10, full20),
 				new PointF((rlgrid.getWidth() / 2) - half10,
 						((rlgrid.getHeight() * 2) / 3) - half10),
 				new PointF(full20, ((rlgrid.getHeight() * 2) / 3) - half10),
 				new PointF(full20, full20) };
 
		layout1 = new ShapePolygon(ct, pts1, rlgrid.getWidth() / 2,
				(rlgrid.getHeight() * 2) / 3);

		layout1.setWillNotDraw(false);

		RelativeLayout.LayoutParams pm = new RelativeLayout.LayoutParams(
				rlgrid.getWidth() / 2, (rlgrid.getHeight() * 2) / 3);
		layout1.setLayoutParams(pm);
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

		layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout4.setLayerType(View.LAYER_TYPE_HARDWARE, null);
	}

	/**
	 * Four cells: layout1 and layout2 are the left and middle thirds at full height, and layout3
	 * and layout4 are the upper and lower halves of the right third.
	 */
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

		layout4.setXY((rlgrid.getWidth() * 2) / 3, (rlgrid.getHeight() / 2));

		layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout4.setLayerType(View.LAYER_TYPE_HARDWARE, null);
	}

	/**
	 * Four cells: layout1 and layout4 are the upper and lower halves of the left third, and
	 * layout2 and layout3 are the middle and right thirds at full height.
	 */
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

	/**
	 * Four cells: layout1 and layout4 split the top third into halves, and layout2 and layout3 are
	 * full-width rows for the middle and bottom thirds.
	 */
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

	/**
	 * Four cells: layout1 and layout2 are full-width rows for the top and middle thirds, and
	 * layout3 and layout4 are the two halves of the bottom third.
	 */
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


	/**
	 * Five cells: the left half holds layout1 over layout5, each half the height, and the right
	 * half holds layout2, layout3 and layout4 in thirds.
	 */
	public static void loadLayout23() {
		rlgrid.setBackgroundColor(Color.WHITE);
		// Layout 1

		PointF pt1 = new PointF(full20, full20);
		PointF pt2 = new PointF(rlgrid.getWidth() / 2 - half10, full20);
		PointF pt3 = new PointF(rlgrid.getWidth() / 2 - half10, rlgrid
				.getHeight() / 2 - half10);
		PointF pt4 = new PointF(full20, rlgrid.getHeight() / 2 - half10);
		PointF pt5 = new PointF(full20, full20);

		PointF[] pff = { pt1, pt2, pt3, pt4, pt5 };

		layout1 = new ShapePolygon(ct, pff, rlgrid.getWidth() / 2,
				rlgrid.getHeight() / 2);

		layout1.setWillNotDraw(false);
		layout1.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
				.getWidth() / 2, rlgrid.getHeight() / 2));

		rlgrid.addView(layout1);

		// layout5

		pt1 = new PointF(full20, half10);
		pt2 = new PointF(rlgrid.getWidth() / 2 - half10, half10);
		pt3 = new PointF(rlgrid.getWidth() / 2 - half10, rlgrid.getHeight() / 2
				- full20);
		pt4 = new PointF(full20, rlgrid.getHeight() / 2 - full20);
		pt5 = new PointF(full20, half10);

		// pt1 to pt5 and pff are reassigned to new objects for each cell, so the arrays and points
		// already handed to earlier cells are left unchanged.
		pff = new PointF[] { pt1, pt2, pt3, pt4, pt5 };

		layout5 = new ShapePolygon(ct, pff, rlgrid.getWidth() / 2,
				rlgrid.getHeight() / 2);

		layout5.setWillNotDraw(false);
		layout5.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
				.getWidth() / 2, rlgrid.getHeight() / 2));
		rlgrid.addView(layout5);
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
		layout4.setXY(rlgrid.getWidth() / 2, rlgrid.getHeight() * 2 / 3);

		layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout4.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout5.setLayerType(View.LAYER_TYPE_HARDWARE, null);

	}

	/**
	 * Five cells: the left half holds layout1, layout3 and layout4 in thirds, and the right half
	 * holds layout2 over layout5 in halves.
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
	 * Five cells: the upper half is split into layout1 and layout5 side by side, and the lower
	 * half into layout2, layout3 and layout4 as thirds.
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

		layout1 = new ShapePolygon(ct, pff, rlgrid.getWidth() / 2,
				rlgrid.getHeight() / 2);

		layout1.setWillNotDraw(false);
		layout1.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
				.getWidth() / 2, rlgrid.getHeight() / 2));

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
	 * Five cells: the upper half is split into layout1, layout3 and layout4 as thirds, and the
	 * lower half into layout2 and layout5 side by side.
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


	/**
	 * Five cells in three columns: the left third is split into layout1 over layout4, layout2 is
	 * the full-height middle, and the right third is split into layout3 over layout5. LayoutParams
	 * here is RelativeLayout.LayoutParams through the import.
	 */
	public static void loadLayout27() {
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

		layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout4.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout5.setLayerType(View.LAYER_TYPE_HARDWARE, null);

	}

	/**
	 * Five cells in three rows: layout1 and layout4 are the halves of the top third, layout2 is
	 * the full-width middle row, and layout3 and layout5 are the halves of the bottom third.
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
	 * Five cells: the left and middle thirds are each split in half, layout1 over layout4 and
	 * layout2 over layout5, and layout3 is the right third at full height.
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
	 * Five cells: layout1 is the full-height left third, then the middle third holds layout2 over
	 * layout4 and the right third holds layout3 over layout5.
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


    /**
     * Five cells: the top and middle thirds are each split into halves, layout1 beside layout4 and
     * layout2 beside layout5, and layout3 is the full-width bottom third.
     */
    public static void loadLayout31() {
        rlgrid.setBackgroundColor(Color.WHITE);
        PointF[] tr = {new PointF(full20, full20), new PointF(rlgrid.getWidth() / 2 - half10, full20),
                new PointF(rlgrid.getWidth() / 2 - half10, rlgrid.getHeight() / 3 - half10),
                new PointF(full20, rlgrid.getHeight() / 3 - half10), new PointF(full20, full20)};
        layout1 = new ShapePolygon(ct, tr, rlgrid.getWidth() / 2, rlgrid.getHeight() / 3);
        layout1.setWillNotDraw(false);
        layout1.setLayoutParams(new LayoutParams(rlgrid.getWidth() / 2, rlgrid.getHeight() / 3));
        rlgrid.addView(layout1);

        PointF[] tr3 = {new PointF(half10, full20), new PointF(rlgrid.getWidth() / 2 - full20, full20),
                new PointF(rlgrid.getWidth() / 2 - full20, rlgrid.getHeight() / 3 - half10),
                new PointF(half10, rlgrid.getHeight() / 3 - half10), new PointF(half10, full20)};
        layout4 = new ShapePolygon(ct, tr3, rlgrid.getWidth() / 2, rlgrid.getHeight() / 3);
        layout4.setWillNotDraw(false);
        layout4.setLayoutParams(new LayoutParams(rlgrid.getWidth() / 2, rlgrid.getHeight() / 3));
        rlgrid.addView(layout4);
        layout4.setXY(rlgrid.getWidth() / 2, 0);

        PointF[] tr2 = {new PointF(full20, half10), new PointF(rlgrid.getWidth() / 2 - half10, half10),
                new PointF(rlgrid.getWidth() / 2 - half10, rlgrid.getHeight() / 3 - half10),
                new PointF(full20, rlgrid.getHeight() / 3 - half10), new PointF(full20, half10)};
        layout2 = new ShapePolygon(ct, tr2, rlgrid.getWidth() / 2, rlgrid.getHeight() / 3);
        layout2.setWillNotDraw(false);
        layout2.setLayoutParams(new LayoutParams(rlgrid.getWidth() / 2, rlgrid.getHeight() / 3));
        rlgrid.addView(layout2);
        layout2.setXY(0, rlgrid.getHeight() / 3);

        PointF[] tr4 = {new PointF(half10, half10), new PointF(rlgrid.getWidth() / 2 - full20, half10),
                new PointF(rlgrid.getWidth() / 2 - full20, rlgrid.getHeight() / 3 - half10),
                new PointF(half10, rlgrid.getHeight() / 3 - half10), new PointF(half10, half10)};
        layout5 = new ShapePolygon(ct, tr4, rlgrid.getWidth() / 2, rlgrid.getHeight() / 3);
        layout5.setWillNotDraw(false);
        layout5.setLayoutParams(new LayoutParams(rlgrid.getWidth() / 2, rlgrid.getHeight() / 3));
        rlgrid.addView(layout5);
        layout5.setXY(rlgrid.getWidth() / 2, rlgrid.getHeight() / 3);

        PointF[] tr5 = {new PointF(full20, half10), new PointF(rlgrid.getWidth() - full20, half10),
                new PointF(rlgrid.getWidth() - full20, rlgrid.getHeight() / 3 - full20),
                new PointF(full20, rlgrid.getHeight() / 3 - full20), new PointF(full20, half10)};
        layout3 = new ShapePolygon(ct, tr5, rlgrid.getWidth(), rlgrid.getHeight() / 3);
        layout3.setWillNotDraw(false);
        layout3.setLayoutParams(new LayoutParams(rlgrid.getWidth(), rlgrid.getHeight() / 3));
        rlgrid.addView(layout3);
        layout3.setXY(0, rlgrid.getHeight() * 2 / 3);


        layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout4.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout5.setLayerType(View.LAYER_TYPE_HARDWARE, null);

    }

    /**
     * Five cells: layout1 is the full-width top third, then the middle third holds halves layout2
     * and layout4 and the bottom third holds halves layout3 and layout5.
     */
    public static void loadLayout32() {
        rlgrid.setBackgroundColor(Color.WHITE);
        PointF[] tr = {new PointF(full20, full20), new PointF(rlgrid.getWidth() - full20, full20),
                new PointF(rlgrid.getWidth() - full20, rlgrid.getHeight() / 3 - half10),
                new PointF(full20, rlgrid.getHeight() / 3 - half10), new PointF(full20, full20)};
        layout1 = new ShapePolygon(ct, tr, rlgrid.getWidth(), rlgrid.getHeight() / 3);
        layout1.setWillNotDraw(false);
        layout1.setLayoutParams(new LayoutParams(rlgrid.getWidth(), rlgrid.getHeight() / 3));
        rlgrid.addView(layout1);

        PointF[] tr2 = {new PointF(full20, half10), new PointF(rlgrid.getWidth() / 2 - half10, half10),
                new PointF(rlgrid.getWidth() / 2 - half10, rlgrid.getHeight() / 3 - half10),
                new PointF(full20, rlgrid.getHeight() / 3 - half10), new PointF(full20, half10)};
        layout2 = new ShapePolygon(ct, tr2, rlgrid.getWidth() / 2, rlgrid.getHeight() / 3);
        layout2.setWillNotDraw(false);
        layout2.setLayoutParams(new LayoutParams(rlgrid.getWidth() / 2, rlgrid.getHeight() / 3));
        rlgrid.addView(layout2);
        layout2.setXY(0, rlgrid.getHeight() / 3);

        PointF[] tr3 = {new PointF(half10, half10), new PointF(rlgrid.getWidth() / 2 - full20, half10),
                new PointF(rlgrid.getWidth() / 2 - full20, rlgrid.getHeight() / 3 - half10),
                new PointF(half10, rlgrid.getHeight() / 3 - half10), new PointF(half10, half10)};
        layout4 = new ShapePolygon(ct, tr3, rlgrid.getWidth() / 2, rlgrid.getHeight() / 3);
        layout4.setWillNotDraw(false);
        layout4.setLayoutParams(new LayoutParams(rlgrid.getWidth() / 2, rlgrid.getHeight() / 3));
        rlgrid.addView(layout4);
        layout4.setXY(rlgrid.getWidth() / 2, rlgrid.getHeight() / 3);

        PointF[] tr4 = {new PointF(full20, half10), new PointF(rlgrid.getWidth() / 2 - half10, half10),
                new PointF(rlgrid.getWidth() / 2 - half10, rlgrid.getHeight() / 3 - full20),
                new PointF(full20, rlgrid.getHeight() / 3 - full20), new PointF(full20, half10)};
        layout3 = new ShapePolygon(ct, tr4, rlgrid.getWidth() / 2, rlgrid.getHeight() / 3);
        layout3.setWillNotDraw(false);
        layout3.setLayoutParams(new LayoutParams(rlgrid.getWidth() / 2, rlgrid.getHeight() / 3));
        rlgrid.addView(layout3);
        layout3.setXY(0, rlgrid.getHeight() * 2 / 3);

        PointF[] tr5 = {new PointF(half10, half10), new PointF(rlgrid.getWidth() / 2 - full20, half10),
                new PointF(rlgrid.getWidth() / 2 - full20, rlgrid.getHeight() / 3 - full20),
                new PointF(half10, rlgrid.getHeight() / 3 - full20), new PointF(half10, half10)};
        layout5 = new ShapePolygon(ct, tr5, rlgrid.getWidth() / 2, rlgrid.getHeight() / 3);
        layout5.setWillNotDraw(false);
        layout5.setLayoutParams(new LayoutParams(rlgrid.getWidth() / 2, rlgrid.getHeight() / 3));
        rlgrid.addView(layout5);
        layout5.setXY(rlgrid.getWidth() / 2, rlgrid.getHeight() * 2 / 3);


        layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout4.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout5.setLayerType(View.LAYER_TYPE_HARDWARE, null);

    }

    /**
     * Five cells around a central square: layout1 is the top strip two thirds wide, layout2 the
     * right column two thirds high, layout4 the bottom strip two thirds wide starting at W/3,
     * layout3 the left column two thirds high starting at H/3, and layout5 the middle ninth.
     */
    public static void loadLayout33() {
        rlgrid.setBackgroundColor(Color.WHITE);
        PointF[] tr = {new PointF(full20, full20), new PointF(rlgrid.getWidth() * 2 / 3 - half10, full20),
                new PointF(rlgrid.getWidth() * 2 / 3 - half10, rlgrid.getHeight() / 3 - half10),
                new PointF(full20, rlgrid.getHeight() / 3 - half10), new PointF(full20, full20)};
        layout1 = new ShapePolygon(ct, tr, rlgrid.getWidth() * 2 / 3, rlgrid.getHeight() / 3);
        layout1.setWillNotDraw(false);
        layout1.setLayoutParams(new LayoutParams(rlgrid.getWidth() * 2 / 3, rlgrid.getHeight() / 3));
        rlgrid.addView(layout1);

        PointF[] tr3 = {new PointF(half10, full20), new PointF(rlgrid.getWidth() / 3 - full20, full20),
                new PointF(rlgrid.getWidth() / 3 - full20, rlgrid.getHeight() * 2 / 3 - half10),
                new PointF(half10, rlgrid.getHeight() * 2 / 3 - half10), new PointF(half10, full20)};
        layout2 = new ShapePolygon(ct, tr3, rlgrid.getWidth() / 3, rlgrid.getHeight() * 2 / 3);
        layout2.setWillNotDraw(false);
        layout2.setLayoutParams(new LayoutParams(rlgrid.getWidth() / 3, rlgrid.getHeight() * 2 / 3));
        rlgrid.addView(layout2);
        layout2.setXY(rlgrid.getWidth() * 2 / 3, 0);

        PointF[] tr4 = {new PointF(half10, half10), new PointF(rlgrid.getWidth() * 2 / 3 - full20, half10),
                new PointF(rlgrid.getWidth() * 2 / 3 - full20, rlgrid.getHeight() / 3 - full20),
                new PointF(half10, rlgrid.getHeight() / 3 - full20), new PointF(half10, half10)};
        layout4 = new ShapePolygon(ct, tr4, rlgrid.getWidth() * 2 / 3, rlgrid.getHeight() / 3);
        layout4.setWillNotDraw(false);
        layout4.setLayoutParams(new LayoutParams(rlgrid.getWidth() * 2 / 3, rlgrid.getHeight() / 3));
        rlgrid.addView(layout4);
        layout4.setXY(rlgrid.getWidth() / 3, rlgrid.getHeight() * 2 / 3);

        PointF[] tr2 = {new PointF(full20, half10), new PointF(rlgrid.getWidth() / 3 - half10, half10),
                new PointF(rlgrid.getWidth() / 3 - half10, rlgrid.getHeight() * 2 / 3 - full20),
                new PointF(full20, rlgrid.getHeight() * 2 / 3 - full20), new PointF(full20, half10)};
        layout3 = new ShapePolygon(ct, tr2, rlgrid.getWidth() / 3, rlgrid.getHeight() * 2 / 3);
        layout3.setWillNotDraw(false);
        layout3.setLayoutParams(new LayoutParams(rlgrid.getWidth() / 3, rlgrid.getHeight() * 2 / 3));
        rlgrid.addView(layout3);
        layout3.setXY(0, rlgrid.getHeight() / 3);

        // layout5 has a neighbour on every side, so all four of its sides use half10. Example with
        // 900 and half10 12: local 12 to 288 on both axes, which is absolute 312 to 588.
        PointF[] tr5 = {new PointF(half10, half10), new PointF(rlgrid.getWidth() / 3 - half10, half10),
                new PointF(rlgrid.getWidth() / 3 - half10, rlgrid.getHeight() / 3 - half10),
                new PointF(half10, rlgrid.getHeight() / 3 - half10), new PointF(half10, half10)};
        layout5 = new ShapePolygon(ct, tr5, rlgrid.getWidth() / 3, rlgrid.getHeight() / 3);
        layout5.setWillNotDraw(false);
        layout5.setLayoutParams(new LayoutParams(rlgrid.getWidth() / 3, rlgrid.getHeight() / 3));
        rlgrid.addView(layout5);
        layout5.setXY(rlgrid.getWidth() / 3, rlgrid.getHeight() / 3);


        layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout4.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout5.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    /**
     * Five cells in three rows: the top row has layout1 two thirds wide, then layout4 one third;
     * layout2 is the full-width middle row; the bottom row has layout3 one third wide, then
     * layout5 two thirds.
     */
    public static void loadLayout34() {
        rlgrid.setBackgroundColor(Color.WHITE);
        PointF[] tr = {new PointF(full20, full20), new PointF(rlgrid.getWidth() * 2 / 3 - half10, full20),
                new PointF(rlgrid.getWidth() * 2 / 3 - half10, rlgrid.getHeight() / 3 - half10),
                new PointF(full20, rlgrid.getHeight() / 3 - half10), new PointF(full20, full20)};
        layout1 = new ShapePolygon(ct, tr, rlgrid.getWidth() * 2 / 3, rlgrid.getHeight() / 3);
        layout1.setWillNotDraw(false);
        layout1.setLayoutParams(new LayoutParams(rlgrid.getWidth() * 2 / 3, rlgrid.getHeight() / 3));
        rlgrid.addView(layout1);

        PointF[] tr4 = {new PointF(half10, full20), new PointF(rlgrid.getWidth() / 3 - full20, full20),
                new PointF(rlgrid.getWidth() / 3 - full20, rlgrid.getHeight() / 3 - half10),
                new PointF(half10, rlgrid.getHeight() / 3 - half10), new PointF(half10, full20)};
        layout4 = new ShapePolygon(ct, tr4, rlgrid.getWidth() / 3, rlgrid.getHeight() / 3);
        layout4.setWillNotDraw(false);
        layout4.setLayoutParams(new LayoutParams(rlgrid.getWidth() / 3, rlgrid.getHeight() / 3));
        rlgrid.addView(layout4);
        layout4.setXY(rlgrid.getWidth() * 2 / 3, 0);

        PointF[] tr2 = {new PointF(full20, half10), new PointF(rlgrid.getWidth() - full20, half10),
                new PointF(rlgrid.getWidth() - full20, rlgrid.getHeight() / 3 - half10),
                new PointF(full20, rlgrid.getHeight() / 3 - half10), new PointF(full20, half10)};
        layout2 = new ShapePolygon(ct, tr2, rlgrid.getWidth(), rlgrid.getHeight() / 3);
        layout2.setWillNotDraw(false);
        layout2.setLayoutParams(new LayoutParams(rlgrid.getWidth(), rlgrid.getHeight() / 3));
        rlgrid.addView(layout2);
        layout2.setXY(0, rlgrid.getHeight() / 3);

        PointF[] tr3 = {new PointF(full20, half10), new PointF(rlgrid.getWidth() / 3 - half10, half10),
                new PointF(rlgrid.getWidth() / 3 - half10, rlgrid.getHeight() / 3 - full20),
                new PointF(full20, rlgrid.getHeight() / 3 - full20), new PointF(full20, half10)};
        layout3 = new ShapePolygon(ct, tr3, rlgrid.getWidth() / 3, rlgrid.getHeight() / 3);
        layout3.setWillNotDraw(false);
        layout3.setLayoutParams(new LayoutParams(rlgrid.getWidth() / 3, rlgrid.getHeight() / 3));
        rlgrid.addView(layout3);
        layout3.setXY(0, rlgrid.getHeight() * 2 / 3);

        PointF[] tr5 = {new PointF(half10, half10), new PointF(rlgrid.getWidth() * 2 / 3 - full20, half10),
                new PointF(rlgrid.getWidth() * 2 / 3 - full20, rlgrid.getHeight() / 3 - full20),
                new PointF(half10, rlgrid.getHeight() / 3 - full20), new PointF(half10, half10)};
        layout5 = new ShapePolygon(ct, tr5, rlgrid.getWidth() * 2 / 3, rlgrid.getHeight() / 3);
        layout5.setWillNotDraw(false);
        layout5.setLayoutParams(new LayoutParams(rlgrid.getWidth() * 2 / 3, rlgrid.getHeight() / 3));
        rlgrid.addView(layout5);
        layout5.setXY(rlgrid.getWidth() / 3, rlgrid.getHeight() * 2 / 3);


        layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout4.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout5.setLayerType(View.LAYER_TYPE_HARDWARE, null);

    }

    // Builds the photo collage layouts on rlgrid from ShapePolygon frames placed side by side.

    // Rows: third + two thirds, full width, two thirds + third

    public static void loadLayout35() {

        rlgrid.setBackgroundColor(Color.WHITE);

        // By field: the top row is layout1 (one third) and layout4 (two thirds, from W/3), the
        // middle row is layout2, and the bottom row is layout3 (two thirds) and layout5 (one
        // third, from 2W/3).
        PointF layoutPointsf1[] = new PointF[]{
                new PointF(full20, full20),
                new PointF((rlgrid.getWidth() / 3 - half10), full20),
                new PointF((rlgrid.getWidth() / 3 - half10), (rlgrid.getHeight() / 3 - half10)),
                new PointF(full20, (rlgrid.getHeight() / 3 - half10)),
                new PointF(full20, full20)};

        layout1 = new ShapePolygon(ct, layoutPointsf1, rlgrid.getWidth() / 3,
                rlgrid.getHeight() / 3);
        layout1.setWillNotDraw(false);
        layout1.setLayoutParams(new RelativeLayout.LayoutParams(
                rlgrid.getWidth() / 3, rlgrid.getHeight() / 3));
        rlgrid.addView(layout1);

        // layout4's box width is written 2 * W / 3, which gives the same integer as the W * 2 / 3
        // used for its corner points.
        PointF layoutPointsf2[] = new PointF[]{
                new PointF(half10, full20),
                new PointF((rlgrid.getWidth() * 2 / 3 - full20), full20),
                new PointF((rlgrid.getWidth() * 2 / 3 - full20),
                        (rlgrid.getHeight() / 3 - half10)),
                new PointF(half10, (rlgrid.getHeight() / 3 - half10)),
                new PointF(half10, full20)};

        layout4 = new ShapePolygon(ct, layoutPointsf2, 2 * rlgrid.getWidth() / 3,
                rlgrid.getHeight() / 3);
        layout4.setWillNotDraw(false);
        layout4.setLayoutParams(new RelativeLayout.LayoutParams(2 * rlgrid.getWidth() / 3,
                rlgrid.getHeight() / 3));
        rlgrid.addView(layout4);
        layout4.setXY(rlgrid.getWidth() / 3, 0);

        PointF layoutPointsf3[] = new PointF[]{
                new PointF(full20, half10),
                new PointF((rlgrid.getWidth() - full20), half10),
                new PointF((rlgrid.getWidth() - full20),
                        (rlgrid.getHeight() / 3 - half10)),
                new PointF(full20, (rlgrid.getHeight() / 3 - half10)),
                new PointF(full20, half10)};

        layout2 = new ShapePolygon(ct, layoutPointsf3, rlgrid.getWidth(),
                rlgrid.getHeight() / 3);
        layout2.setWillNotDraw(false);
        layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth(),
                rlgrid.getHeight() / 3));
        rlgrid.addView(layout2);
        layout2.setXY(0, rlgrid.getHeight() / 3);

        PointF layoutPointsf4[] = new PointF[]{
                new PointF(full20, half10),
                new PointF((rlgrid.getWidth() * 2 / 3 - half10), half10),
                new PointF((rlgrid.getWidth() * 2 / 3 - half10),
                        (rlgrid.getHeight() / 3 - full20)),
                new PointF(full20, (rlgrid.getHeight() / 3 - full20)),
                new PointF(full20, half10)};

        layout3 = new ShapePolygon(ct, layoutPointsf4, 2 * rlgrid.getWidth() / 3,
                rlgrid.getHeight() / 3);
        layout3.setWillNotDraw(false);
        layout3.setLayoutParams(new RelativeLayout.LayoutParams(2 * rlgrid.getWidth() / 3,
                rlgrid.getHeight() / 3));
        rlgrid.addView(layout3);
        layout3.setXY(0, rlgrid.getHeight() * 2 / 3);

        PointF layoutPointsf5[] = new PointF[]{
                new PointF(half10, half10),
                new PointF((rlgrid.getWidth() / 3 - full20), half10),
                new PointF((rlgrid.getWidth() / 3 - full20),
                        (rlgrid.getHeight() / 3 - full20)),
                new PointF(half10, (rlgrid.getHeight() / 3 - full20)),
                new PointF(half10, half10)};

        layout5 = new ShapePolygon(ct, layoutPointsf5, rlgrid.getWidth() / 3,
                rlgrid.getHeight() / 3);
        layout5.setWillNotDraw(false);
        layout5.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth() / 3,
                rlgrid.getHeight() / 3));
        rlgrid.addView(layout5);
        layout5.setXY(rlgrid.getWidth() * 2 / 3,
                rlgrid.getHeight() * 2 / 3);

        layout1.setLayerType(ShapePolygon.LAYER_TYPE_HARDWARE, null);
        layout2.setLayerType(ShapePolygon.LAYER_TYPE_HARDWARE, null);
        layout3.setLayerType(ShapePolygon.LAYER_TYPE_HARDWARE, null);
        layout4.setLayerType(ShapePolygon.LAYER_TYPE_HARDWARE, null);
        layout5.setLayerType(ShapePolygon.LAYER_TYPE_HARDWARE, null);
    }

    /**
     * load five shapes
     */
    public static void loadLayout36() {

        rlgrid.setBackgroundColor(Color.WHITE);

        // Three columns: the left column holds layout1 (top third) over layout4 (lower two thirds
        // from H/3), layout2 is the full-height middle, and the right column holds layout3 (upper
        // two thirds) over layout5 (bottom third).
        PointF layoutPointsf1[] = new PointF[]{
                new PointF(full20, full20),
                new PointF((rlgrid.getWidth() / 3 - half10), full20),
                new PointF((rlgrid.getWidth() / 3 - half10), (rlgrid.getHeight() / 3 - half10)),
                new PointF(full20, (rlgrid.getHeight() / 3 - half10)),
                new PointF(full20, full20)};

        layout1 = new ShapePolygon(ct, layoutPointsf1, rlgrid.getWidth() / 3,
                rlgrid.getHeight() / 3);
        layout1.setWillNotDraw(false);
        layout1.setLayoutParams(new RelativeLayout.LayoutParams(
                rlgrid.getWidth() / 3, rlgrid.getHeight() / 3));
        rlgrid.addView(layout1);

        PointF layoutPointsf4[] = new PointF[]{
                new PointF(full20, half10),
                new PointF((rlgrid.getWidth() / 3 - half10), half10),
                new PointF((rlgrid.getWidth() / 3 - half10),
                        (rlgrid.getHeight() * 2 / 3 - full20)),
                new PointF(full20, (rlgrid.getHeight() * 2 / 3 - full20)),
                new PointF(full20, half10)};

        layout4 = new ShapePolygon(ct, layoutPointsf4, rlgrid.getWidth() / 3,
                2 * rlgrid.getHeight() / 3);
        layout4.setWillNotDraw(false);
        layout4.setLayoutParams(new RelativeLayout.LayoutParams(
                rlgrid.getWidth() / 3, 2 * rlgrid.getHeight() / 3));
        rlgrid.addView(layout4);
        layout4.setXY(0, rlgrid.getHeight() / 3);

        PointF layoutPointsf3[] = new PointF[]{
                new PointF(half10, full20),
                new PointF((rlgrid.getWidth() / 3 - half10), full20),
                new PointF((rlgrid.getWidth() / 3 - half10),
                        (rlgrid.getHeight() - full20)),
                new PointF(half10, (rlgrid.getHeight() - full20)),
                new PointF(half10, full20)};

        layout2 = new ShapePolygon(ct, layoutPointsf3, rlgrid.getWidth() / 3,
                rlgrid.getHeight());
        layout2.setWillNotDraw(false);
        layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth() / 3,
                rlgrid.getHeight()));
        rlgrid.addView(layout2);
        layout2.setXY(rlgrid.getWidth() / 3, 0);

        PointF layoutPointsf2[] = new PointF[]{
                new PointF(half10, full20),
                new PointF((rlgrid.getWidth() / 3 - full20), full20),
                new PointF((rlgrid.getWidth() / 3 - full20),
                        (rlgrid.getHeight() * 2 / 3 - half10)),
                new PointF(half10, (rlgrid.getHeight() * 2 / 3 - half10)),
                new PointF(half10, full20)};

        // The polygon gets a height of H * 2 / 3 and the params 2 * H / 3; both give the same
        // integer, so the view and its outline box agree.
        layout3 = new ShapePolygon(ct, layoutPointsf2, rlgrid.getWidth() / 3,
                rlgrid.getHeight() * 2 / 3);
        layout3.setWillNotDraw(false);
        layout3.setLayoutParams(new RelativeLayout.LayoutParams(
                rlgrid.getWidth() / 3, 2 * rlgrid.getHeight() / 3));
        rlgrid.addView(layout3);
        layout3.setXY(rlgrid.getWidth() * 2 / 3, 0);

        // last one Right bottom

        PointF layoutPointsf5[] = new PointF[]{
                new PointF(half10, half10),
                new PointF((rlgrid.getWidth() / 3 - full20), half10),
                new PointF((rlgrid.getWidth() / 3 - full20),
                        (rlgrid.getHeight() / 3 - full20)),
                new PointF(half10, (rlgrid.getHeight() / 3 - full20)),
                new PointF(half10, half10)};

        layout5 = new ShapePolygon(ct, layoutPointsf5, rlgrid.getWidth() / 3,
                rlgrid.getHeight() / 3);
        layout5.setWillNotDraw(false);
        layout5.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth() / 3,
                rlgrid.getHeight() / 3));
        rlgrid.addView(layout5);
        layout5.setXY(rlgrid.getWidth() * 2 / 3,
                rlgrid.getHeight() * 2 / 3);

        layout1.setLayerType(ShapePolygon.LAYER_TYPE_HARDWARE, null);
        layout2.setLayerType(ShapePolygon.LAYER_TYPE_HARDWARE, null);
        layout3.setLayerType(ShapePolygon.LAYER_TYPE_HARDWARE, null);
        layout4.setLayerType(ShapePolygon.LAYER_TYPE_HARDWARE, null);
        layout5.setLayerType(ShapePolygon.LAYER_TYPE_HARDWARE, null);
    }

    /**
     * Five cells in three columns: the left column holds layout1 two thirds high over layout4 one
     * third, layout2 is the full-height middle, and the right column holds layout3 one third high
     * over layout5 two thirds, starting at H/3.
     */
    public static void loadLayout37() {

        rlgrid.setBackgroundColor(Color.WHITE);

        PointF layoutPointsf1[] = new PointF[]{
                new PointF(full20, full20),
                new PointF((rlgrid.getWidth() / 3 - half10), full20),
                new PointF((rlgrid.getWidth() / 3 - half10), (rlgrid.getHeight() * 2 / 3 - half10)),
                new PointF(full20, (rlgrid.getHeight() * 2 / 3 - half10)),
                new PointF(full20, full20)};

        layout1 = new ShapePolygon(ct, layoutPointsf1, rlgrid.getWidth() / 3,
                rlgrid.getHeight() * 2 / 3);
        layout1.setWillNotDraw(false);
        layout1.setLayoutParams(new RelativeLayout.LayoutParams(
                rlgrid.getWidth() / 3, 2 * rlgrid.getHeight() / 3));
        rlgrid.addView(layout1);

// 4th Layout bottom left
        PointF layoutPointsf4[] = new PointF[]{
                new PointF(full20, half10),
                new PointF((rlgrid.getWidth() / 3 - half10), half10),
                new PointF((rlgrid.getWidth() / 3 - half10),
                        (rlgrid.getHeight() / 3 - full20)),
                new PointF(full20, (rlgrid.getHeight() / 3 - full20)),
                new PointF(full20, half10)};

        layout4 = new ShapePolygon(ct, layoutPointsf4, rlgrid.getWidth() / 3,
                rlgrid.getHeight() / 3);
        layout4.setWillNotDraw(false);
        layout4.setLayoutParams(new RelativeLayout.LayoutParams(
                rlgrid.getWidth() / 3, rlgrid.getHeight() / 3));
        rlgrid.addView(layout4);
        layout4.setXY(0, rlgrid.getHeight() * 2 / 3);

        PointF layoutPointsf3[] = new PointF[]{
                new PointF(half10, full20),
                new PointF((rlgrid.getWidth() / 3 - half10), full20),
                new PointF((rlgrid.getWidth() / 3 - half10),
                        (rlgrid.getHeight() - full20)),
                new PointF(half10, (rlgrid.getHeight() - full20)),
                new PointF(half10, full20)};

        layout2 = new ShapePolygon(ct, layoutPointsf3, rlgrid.getWidth() / 3,
                rlgrid.getHeight());
        layout2.setWillNotDraw(false);
        layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth() / 3,
                rlgrid.getHeight()));
        rlgrid.addView(layout2);
        layout2.setXY(rlgrid.getWidth() / 3, 0);

        PointF layoutPointsf2[] = new PointF[]{
                new PointF(half10, full20),
                new PointF((rlgrid.getWidth() / 3 - full20), full20),
                new PointF((rlgrid.getWidth() / 3 - full20),
                        (rlgrid.getHeight() / 3 - half10)),
                new PointF(half10, (rlgrid.getHeight() / 3 - half10)),
                new PointF(half10, full20)};

        layout3 = new ShapePolygon(ct, layoutPointsf2, rlgrid.getWidth() / 3,
                rlgrid.getHeight() / 3);
        layout3.setWillNotDraw(false);
        layout3.setLayoutParams(new RelativeLayout.LayoutParams(
                rlgrid.getWidth() / 3, rlgrid.getHeight() / 3));
        rlgrid.addView(layout3);
        layout3.setXY(rlgrid.getWidth() * 2 / 3, 0);

        // last one Right bottom

        PointF layoutPointsf5[] = new PointF[]{
                new PointF(half10, half10),
                new PointF((rlgrid.getWidth() / 3 - full20), half10),
                new PointF((rlgrid.getWidth() / 3 - full20),
                        (rlgrid.getHeight() * 2 / 3 - full20)),
                new PointF(half10, (rlgrid.getHeight() * 2 / 3 - full20)),
                new PointF(half10, half10)};

        layout5 = new ShapePolygon(ct, layoutPointsf5, rlgrid.getWidth() / 3,
                2 * rlgrid.getHeight() / 3);
        layout5.setWillNotDraw(false);
        layout5.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth() / 3,
                2 * rlgrid.getHeight() / 3));
        rlgrid.addView(layout5);
        layout5.setXY(rlgrid.getWidth() * 2 / 3,
                rlgrid.getHeight() / 3);

        layout1.setLayerType(ShapePolygon.LAYER_TYPE_HARDWARE, null);
        layout2.setLayerType(ShapePolygon.LAYER_TYPE_HARDWARE, null);
        layout3.setLayerType(ShapePolygon.LAYER_TYPE_HARDWARE, null);
        layout4.setLayerType(ShapePolygon.LAYER_TYPE_HARDWARE, null);
        layout5.setLayerType(ShapePolygon.LAYER_TYPE_HARDWARE, null);
    }

    // Two full-width shapes split by a slanted line
    public static void loadLayout38() {

        rlgrid.setBackgroundColor(Color.WHITE);

        // layout1's lower edge slopes, at H/3 - half10 on the left and H/2 - half10 on the right.
        // Example with height 900 and half10 12: 288 on the left and 438 on the right.
        PointF layoutPointsf1[] = new PointF[]{
                new PointF(full20, full20),
                new PointF((rlgrid.getWidth() - full20), full20),
                new PointF((rlgrid.getWidth() - full20), (rlgrid.getHeight() / 2 - half10)),
                new PointF(full20, (rlgrid.getHeight() / 3 - (half10))),
                new PointF(full20, full20)};

        layout1 = new ShapePolygon(ct, layoutPointsf1, rlgrid.getWidth(),
                rlgrid.getHeight() / 2);
        layout1.setWillNotDraw(false);
        layout1.setLayoutParams(new RelativeLayout.LayoutParams(
                rlgrid.getWidth(), rlgrid.getHeight() / 2));
        rlgrid.addView(layout1);

        // layout2 is placed at y = H/3, so its upper edge at local half10 on the left and H/2 -
        // H/3 + half10 on the right lands at absolute 312 and 462 for a 900 height, parallel to
        // layout1's edge and 24 pixels below it.
        PointF layoutPointsf2[] = new PointF[]{
                new PointF(full20, half10),
                new PointF((rlgrid.getWidth() - full20), (rlgrid.getHeight() / 2 - rlgrid.getHeight() / 3 + half10)),
                new PointF((rlgrid.getWidth() - full20), (rlgrid.getHeight() * 2 / 3 - full20)),
                new PointF(full20, (rlgrid.getHeight() * 2 / 3 - full20)),
                new PointF(full20, half10)};

        layout2 = new ShapePolygon(ct, layoutPointsf2, rlgrid.getWidth(),
                2 * rlgrid.getHeight() / 3);
        layout2.setWillNotDraw(false);

        layout2.setLayoutParams(new RelativeLayout.LayoutParams(
                rlgrid.getWidth(), 2 * rlgrid.getHeight() / 3));
        rlgrid.addView(layout2);
        layout2.setXY(0, rlgrid.getHeight() / 3);
        layout1.setLayerType(ShapePolygon.LAYER_TYPE_HARDWARE, null);
        layout2.setLayerType(ShapePolygon.LAYER_TYPE_HARDWARE, null);
    }

    // Two full-height shapes split by a slanted line
    public static void loadLayout39() {


        rlgrid.setBackgroundColor(Color.WHITE);

        // layout1's right edge slants from W/2 - half10 at the top to W/3 - half10 at the bottom;
        // with width 900 and half10 12, from 438 to 288.
        PointF layoutPointsf1[] = new PointF[]{
                new PointF(full20, full20),
                new PointF((rlgrid.getWidth() / 2 - half10), full20),
                new PointF((rlgrid.getWidth() / 3 - half10), (rlgrid.getHeight() - full20)),
                new PointF(full20, (rlgrid.getHeight() - full20)),
                new PointF(full20, full20)};

        layout1 = new ShapePolygon(ct, layoutPointsf1, rlgrid.getWidth() / 2,
                rlgrid.getHeight());
        layout1.setWillNotDraw(false);
        layout1.setLayoutParams(new RelativeLayout.LayoutParams(
                rlgrid.getWidth() / 2, rlgrid.getHeight()));
        rlgrid.addView(layout1);

        // layout2 is placed at x = W/3, so its left edge at local W/2 - W/3 + half10 at the top
        // and half10 at the bottom lands at absolute 462 and 312, parallel to layout1's edge.
        PointF layoutPointsf2[] = new PointF[]{
                new PointF((rlgrid.getWidth() / 2 - rlgrid.getWidth() / 3 + half10), full20),
                new PointF((rlgrid.getWidth() * 2 / 3 - full20), full20),
                new PointF((rlgrid.getWidth() * 2 / 3 - full20), (rlgrid.getHeight() - full20)),
                new PointF(half10, (rlgrid.getHeight() - full20)),
                new PointF((rlgrid.getWidth() / 2 - rlgrid.getWidth() / 3 + half10), full20)};

        layout2 = new ShapePolygon(ct, layoutPointsf2, 2 * rlgrid.getWidth() / 3,
                rlgrid.getHeight());
        layout2.setWillNotDraw(false);

        layout2.setLayoutParams(new RelativeLayout.LayoutParams(
                2 * rlgrid.getWidth() / 3, rlgrid.getHeight()));
        rlgrid.addView(layout2);
        layout2.setXY(rlgrid.getWidth() / 3, 0);

        layout1.setLayerType(ShapePolygon.LAYER_TYPE_HARDWARE, null);
        layout2.setLayerType(ShapePolygon.LAYER_TYPE_HARDWARE, null);
    }

    /**
     * Builds the multi-piece grid layouts (loadLayout40 to loadLayout45) by placing
     * ShapePolygon views into the grid container, using the shared margin fields.
     */

    public static void loadLayout40() {
        rlgrid.setBackgroundColor(Color.WHITE);
        // Four triangles meeting near the centre: each has its base along one side of the grid and
        // its apex half10 + half10/2 short of the centre. With half10 12 that inset is 12 + 6 =
        // 18, and the base ends are pulled in by the same amount plus full20.
        PointF pt11 = new PointF(full20 + half10 + half10 / 2, full20);

        PointF pt12 = new PointF(
                rlgrid.getWidth() - full20 - half10 - half10 / 2, full20);

        PointF pt13 = new PointF(rlgrid.getWidth() / 2,
                rlgrid.getHeight() / 2 - half10 - half10 / 2);

        PointF pt14 = new PointF(full20 + half10 + half10 / 2, full20);

        PointF Layout1[] = { pt11, pt12, pt13, pt14 };

        layout1 = new ShapePolygon(ct, Layout1, rlgrid.getWidth(),
                rlgrid.getHeight() / 2);
        layout1.setWillNotDraw(false);
        layout1.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
                .getWidth(), rlgrid.getHeight() / 2));

        rlgrid.addView(layout1);

        // layout4 is placed at W/2 and is the right triangle: its apex sits at local x 18,
        // absolute W/2 + 18, and its base runs down local x W/2 - full20.
        PointF pt41 = new PointF(half10 + half10 / 2, rlgrid.getHeight() / 2);

        PointF pt42 = new PointF(rlgrid.getWidth() / 2 - full20, full20 + half10
                + half10 / 2);

        PointF pt43 = new PointF(rlgrid.getWidth() / 2 - full20,
                rlgrid.getHeight() - full20 - half10 - half10 / 2);

        PointF pt44 = new PointF(half10 + half10 / 2, rlgrid.getHeight() / 2);

        PointF Layout4[] = { pt41, pt42, pt43, pt44 };

        layout4 = new ShapePolygon(ct, Layout4, rlgrid.getWidth() / 2,
                rlgrid.getHeight());
        layout4.setWillNotDraw(false);
        layout4.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
                .getWidth() / 2, rlgrid.getHeight()));
        rlgrid.addView(layout4);

        layout4.setXY(rlgrid.getWidth() / 2, 0);

        // layout2 is placed at H/2 and is the bottom triangle; its apex at local y 18 is absolute
        // H/2 + 18.
        PointF pt21 = new PointF(rlgrid.getWidth() / 2, half10 + half10 / 2);

        PointF pt22 = new PointF(
                rlgrid.getWidth() - full20 - half10 - half10 / 2,
                rlgrid.getHeight() / 2 - full20);

        PointF pt23 = new PointF(full20 + half10 + half10 / 2,
                rlgrid.getHeight() / 2 - full20);

        PointF pt24 = new PointF(rlgrid.getWidth() / 2, half10 + half10 / 2);

        PointF Layout2[] = { pt21, pt22, pt23, pt24 };

        layout2 = new ShapePolygon(ct, Layout2, rlgrid.getWidth(),
                rlgrid.getHeight() / 2);
        layout2.setWillNotDraw(false);
        layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
                .getWidth(), rlgrid.getHeight() / 2));
        rlgrid.addView(layout2);
        layout2.setXY(0, rlgrid.getHeight() / 2);

        // layout3 stays at the origin and is the left triangle, with its apex at W/2 - 18 on the
        // horizontal midline. Each array holds three corners plus the first repeated.
        PointF pt31 = new PointF(full20, full20 + half10 + half10 / 2);

        PointF pt32 = new PointF(rlgrid.getWidth() / 2 - half10 - half10 / 2,
                rlgrid.getHeight() / 2);

        PointF pt33 = new PointF(full20, rlgrid.getHeight() - full20 - half10
                - half10 / 2);

        PointF pt34 = new PointF(full20, full20 + half10 + half10 / 2);

        PointF Layout3[] = { pt31, pt32, pt33, pt34 };

        layout3 = new ShapePolygon(ct, Layout3, rlgrid.getWidth() / 2,
                rlgrid.getHeight());
        layout3.setWillNotDraw(false);
        layout3.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
                .getWidth() / 2, rlgrid.getHeight()));
        rlgrid.addView(layout3);

        layout3.setXY(0, 0);
        layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout4.setLayerType(View.LAYER_TYPE_HARDWARE, null);

    }

    /**
     * Three cells: layout1 is the top triangle from loadLayout40, and layout4 and layout3 fill the
     * right and left halves below its slanted edges. layout2 is not built and stays null from
     * onCreate.
     */
    public static void loadLayout41() {
        rlgrid.setBackgroundColor(Color.WHITE);
        PointF pt11 = new PointF(full20 + half10 + half10 / 2, full20);

        PointF pt12 = new PointF(
                rlgrid.getWidth() - full20 - half10 - half10 / 2, full20);

        PointF pt13 = new PointF(rlgrid.getWidth() / 2,
                rlgrid.getHeight() / 2 - half10 - half10 / 2);

        PointF pt14 = new PointF(full20 + half10 + half10 / 2, full20);

        PointF Layout1[] = { pt11, pt12, pt13, pt14 };

        layout1 = new ShapePolygon(ct, Layout1, rlgrid.getWidth(),
                rlgrid.getHeight() / 2);
        layout1.setWillNotDraw(false);
        layout1.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
                .getWidth(), rlgrid.getHeight() / 2));

        rlgrid.addView(layout1);

        PointF pt41 = new PointF(half10, rlgrid.getHeight() / 2 + half10 / 2);

        PointF pt42 = new PointF(rlgrid.getWidth() / 2 - full20, full20 + half10
                + half10 / 2);

        PointF pt43 = new PointF(rlgrid.getWidth() / 2 - full20,
                rlgrid.getHeight() - full20);
        PointF pt44 = new PointF(half10,
                rlgrid.getHeight() - full20);
        PointF pt45 = new PointF(half10, rlgrid.getHeight() / 2);

        PointF Layout4[] = { pt41, pt42, pt43, pt44, pt45 };

        layout4 = new ShapePolygon(ct, Layout4, rlgrid.getWidth() / 2,
                rlgrid.getHeight());
        layout4.setWillNotDraw(false);
        layout4.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
                .getWidth() / 2, rlgrid.getHeight()));
        rlgrid.addView(layout4);

        layout4.setXY(rlgrid.getWidth() / 2, 0);

        PointF pt21 = new PointF(full20, full20 + half10 + half10 / 2);

        PointF pt22 = new PointF(
                rlgrid.getWidth() / 2 - half10,
                rlgrid.getHeight() / 2 + half10 / 2);

        PointF pt23 = new PointF(rlgrid.getWidth() / 2 - half10,
                rlgrid.getHeight() - full20);

        PointF pt24 = new PointF(full20,
                rlgrid.getHeight() - full20);

        PointF pt25 = new PointF(full20, full20 +
                half10);

        PointF Layout2[] = { pt21, pt22, pt23, pt24, pt25 };

        layout3 = new ShapePolygon(ct, Layout2, rlgrid.getWidth() / 2,
                rlgrid.getHeight());
        layout3.setWillNotDraw(false);
        layout3.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
                .getWidth() / 2, rlgrid.getHeight()));
        rlgrid.addView(layout3);


        layout3.setXY(0, 0);
        layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout4.setLayerType(View.LAYER_TYPE_HARDWARE, null);

    }

    /**
     * Three cells: layout1 is a top trapezoid whose right side slants down to the centre, layout4
     * is the right triangle from loadLayout40, and layout2 is a bottom trapezoid mirroring layout1
     * across the midline. layout3 is not built.
     */
    public static void loadLayout42() {
        rlgrid.setBackgroundColor(Color.WHITE);
        PointF pt11 = new PointF(full20, full20);

        PointF pt12 = new PointF(
                rlgrid.getWidth() - full20 - half10 - half10 / 2, full20);

        PointF pt13 = new PointF(rlgrid.getWidth() / 2 - half10 / 2,
                rlgrid.getHeight() / 2 - half10);

        PointF pt14 = new PointF(full20,
                rlgrid.getHeight() / 2 - half10
        );
        PointF pt15 = new PointF(full20, full20);


        PointF Layout1[] = { pt11, pt12, pt13, pt14, pt15 };

        layout1 = new ShapePolygon(ct, Layout1, rlgrid.getWidth(),
                rlgrid.getHeight() / 2);
        layout1.setWillNotDraw(false);
        layout1.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
                .getWidth(), rlgrid.getHeight() / 2));

        rlgrid.addView(layout1);

        PointF pt41 = new PointF(half10 + half10 / 2, rlgrid.getHeight() / 2);

        PointF pt42 = new PointF(rlgrid.getWidth() / 2 - full20, full20 + half10
                + half10 / 2);

        PointF pt43 = new PointF(rlgrid.getWidth() / 2 - full20,
                rlgrid.getHeight() - full20 - half10 - half10 / 2);

        PointF pt44 = new PointF(half10 + half10 / 2, rlgrid.getHeight() / 2);

        PointF Layout4[] = { pt41, pt42, pt43, pt44 };

        layout4 = new ShapePolygon(ct, Layout4, rlgrid.getWidth() / 2,
                rlgrid.getHeight());
        layout4.setWillNotDraw(false);
        layout4.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
                .getWidth() / 2, rlgrid.getHeight()));
        rlgrid.addView(layout4);

        layout4.setXY(rlgrid.getWidth() / 2, 0);

        PointF pt21 = new PointF(full20, half10);

        PointF pt22 = new PointF(
                rlgrid.getWidth() / 2 - half10 / 2, half10);

        PointF pt23 = new PointF(rlgrid.getWidth() - full20 - half10
                - half10 / 2, rlgrid.getHeight() / 2 - full20);

        PointF pt24 = new PointF(full20, rlgrid.getHeight() / 2 - full20);

        PointF pt25 = new PointF(full20, half10);

        PointF Layout2[] = { pt21, pt22, pt23, pt24, pt25 };

        layout2 = new ShapePolygon(ct, Layout2, rlgrid.getWidth(),
                rlgrid.getHeight() / 2);
        layout2.setWillNotDraw(false);
        layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
                .getWidth(), rlgrid.getHeight() / 2));
        rlgrid.addView(layout2);
        layout2.setXY(0, rlgrid.getHeight() / 2);


        layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout4.setLayerType(View.LAYER_TYPE_HARDWARE, null);

    }

    /**
     * Three cells: layout4 is a right-half shape whose lower-left edge slants, layout2 is a bottom
     * triangle pointing up to just below the centre, and layout3 is a left-half shape whose lower
     * edge slants the other way. layout1 is not built, so the touch handler skips it.
     */
    public static void loadLayout43() {
        rlgrid.setBackgroundColor(Color.WHITE);
        PointF pt11 = new PointF(half10, full20);

        PointF pt12 = new PointF(rlgrid.getWidth() / 2 - full20, full20);

        PointF pt13 = new PointF(rlgrid.getWidth() / 2 - full20,
                rlgrid.getHeight() - full20 - half10 - half10 / 2);

        PointF pt14 = new PointF(half10, rlgrid.getHeight() / 2 - half10 - half10 / 2);
        PointF pt15 = new PointF(half10, full20);


        PointF Layout1[] = { pt11, pt12, pt13, pt14, pt15 };

        layout4 = new ShapePolygon(ct, Layout1, rlgrid.getWidth()/2,
                rlgrid.getHeight());
        layout4.setWillNotDraw(false);
        layout4.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
                .getWidth()/ 2, rlgrid.getHeight()));

        rlgrid.addView(layout4);
        layout4.setXY(rlgrid.getWidth()/2, 0);

        PointF pt41 = new PointF(rlgrid.getWidth()/2, half10/2);

        PointF pt42 = new PointF(rlgrid.getWidth() - full20-half10 - half10/2
                , rlgrid.getHeight()/2-full20 );

        PointF pt43 = new PointF(full20+half10 + half10/2,
                rlgrid.getHeight()/2-full20);


        PointF pt44 = new PointF( rlgrid.getWidth()/2,half10/2);
        PointF Layout4[] = { pt41, pt42, pt43, pt44};

        layout2 = new ShapePolygon(ct, Layout4, rlgrid.getWidth(),
                rlgrid.getHeight()/2);
        layout2.setWillNotDraw(false);
        layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
                .getWidth(), rlgrid.getHeight()/2));
        rlgrid.addView(layout2);

        layout2.setXY(0, rlgrid.getHeight() / 2);

        PointF pt21 = new PointF(full20, full20);

        PointF pt22 = new PointF(
                rlgrid.getWidth() / 2 - half10,
                full20);

        PointF pt23 = new PointF(rlgrid.getWidth() / 2 - half10,
                rlgrid.getHeight() / 2 - half10 - half10 / 2);

        PointF pt24 = new PointF(full20, rlgrid.getHeight() -
                full20 - half10 - half10 / 2);

        PointF pt25 = new PointF(full20,
                full20);

        PointF Layout2[] = { pt21, pt22, pt23, pt24, pt25 };

        layout3 = new ShapePolygon(ct, Layout2, rlgrid.getWidth() / 2,
                rlgrid.getHeight());
        layout3.setWillNotDraw(false);
        layout3.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
                .getWidth() / 2, rlgrid.getHeight()));
        rlgrid.addView(layout3);


        layout3.setXY(0, 0);

        layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout4.setLayerType(View.LAYER_TYPE_HARDWARE, null);

    }

    /**
     * Three cells: layout1 and layout2 are upper and lower trapezoids whose left sides slant
     * toward the centre, and layout3 is the left triangle pointing at the centre. layout4 is not
     * built.
     */
    public static void loadLayout44() {
        rlgrid.setBackgroundColor(Color.WHITE);
        PointF pt11 = new PointF(full20 + half10 + half10 / 2, full20);

        PointF pt12 = new PointF(rlgrid.getWidth() - full20 , full20);

        PointF pt13 = new PointF(rlgrid.getWidth()-full20,
                rlgrid.getHeight() / 2- half10);

        PointF pt14 = new PointF(rlgrid.getWidth() / 2 + half10 / 2, rlgrid.getHeight() /
                2 - half10);
        PointF pt15 = new PointF(full20 + half10 + half10 / 2, full20);
        PointF Layout1[] = { pt11, pt12, pt13, pt14, pt15 };

        layout1 = new ShapePolygon(ct, Layout1, rlgrid.getWidth(),
                rlgrid.getHeight() / 2);
        layout1.setWillNotDraw(false);
        layout1.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
                .getWidth(), rlgrid.getHeight() / 2));

        rlgrid.addView(layout1);

        PointF pt41 = new PointF(rlgrid.getWidth()/2 + half10/2, half10);

        PointF pt42 = new PointF(rlgrid.getWidth()-full20,half10);

        PointF pt43 = new PointF(rlgrid.getWidth()-full20,
                rlgrid.getHeight()/2-full20);
        PointF pt44 = new PointF(full20 +half10+ half10/2,
                rlgrid.getHeight()/2-full20);
        PointF pt45 = new PointF(rlgrid.getWidth()/2 + half10/2,half10);

        PointF Layout4[] = { pt41, pt42, pt43, pt44, pt45 };

        layout2 = new ShapePolygon(ct, Layout4, rlgrid.getWidth(),
                rlgrid.getHeight()/2);
        layout2.setWillNotDraw(false);
        layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
                .getWidth(), rlgrid.getHeight()/2));
        rlgrid.addView(layout2);

        layout2.setXY(0, rlgrid.getHeight() / 2);

        PointF pt21 = new PointF(full20,
                full20 + half10 + half10 / 2);

        PointF pt22 = new PointF(
                rlgrid.getWidth() / 2 - half10
                        - half10 / 2, rlgrid.getHeight() / 2);

        PointF pt23 = new PointF(full20,
                rlgrid.getHeight() - full20 - half10
                        - half10 / 2);

        PointF pt24 = new PointF(full20,
                full20 + half10 + half10 / 2);

        PointF Layout2[] = { pt21, pt22, pt23, pt24 };

        layout3 = new ShapePolygon(ct, Layout2, rlgrid.getWidth() / 2,
                rlgrid.getHeight());
        layout3.setWillNotDraw(false);
        layout3.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
                .getWidth() / 2, rlgrid.getHeight()));
        rlgrid.addView(layout3);


        layout3.setXY(0, 0);
        layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);

    }

    /**
     * Three cells: layout1 is a left triangle in a half-width box, layout2 is a downward triangle
     * hanging from the top edge in a full-size box at the origin, and layout3 is the matching
     * right triangle in the right half.
     */
    public static void loadLayout45() {
        rlgrid.setBackgroundColor(Color.WHITE);
        PointF pt11 = new PointF(full20,
                full20 + half10 + half10 / 2);

        PointF pt12 = new PointF(
                rlgrid.getWidth() / 2 - half10
                        - half10 / 2, rlgrid.getHeight()-full20);

        PointF pt13 = new PointF(full20,
                rlgrid.getHeight()-full20);

        PointF pt14 = new PointF(full20,
                full20 + half10 + half10 / 2);

        PointF Layout1[] = { pt11, pt12, pt13, pt14 };

        layout1 = new ShapePolygon(ct, Layout1, rlgrid.getWidth()/2,
                rlgrid.getHeight());
        layout1.setWillNotDraw(false);
        layout1.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
                .getWidth()/2, rlgrid.getHeight()));

        rlgrid.addView(layout1);

        PointF pt41 = new PointF(full20
                +half10+ half10/2, full20);

        PointF pt42 = new PointF(rlgrid.getWidth()-full20-half10
                - half10/2, full20);

        PointF pt43 = new PointF(rlgrid.getWidth()/2,
                rlgrid.getHeight()-full20- half10 - half10/2
              );
        PointF pt44 = new PointF(full20+half10 + half10/2
                ,full20);

        PointF Layout4[] = { pt41, pt42, pt43, pt44 };

        layout2 = new ShapePolygon(ct, Layout4, rlgrid.getWidth(),
                rlgrid.getHeight());
        layout2.setWillNotDraw(false);
        layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
                .getWidth(), rlgrid.getHeight()));
        rlgrid.addView(layout2);

        layout2.setXY(0, 0);

        PointF pt21 = new PointF(
                rlgrid.getWidth() / 2 - full20 ,
                full20 + half10 + half10 / 2);

        PointF pt22 = new PointF(
                rlgrid.getWidth() / 2 - full20,
                rlgrid.getHeight() - full20);

        PointF pt23 = new PointF(half10 + half10 / 2,
                rlgrid.getHeight() - full20);

        PointF pt24 = new PointF(rlgrid.getWidth() / 2 - full20
                , full20 + half10 + half10 / 2);

        PointF Layout2[] = { pt21, pt22, pt23, pt24 };

        layout3 = new ShapePolygon(ct, Layout2, rlgrid.getWidth() / 2,
                rlgrid.getHeight());
        layout3.setWillNotDraw(false);
        layout3.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid
                .getWidth() / 2, rlgrid.getHeight()));
        rlgrid.addView(layout3);


        layout3.setXY(rlgrid.getWidth()/2, 0);
        layout1.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        layout2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layout3.setLayerType(View.LAYER_TYPE_HARDWARE, null);

    }

	/**
	 * Three triangles: layout1 in the upper half with its right angle top-left, layout2 in a
	 * full-size box pointing left to the middle of the left side, and layout3 in the lower half
	 * with its right angle bottom-left. Insets of half10 + half10/2 keep the slanted seams open.
	 */
	public static void loadLayout46() {
		rlgrid.setBackgroundColor(Color.WHITE);
		PointF[] show1 = { new PointF(full20, full20),
				new PointF(rlgrid.getWidth() - full20 - half10 - half10 / 2,
						full20), new PointF(full20, rlgrid.getHeight() / 2 - half10 - half10 / 2),
				new PointF(full20, full20) };
		layout1 = new ShapePolygon(ct, show1, rlgrid.getWidth(),
				rlgrid.getHeight()/2);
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
	/**
	 * Three cells: layout1 and layout2 fill the left and right halves, each with a V-shaped notch
	 * cut into its inner edge, and layout3 is a diamond in a half-size box at (W/4, H/4) that sits
	 * in the notches. Example with 900 and half10 12: the diamond's corners are at (450, 243),
	 * (657, 450), (450, 657) and (243, 450).
	 */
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

	/**
	 * Two triangles split by the diagonal from top-right to bottom-left, both in full-size boxes
	 * at the origin. Each corner next to the diagonal is pulled in by half10 + half10/2, so the
	 * diagonal seam stays open.
	 */
	public static void loadLayout48() {
		rlgrid.setBackgroundColor(Color.WHITE);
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

	/**
	 * Two triangles split by the other diagonal, from top-left to bottom-right: layout1 is the
	 * upper-right half and layout2 the lower-left half.
	 */
	public static void loadLayout49() {
		rlgrid.setBackgroundColor(Color.WHITE);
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
	
	/**
	 * Three triangles: layout1 at the top pointing down to near the centre, layout3 at the left
	 * pointing right, and layout2 the large lower-right triangle under the diagonal.
	 */
	public static void loadLayout50() {
		rlgrid.setBackgroundColor(Color.WHITE);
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
	
	/**
	 * Three triangles: layout1 at the top, layout4 on the right pointing left, and layout2 the
	 * lower-left half below the diagonal.
	 */
	public static void loadLayout51() {
		rlgrid.setBackgroundColor(Color.WHITE);
		
		PointF[] show1 = { new PointF(full20+ half10 + half10 / 2, full20), new PointF(rlgrid.getWidth()-full20 - half10 - half10 / 2, full20),
				new PointF(rlgrid.getWidth() /2, rlgrid.getHeight()/2 - half10 - half10/2), new PointF(full20+ half10 + half10 / 2, full20) };
		layout1 = new ShapePolygon(ct, show1, rlgrid.getWidth(),
				rlgrid.getHeight() /2);
		layout1.setWillNotDraw(false);
		layout1.setLayoutParams(new LayoutParams(rlgrid.getWidth(), rlgrid.getHeight()/2));
		rlgrid.addView(layout1);
		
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
	
	/**
	 * Three triangles: layout1 the upper-right half above the diagonal, layout2 at the bottom
	 * pointing up, and layout3 at the left pointing right.
	 */
	public static void loadLayout52() {
		rlgrid.setBackgroundColor(Color.WHITE);
		
		PointF[] show1 = { new PointF(full20+ half10 + half10 / 2, full20), new PointF(rlgrid.getWidth()-full20, full20),
				new PointF(rlgrid.getWidth() - full20, rlgrid.getHeight() - full20 - half10 - half10 / 2), new PointF(full20+ half10 + half10 / 2, full20) };
		layout1 = new ShapePolygon(ct, show1, rlgrid.getWidth(),
				rlgrid.getHeight() );
		layout1.setWillNotDraw(false);
		layout1.setLayoutParams(new LayoutParams(rlgrid.getWidth(), rlgrid.getHeight()));
		rlgrid.addView(layout1);

		
		// The doubled plus in the last point is a unary plus, so that point equals the first and
		// closes the triangle.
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

    /**
     * Three triangles: layout1 the upper-left half above the anti-diagonal, layout4 on the right
     * pointing left, and layout2 at the bottom pointing up. The colour -1 is opaque white, the
     * same as Color.WHITE.
     */
    public static void loadLayout53() {
        LayoutActivity.rlgrid.setBackgroundColor(-1);
        
            PointF[] pc = null;
            pc = new PointF[]{new PointF(full20, full20),
                    new PointF((rlgrid.getWidth()) - (full20 + ((half10) + (half10 / 2))), full20),
                    new PointF(full20, (rlgrid.getHeight()) - (((half10) + full20 + (half10 / 2)))),
                    new PointF(full20, full20)};
            layout1 = new ShapePolygon(ct, pc, rlgrid.getWidth(), rlgrid.getHeight());
            layout1.setWillNotDraw(false);
            layout1.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth(), rlgrid.getHeight()));
            rlgrid.addView(layout1);
            
            pc = new PointF[]{new PointF(((half10) + (half10 / 2)), (rlgrid.getHeight() / 2)),
                    new PointF(((rlgrid.getWidth() / 2) - full20), (full20 + ((half10) + (half10 / 2)))),
                    new PointF(((rlgrid.getWidth() / 2) - full20), (rlgrid.getHeight()) - (full20 + ((half10) + (half10 / 2)))),
                    new PointF(((half10) + (half10 / 2)), (rlgrid.getHeight() / 2))};
            layout4 = new ShapePolygon(ct, pc, rlgrid.getWidth() / 2, rlgrid.getHeight());
            layout4.setWillNotDraw(false);
            layout4.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth() / 2, rlgrid.getHeight()));
            rlgrid.addView(layout4);
            layout4.setXY(rlgrid.getWidth()/2, 0);
            
            pc = new PointF[]{new PointF((rlgrid.getWidth() / 2), ((half10) + (half10 / 2))),
                    new PointF((rlgrid.getWidth() - full20 - ((half10) + (half10 / 2))), ((rlgrid.getHeight() / 2) - full20)),
                    new PointF((full20 + ((half10) + (half10 / 2))), ((rlgrid.getHeight() / 2) - full20)),
                    new PointF((rlgrid.getWidth() / 2), ((half10) + (half10 / 2)))};
            layout2 = new ShapePolygon(ct, pc, rlgrid.getWidth(), rlgrid.getHeight()/2);
            layout2.setWillNotDraw(false);
            layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth(), rlgrid.getHeight()/2));
            rlgrid.addView(layout2);
            layout2.setXY(0, rlgrid.getHeight()/2);
            
            // Layer type 2 is View.LAYER_TYPE_HARDWARE, the constant the earlier methods use by
            // name.
            layout1.setLayerType(2, null);
            layout2.setLayerType(2, null);
            layout4.setLayerType(2, null);
    
    }
    
    
    
    

    /**
     * Three cells: layout1 is the top-left quarter, layout2 is the right half with a lower edge
     * slanting down to the right, and layout3 is a lower-half shape whose right side follows that
     * slant.
     */
    public static void loadLayout54() {
        LayoutActivity.rlgrid.setBackgroundColor(-1);
        PointF[] pc = null;
        pc = new PointF[]{new PointF(full20, full20), new PointF(((rlgrid.getWidth()/2) - half10), full20), 
                new PointF(((rlgrid.getWidth()/2) - half10), ((rlgrid.getHeight()/2) - half10)), 
                new PointF(full20, ((rlgrid.getHeight()/2) - half10)), 
                new PointF(full20, full20)};
        
            layout1 = new ShapePolygon(ct, pc, rlgrid.getWidth()/2, rlgrid.getHeight()/2);
            layout1.setWillNotDraw(false);
            layout1.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth()/2, rlgrid.getHeight()/2));
            rlgrid.addView(layout1);
            
            pc = new PointF[]{new PointF(half10, full20), new PointF(((rlgrid.getWidth()/2) - full20), full20), 
                new PointF(((rlgrid.getWidth()/2) - full20), (rlgrid.getHeight()-full20-half10)), new PointF(half10, ((rlgrid.getHeight()/2) - half10)), new PointF(half10, full20)};
            layout2 = new ShapePolygon(ct, pc, rlgrid.getWidth()/2, rlgrid.getHeight());
            layout2.setWillNotDraw(false);
            layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth()/2, rlgrid.getHeight()));
            rlgrid.addView(layout2);
            layout2.setXY(rlgrid.getWidth()/2, 0);
            
            pc = new PointF[]{new PointF(full20, half10), new PointF((rlgrid.getWidth()/2), half10), 
                    new PointF((rlgrid.getWidth()-full20 - full20), (rlgrid.getHeight()/2) - full20), 
                    new PointF(full20, (rlgrid.getHeight()/2) - full20), new PointF(full20, half10)};
            layout3 = new ShapePolygon(ct, pc, rlgrid.getWidth(), rlgrid.getHeight()/2);
            layout3.setWillNotDraw(false);
            layout3.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth(), rlgrid.getHeight()/2));
            rlgrid.addView(layout3);
            layout3.setXY(0, rlgrid.getHeight()/2);
        
            layout1.setLayerType(2, null);
        layout2.setLayerType(2, null);
        layout3.setLayerType(2, null);
       
        
    }
    
    /**
     * Three cells: layout1 is an upper strip whose left edge slants from near the top-left corner
     * to the centre, layout2 is the bottom-right quarter, and layout3 is a left-half shape whose
     * upper edge follows that slant down to the centre.
     */
    public static void loadLayout55() {
        PointF[] pc = null;
        
        LayoutActivity.rlgrid.setBackgroundColor(-1);
        
        pc = new PointF[]{
                new PointF(full20 + half10, full20), 
                new PointF(rlgrid.getWidth() - full20, full20), 
                new PointF(rlgrid.getWidth()-full20, rlgrid.getHeight()/2 - half10), 
                new PointF((rlgrid.getWidth()/2), rlgrid.getHeight()/2 - half10), 
                new PointF(full20 + half10, full20)};
        
            layout1 = new ShapePolygon(ct, pc, rlgrid.getWidth(), rlgrid.getHeight()/2);
            layout1.setWillNotDraw(false);
            layout1.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth(), rlgrid.getHeight()/2));
            rlgrid.addView(layout1);
            
            pc = new PointF[]{
                    new PointF(half10, half10), 
                    new PointF(((rlgrid.getWidth()/2) - full20), half10), 
                    new PointF(((rlgrid.getWidth()/2) - full20), ((rlgrid.getHeight()/2) - full20)), 
                    new PointF(half10, ((rlgrid.getHeight()/2) - full20)), 
                    new PointF(half10, half10)};
            layout2 = new ShapePolygon(ct, pc, rlgrid.getWidth()/2, rlgrid.getHeight()/2);
            layout2.setWillNotDraw(false);
            layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth()/2, rlgrid.getHeight()/2));
            rlgrid.addView(layout2);
            layout2.setXY(rlgrid.getWidth()/2, rlgrid.getHeight()/2);
            
            pc = new PointF[]{
                    new PointF(full20, (full20 + full20)), 
                    new PointF((rlgrid.getWidth()/2) - half10, (rlgrid.getHeight()/2 + half10)), 
                    new PointF((rlgrid.getWidth()/2) - half10, (rlgrid.getHeight() - full20)), 
                    new PointF(full20, (rlgrid.getHeight() - full20)), 
                    new PointF(full20, (full20 + half10))};
            layout3 = new ShapePolygon(ct, pc, rlgrid.getWidth()/2, rlgrid.getHeight());
            layout3.setWillNotDraw(false);
            layout3.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth()/2, rlgrid.getHeight()));
            rlgrid.addView(layout3);
            layout3.setXY(0,0);

            
            layout1.setLayerType(2, null);
            layout2.setLayerType(2, null);
            layout3.setLayerType(2, null);
        
    }

    
    /**
     * Three cells: layout1 is an upper-left triangle in the upper half, layout2 is a band running
     * diagonally from lower left to upper right in a full-size box, and layout3 is a lower-right
     * triangle in the lower half.
     */
    public static void loadLayout56() {
        PointF[] pc = null;
        LayoutActivity.rlgrid.setBackgroundColor(-1);
        
        pc = new PointF[]{
                new PointF(full20, full20), 
                new PointF(rlgrid.getWidth() - full20 - half10 - (half10/2), full20), 
                new PointF(full20, rlgrid.getHeight()/2 - half10),
                new PointF(full20, full20)};
                
            layout1 = new ShapePolygon(ct, pc, rlgrid.getWidth(), rlgrid.getHeight()/2);
            layout1.setWillNotDraw(false);
            layout1.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth(), rlgrid.getHeight()/2));
            rlgrid.addView(layout1);
            
            pc = new PointF[]{new PointF(full20, ((rlgrid.getHeight()/2) + half10 + (half10/2))), 
                new PointF(rlgrid.getWidth() - full20, (full20 + half10 + (half10/2))),
                new PointF(rlgrid.getWidth() - full20, ((rlgrid.getHeight()/2) - half10 - (half10/2))),
                new PointF(full20, (rlgrid.getHeight() - full20 - half10 - (half10/2))), 
                new PointF(full20, ((rlgrid.getHeight()/2) + half10 + (half10/2)))};
            layout2 = new ShapePolygon(ct, pc, rlgrid.getWidth(), rlgrid.getHeight());
            layout2.setWillNotDraw(false);
            layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth(), rlgrid.getHeight()));
            rlgrid.addView(layout2);
            layout2.setXY(0,0);
            
            pc = new PointF[]{new PointF(rlgrid.getWidth() - full20, half10), 
                    new PointF(rlgrid.getWidth() - full20, (rlgrid.getHeight()/2 - full20)),
                    new PointF(full20 + half10 + (half10/2), (rlgrid.getHeight()/2 - full20)),
                    new PointF(rlgrid.getWidth() - full20, half10)};
            layout3 = new ShapePolygon(ct, pc, rlgrid.getWidth(), rlgrid.getHeight()/2);
            layout3.setWillNotDraw(false);
            layout3.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth(), rlgrid.getHeight()/2));
            rlgrid.addView(layout3);
            layout3.setXY(0,rlgrid.getHeight()/2);

        
            layout1.setLayerType(2, null);
            layout2.setLayerType(2, null);
            layout3.setLayerType(2, null);
        
    }
    
    /**
     * Three cells in full-height slices: layout1 is a lower-left triangle, layout2 a parallelogram
     * leaning right across the middle, and layout3 an upper-right triangle in the right half.
     */
    public static void loadLayout57() {
        PointF[] pc = null;
        LayoutActivity.rlgrid.setBackgroundColor(-1);
        
        pc = new PointF[]{new PointF(full20, full20 + half10 + half10), 
                new PointF((rlgrid.getWidth()/2) - half10, rlgrid.getHeight() - full20),
                new PointF(full20, rlgrid.getHeight() - full20),
                new PointF(full20, full20 + half10 + half10)};
            layout1 = new ShapePolygon(ct, pc, rlgrid.getWidth()/2, rlgrid.getHeight());
            layout1.setWillNotDraw(false);
            layout1.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth()/2, rlgrid.getHeight()));
            rlgrid.addView(layout1);

            pc = new PointF[]{new PointF(full20 + half10, full20), 
                    new PointF((rlgrid.getWidth()/2) - half10, full20),
                    new PointF(rlgrid.getWidth() - full20 - half10, rlgrid.getHeight() - full20),
                    new PointF((rlgrid.getWidth()/2) + half10, rlgrid.getHeight() - full20),
                    new PointF(full20 + half10, full20)};
            layout2 = new ShapePolygon(ct, pc, rlgrid.getWidth(), rlgrid.getHeight());
            layout2.setWillNotDraw(false);
            layout2.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth(), rlgrid.getHeight()));
            rlgrid.addView(layout2);
            layout2.setXY(0,0);
            
            pc = new PointF[]{new PointF(half10, full20), 
                    new PointF((rlgrid.getWidth()/2) - full20, full20),
                    new PointF((rlgrid.getWidth()/2) - full20, rlgrid.getHeight() - full20 - half10 - half10),
                    new PointF(half10, full20)};
            layout3 = new ShapePolygon(ct, pc, rlgrid.getWidth()/2, rlgrid.getHeight());
            layout3.setWillNotDraw(false);
            layout3.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth()/2, rlgrid.getHeight()));
            rlgrid.addView(layout3);
            layout3.setXY(rlgrid.getWidth()/2,0);
        
            layout1.setLayerType(2, null);
            layout2.setLayerType(2, null);
            layout3.setLayerType(2, null);
        
    }
    
    /**
     * A single diamond whose corners are the midpoints of the four sides, each inset by full20.
     * Only layout1 exists.
     */
    public static void loadLayout58() {
        PointF[] pc = null;
        LayoutActivity.rlgrid.setBackgroundColor(-1);
        
        pc = new PointF[]{
                new PointF((rlgrid.getWidth()/2), full20), 
                new PointF(rlgrid.getWidth() - full20, (rlgrid.getHeight()/2)), 
                new PointF((rlgrid.getWidth()/2), rlgrid.getHeight() - full20), 
                new PointF(full20, (rlgrid.getHeight()/2)), 
                new PointF((rlgrid.getWidth()/2), full20)};
                
            layout1 = new ShapePolygon(ct, pc, rlgrid.getWidth(), rlgrid.getHeight());
            layout1.setWillNotDraw(false);
            layout1.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth(), rlgrid.getHeight()));
            rlgrid.addView(layout1);
           
            layout1.setLayerType(2, null);
            
        
    }
    
    /**
     * A single cell whose six points, the first repeated at the end, visit the top middle, the
     * bottom at 4W/5, the left side at H/3, the right side at H/3 and the bottom at W/5. This is
     * the order of a five-pointed star drawn without lifting the pen.
     */
    public static void loadLayout59() {
        PointF[] pc = null;
        LayoutActivity.rlgrid.setBackgroundColor(-1);
        
        pc = new PointF[]{
                new PointF((rlgrid.getWidth()/2), full20), 
                new PointF((rlgrid.getWidth() * 4/5), rlgrid.getHeight() - full20), 
                new PointF(full20, (rlgrid.getHeight()/3)), 
                new PointF(rlgrid.getWidth() - full20, (rlgrid.getHeight()/3)), 
                new PointF((rlgrid.getWidth()/5), rlgrid.getHeight() - full20), 
                new PointF((rlgrid.getWidth()/2), full20)};
                
            layout1 = new ShapePolygon(ct, pc, rlgrid.getWidth(), rlgrid.getHeight());
            layout1.setWillNotDraw(false);
            layout1.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth(), rlgrid.getHeight()));
            rlgrid.addView(layout1);
           
            layout1.setLayerType(2, null);
            
        
    }
    
    /**
     * A single ShapeCircle sized to rlgrid and stored in layout6, the only arrangement that uses
     * that field; layout1 to layout5 stay null.
     */
    public static void loadLayout60() {
        LayoutActivity.rlgrid.setBackgroundColor(-1);
        
            layout6 = new ShapeCircle(ct, rlgrid.getWidth(), rlgrid.getHeight());
            layout6.setWillNotDraw(false);
            layout6.setLayoutParams(new RelativeLayout.LayoutParams(rlgrid.getWidth(), rlgrid.getHeight()));
            rlgrid.addView(layout6);
            layout6.setLayerType(2, null);
    
    }

    
    /**
     * Detaches the replace button from rltop, doing nothing when it is not a child; any exception
     * is ignored.
     */
    public void removeEditReplace(){
        try{
            rltop.removeView(ivEditPhoto);
        }catch(Exception e){
        
        }    
    }

    /**
     * Wraps the save in an AsyncTask whose background step returns at once. onPreExecute removes
     * the replace button, and onPostExecute saves and then shows the ad or opens SaveActivity.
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
            // The save runs here, after the background step, and the path is stored for the ad
            // callback.
            savePath = savePhoto();
            if(!savePath.equals("")){
                // With an ad loaded, SaveActivity is opened from the dismiss callback, which reads
                // the savePath set just above.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(LayoutActivity.this);
                }else{
                    // Without an ad, a new load starts for later and SaveActivity opens at once.
                    loadPopup();
                    
                    Intent goSaveScreen = new Intent().setClass(LayoutActivity.this, SaveActivity.class);
                    goSaveScreen.setData(Uri.parse(savePath));
                    startActivity(goSaveScreen);
                }
            }else{
                // An empty path means savePhoto caught an error, so the user gets a short toast
                // and stays in the editor.
                Toast.makeText(LayoutActivity.this, "Couldn't save photo, error", Toast.LENGTH_SHORT).show();
            }
        
        
        }
    }
}
