package com.selrodex.christmasphotostudio;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.selrodex.christmasphotostudio.adapter.ColorAdapter2;
import com.selrodex.christmasphotostudio.adapter.EffectAdapter;
import com.selrodex.christmasphotostudio.adapter.GalleryAdapter;
import com.selrodex.christmasphotostudio.other.ShapeCircle;
import com.selrodex.christmasphotostudio.other.ShapePolygon;
import java.util.List;
import java.util.Random;

import me.grantland.widget.AutofitTextView;

public class LayoutActivity extends BaseFragmentActivity {
    private static Context ct;
    /**
     * Static, so this value is shared by every instance of the activity and outlives any single
     * one. Integer division gives 5.
     */
    private static int half10 = 10 / 2;
    /**
     * Holds 10, twice half10.
     */
    private static int full20 = 10;
    private boolean checkTouch;
    private TextView toolbarTitle;

    private EditText edtext;
    private AutofitTextView afltext;

    private RecyclerView rvtext;

    private int checkLayoutClick;

    private int widthScreen;
    private int mToolBarHeight;
    private String savePath;
    private Bitmap bm1, bm2, bm3, bm4, bm5, bm6;

    private String gridType;
    /**
     * Static like ct, so a new instance of the activity shares this view reference.
     */
    private static RelativeLayout rltop;
    private List<String> listEffect;
    /**
     * A boxed Boolean that starts at false, so unboxing it is safe until null is assigned.
     */
    private Boolean isNoneEffect = false;
    private ImageView iceffect, icrandom, icbackground,
            ictext, icsticker, ivalign, icpattern, icabc, ivcircle;
    private boolean isNext;
    private String[] listItem;
    private String textsample;
    private ImageView ivEditPhoto;
    private String colorsample;
    /**
     * 23 colours in #RRGGBB form, with valid indices 0 to 22; black is first and white sits at
     * index 3.
     */
    private String[] listColor = {"#000000", "#515A5A", "#AAB7B8", "#FFFFFF",
            "#873600", "#DC7633", "#9C640C",
            "#9A7D0A", "#0E6655", "#1D8348",
            "#52BE80", "#48C9B0", "#1A5276",
            "#2980B9", "#5DADE2", "#5B2C6F",
            "#A569BD", "#C39BD3", "#7B241C",
            "#C0392B", "#E74C3C", "#FA8072",
            "#F08080"};
    private int kindEdit = 0;
    private String fontsample;
    private String[] listfont;
    private GalleryAdapter galleryAdapter;
    private ColorAdapter2 colorAdapter2;
    private EffectAdapter effectAdapter;
    private RecyclerView rvselect;
    private boolean firstTouch = false;
    private static ShapePolygon layout1, layout2, layout3, layout4, layout5;
    private static ShapeCircle layout6;

    private InterstitialAd mInterstitialAd;
    private static RelativeLayout rlgrid;
    private RelativeLayout rlcamera, rlphoto, rltext;
    private long timetouch;
    /**
     * One generator is kept for the activity rather than a new one per use.
     */
    private Random random = new Random();
}
