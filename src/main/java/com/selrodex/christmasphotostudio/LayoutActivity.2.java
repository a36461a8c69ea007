package com.selrodex.christmasphotostudio;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.selrodex.christmasphotostudio.adapter.ColorAdapter;
import com.selrodex.christmasphotostudio.other.DisplayUtil;
import com.selrodex.christmasphotostudio.other.ShapeCircle;
import com.selrodex.christmasphotostudio.other.ShapePolygon;
import com.selrodex.christmasphotostudio.other.Util;

import me.grantland.widget.AutofitTextView;
import pl.aprilapps.easyphotopicker.EasyImage;

public class LayoutActivity extends BaseFragmentActivity {
    private Boolean isNoneEffect = false;
    private int widthScreen;
    private RecyclerView rvselect, rvtext;
    private TextView toolbarTitle;
    private RelativeLayout rlcamera, rltext;
    private RelativeLayout rlphoto;
    /**
     * Both defaults are overwritten in onCreate with 4 dp and 8 dp in pixels. Because the fields
     * are static, the values from the most recently created activity apply to every instance.
     */
    private static int half10 = 10 / 2;
    private static int full20 = 10;
    private static RelativeLayout rlgrid;
    /**
     * kindEdit is 0 while editing photos, 1 while adding text, and 2 while the photo source panel
     * is open. checkLayoutClick holds the slot tag that was read when the replace icon was tapped.
     */
    private int kindEdit = 0, checkLayoutClick;
    private AutofitTextView afltext;
    private EditText edtext;
    private ImageView icabc, icrandom, ictext, icsticker, iceffect, icbackground, icpattern, ivalign,
            ivcircle, ivEditPhoto;
    private String gridType;
    private boolean isNext;
    /**
     * The static shape slots are reset to null in onCreate, so a new screen never starts with the
     * shapes of an earlier one.
     */
    private static ShapePolygon layout1, layout2, layout3, layout4, layout5;
    private static ShapeCircle layout6;
    private Bitmap bm1 = null, bm2 = null, bm3 = null, bm4 = null, bm5 = null, bm6 = null;
    private static Context ct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout);
        getIntent();

        setupAppBar();

        isNext = false;
        widthScreen = DisplayUtil.getDisplayWidthPixels(this);
        // Gaps are given in pixels converted from 8 dp and 4 dp through DisplayUtil.dip2px.
        full20 = DisplayUtil.dip2px(this, 8);
        half10 = DisplayUtil.dip2px(this, 4);

        ct = this;
        bm1 = null;
        bm2 = null;
        bm3 = null;
        bm4 = null;
        bm5 = null;
        bm6 = null;

        layout1 = null;
        layout2 = null;
        layout3 = null;
        layout4 = null;
        layout5 = null;
        layout6 = null;
        isNoneEffect = false;

        // One replace icon is built in code and shared by every slot. Its tag, not its position,
        // tells which slot it belongs to.
        ivEditPhoto = new ImageView(this);
        ivEditPhoto.setImageResource(R.drawable.icreplace);
        ivEditPhoto.setScaleType(ImageView.ScaleType.FIT_XY);

        ivEditPhoto.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                try {

                    // The tag on the replace icon is the slot number that the new photo will go
                    // to. It is read before anything else. If the tag is missing or is not an
                    // Integer, the cast or unboxing throws and the catch drops the whole click.
                    checkLayoutClick = (Integer) ivEditPhoto.getTag();
                    removeEditReplace();
                    rlcamera.setVisibility(View.VISIBLE);
                    kindEdit = 2;
                    // Other tools stay disabled while the source panel is shown. Both the gallery
                    // handler and the camera handler switch them back on.
                    clickable(false);
                } catch (Exception e) {
                }

            }

        });

        rlphoto = findViewById(R.id.rlphoto);
        // The photo area is a square whose side equals the screen width, centered in its parent.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(widthScreen, widthScreen);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        rlphoto.setLayoutParams(params);
        rlgrid = findViewById(R.id.rlgrid);

        Intent mainIntent = getIntent();
        // Kept as a string and parsed only in the layout callback below, so a bad value shows up
        // there and not here.
        gridType = mainIntent.getStringExtra("GridType");

        rvselect = findViewById(R.id.rvselect);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,
                false);
        rvselect.setLayoutManager(linearLayoutManager);

        setMenuClick();
        setGridClick();
        loadFrame();
        loadListEffect();

        FrameLayout adLayout = this.findViewById(R.id.adView);

        // The banner loads only when Util.IS_DISPLAY_ADS is true.
        if (Util.IS_DISPLAY_ADS) {
            DisplayUtil.loadBanner2(this, adLayout);
        }
        icbackground = findViewById(R.id.icbackground);
        icbackground.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Every toolbar tool calls removeEditReplace first, so a pending replace does not
                // carry over into the tool that opens next.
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
                setRandomEffect();
            }
        });

        iceffect = findViewById(R.id.iceffect);
        iceffect.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                removeEditReplace();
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

                kindEdit = 1;
                toolbarTitle.setText(getResources().getString(R.string.addtext));

                rltext.setVisibility(View.VISIBLE);
                rvtext.setVisibility(View.GONE);
                edtext.setVisibility(View.VISIBLE);
                edtext.requestFocus();
                // The watcher on edtext copies every change into afltext. Both are cleared so the
                // preview and the field start out empty together.
                afltext.setText("");
                edtext.setText("");

                // The tags hold the current align and circle state. Each new text starts at align
                // 1 and circle 0, which matches the icons set here.
                ivalign.setTag(1);
                ivalign.setImageResource(R.drawable.iccentertextalignment);

                ivcircle.setTag(0);
                ivcircle.setImageResource(R.drawable.iccircle);

                // Clears any shadow left over from the previous text.
                afltext.setShadowLayer(0, 0, 0, Color.WHITE);
                clickable(false);
                // A new text starts in white with the Barrio font. Color picks further down pass
                // empty font and text strings.
                loadSampleText("#ffffff", "fonts/Barrio_Regular.otf", "");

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

                // Choosing a source closes the panel, returns to photo mode and switches the tools
                // back on before the picker opens.
                rlcamera.setVisibility(View.GONE);

                kindEdit = 0;
                toolbarTitle.setText(getResources().getString(R.string.editphoto));

                clickable(true);
                try {
                    // KIND_REQUEST is 1 for gallery and 2 for camera. It is set before the
                    // permission check, so it holds even when this tap only leads to a permission
                    // prompt.
                    Util.KIND_REQUEST = 1;

                    // From API 33 on, the READ_MEDIA_IMAGES permission is checked. Older versions
                    // check WRITE_EXTERNAL_STORAGE. Both paths use request code 102.
                    if (Build.VERSION.SDK_INT >= 33) {

                        // We don't have permission so prompt the user
                        if (ActivityCompat.checkSelfPermission(LayoutActivity.this,
                                Manifest.permission.READ_MEDIA_IMAGES)
                                != PackageManager.PERMISSION_GRANTED) {

                            requestPermission(Manifest.permission.READ_MEDIA_IMAGES,
                                    getString(R.string.permission_write_storage_rationale), 102);
                        } else if (EasyImage.canDeviceHandleGallery(LayoutActivity.this)) {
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
                    // Any failure while opening the picker is logged and the tap has no further
                    // effect.
                    Log.i("Photos to Collage", e.getMessage());
                }
            }
        });

        ImageView ivcamera = findViewById(R.id.ivcamera);
        ivcamera.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                rlcamera.setVisibility(View.GONE);

                kindEdit = 0;
                toolbarTitle.setText(getResources().getString(R.string.editphoto));

                clickable(true);
                try {

                    Util.KIND_REQUEST = 2;

                    // The camera path checks the same media or storage permission as the gallery
                    // path, under the same request code.
                    if (Build.VERSION.SDK_INT >= 33) {

                        // We don't have permission so prompt the user
                        if (ActivityCompat.checkSelfPermission(LayoutActivity.this,
                                Manifest.permission.READ_MEDIA_IMAGES)
                                != PackageManager.PERMISSION_GRANTED) {

                            requestPermission(Manifest.permission.READ_MEDIA_IMAGES,
                                    getString(R.string.permission_write_storage_rationale), 102);
                        } else {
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
                    Log.i("Photos to Collage", e.getMessage());
                }
            }
        });

        // ---------- WORKING WITH TEXT IN THIS CODE
        // ---------------------------------------------------------------------
        rltext = findViewById(R.id.rltext);
        rvtext = findViewById(R.id.rvtext);
        afltext = findViewById(R.id.afltext);
        edtext = findViewById(R.id.edtext);
        ImageView ivchangetext = findViewById(R.id.ivchangetext);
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

        // Roboto applies only to the input field. The preview font comes from loadSampleText.
        Typeface fontRobo = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf");
        edtext.setTypeface(fontRobo);
        edtext.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Mirrors each keystroke into the preview as it is typed.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                afltext.setText(s.toString());
            }
        });

        ImageView ivchangefont = findViewById(R.id.ivchangefont);
        ivchangefont.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                rvtext.setVisibility(View.VISIBLE);
                edtext.setVisibility(View.GONE);
                closeKeyboard();

                // A fresh horizontal layout manager is set each time rvtext switches its content.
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

                ColorAdapter al = new ColorAdapter(listColor, LayoutActivity.this);
                rvtext.setAdapter(al);
                al.setOnItemClickListener(new ColorAdapter.OnRecyclerViewItemClickListener() {

                    @Override
                    public void onItemClick(View view, String data) {
                        // Only the color is passed. The font and text arguments are empty strings.
                        loadSampleText(data, "", "");
                    }
                });
            }
        });

        ivalign = findViewById(R.id.ivalign);
        ivalign.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setAlignText();
            }
        });

        ivcircle = findViewById(R.id.ivcircle);
        ivcircle.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setCircleText();
            }
        });

        // Grid building waits for the first layout pass so that rlgrid has its measured size.
        // Global layout fires again on every later layout, so the listener removes itself first to
        // build the grid only once.
        rlgrid.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                rlgrid.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // gridType 0 to 59 selects loadLayout1 to loadLayout60, always one higher than the
                // number. Any other number builds no grid. A null or non-numeric extra makes
                // parseInt throw inside this callback, and nothing here catches it.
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

        // The popup loads last, after every view and listener above has been set up.
        loadPopup();
    }

}
