/*
 * Builds a square photo collage on screen from a background image view and a stack of movable
 * StickerView layers: the opening photo, added photos, asset stickers, letter images and rendered
 * text. Tool icons refill the single strip rvselect with asset thumbnails, and taps on the strip
 * are routed by file-name substring to background, sticker or effect handlers. The field kindEdit
 * holds the current mode (0 canvas, 1 text editor, 2 photo-source chooser), and the menu handler,
 * back key and touch dispatch all branch on it. Saving renders the canvas to a JPEG, then shows a
 * preloaded interstitial ad if one is ready, and the ad callback uses isNext and savePath to go
 * on. Permission requests share code 102, and Util.KIND_REQUEST records which action (1 gallery, 2
 * camera, 3 save) to resume once access is granted.
 */
package com.selrodex.christmasphotostudio;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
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

import me.grantland.widget.AutofitTextView;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

public class FreeStyleActivity extends BaseActivity {
    /**
     * Square canvas whose side is the screen width; it holds ivphoto and every StickerView, and
     * its child order is both the drawing order and the reverse of the touch hit-test order.
     */
    private RelativeLayout rlphoto;
    private ImageView ivphoto;
    /**
     * Asset paths currently shown in rvselect, rebuilt from a different asset folder by each load
     * method.
     */
    private String[] listItem;
    private String[] listfont;
    private GalleryAdapter galleryAdapter;
    private EffectAdapter effectAdapter;
    private ColorAdapter2 colorAdapter2;
    /**
     * Read by the ad-dismiss callback: true after a save, so SaveActivity opens; false after back,
     * so the activity finishes.
     */
    private boolean isNext;
    /**
     * Path of the most recently saved JPEG, or empty when the save failed; passed to SaveActivity
     * as the intent data.
     */
    private String savePath;
    /**
     * Display width in pixels; it sets the canvas side, the photo border width and the size of
     * each new sticker.
     */
    private int widthScreen;

    private ImageView icbackground;
    private ImageView icpattern;
    private ImageView iceffect;
    private ImageView icsticker;
    private ImageView icabc;
    private ImageView ictext;
    private ImageView icadmore;

    /**
     * Photo-source chooser overlay, visible only while kindEdit is 2.
     */
    private RelativeLayout rlcamera;

    /**
     * Text editor overlay, visible only while kindEdit is 1; while it or rlcamera is visible,
     * canvas touches and strip taps are ignored.
     */
    private RelativeLayout rltext;
    private RecyclerView rvselect;
    /**
     * Shares its space with edtext, so showing one hides the other; it holds either the font list
     * or the text color list.
     */
    private RecyclerView rvtext;
    /**
     * Its tag is an Integer alignment code kept in step with afltext's gravity: 1 center, 2 left,
     * 3 right.
     */
    private ImageView ivalign;
    /**
     * Its tag is an Integer: 0 means no text shadow, 1 means the white shadow is on.
     */
    private ImageView ivcircle;
    /**
     * Live preview of the text being typed; its drawing cache becomes the bitmap of a text sticker
     * on confirm.
     */
    private AutofitTextView afltext;
    /**
     * Text input whose every change is copied into afltext by the TextWatcher set up in onCreate.
     */
    private EditText edtext;

    private TextView toolbarTitle;
    private int mToolBarHeight;
    private int mToolbarColor;
    private String mToolbarTitle;
    private int mToolbarWidgetColor;
    /**
     * Chooses between the loader and the crop menu item in onPrepareOptionsMenu; setupAppBar
     * clears it, and the save task sets it and clears it again.
     */
    private boolean mShowLoader = true;

    /**
     * Hex color strings parsed with Color.parseColor; the same list feeds both the text color
     * strip and the sticker recolor strip.
     */
    private String[] listColor = {"#000000", "#515A5A", "#AAB7B8", "#FFFFFF", "#873600", "#DC7633", "#9C640C", "#9A7D0A", "#0E6655", "#1D8348", "#52BE80", "#48C9B0", "#1A5276", "#2980B9", "#5DADE2", "#5B2C6F", "#A569BD", "#C39BD3", "#7B241C", "#C0392B", "#E74C3C", "#FA8072", "#F08080"};
    /**
     * Editing mode: 0 canvas, 1 text editor open, 2 add-photo chooser open.
     */
    private int kindEdit = 0;

    /**
     * Last text, color and font applied to the preview through loadSampleText; they are copied
     * onto the sticker when the text is confirmed, and an empty argument leaves each one
     * unchanged.
     */
    private String textsample;
    private String colorsample;
    private String fontsample;

    /**
     * Null until an ad finishes loading and again after each dismissal, so a non-null value means
     * an ad stands ready to show before leaving.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Set on ACTION_DOWN when the touch hits a sticker body or a handle; on ACTION_UP a false
     * value clears sticker selection.
     */
    private boolean checkTouch;

    /**
     * Time of the first tap on a sticker body; together with firstTouch it detects a double tap
     * within 300 ms.
     */
    private long timetouch;
    private boolean firstTouch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_freestyle);

        Intent intent = getIntent();
        // URI of the photo to edit; only its path component is used, and it is read as a local
        // file path.
        final Uri selectedUri = intent.getData();

        // Initialize the toolbar
        setupViews(intent);

        // Start with back behaviour, so an ad dismissed before any save finishes the activity.
        isNext = false;
        widthScreen = DisplayUtil.getDisplayWidthPixels(this);

        rlphoto = (RelativeLayout) findViewById(R.id.rlphoto);
        // A square of widthScreen by widthScreen, centered, so the saved image comes out square at
        // screen resolution.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(widthScreen, widthScreen);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        rlphoto.setLayoutParams(params);

        ivphoto = (ImageView) findViewById(R.id.ivphoto);
        // Loads the first background at full size; addFrame strips "thumb_" from the thumbnail
        // path it is given.
        addFrame("backgrounds/thumb_background_00001.jpg");
        // The opening photo is decoded within a 1440 by 1440 bound, given a white border of
        // widthScreen/60 pixels (18 on a 1080-pixel screen) and added as the first sticker, above
        // the background.
        addImage(Util.addWhiteBorder(BitmapLoader.load(this,
                new int[] {1440, 1440}, new File(selectedUri.getPath()).getAbsolutePath()), widthScreen/60));

        // One horizontal strip serves every tool; loadFrame fills it with backgrounds at start.
        rvselect = (RecyclerView) findViewById(R.id.rvselect);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FreeStyleActivity.this, LinearLayoutManager.HORIZONTAL, false);
        rvselect.setLayoutManager(linearLayoutManager);
        loadFrame();

        FrameLayout frameadView = (FrameLayout) findViewById(R.id.adView);
        // The banner loads only when the shared display-ads flag is on.
        if(Util.IS_DISPLAY_ADS) {
            DisplayUtil.loadBanner2(this, frameadView);
        }

        icbackground = (ImageView) findViewById(R.id.icbackground);
        icbackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFrame();
            }
        });

        icpattern = (ImageView) findViewById(R.id.icpattern);
        icpattern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPattern();
            }
        });

        iceffect = (ImageView) findViewById(R.id.iceffect);
        iceffect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadEffect();
            }
        });

        icsticker = (ImageView) findViewById(R.id.icsticker);
        icsticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSticker();
            }
        });

        icabc = (ImageView) findViewById(R.id.icabc);
        icabc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadABC();
            }
        });

        ictext = (ImageView) findViewById(R.id.ictext);
        ictext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the text editor for a new sticker: mode 1, centered alignment, no shadow,
                // white color and the main font, with tool icons disabled while the overlay is up.
                kindEdit = 1;
                toolbarTitle.setText(getResources().getString(R.string.addtext));
                rltext.setVisibility(View.VISIBLE);
                rvtext.setVisibility(View.GONE);
                edtext.setVisibility(View.VISIBLE);
                edtext.requestFocus();

                // Both fields are cleared; the watcher would also copy the empty edtext into
                // afltext.
                afltext.setText("");
                edtext.setText("");

                ivalign.setTag(1);
                ivalign.setImageResource(R.drawable.iccentertextalignment);
                afltext.setGravity(Gravity.CENTER);

                ivcircle.setTag(0);
                ivcircle.setImageResource(R.drawable.iccircle);

                afltext.setShadowLayer(0, 0, 0, Color.WHITE);

                clickable(false);
                // The empty text argument leaves textsample unchanged; confirming reads afltext
                // directly, so the stale value does not reach the sticker.
                loadSampleText("#ffffff", Util.FONT_MAIN, "");

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Shows the keyboard for edtext, which requestFocus just made the focused view.
                imm.showSoftInput(edtext, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        rlcamera = (RelativeLayout) findViewById(R.id.rlcamera);

        icadmore = (ImageView) findViewById(R.id.icadmore);
        icadmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 2 shows the gallery/camera chooser and locks the tool icons until a choice
                // or back.
                kindEdit = 2;
                toolbarTitle.setText(getResources().getString(R.string.addmorephoto));
                rlcamera.setVisibility(View.VISIBLE);
                clickable(false);
            }
        });

        ImageView ivgallery = (ImageView) findViewById(R.id.ivgallery);
        ivgallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chooser closes and mode returns to 0 before the picker opens, so the picked
                // photo lands on a normal canvas.
                rlcamera.setVisibility(View.GONE);
                kindEdit = 0;
                toolbarTitle.setText(getResources().getString(R.string.editphoto));
                clickable(true);
                try {
                    // Recorded so that onRequestPermissionsResult can reopen the gallery if access
                    // has to be asked first.
                    Util.KIND_REQUEST = 1;
                    // From Android 13 the check is for READ_MEDIA_IMAGES, on older versions for
                    // WRITE_EXTERNAL_STORAGE; both use request code 102.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (
                                (ActivityCompat.checkSelfPermission(FreeStyleActivity.this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED)) {
                            requestPermission(Manifest.permission.READ_MEDIA_IMAGES, getString(R.string.permission_write_storage_rationale), 102);
                        } else {
                            // Falls back to the document picker when no gallery app can handle the
                            // request.
                            if (EasyImage.canDeviceHandleGallery(FreeStyleActivity.this))
                                EasyImage.openGallery(FreeStyleActivity.this, 0);
                            else
                                EasyImage.openDocuments(FreeStyleActivity.this, 0);
                        }
                    } else {
                        if (
                                (ActivityCompat.checkSelfPermission(FreeStyleActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.permission_write_storage_rationale), 102);
                        } else {
                            if (EasyImage.canDeviceHandleGallery(FreeStyleActivity.this))
                                EasyImage.openGallery(FreeStyleActivity.this, 0);
                            else
                                EasyImage.openDocuments(FreeStyleActivity.this, 0);
                        }
                    }
                }catch (Exception ex){
                    Log.i("Photos to Collage", String.valueOf(ex.getMessage()));
                }
            }
        });

        ImageView ivcamera = (ImageView) findViewById(R.id.ivcamera);
        ivcamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlcamera.setVisibility(View.GONE);
                kindEdit = 0;
                toolbarTitle.setText(getResources().getString(R.string.editphoto));
                clickable(true);
                try {
                    // Recorded so a later grant reopens the camera rather than the gallery.
                    Util.KIND_REQUEST = 2;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (
                                (ActivityCompat.checkSelfPermission(FreeStyleActivity.this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED)) {
                            requestPermission(Manifest.permission.READ_MEDIA_IMAGES, getString(R.string.permission_write_storage_rationale), 102);
                        } else {
                            EasyImage.openCameraForImage(FreeStyleActivity.this, 0);
                        }
                    } else {
                        if (
                                (ActivityCompat.checkSelfPermission(FreeStyleActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.permission_write_storage_rationale), 102);
                        } else {
                            EasyImage.openCameraForImage(FreeStyleActivity.this, 0);
                        }
                    }
                }catch (Exception ex){
                    Log.i("Photos to Collage", String.valueOf(ex.getMessage()));
                }
            }
        });

        rltext = (RelativeLayout) findViewById(R.id.rltext);
        rvtext = (RecyclerView) findViewById(R.id.rvtext);
        afltext = (AutofitTextView) findViewById(R.id.afltext);
        edtext = (EditText) findViewById(R.id.edtext);

        // Switches from the font or color list back to typing and brings up the keyboard.
        ImageView ivchangetext = (ImageView) findViewById(R.id.ivchangetext);
        ivchangetext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvtext.setVisibility(View.GONE);
                edtext.setVisibility(View.VISIBLE);
                edtext.requestFocus();

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(edtext, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        // Only the input box gets the main font here; the preview font is set separately through
        // loadSampleText.
        Typeface tf = Typeface.createFromAsset(getAssets(), Util.FONT_MAIN);
        edtext.setTypeface(tf);
        edtext.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change is mirrored at once, since afltext rather than edtext is rendered
                // into the sticker.
                afltext.setText(s.toString());
            }
        });

        ImageView icfont = (ImageView) findViewById(R.id.ivchangefont);
        icfont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the input and keyboard and shows the list of every file in the fonts asset
                // folder.
                rvtext.setVisibility(View.VISIBLE);
                edtext.setVisibility(View.GONE);
                closeKeyboard();

                LinearLayoutManager mLayoutManager = new LinearLayoutManager(FreeStyleActivity.this, LinearLayoutManager.HORIZONTAL, false);
                rvtext.setLayoutManager(mLayoutManager);
                loadFont();
            }
        });

        ImageView iccolor = (ImageView) findViewById(R.id.ivchangecolor);
        iccolor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvtext.setVisibility(View.VISIBLE);
                edtext.setVisibility(View.GONE);
                closeKeyboard();

                LinearLayoutManager mLayoutManager = new LinearLayoutManager(FreeStyleActivity.this, LinearLayoutManager.HORIZONTAL, false);
                rvtext.setLayoutManager(mLayoutManager);

                // A tap passes only the color, so the current font and text stay as they are.
                ColorAdapter colorAdapter = new ColorAdapter(listColor, FreeStyleActivity.this);
                rvtext.setAdapter(colorAdapter);
                colorAdapter.setOnItemClickListener(new ColorAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, String color) {
                        loadSampleText(color, "", "");
                    }
                });
            }
        });

        ivalign = (ImageView) findViewById(R.id.ivalign);
        ivalign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAlignText();
            }
        });

        ivcircle = (ImageView) findViewById(R.id.ivcircle);
        ivcircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCircleText();
            }
        });

        // Starts loading the first interstitial so that one may be ready by the first save or
        // back.
        loadPopup();
    }

    /**
     * Cycles alignment center, left, right, center, updating gravity, icon and tag together; a tag
     * outside 1 to 3 changes nothing.
     */
    private void setAlignText(){
        if(ivalign.getTag().equals(1)){
            afltext.setGravity(Gravity.LEFT);
            ivalign.setImageResource(R.drawable.icalignleft);
            ivalign.setTag(2);
        }else if(ivalign.getTag().equals(2)){
            afltext.setGravity(Gravity.RIGHT);
            ivalign.setImageResource(R.drawable.icalignright);
            ivalign.setTag(3);
        }else if(ivalign.getTag().equals(3)){
            afltext.setGravity(Gravity.CENTER);
            ivalign.setImageResource(R.drawable.iccentertextalignment);
            ivalign.setTag(1);
        }
    }

    /**
     * Toggles the white shadow, radius 1.6 at offset (4, 4); a radius of 0 removes it.
     */
    private void setCircleText(){
        if(ivcircle.getTag().equals(0)){
            ivcircle.setImageResource(R.drawable.iccirclepressed);
            ivcircle.setTag(1);
            afltext.setShadowLayer((float) 1.6, 4, 4, Color.WHITE);
        }else if(ivcircle.getTag().equals(1)){
            ivcircle.setTag(0);
            ivcircle.setImageResource(R.drawable.iccircle);
            afltext.setShadowLayer(0, 0, 0, Color.WHITE);
        }
    }

    /**
     * Loads one interstitial; a shown ad is used once, so dismissal clears the reference and the
     * save path reloads another. A failed load leaves the field null, and callers then navigate
     * without an ad.
     */
    public void loadPopup(){
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,getResources().getString(R.string.interstitialads), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        mInterstitialAd = null;
                        // isNext tells apart the two callers that show the ad: save goes to
                        // SaveActivity with savePath, back finishes.
                        if(isNext){
                            // Reloaded before leaving, so another ad can be ready when the user
                            // comes back from SaveActivity.
                            loadPopup();

                            Intent intent = new Intent().setClass(FreeStyleActivity.this, SaveActivity.class);
                            intent.setData(Uri.parse(savePath));
                            startActivity(intent);

                        }else{
                            finish();
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        // The save or back goes on as after a dismissed ad.
                        onAdDismissedFullScreenContent();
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

    /**
     * Routes strip taps by asset-name substring: backgrounds and patterns replace the background,
     * stickers and snaps add picture stickers, and "text_" items add letter images. A name
     * matching none of these adds nothing.
     */
    private void setClick(){
        galleryAdapter.setOnItemClickListener(new GalleryAdapter.OnRecyclerViewItemClickListener(){
            @Override
            public void onItemClick(View view, String item) {
                // Taps are ignored while the text editor or photo chooser is open.
                if(rltext.getVisibility() == View.GONE && rlcamera.getVisibility() == View.GONE) {
                    if (item.contains("thumb_background_")) {
                        addFrame(item);
                    } else if (item.contains("sticker_")) {
                        addSnap(item);
                    } else if (item.contains("text_")) {
                        addABC(item);
                    } else if (item.contains("snap_")) {
                        addSnap(item);
                    } else if (item.contains("pattern_")) {
                        addFrame(item);
                    }
                }
            }
        });
    }

    /**
     * Only names containing "thumb_effect_" apply an effect, and only while no overlay is open.
     */
    private void effectClick(){
        effectAdapter.setOnItemClickListener(new EffectAdapter.OnRecyclerViewItemClickListener(){
            @Override
            public void onItemClick(View view, String item) {
                if(rltext.getVisibility() == View.GONE && rlcamera.getVisibility() == View.GONE){
                    if(item.contains("thumb_effect_")){
                        addEffect(item);
                    }
                }
            }
        });
    }

    /**
     * Tints both menu icons with the toolbar widget color; mutate gives each drawable its own
     * state, so the tint does not spread to other users of the same resource.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ucrop_menu_activity, menu);
        MenuItem loaderMenuItem = menu.findItem(R.id.menu_loader);
        Drawable mMenuLoaderIcon = loaderMenuItem.getIcon();
        if (mMenuLoaderIcon != null) {
            try {
                mMenuLoaderIcon.mutate();
                mMenuLoaderIcon.setColorFilter(mToolbarWidgetColor, PorterDuff.Mode.SRC_ATOP);
                loaderMenuItem.setIcon(mMenuLoaderIcon);
            } catch (IllegalStateException e) {
                Log.i("Photos to Collage", e.getMessage());
            }
            ((Animatable) loaderMenuItem.getIcon()).start();
        }
        MenuItem mMenuItemCrop = menu.findItem(R.id.menu_crop);
        Drawable mMenuCropIcon = mMenuItemCrop.getIcon();
        if (mMenuCropIcon != null) {
            mMenuCropIcon.mutate();
            mMenuCropIcon.setColorFilter(mToolbarWidgetColor, PorterDuff.Mode.SRC_ATOP);
            mMenuItemCrop.setIcon(mMenuCropIcon);
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Exactly one of the two items is visible: the loader while saving, the crop item
        // otherwise.
        menu.findItem(R.id.menu_crop).setVisible(!mShowLoader);
        menu.findItem(R.id.menu_loader).setVisible(mShowLoader);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * The crop item acts as confirm and the home button as cancel, with the meaning set by
     * kindEdit; in modes 1 and 2 either item closes the overlay and returns to mode 0.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(kindEdit == 0){
            if (item.getItemId() == R.id.menu_crop) {
                // Marks this as a save, so the ad callback opens SaveActivity instead of
                // finishing.
                isNext = true;
                clickSave();
            } else if (item.getItemId() == android.R.id.home) {
                isNext = false;
                // With an ad ready, finishing is left to its dismiss callback.
                if(mInterstitialAd != null) {
                    mInterstitialAd.show(FreeStyleActivity.this);
                }
                else{
                    finish();
                }
            }
        }else if(kindEdit == 1){
            if (item.getItemId() == R.id.menu_crop) {
                // Confirm reads the preview text; an empty preview cancels instead of making a
                // blank sticker.
                textsample = afltext.getText().toString();
                if(!textsample.equals("")) {
                    afltext.setDrawingCacheEnabled(true);
                    afltext.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                    // The drawing cache bitmap belongs to the view and is released when the cache
                    // is disabled on the next line, so it is copied first.
                    Bitmap edittext = Bitmap.createBitmap(afltext.getDrawingCache());
                    afltext.setDrawingCacheEnabled(false);

                    boolean isEdit = false;
                    // A sticker flagged by setEdit(true) came from opening an existing text
                    // sticker; the first such one is updated in place and its flag cleared.
                    for (int i = 0; i < rlphoto.getChildCount(); i++) {
                        try {
                            if (rlphoto.getChildAt(i) instanceof StickerView && ((StickerView) rlphoto.getChildAt(i)).isEdit()) {
                                isEdit = true;
                                ((StickerView) rlphoto.getChildAt(i)).setEdit(false);
                                ((StickerView) rlphoto.getChildAt(i)).setText(textsample);
                                ((StickerView) rlphoto.getChildAt(i)).setColor(colorsample);
                                ((StickerView) rlphoto.getChildAt(i)).setFont(fontsample);
                                ((StickerView) rlphoto.getChildAt(i)).setAlign((Integer)ivalign.getTag());
                                ((StickerView) rlphoto.getChildAt(i)).setCircle((Integer)ivcircle.getTag());
                                ((StickerView) rlphoto.getChildAt(i)).setWaterMark(edittext, false);
                                break;
                            }
                        } catch (Exception ex) {
                            Log.i("Photos to Collage", ex.getMessage());
                        }
                    }
                    // No sticker was being edited, so the text becomes a new sticker on top.
                    if(!isEdit) {
                        addText(edittext);
                    }
                } else {
                    // Empty text clears every edit flag, so no sticker stays marked for a later
                    // confirm.
                    resetEditSticker();
                }
            } else if (item.getItemId() == android.R.id.home) {
                resetEditSticker();
            }
            // Reached for any menu item in mode 1, so both confirm and cancel close the editor and
            // unlock the tools.
            rltext.setVisibility(View.GONE);
            kindEdit = 0;
            toolbarTitle.setText(getResources().getString(R.string.editphoto));
            clickable(true);
            closeKeyboard();
        }else if(kindEdit == 2){
            rlcamera.setVisibility(View.GONE);
            kindEdit = 0;
            toolbarTitle.setText(getResources().getString(R.string.editphoto));
            clickable(true);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back mirrors the home button: in mode 0 it leaves (through the ad if one is ready), and
        // in modes 1 and 2 it closes the overlay without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (kindEdit == 0){
                isNext = false;
                if(mInterstitialAd != null) {
                    mInterstitialAd.show(FreeStyleActivity.this);
                    // The key is consumed here; the ad's dismiss callback calls finish because
                    // isNext is false.
                    return true;
                }
                else{
                    finish();
                }
            } else if (kindEdit == 1){
                // Cancelling the editor clears edit flags so that the next confirm cannot update a
                // sticker from this session.
                resetEditSticker();

                kindEdit = 0;
                rltext.setVisibility(View.GONE);
                toolbarTitle.setText(getResources().getString(R.string.editphoto));
                clickable(true);
                return false;
            } else if (kindEdit == 2){
                kindEdit = 0;
                rlcamera.setVisibility(View.GONE);
                toolbarTitle.setText(getResources().getString(R.string.editphoto));
                clickable(true);
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setupViews(Intent intent) {
        // Converts 50 dp to pixels, for example 150 pixels at a density of 3.
        mToolBarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        // Toolbar colors and title come from uCrop option extras on the launching intent, falling
        // back to app resources when absent.
        mToolbarColor = intent.getIntExtra(UCrop.Options.EXTRA_UCROP_COLOR_TOOLBAR, ContextCompat.getColor(this, R.color.ucrop_color_toolbar));
        mToolbarWidgetColor = intent.getIntExtra(UCrop.Options.EXTRA_UCROP_WIDGET_COLOR_TOOLBAR, ContextCompat.getColor(this, R.color.ucrop_color_toolbar_widget));
        mToolbarTitle = intent.getStringExtra(UCrop.Options.EXTRA_UCROP_TITLE_TEXT_TOOLBAR);
        // An empty or missing title falls back to the edit-photo string.
        mToolbarTitle = !TextUtils.isEmpty(mToolbarTitle) ? mToolbarTitle : getResources().getString(R.string.editphoto);
        setupAppBar();
    }

    /**
     * Colors the toolbar, its custom title view and the cross navigation icon, then installs it as
     * the action bar with the built-in title hidden, since toolbarTitle shows the title.
     */
    private void setupAppBar() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // Set all of the Toolbar coloring
        mToolbar.setBackgroundColor(mToolbarColor);
        mToolbar.setTitleTextColor(mToolbarWidgetColor);
        toolbarTitle = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setTextColor(mToolbarWidgetColor);
        toolbarTitle.setText(mToolbarTitle);
        Typeface tf = Typeface.createFromAsset(getAssets(), Util.FONT_MAIN);
        toolbarTitle.setTypeface(tf);

        // Color buttons inside the Toolbar
        Drawable stateButtonDrawable = ContextCompat.getDrawable(this, R.drawable.ucrop_ic_cross).mutate();
        stateButtonDrawable.setColorFilter(mToolbarWidgetColor, PorterDuff.Mode.SRC_ATOP);
        mToolbar.setNavigationIcon(stateButtonDrawable);

        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // Clears the loader flag so that the crop item, which starts saving, is the one shown.
        mShowLoader = false;
    }

    private void clickSave() {
        try {
            // Recorded so a later grant of the storage or media permission resumes the save.
            Util.KIND_REQUEST = 3;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (
                        (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED)) {
                    requestPermission(Manifest.permission.READ_MEDIA_IMAGES, getString(R.string.permission_write_storage_rationale), 102);
                } else {
                    // Permission already held: save right away.
                    new saveAndGo().execute();
                }
            } else {
                if (
                        (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                    requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.permission_write_storage_rationale), 102);
                } else {
                    new saveAndGo().execute();
                }
            }
        }catch (Exception ex){
            Log.i("Photos to Collage", ex.getMessage());
        }
    }

    /**
     * onPreExecute sets the loader flag, doInBackground does nothing, and the render and file
     * write in savePhoto run in onPostExecute on the UI thread, where view methods may be called.
     */
    class saveAndGo extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            mShowLoader = true;
        }

        @Override
        protected String doInBackground(Void... nothing) {
            return "";
        }

        @Override
        protected void onPostExecute(String txt) {
            savePath = savePhoto();
            mShowLoader = false;
            // An empty path means savePhoto hit an exception; the user gets a toast and stays on
            // the canvas.
            if(!savePath.equals("")) {
                if(mInterstitialAd != null) {
                    // With an ad ready, the move to SaveActivity happens in its dismiss callback,
                    // which reads isNext (true here) and savePath.
                    mInterstitialAd.show(FreeStyleActivity.this);
                }
                else{
                    loadPopup();

                    Intent intent = new Intent().setClass(FreeStyleActivity.this, SaveActivity.class);
                    intent.setData(Uri.parse(savePath));
                    startActivity(intent);

                }
            }else{
                Toast.makeText(FreeStyleActivity.this, "Couldn't save photo, error", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Renders the canvas through its drawing cache, so the file holds the background and stickers
     * exactly as shown, widthScreen pixels square. The path is returned only once the write has
     * finished; any exception leaves it empty.
     */
    private String savePhoto(){
        String photo = "";
        // The file name is the date as yyyyMMdd followed by the current epoch milliseconds and
        // ".jpg".
        String date = new SimpleDateFormat("yyyyMMdd").format(new Date())
                + String.valueOf(System.currentTimeMillis()) + ".jpg";
        rlphoto.setDrawingCacheEnabled(true);
        rlphoto.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        Bitmap rlbitmap = rlphoto.getDrawingCache();
        File saved = new File(pathtoSave());
        // Creates the album folder and any missing parents on first save.
        if (!saved.exists()) {
            saved.mkdirs();
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // JPEG at quality 100 goes into memory first, then into the file in one write.
            rlbitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            File savedFile = new File(saved.getAbsolutePath() + File.separator
                    + date);
            savedFile.createNewFile();
            try (FileOutputStream fo = new FileOutputStream(savedFile)) {
                fo.write(bytes.toByteArray());
                fo.flush();
            }

            photo = saved.getAbsolutePath() + File.separator
                    + date;

            // Only before Android 10 is the file added to MediaStore; from Android 10 it sits in
            // the app's own external files folder.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                try {
                    addImageGallery(photo);
                }catch (Exception ex){
                    Log.i("Photos to Collage", ex.getMessage());
                }
            }
        } catch (Exception e) {
            Log.i("Photos to Collage", e.getMessage());
        } finally {
            // The cache is turned off whether or not the save worked, so a later save renders
            // fresh contents.
            rlphoto.setDrawingCacheEnabled(false);
        }
        return photo;
    }

    /**
     * Adds a MediaStore image row pointing at the file path through the DATA column, typed as
     * image/jpeg, so galleries on older versions list the photo.
     */
    private void addImageGallery(String file) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * From Android 10 saves go under the app's external files folder in Util.ALBUM, or under
     * internal files when external storage is not mounted. Older versions use the public Pictures
     * folder, falling back to the storage root if building that path throws.
     */
    private String pathtoSave(){
        String path = "";
        String sdcardState = Environment.getExternalStorageState();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (Environment.MEDIA_MOUNTED.equals(sdcardState)) {
                File folder = getExternalFilesDir(null);
                path = folder.getAbsolutePath() + File.separator
                        + Util.ALBUM;
            } else {
                File folder = getFilesDir();
                path = folder + File.separator
                        + Util.ALBUM;
            }
        }else {
            if (Environment.MEDIA_MOUNTED.equals(sdcardState)) {
                try {
                    path = Environment.getExternalStorageDirectory() + File.separator
                            + Environment.DIRECTORY_PICTURES + File.separator
                            + Util.ALBUM;
                } catch (Exception e) {
                    path = Environment.getExternalStorageDirectory() + File.separator
                            + Util.ALBUM;
                }
            } else {
                File folder = getFilesDir();
                path = folder + File.separator
                        + Util.ALBUM;
            }
        }
        return path;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only code 102 is handled here; it covers gallery, camera and save alike, and
        // Util.KIND_REQUEST says which one to resume.
        if(requestCode == 102) {
            // If request is cancelled, the result arrays are empty.
            try {
                // A denial does nothing; the user taps again to retry.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (Util.KIND_REQUEST == 1) {
                        if (EasyImage.canDeviceHandleGallery(this))
                            EasyImage.openGallery(this, 0);
                        else
                            EasyImage.openDocuments(this, 0);
                    }else if (Util.KIND_REQUEST == 2){
                        EasyImage.openCameraForImage(this, 0);
                    }else if (Util.KIND_REQUEST == 3) {
                        new saveAndGo().execute();
                    }
                }
            } catch (Exception e) {
                // An empty result array makes grantResults[0] throw, and this block then resumes
                // the same action a grant would.
                try{
                    if (Util.KIND_REQUEST == 1) {
                        if (EasyImage.canDeviceHandleGallery(this))
                            EasyImage.openGallery(this, 0);
                        else
                            EasyImage.openDocuments(this, 0);
                    }else if (Util.KIND_REQUEST == 2){
                        EasyImage.openCameraForImage(this, 0);
                    }else if (Util.KIND_REQUEST == 3) {
                        new saveAndGo().execute();
                    }
                }catch (Exception ex2){
                    ex2.printStackTrace();
                }
            }
        }else{
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Drops "thumb_" to load the full image, so "backgrounds/thumb_background_00001.jpg" becomes
     * "backgrounds/background_00001.jpg"; a path without the prefix is loaded as is, within 1440
     * by 1440.
     */
    private void addFrame(String item){
        ivphoto.setImageBitmap(BitmapLoader.loadFromAsset(this, new int[]{1440, 1440}, item.replace("thumb_","")));
    }

    /**
     * Adds a letter image as a sticker covering the canvas, tagged with its asset path.
     */
    private void addABC(String item){
        StickerView sticker = new StickerView(this, true);
        RelativeLayout.LayoutParams stickerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        stickerParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image);
        stickerParams.addRule(RelativeLayout.ALIGN_TOP, R.id.image);
        rlphoto.addView(sticker, stickerParams);

        Bitmap bitmap = BitmapLoader.loadFromAsset(this, new int[]{720, 720}, item.replace("thumb_",""));
        // Scales the longer side to half the screen and keeps the aspect ratio; on a 1080-pixel
        // screen a 720 by 480 image becomes 540 by 360 (480 * 540 / 720). Multiplying before
        // dividing keeps integer precision.
        if(bitmap.getWidth() >= bitmap.getHeight()) {
            bitmap = BitmapProcessing.resizeBitmap(bitmap, widthScreen / 2, bitmap.getHeight() * (widthScreen / 2) / bitmap.getWidth());
        }else{
            bitmap = BitmapProcessing.resizeBitmap(bitmap, bitmap.getWidth() * (widthScreen / 2) / bitmap.getHeight(), widthScreen / 2);
        }
        sticker.setWaterMark(bitmap, true);
        sticker.setTag(item);
    }

    /**
     * Adds a photo as a sticker sized like the others, with effect support turned on and the tag
     * "isimage".
     */
    private void addImage(Bitmap bitmap){
        StickerView sticker = new StickerView(this, false);
        RelativeLayout.LayoutParams stickerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        stickerParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image);
        stickerParams.addRule(RelativeLayout.ALIGN_TOP, R.id.image);
        rlphoto.addView(sticker, stickerParams);

        if(bitmap.getWidth() >= bitmap.getHeight()) {
            bitmap = BitmapProcessing.resizeBitmap(bitmap, widthScreen / 2, bitmap.getHeight() * (widthScreen / 2) / bitmap.getWidth());
        }else{
            bitmap = BitmapProcessing.resizeBitmap(bitmap, bitmap.getWidth() * (widthScreen / 2) / bitmap.getHeight(), widthScreen / 2);
        }
        sticker.setEffect(true);
        sticker.setWaterMark(bitmap, true);
        sticker.setTag("isimage");
    }

    /**
     * Adds a sticker or snap image, decoded within 512 by 512 and sized to half the screen on its
     * longer side.
     */
    private void addSnap(String item){
        StickerView sticker = new StickerView(this, false);
        RelativeLayout.LayoutParams stickerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        stickerParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image);
        stickerParams.addRule(RelativeLayout.ALIGN_TOP, R.id.image);
        rlphoto.addView(sticker, stickerParams);

        Bitmap bitmap = BitmapLoader.loadFromAsset(this, new int[]{512, 512}, item.replace("thumb_",""));
        if(bitmap.getWidth() >= bitmap.getHeight()) {
            bitmap = BitmapProcessing.resizeBitmap(bitmap, widthScreen / 2, bitmap.getHeight() * (widthScreen / 2) / bitmap.getWidth());
        }else{
            bitmap = BitmapProcessing.resizeBitmap(bitmap, bitmap.getWidth() * (widthScreen / 2) / bitmap.getHeight(), widthScreen / 2);
        }
        sticker.setWaterMark(bitmap, true);
        sticker.setTag(item);
    }

    /**
     * The effect named "effect_00001" passes null; any other thumbnail maps to its full PNG, for
     * example "effects/thumb_effect_00003.jpg" becomes "effects/effect_00003.png". replace swaps
     * every "jpg" in the path.
     */
    private void addEffect(String item){
        if(item.contains("effect_00001")){
            applyEffect(null);
        }else {
            applyEffect(BitmapLoader.loadFromAsset(this, new int[]{512, 512}, item.replace("thumb_","").replace("jpg","png")));
        }
    }

    /**
     * Hands the same effect bitmap, or null, to every StickerView on the canvas; a failure on one
     * child is logged and the loop goes on.
     */
    private void applyEffect(Bitmap snap){
        for(int j = 0; j < rlphoto.getChildCount(); j++) {
            try {
                if (rlphoto.getChildAt(j) instanceof StickerView) {
                    StickerView sv = (StickerView) rlphoto.getChildAt(j);
                    sv.changeEffect(snap);
                }
            }catch (Exception ex){
                Log.i("Photos to Collage", ex.getMessage());
            }
        }
    }

    /**
     * The text attributes are stored with the sticker so that reopening it restores the same text,
     * color, font, alignment and shadow in the editor.
     */
    private void addText(Bitmap bitmap){
        StickerView sticker = new StickerView(this, true);
        RelativeLayout.LayoutParams stickerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        stickerParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image);
        stickerParams.addRule(RelativeLayout.ALIGN_TOP, R.id.image);
        rlphoto.addView(sticker, stickerParams);

        sticker.setWaterMark(bitmap, true);
        sticker.setTag("text");
        sticker.setColor(colorsample);
        sticker.setFont(fontsample);
        sticker.setText(textsample);
        sticker.setAlign((Integer)ivalign.getTag());
        sticker.setCircle((Integer)ivcircle.getTag());
    }

    /**
     * Focusable marks the selected sticker: dispatchTouchEvent reacts to handle hits only on a
     * focusable sticker, so clearing it on all of them drops the selection.
     */
    private void resetStickersFocus(){
        for(int j = 0; j < rlphoto.getChildCount(); j++) {
            try {
                if (rlphoto.getChildAt(j) instanceof StickerView) {
                    rlphoto.getChildAt(j).setFocusable(false);
                }
            }catch (Exception ex){
                Log.i("Photos to Collage", ex.getMessage());
            }
        }
    }

    /**
     * Clears every edit flag, so the confirm loop in onOptionsItemSelected cannot update a sticker
     * left over from an earlier session.
     */
    private void resetEditSticker(){
        for(int j = 0; j < rlphoto.getChildCount(); j++) {
            try {
                if (rlphoto.getChildAt(j) instanceof StickerView) {
                    ((StickerView) rlphoto.getChildAt(j)).setEdit(false);
                }
            }catch (Exception ex){
                Log.i("Photos to Collage", ex.getMessage());
            }
        }
    }

    /**
     * Handles sticker selection, handle hits, double taps and deselection before the views get the
     * event; all of it is skipped while an overlay is open.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(rltext.getVisibility() == View.GONE && rlcamera.getVisibility() == View.GONE) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                checkTouch = false;
                int ex = (int) ev.getX();
                int ey = (int) ev.getY();

                // Moves the touch into canvas coordinates: with the canvas at left 0, top 300, a
                // touch at (500, 800) becomes (500, 500).
                int tx = ex - Util.getRelativeLeft(rlphoto);
                int ty = ey - Util.getRelativeTop(rlphoto);

                // Scans from the last child, which is drawn on top, so the topmost sticker under
                // the finger wins and the scan stops at the first hit.
                for (int j = rlphoto.getChildCount() - 1; j >= 0; j--) {
                    try {
                        if (rlphoto.getChildAt(j) instanceof StickerView) {
                            StickerView sv = (StickerView) rlphoto.getChildAt(j);
                            // Handles are tested in order delete, controller, edit, flip, then the
                            // body; the first three and flip count only on the selected, focusable
                            // sticker.
                            if (sv.isInDelete(tx , ty) && sv.isFocusable()) {
                                checkTouch = true;
                                break;
                            } else if (sv.isInController(tx, ty) && sv.isFocusable()) {
                                checkTouch = true;
                                break;
                            } else if (sv.isInEdit(tx, ty) && sv.isFocusable()) {
                                checkTouch = true;
                                // An edit-handle hit on a text sticker opens the editor loaded
                                // with that sticker's text state; on any other sticker it shows
                                // the recolor strip instead.
                                if (!sv.getText().equals("")) {
                                    toolbarTitle.setText(getResources().getString(R.string.edittext));
                                    kindEdit = 1;
                                    sv.setEdit(true);
                                    rltext.setVisibility(View.VISIBLE);
                                    rvtext.setVisibility(View.GONE);
                                    edtext.setVisibility(View.VISIBLE);

                                    ivalign.setTag(sv.getAlign());
                                    edtext.requestFocus();

                                    if(ivalign.getTag().equals(1)){
                                        afltext.setGravity(Gravity.CENTER);
                                        ivalign.setImageResource(R.drawable.iccentertextalignment);
                                    }else if(ivalign.getTag().equals(2)){
                                        afltext.setGravity(Gravity.LEFT);
                                        ivalign.setImageResource(R.drawable.icalignleft);
                                    }else if(ivalign.getTag().equals(3)){
                                        afltext.setGravity(Gravity.RIGHT);
                                        ivalign.setImageResource(R.drawable.icalignright);
                                    }

                                    ivcircle.setTag(sv.getCircle());
                                    if(ivcircle.getTag().equals(0)){
                                        ivcircle.setImageResource(R.drawable.iccircle);
                                        afltext.setShadowLayer(0, 0, 0, Color.WHITE);
                                    }else if(ivcircle.getTag().equals(1)){
                                        ivcircle.setImageResource(R.drawable.iccirclepressed);
                                        afltext.setShadowLayer((float) 1.6, 4, 4, Color.WHITE);
                                    }

                                    loadSampleText(sv.getColor(), sv.getFont(), sv.getText());

                                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.showSoftInput(edtext, InputMethodManager.SHOW_IMPLICIT);
                                } else {
                                    // Swaps rvselect to the recolor strip, which gets the strip's
                                    // current height; dispatchTouchEvent treats this adapter as a
                                    // special case on ACTION_UP.
                                    colorAdapter2 = new ColorAdapter2(listColor, this, rvselect.getHeight());
                                    rvselect.setAdapter(colorAdapter2);
                                    colorAdapter2.setOnItemClickListener(new ColorAdapter2.OnRecyclerViewItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, String color) {
                                            for (int i = 0; i < rlphoto.getChildCount(); i++) {
                                                try {
                                                    // Recolors the first sticker that is both selected
                                                    // and reports isDrawedit; other stickers are left
                                                    // alone.
                                                    if (rlphoto.getChildAt(i) instanceof StickerView && ((StickerView) rlphoto.getChildAt(i)).isFocusable() && ((StickerView) rlphoto.getChildAt(i)).isDrawedit()) {
                                                        ((StickerView) rlphoto.getChildAt(i)).changeColor(Color.parseColor(color));
                                                        break;
                                                    }
                                                } catch (Exception ex) {
                                                }
                                            }
                                        }
                                    });
                                }
                                break;
                            } else if (sv.isInFlip(tx, ty) && sv.isFocusable()) {
                                checkTouch = true;
                                break;
                            } else if (sv.getContentRect().contains(tx, ty)) {
                                checkTouch = true;
                                // A body tap selects the sticker alone and raises it to the top of
                                // the stack.
                                if (!sv.isFocusable()) {
                                    resetStickersFocus();
                                    sv.setFocusable(true);
                                    sv.bringToFront();
                                }
                                // A second tap within 300 ms opens the text editor for text stickers
                                if(firstTouch && System.currentTimeMillis() - timetouch <= 300){
                                    firstTouch = false;
                                    if (!sv.getText().equals("")) {
                                        toolbarTitle.setText(getResources().getString(R.string.edittext));
                                        kindEdit = 1;
                                        sv.setEdit(true);
                                        rltext.setVisibility(View.VISIBLE);
                                        rvtext.setVisibility(View.GONE);
                                        edtext.setVisibility(View.VISIBLE);

                                        ivalign.setTag(sv.getAlign());
                                        edtext.requestFocus();

                                        if(ivalign.getTag().equals(1)){
                                            afltext.setGravity(Gravity.CENTER);
                                            ivalign.setImageResource(R.drawable.iccentertextalignment);
                                        }else if(ivalign.getTag().equals(2)){
                                            afltext.setGravity(Gravity.LEFT);
                                            ivalign.setImageResource(R.drawable.icalignleft);
                                        }else if(ivalign.getTag().equals(3)){
                                            afltext.setGravity(Gravity.RIGHT);
                                            ivalign.setImageResource(R.drawable.icalignright);
                                        }

                                        ivcircle.setTag(sv.getCircle());
                                        if(ivcircle.getTag().equals(0)){
                                            ivcircle.setImageResource(R.drawable.iccircle);
                                            afltext.setShadowLayer(0, 0, 0, Color.WHITE);
                                        }else if(ivcircle.getTag().equals(1)){
                                            ivcircle.setImageResource(R.drawable.iccirclepressed);
                                            afltext.setShadowLayer((float) 1.6, 4, 4, Color.WHITE);
                                        }

                                        loadSampleText(sv.getColor(), sv.getFont(), sv.getText());

                                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.showSoftInput(edtext, InputMethodManager.SHOW_IMPLICIT);
                                    }
                                    break;
                                }
                                // Records the first tap: a tap at 1000 ms followed by one at 1250
                                // ms is 250 ms apart and opens the editor, and firstTouch resets
                                // so a third tap starts over.
                                firstTouch = true;
                                timetouch = System.currentTimeMillis();
                                break;
                            }
                        }
                    } catch (Exception exc) {
                        Log.i("Photos to Collage", exc.getMessage());
                    }
                }
            }

            // On lift, a touch that hit nothing clears the selection, except when the recolor
            // strip is showing and the lift falls inside its band, so picking a color keeps the
            // sticker selected.
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                // The band spans the full width and rvselect's height, starting at its top edge.
                Rect rvselectRect = new Rect(0, rvselect.getTop(), widthScreen, rvselect.getTop() + rvselect.getHeight());
                if (!checkTouch) {
                    if(rvselect.getAdapter() == colorAdapter2) {
                        if(!rvselectRect.contains((int) ev.getX(), (int) ev.getY())){
                            resetStickersFocus();
                        }
                    }else{
                        resetStickersFocus();
                    }
                }
            }
        }

        // An exception thrown while dispatching to the views is swallowed and the event reported
        // as not handled.
        try {
            return super.dispatchTouchEvent(ev);
        }catch (Exception ex){
            return false;
        }
    }

    /**
     * Lists the backgrounds asset folder and keeps only "thumb_" files, adding the folder prefix
     * since list returns bare names; each call makes a new adapter and attaches the click router
     * again.
     */
    private void loadFrame(){
        AssetManager mngr = this.getAssets();
        try {
            listItem = mngr.list("backgrounds");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A null list stops here and leaves the strip as it was.
        if (listItem == null)
            return;

        List<String> framefil = new ArrayList<>();
        for (int j = 0; j < listItem.length; j++)
            if (listItem[j].contains("thumb_"))
                framefil.add("backgrounds/" + listItem[j]);
        listItem = framefil.toArray(new String[framefil.size()]);

        galleryAdapter = new GalleryAdapter(listItem, this);
        rvselect.setAdapter(galleryAdapter);
        setClick();
    }

    /**
     * Every file in patternfull is listed with no "thumb_" filter, so taps load the file as named;
     * addFrame's prefix strip changes nothing when the name lacks it.
     */
    private void loadPattern(){
        AssetManager mngr = this.getAssets();
        try {
            listItem = mngr.list("patternfull");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (listItem == null)
            return;

        for (int j = 0; j < listItem.length; j++)
            listItem[j] = "patternfull/" + listItem[j];

        galleryAdapter = new GalleryAdapter(listItem, this);
        rvselect.setAdapter(galleryAdapter);
        setClick();
    }

    /**
     * Same as loadFrame for the texts folder; taps on its "text_" items reach addABC.
     */
    private void loadABC(){
        AssetManager mngr = this.getAssets();
        try {
            listItem = mngr.list("texts");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (listItem == null)
            return;

        List<String> framefil = new ArrayList<>();
        for (int j = 0; j < listItem.length; j++)
            if (listItem[j].contains("thumb_"))
                framefil.add("texts/" + listItem[j]);
        listItem = framefil.toArray(new String[framefil.size()]);

        galleryAdapter = new GalleryAdapter(listItem, this);
        rvselect.setAdapter(galleryAdapter);
        setClick();
    }

    /**
     * Same as loadFrame for the stickers folder; taps reach addSnap.
     */
    private void loadSticker(){
        AssetManager mngr = this.getAssets();
        try {
            listItem = mngr.list("stickers");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (listItem == null)
            return;

        List<String> framefil = new ArrayList<>();
        for (int j = 0; j < listItem.length; j++)
            if (listItem[j].contains("thumb_"))
                framefil.add("stickers/" + listItem[j]);
        listItem = framefil.toArray(new String[framefil.size()]);

        galleryAdapter = new GalleryAdapter(listItem, this);
        rvselect.setAdapter(galleryAdapter);
        setClick();
    }

    /**
     * Thumbnails of the effects folder go into an EffectAdapter given the strip height, and its
     * own click router applies them to every sticker.
     */
    private void loadEffect(){
        AssetManager mngr = this.getAssets();
        try {
            listItem = mngr.list("effects");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (listItem == null)
            return;

        List<String> framefil = new ArrayList<>();
        for (int j = 0; j < listItem.length; j++)
            if (listItem[j].contains("thumb_"))
                framefil.add("effects/" + listItem[j]);
        listItem = framefil.toArray(new String[framefil.size()]);

        effectAdapter = new EffectAdapter(listItem, this, rvselect.getHeight());
        rvselect.setAdapter(effectAdapter);
        effectClick();
    }

    /**
     * Lists every file in the fonts folder for the text editor; a tap changes only the preview
     * font.
     */
    private void loadFont(){
        AssetManager mngr = this.getAssets();
        try {
            listfont = mngr.list("fonts");

        } catch (IOException e) {
            e.printStackTrace();
        }

        if (listfont == null)
            return;
        for (int j = 0; j < listfont.length; j++)
            listfont[j] = "fonts/" + listfont[j];
        FontAdapter adapterfont = new FontAdapter(listfont, this);
        rvtext.setAdapter(adapterfont);
        adapterfont.setOnItemClickListener(new FontAdapter.OnRecyclerViewItemClickListener(){
            @Override
            public void onItemClick(View view, String font) {
                loadSampleText("", font, "");
            }
        });
    }

    /**
     * An empty argument means keep the current value, so ("", "fonts/a.ttf", "") changes the font
     * alone; each non-empty value updates the preview and the matching sample field.
     */
    private void loadSampleText(String color, String font, String text) {
        if(!text.equals("")) {
            afltext.setText(text);
            // Setting edtext fires the watcher, which writes the same text into afltext again.
            edtext.setText(text);
            textsample = text;
        }
        if(!color.equals("")) {
            afltext.setTextColor(Color.parseColor(color));
            colorsample = color;
        }
        if(!font.equals("")) {
            afltext.setTypeface(Typeface.createFromAsset(getAssets(), font));
            fontsample = font;
        }
    }

    /**
     * Hides the keyboard through the focused view's window, or through edtext after focusing it
     * when nothing has focus.
     */
    private void closeKeyboard(){
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(),0);
        }else{
            edtext.requestFocus();
            InputMethodManager imm2 = (InputMethodManager) edtext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm2 != null) {
                imm2.hideSoftInputFromWindow(edtext.getWindowToken(), 0);
            }
        }
    }

    /**
     * Locks or unlocks the tool icons and the canvas while an overlay is open; touch dispatch
     * checks the overlays separately.
     */
    private void clickable(boolean totrue){
        icbackground.setClickable(totrue);
        icpattern.setClickable(totrue);
        iceffect.setClickable(totrue);
        icsticker.setClickable(totrue);
        ictext.setClickable(totrue);
        icabc.setClickable(totrue);
        icadmore.setClickable(totrue);
        rlphoto.setClickable(totrue);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker's cancel goes to EasyImage too, so that a cancelled camera photo is deleted.
        if (resultCode == RESULT_OK || requestCode != UCrop.REQUEST_CROP) {
            if (requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(data);
            } else {
                EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
                    @Override
                    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onImagesPicked(List<File> imagesFiles, EasyImage.ImageSource source, int type) {
                        // Picked files go on to cropping, so a photo reaches the canvas only after
                        // uCrop returns.
                        onPhotosReturned(imagesFiles);
                    }

                    @Override
                    public void onCanceled(EasyImage.ImageSource source, int type) {
                        if (source == EasyImage.ImageSource.CAMERA_IMAGE) {
                            File photoFile = EasyImage.lastlyTakenButCanceledPhoto(FreeStyleActivity.this);
                            if (photoFile != null) photoFile.delete();
                        }
                    }
                });
            }
        }

        // A crop error is checked on its own, whatever the request code, and is only logged.
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }
    }

    /**
     * Crops only the first returned file into a fixed cache file that each new crop overwrites,
     * keeping the source aspect ratio within 1440 by 1440 as JPEG; the result comes back through
     * onActivityResult with UCrop.REQUEST_CROP.
     */
    private void onPhotosReturned(List<File> returnedPhotos) {
        Uri source = Uri.fromFile(returnedPhotos.get(0));
        Uri destination = Uri.fromFile(new File(getCacheDir(), Util.CROPPED_IMAGE_NAME));
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        UCrop.of(source,destination)
                .useSourceImageAspectRatio()
                .withMaxResultSize(1440, 1440)
                .withOptions(options)
                .start(this);
    }

    /**
     * The cropped photo gets the same border and sizing as the opening photo and becomes the new
     * top sticker; a null output URI adds nothing.
     */
    private void handleCropResult(@NonNull Intent result) {
        Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            addImage(Util.addWhiteBorder(BitmapLoader.load(
                    this,
                    new int[] {1440, 1440}, new File(resultUri.getPath()).getAbsolutePath()), widthScreen/60));
        }
    }

    private void handleCropError(@NonNull Intent result) {
        // Logs the uCrop error only; the canvas stays as it was.
        Log.i("Photos to Collage", String.valueOf(UCrop.getError(result)));
    }
}
