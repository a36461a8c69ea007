/*
 * Home screen of a photo-editing app. It gathers ad consent through the User Messaging Platform
 * and starts the Mobile Ads SDK at most once. It then wires four mode buttons that record the
 * chosen mode in Util.KIND_SELECT. Grid mode shows a pager of layout thumbnails listed from the
 * "grids" assets, 12 per page. The other modes open a source panel where, after a storage or media
 * permission check, EasyImage opens the gallery or camera. A picked photo goes straight to
 * MirrorActivity in mirror mode; otherwise it goes through uCrop, and the cropped result opens the
 * editing screen for the recorded mode. State is shared through the static Util.KIND_SELECT and
 * Util.KIND_REQUEST fields and the static llpagger view that the nested grid adapter reads.
 */
package com.selrodex.christmasphotostudio;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.kobakei.ratethisapp.RateThisApp;
import com.selrodex.christmasphotostudio.bitmap.BitmapLoader;
import com.selrodex.christmasphotostudio.other.DisplayUtil;
import com.selrodex.christmasphotostudio.other.Util;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

/**
 * Taps, permission callbacks and activity results arrive as separate callbacks, so the chosen mode
 * and image source are kept in static Util fields between them rather than passed along.
 */
public class MainActivity extends BaseActivity {
    private FragmentPageAdapter mAdapter;
    /**
     * Static so the static nested GridImageAdapter can read the pager width and hide it when a
     * layout is tapped; it points at the view from the most recent onCreate.
     */
    private static LinearLayout llpagger;
    private ViewPager viewPagger;
    private LinearLayout llDots;
    private RelativeLayout rlcamera;
    /**
     * Assigned in onCreate; inside GridImageAdapter its own mContext field hides this one.
     */
    private static Context mContext;
    /**
     * Asset paths of the form "grids/<name>", in the order AssetManager.list returned them; a
     * position in this list is the value later passed on as GridType.
     */
    private ArrayList<String> listlayout = new ArrayList<String>();
    private ImageView ivgrid, ivfreestyle, ivmirror, ivframe, ivmore;
    /**
     * Both the consent callback and the direct check in onCreate may try to start the ads SDK, so
     * this flag lets only the first attempt through.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    private ConsentInformation consentInformation;

    /**
     * Consent handling starts first, then rating, view wiring and the grid pager are set up
     * synchronously; the consent request completes later on its own.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Set tag for under age of consent. false means users are not under
        // age.
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        consentInformation =
                UserMessagingPlatform.getConsentInformation(this);
        // The update runs asynchronously: on success it loads and, if needed, shows the consent
        // form, and only after that form is dismissed does it check canRequestAds; a failed update
        // is only logged.
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                () -> {
                    // The consent information state was updated.
                    // You are now ready to check if a form is
                    // available.

                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                            this,
                            loadAndShowError -> {
                                // Even after a form error the check below still runs, so consent
                                // stored from an earlier session can still enable ads.
                                if (loadAndShowError != null) {
                                    // Consent gathering failed.
                                    Log.w("TAG", String.format("%s: %s",
                                            loadAndShowError.getErrorCode(),
                                            loadAndShowError.getMessage()));
                                }

                                // Consent has been gathered.
                                if (consentInformation.canRequestAds()) {
                                    initializeMobileAdsSdk();
                                }
                            }
                    );

                },
                requestConsentError -> {
                    // Consent gathering failed.
                    Log.w("TAG", String.format("%s: %s",
                            requestConsentError.getErrorCode(),
                            requestConsentError.getMessage()));
                });

        // Check if you can initialize the Google Mobile Ads SDK in parallel
        // while checking for new consent information. Consent obtained in
        // the previous session can be used to request ads.
        if (consentInformation.canRequestAds()) {
            // This can run before the asynchronous update above finishes; the atomic flag in
            // initializeMobileAdsSdk keeps a later call from the callback from starting the SDK a
            // second time.
            initializeMobileAdsSdk();
        }
        mContext = this;
        // RateThisApp.onCreate is called before showRateDialogIfNeeded so that this launch is
        // recorded before the prompt conditions are checked.
        RateThisApp.init(new RateThisApp.Config(5, 5));
        RateThisApp.onCreate(this);
        RateThisApp.showRateDialogIfNeeded(this);


        TextView tvappname = (TextView) findViewById(R.id.appname);
        // The title font is loaded from the asset path in Util.FONT_MAIN each time the activity is
        // created.
        tvappname.setTypeface(Typeface.createFromAsset(getAssets(), Util.FONT_MAIN));

        rlcamera = (RelativeLayout) findViewById(R.id.rlcamera);
        // Grid mode (1) only reveals the layout pager; unlike the other modes it neither opens the
        // source panel nor disables the mode buttons.
        ivgrid = (ImageView)findViewById(R.id.ivgrid); ivgrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Util.KIND_SELECT = 1;
                    llpagger.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    Log.i("Photos to Collage",e.getMessage());
                }
            }
        });
        // Freestyle mode (2) opens the source panel and disables the mode and more buttons until
        // the panel is closed or a source is chosen.
        ivfreestyle = (ImageView)findViewById(R.id.ivfreestyle); ivfreestyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Util.KIND_SELECT = 2;
                    rlcamera.setVisibility(View.VISIBLE);
                    clickable(false);
                } catch (Exception e) {
                    Log.i("Photos to Collage",e.getMessage());
                }
            }
        });
        // Mirror mode (3); onPhotosReturned sends its photo straight to MirrorActivity without
        // cropping.
        ivmirror = (ImageView)findViewById(R.id.ivmirror); ivmirror.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Util.KIND_SELECT = 3;
                    rlcamera.setVisibility(View.VISIBLE);
                    clickable(false);
                } catch (Exception e) {
                    Log.i("Photos to Collage",e.getMessage());
                }
            }
        });
        // Frame mode (4); basisConfig later forces a 3:4 crop for it.
        ivframe = (ImageView)findViewById(R.id.ivframe); ivframe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Util.KIND_SELECT = 4;
                    rlcamera.setVisibility(View.VISIBLE);
                    clickable(false);
                } catch (Exception e) {
                    Log.i("Photos to Collage",e.getMessage());
                }
            }
        });

        ImageView ivgallery = (ImageView) findViewById(R.id.ivgallery);
        ivgallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The source is remembered so that onRequestPermissionsResult can open the
                    // gallery rather than the camera once the permission is granted.
                    Util.KIND_REQUEST = 1;
                    // From Android 13 the check is for READ_MEDIA_IMAGES, on older versions for
                    // WRITE_EXTERNAL_STORAGE; both paths use request code 102 and the same
                    // rationale text.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                            // The panel stays open while the request is pending; the answer comes
                            // back through onRequestPermissionsResult with code 102.
                            requestPermission(Manifest.permission.READ_MEDIA_IMAGES,
                                    getString(R.string.permission_write_storage_rationale),
                                    102);
                        } else {
                            // The panel is hidden and the buttons re-enabled before the picker
                            // starts, so returning from the picker shows a usable home screen.
                            rlcamera.setVisibility(View.GONE);
                            clickable(true);
                            // When no gallery app can handle the request, the system documents
                            // picker is used instead; the 0 is the type value EasyImage hands back
                            // in its callbacks.
                            if (EasyImage.canDeviceHandleGallery(MainActivity.this)) {
                                EasyImage.openGallery(MainActivity.this,0);
                            } else {
                                EasyImage.openDocuments(MainActivity.this,0);
                            }
                        }
                    } else {
                        if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    getString(R.string.permission_write_storage_rationale),
                                    102);
                        } else {
                            rlcamera.setVisibility(View.GONE);
                            clickable(true);
                            if (EasyImage.canDeviceHandleGallery(MainActivity.this)) {
                                EasyImage.openGallery(MainActivity.this,0);
                            } else {
                                EasyImage.openDocuments(MainActivity.this,0);
                            }
                        }
                    }
                } catch (Exception e) {
                    // String.valueOf turns a null exception message into the text "null" before it
                    // is logged.
                    Log.i("Photos to Collage",String.valueOf(e.getMessage()));
                }
            }
        });

        ImageView ivcamera = (ImageView) findViewById(R.id.ivcamera);
        ivcamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Value 2 tells onRequestPermissionsResult to open the camera after a grant.
                    Util.KIND_REQUEST = 2;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                            requestPermission(Manifest.permission.READ_MEDIA_IMAGES,
                                    getString(R.string.permission_write_storage_rationale),
                                    102);
                        } else {
                            rlcamera.setVisibility(View.GONE);
                            clickable(true);
                            // The captured photo is delivered later through onActivityResult and
                            // EasyImage's callback.
                            EasyImage.openCameraForImage(MainActivity.this, 0);
                        }
                    } else {
                        if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    getString(R.string.permission_write_storage_rationale),
                                    102);
                        } else {
                            rlcamera.setVisibility(View.GONE);
                            clickable(true);
                            EasyImage.openCameraForImage(MainActivity.this, 0);
                        }
                    }
                } catch (Exception e) {
                    Log.i("Photos to Collage",String.valueOf(e.getMessage()));
                }

            }
        });

        // Closing the panel only hides it and restores clickability; Util.KIND_SELECT keeps the
        // mode that was last chosen.
        ImageView ivcolose = (ImageView) findViewById(R.id.ivcolose);
        ivcolose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    rlcamera.setVisibility(View.GONE);
                    clickable(true);
                } catch (Exception e) {
                    Log.i("Photos to Collage",e.getMessage());
                }
            }
        });

        // Each fallback runs only when the previous startActivity throws: first MoreActivity, then
        // the store app's developer page for Util.DEV_ID, then the same page in a browser.
        ivmore = (ImageView)findViewById(R.id.ivmore); ivmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                try {
                    intent = new Intent().setClass(MainActivity.this, MoreActivity.class);
                    startActivity(intent);
                } catch (Exception e) {
                    try {
                        // Fall back to the Play Store app
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=" + Util.DEV_ID));
                        startActivity(intent);
                    } catch (Exception ex) {
                        // Fall back to the browser if the Play Store app is unavailable
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/dev?id=" + Util.DEV_ID));
                        startActivity(intent);
                    }
                }
            }
        });

        // Any exception while launching the privacy page viewer is caught and ignored.
        TextView tvprivacy = (TextView) findViewById(R.id.tvprivacy);
        tvprivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://privacy-host.example/privacy.html"));
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        });

        ImageView ivmycreation = (ImageView) findViewById(R.id.ivmycreation);
        ivmycreation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Opens the screen listing saved creations; a failure to start it is only
                    // printed.
                    Intent intent = new Intent().setClass(MainActivity.this,CreationActivity.class);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Overwrites the static reference on every onCreate, so the grid adapter always works with
        // the current activity's pager.
        llpagger = (LinearLayout) findViewById(R.id.llpagger);

        viewPagger = (ViewPager) findViewById(R.id.viewPagger);

        llDots = (LinearLayout) findViewById(R.id.llDots);
        // A hardware layer on the pager keeps page swipes from redrawing every thumbnail on each
        // frame.
        viewPagger.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		
        AssetManager assetManager = this.getAssets();
        String[] files = null;
        try {
            // Asset names are prefixed with "grids/" below so they can be opened directly as asset
            // paths by BitmapLoader.loadFromAsset.
            files = assetManager.list("grids");
        } catch (IOException e) {
        }

        for (String filename: files) {
            listlayout.add("grids/"+filename);
        }

        // The adapter splits the list into pages of 12 by rounding up, so 30 layouts become 3
        // pages.
        mAdapter = new FragmentPageAdapter(getSupportFragmentManager(), listlayout, getResources());

        // Up to 6 pages on each side of the current one are kept alive, so swiping back and forth
        // does not rebuild their grids.
        viewPagger.setOffscreenPageLimit(6);
        viewPagger.setAdapter(mAdapter);

        ImageButton imageButton;

        //Loop for creating pagination dots and set the listener to update a viewpager page on click
        for (int i = 0; i < mAdapter.getCount(); i++) {

            // One dot is made per page; its tag is the page index, which findViewWithTag uses
            // below to find the dot again.
            imageButton = new ImageButton(this);
            imageButton.setTag(i);
            imageButton.setImageResource(R.drawable.dot_selector);
            // Removing the default button background leaves only dot_selector, whose look follows
            // the selected state set below.
            imageButton.setBackgroundResource(0);
            imageButton.setPadding(5, 5, 5, 5);
            // The 15 dp dot size is converted to pixels for the current screen density.
            RelativeLayout.LayoutParams dotParams = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(this,15), DisplayUtil.dip2px(this,15));
            imageButton.setLayoutParams(dotParams); // Set layout params for dots
            if (i == 0) {
                imageButton.setSelected(true); // Set first dot as default(selected)
            }
            imageButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (view != null && view.getTag() != null) {
                                // The tag was stored as a boxed Integer, so this cast unboxes it
                                // back to the page index.
                                int index = (int) view.getTag();
                                // Changing the state(selection) of other view pager dots based on selected index
                                for (int j = 0; j < mAdapter.getCount(); j++) {
                                    // checking J index not equals to selected index
                                    if (j != index) {
                                        // The dots are ImageButtons, a subclass of ImageView, so
                                        // this cast holds for each tag from 0 to getCount()-1.
                                        ImageView x = (ImageView) llDots.findViewWithTag(j);
                                        // Setting the state of the view to UNSELECTED
                                        x.setSelected(false);

                                    }
                                }
                                // Update the viewpage to current selected index
                                viewPagger.setCurrentItem(index, true);
                                // Change the state of the current view to SELECTED
                                ImageView imageView = (ImageView) llDots.findViewWithTag(index);
                                imageView.setSelected(true); // Setting current dot's state as SELECTED
                            }
                        }
                    }
            );
            llDots.addView(imageButton); // Add the dot into the layout

        }

        // Swiping pages updates the dots here; a dot tap also changes the page and then this
        // callback marks the same dot again, which leaves the state unchanged.
        viewPagger.addOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {
                    // This method will be invoked when a new page becomes selected.
                    @Override
                    public void onPageSelected(int position) {
                        // Unselect every dot except the one for the current page
                        for (int i = 0; i < mAdapter.getCount(); i++) {
                            if (i != position) {
                                ImageView x = (ImageView) llDots.findViewWithTag(i);
                                x.setSelected(false);

                            }

                        }
                        // Set current selected page state as SELECTED
                        ImageView y = (ImageView) llDots.findViewWithTag(position);
                        y.setSelected(true);
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageScrollStateChanged(final int state) {
                    }
                });

    }

    /**
     * getAndSet returns the previous value, so only the first caller sees false and initializes;
     * every later call returns at once.
     */
    private void initializeMobileAdsSdk() {
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this);
    }

    // Handle the result of the permission request
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Gallery and camera share request code 102, so Util.KIND_REQUEST decides which one to
        // open; if the permission is denied nothing happens and the panel stays open.
        if (requestCode == 102) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                rlcamera.setVisibility(View.GONE);
                clickable(true);
                if (Util.KIND_REQUEST == 1) {
                    if (EasyImage.canDeviceHandleGallery(MainActivity.this)) {
                        EasyImage.openGallery(MainActivity.this,0);
                    } else {
                        EasyImage.openDocuments(MainActivity.this,0);
                    }
                } else if (Util.KIND_REQUEST == 2) {
                    EasyImage.openCameraForImage(MainActivity.this, 0);
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Crop results are routed here only with RESULT_OK. Every other request code goes to
        // EasyImage, a cancel too, so that a cancelled camera photo is deleted.
        if (resultCode == Activity.RESULT_OK || requestCode != UCrop.REQUEST_CROP) {
            // This branch is reached only with RESULT_OK, because the condition above lets
            // REQUEST_CROP through only when the result is OK.
            if (requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(data);
            } else {
                // EasyImage handles its own request codes and reports back through the callback;
                // the first picked file then goes on to onPhotosReturned.
                EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
                    @Override
                    public void onImagesPicked(List<File> imageFiles, EasyImage.ImageSource source, int type) {
                        onPhotosReturned(imageFiles);
                    }

                    @Override
                    public void onCanceled(EasyImage.ImageSource source, int type) {
                        //Cancel handling, you might wanna remove taken photo if it was canceled
                        if (source == EasyImage.ImageSource.CAMERA_IMAGE) {
                            // A cancelled camera capture can still leave a file behind, so it is
                            // looked up and deleted here.
                            File photoFile = EasyImage.lastlyTakenButCanceledPhoto(MainActivity.this);
                            if (photoFile != null) photoFile.delete();
                        }
                    }

                    // Picker errors are ignored, so the user just returns to the home screen.
                    @Override
                    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                    }
                });
            }
        }
        // A crop error skips the block above, since its request code is REQUEST_CROP and its
        // result is not OK, and is handled here instead.
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }
    }

    /**
     * Only the first returned file is used. Mirror mode opens its screen directly with the file
     * URI; every other mode crops into Util.CROPPED_IMAGE_NAME in the cache directory, which the
     * next crop overwrites.
     */
    private void onPhotosReturned(List<File> imageFiles) {
        if (Util.KIND_SELECT == 3) {
            Intent intent = new Intent(MainActivity.this,MirrorActivity.class);
            intent.setData(Uri.fromFile(imageFiles.get(0)));
            startActivity(intent);
        } else {
            UCrop ucrop = UCrop.of(Uri.fromFile(imageFiles.get(0)), Uri.fromFile(new File(getCacheDir(), Util.CROPPED_IMAGE_NAME)));
            advancedConfig(basisConfig(ucrop)).start(MainActivity.this);
        }
    }

    /**
     * Freestyle keeps the photo's own aspect ratio and frame mode forces 900:1200, that is 3:4;
     * other modes keep uCrop's default. With the 1440 cap a 3:4 frame crop comes out at most 1080
     * by 1440.
     */
    private UCrop basisConfig(@NonNull UCrop ucrop) {
        if (Util.KIND_SELECT == 2) {
            ucrop = ucrop.useSourceImageAspectRatio();
        } else if (Util.KIND_SELECT == 4) {
            ucrop = ucrop.withAspectRatio(900.0f, 1200.0f);
        }
        return ucrop.withMaxResultSize(1440,1440);
    }

    /**
     * Sets JPEG as the format in which uCrop compresses the cropped file.
     */
    private UCrop advancedConfig(@NonNull UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        return uCrop.withOptions(options);
    }

    /**
     * The crop output URI is passed as intent data to the editor for the mode in Util.KIND_SELECT:
     * 2 opens freestyle, 3 mirror and 4 frame.
     */
    private void handleCropResult(@NonNull Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            Intent intent;
            if (Util.KIND_SELECT == 2) {
                intent = new Intent(MainActivity.this, FreeStyleActivity.class);
            } else if (Util.KIND_SELECT == 3) {
                intent = new Intent(MainActivity.this, MirrorActivity.class);
            } else if (Util.KIND_SELECT == 4) {
                intent = new Intent(MainActivity.this, FrameActivity.class);
            } else {
                intent = null;
            }

            intent.setData(resultUri);
            startActivity(intent);
        }
    }

    /**
     * UCrop.getError reads the Throwable from the result intent; it is only logged and the user
     * stays on the home screen.
     */
    private void handleCropError(@NonNull Intent result) {
        final Throwable cropError = UCrop.getError(result);
        Log.i("Photos to Collage", String.valueOf(cropError));
    }

    /**
     * Toggles only the four mode buttons and the more button; the gallery, camera, close and
     * creations buttons stay clickable while the source panel is open.
     */
    private void clickable(boolean clickable) {
        ivgrid.setClickable(clickable);
        ivfreestyle.setClickable(clickable);
        ivmirror.setClickable(clickable);
        ivframe.setClickable(clickable);
        ivmore.setClickable(clickable);
    }

    @Override
    protected void onDestroy() {
        // EasyImage's saved configuration for this activity is cleared before the activity is torn
        // down.
        EasyImage.clearConfiguration(this);
        super.onDestroy();
    }

    // ============================================================================================
    // ViewPager adapter that splits the grid layouts into pages of 12
    // ============================================================================================
    public class FragmentPageAdapter extends FragmentStatePagerAdapter // FragmentPageAdapter
    {
        /**
         * These defaults apply only when the list is null: one page holding one item.
         */
        static final int DEFAULT_NUM_ITEMS = 1;
        static final int DEFAULT_NUM_FRAGMENTS = 1;

        /**
         * Page size and page count are computed once in setup at construction, so a later change
         * to the list does not change the page count.
         */
        private int mNumItems = 0;
        private int mNumFragments = 0;

        private ArrayList<String> mTopicList;

        public FragmentPageAdapter(FragmentManager fm, ArrayList<String> topicList, Resources r)
        {
            super(fm);
            this.mTopicList = topicList;
            setup();
        }

        @Override
        public int getCount()
        {
            return mNumFragments;
        }

        /**
         * The whole list goes to every fragment together with its start index and count. For 30
         * layouts, page 2 gets firstImage 24 and count 30 % 12 = 6; when the size is a multiple of
         * 12 the remainder is 0 and the last page keeps 12.
         */
        @Override
        public Fragment getItem(int position)
        {
            Bundle args = new Bundle();
            args.putInt("firstImage", mNumItems * position);
            int count = mNumItems;

            // The last page only holds the remainder of the list
            if(position == mNumFragments - 1) {
                int n = mTopicList.size() % mNumItems;
                if(n > 0)
                    count = n;
            }

            args.putInt("imageCount", count);
            args.putSerializable("topicList", mTopicList);
            GridFragment fragment = new GridFragment();
            fragment.setArguments(args);
            return fragment;
        }

        // ============================================================================================
        // Compute the number of pages and the number of items per page from the list size
        // ============================================================================================
        void setup()
        {
            // Page count is the size divided by 12, rounded up: 24 layouts give 2 pages and 25
            // give 3; an empty list gives 0 pages and so no dots.
            if(mTopicList == null) {
                mNumItems = DEFAULT_NUM_ITEMS;
                mNumFragments = DEFAULT_NUM_FRAGMENTS;
            } else {

                int size = mTopicList.size();
                mNumFragments = size / 12;
                if(size % 12 != 0)
                    mNumFragments++;
                mNumItems = 12;
            }
        }


    }
    // ============================================================================================
    // Adapter for binding the image list to the grid.
    // ============================================================================================
    public static class GridImageAdapter extends BaseAdapter implements View.OnClickListener
    {
        private Context mContext;

        private int mImageCount;
        private int mImageOffset;
        private int mNumTopics;
        private ArrayList<String> mArrayList;

        /**
         * The adapter shows the slice of the list that starts at imageOffset and holds up to
         * imageCount items; the last constructor argument is not stored.
         */
        public GridImageAdapter(Activity context, ArrayList<String> arrayList, int imageOffset, int imageCount, int mGridViewHeight)
        {
            mNumTopics = 0;
            mArrayList = arrayList;
            mContext  = context;
            mImageOffset = imageOffset;
            mImageCount  = imageCount;
            mNumTopics = (mArrayList != null) ? arrayList.size() : 0;
        }

        /**
         * Saved as the cell view's tag so a recycled cell can reach its ImageView without another
         * findViewById.
         */
        class ViewHolder {
            ImageView imgview;
        }

        // ============================================================================================
        // How many items are in the dataset represented by this Adapter.
        // ============================================================================================
        @Override
        public int getCount() {
            // Trims the last page to what is left: with offset 24, count 12 and 30 layouts, 24+12
            // >= 30 gives 30-24 = 6 cells; with offset 0 it gives 12.
            return ((mImageOffset + mImageCount) >= mNumTopics) ? (mNumTopics - mImageOffset) : mImageCount;
        }

        @Override
        public String getItem(int position)
        {
            return null;
        }

        // ============================================================================================
        // Get the row id associated with the specified position in the list.
        // ============================================================================================
        @Override
        public long getItemId(int position) {
            // The id is the absolute position in the full list, not the position within this page.
            return mImageOffset + position;
        }

        // ============================================================================================
        // Get a View that displays the data at the specified position in the data set.
        // ============================================================================================
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder v_holder;
            if (convertView == null) {
                // Inflated without a parent; the image's layout params are replaced below on every
                // bind anyway.
                convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.griditem, null);
                v_holder = new ViewHolder();
                v_holder.imgview = (ImageView) convertView.findViewById(R.id.image);
            } else {
                // A recycled cell carries the holder stored in its tag by the line after this
                // branch.
                v_holder = (ViewHolder) convertView.getTag();
            }

            if (v_holder != null) {
                // The absolute index is clamped into the list bounds, so a position outside the
                // list reuses the first or last layout.
                int numTopics = mArrayList.size();
                int index = position + mImageOffset;
                // Clamp the index to the list bounds
                if(index < 0)
                    index = 0;
                if(index >= numTopics)
                    index = numTopics - 1;
                // Each cell is a square one third of the pager's width to fit three columns, so
                // the pager must already be laid out when cells bind.
                int width = llpagger.getWidth() / 3;
                // The thumbnail is loaded from its asset again on every bind; this adapter keeps
                // no cache.
                v_holder.imgview.setImageBitmap(BitmapLoader.loadFromAsset(mContext, new int[]{256, 256}, mArrayList.get(index)));
                v_holder.imgview.setLayoutParams(new RelativeLayout.LayoutParams(width,width));
                v_holder.imgview.setOnClickListener(this);
                // The absolute list index stored as the tag is what onClick sends on as GridType.
                v_holder.imgview.setTag(index);
            }
            convertView.setTag(v_holder);
            return convertView;
        }

        // Hide the pager and open the layout screen with the tapped grid's index
        @Override
        public void onClick(View v) {
            // The tapped layout's index is sent to LayoutActivity as a string, and the pager is
            // hidden so the home screen is back to normal on return.
            if (v != null && v.getTag() != null) {
                llpagger.setVisibility(View.GONE);
                Intent intent = new Intent(mContext, LayoutActivity.class);
                intent.putExtra("GridType", v.getTag().toString());

                mContext.startActivity(intent);
            }
        }
    }

    // ============================================================================================
    // Fragment for managing each page of image grid views
    // ============================================================================================
    public static class GridFragment extends Fragment
    {
        int mNum;
        int mFirstImage = 0;
        int mImageCount = -1;
        ArrayList<String> mTopicList;

        @Override
        public void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            Bundle args = getArguments();
            mNum = (args != null) ? args.getInt("num") : 0;

            // Read the image list and the first image of this page
            if(args != null) {
                // The full list and this page's start index come from the arguments that
                // FragmentPageAdapter.getItem put in.
                mTopicList = (ArrayList) args.getSerializable("topicList");
                mFirstImage = args.getInt("firstImage");
            }

            // The imageCount argument is not read: the page size is fixed at 12, the start is
            // rounded down to a multiple of 12, and the adapter's getCount trims the last page.
            mImageCount = 12;
            mFirstImage = (mFirstImage / 12) * 12;
        }

        // ============================================================================================
        // Finalize the creation of the fragment by attaching a grid adapter to it
        // ============================================================================================
        @Override
        public void onActivityCreated(Bundle savedInstanceState)
        {
            super.onActivityCreated(savedInstanceState);

            // Get the fragment view
            View view = getView();

            // Populate the grid
            final GridView gridview = (GridView) view.findViewById(R.id.gridView);

            // The adapter is attached only after the first layout pass, when the grid's width is
            // known; the listener then removes itself so the adapter is set only once.
            gridview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Column width is one third of the grid width, which matches the square cell
                    // size set in GridImageAdapter.getView.
                    gridview.setColumnWidth(gridview.getWidth()/3);
                    gridview.setAdapter(new GridImageAdapter(getActivity(), mTopicList, mFirstImage, mImageCount, gridview.getHeight()));
                    gridview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }

        // ============================================================================================
        // Create the fragment view
        // ============================================================================================
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState)
        {
            // attachToRoot is false because the ViewPager adds the fragment's view to its own
            // container.
            return inflater.inflate(R.layout.gridview, container, false);
        }
    }
}
