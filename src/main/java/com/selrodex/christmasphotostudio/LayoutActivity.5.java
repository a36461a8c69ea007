package com.selrodex.christmasphotostudio;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.selrodex.christmasphotostudio.adapter.ColorAdapter2;
import com.selrodex.christmasphotostudio.adapter.EffectAdapter;
import com.selrodex.christmasphotostudio.adapter.FontAdapter;
import com.selrodex.christmasphotostudio.adapter.GalleryAdapter;
import com.selrodex.christmasphotostudio.other.ShapeCircle;
import com.selrodex.christmasphotostudio.other.ShapePolygon;
import com.selrodex.christmasphotostudio.other.StickerView;
import com.selrodex.christmasphotostudio.other.Util;
import com.yalantis.ucrop.UCrop;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

public class LayoutActivity extends BaseFragmentActivity {

    private String [] listItem;
    private String [] listfont;
    private List<String> listEffect;
    private GalleryAdapter galleryAdapter;
    private EffectAdapter effectAdapter;
    private ColorAdapter2 colorAdapter2;
    private ImageView ivcircle;
    private ImageView ivalign;
    private static ShapePolygon layout1,layout2,layout3,layout4,layout5;
    private static ShapeCircle layout6;
    private int checkLayoutClick;
    private int widthScreen;
    private String colorsample;
    private RecyclerView rvselect, rvtext;
    private ImageView icbackground,icpattern,iceffect,icsticker,ictext,icabc;
    private TextView toolbarTitle;
    private RelativeLayout rltext, rlcamera, rlphoto;
    private EditText edtext;
    private AutofitTextView afltext;
    private int kindEdit = 0;
    private String fontsample;
    /**
     * firstTouch and timetouch hold the double-tap state: whether one tap is pending and when it
     * happened, in milliseconds.
     */
    private boolean firstTouch = false;
    private long timetouch ;
    /**
     * This is set on ACTION_DOWN when a sticker, or one of its handles, was hit. It is read on
     * ACTION_UP.
     */
    private boolean checkTouch;
    private String textsample;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if(rltext.getVisibility() == View.GONE && rlcamera.getVisibility() == View.GONE){
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                checkTouch = false;
                // The raw event coordinates are converted into rlphoto's own space, because the
                // sticker hit tests work in the parent's coordinates.
                int xpoint = (int) event.getX() - (int)Util.getRelativeLeft(rlphoto);
                int ypoint =  (int)  event.getY() - (int)Util.getRelativeTop(rlphoto);
                int cc = rlphoto.getChildCount();
                // Children are scanned from last to first because later children draw on top. The
                // topmost sticker under the finger wins, and the loop stops at the first hit.
                for (int i = cc-1; i >= 0; i--) {
                    View view = rlphoto.getChildAt(i);
                    try{
                        if(view instanceof StickerView){
                            if(((StickerView) view).isInDelete((float) xpoint,(float) ypoint) && ((StickerView) view).isFocusable()){
                                checkTouch = true;
                                break;
                            }
                            else if(((StickerView) view).isInController((float) xpoint,(float) ypoint) && ((StickerView) view).isFocusable()){
                                checkTouch = true;
                                break;
                            }else if(((StickerView) view).isInEdit((float) xpoint,(float) ypoint) && ((StickerView) view).isFocusable()){
                                checkTouch = true;
                                // A sticker with empty text is treated as an image sticker. Its
                                // edit handle swaps the bottom list to a colour palette instead of
                                // opening the text editor.
                                if(((StickerView) view).getText().equals("")){
                                    ColorAdapter2 colorAdapter2 = new ColorAdapter2(listColor,LayoutActivity.this,rvselect.getHeight());
                                    this.colorAdapter2 = colorAdapter2;
                                    rvselect.setAdapter(colorAdapter2);
                                    colorAdapter2.setOnItemClickListener(new ColorAdapter2.OnRecyclerViewItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, String color) {
                                            for(int i =0; i< rlphoto.getChildCount(); i++){
                                                try{
                                                    if(rlphoto.getChildAt(i) instanceof StickerView){
                                                        // The colour goes only to the first child that is
                                                        // both focused and in draw-edit mode. The return
                                                        // after it stops any other sticker from being
                                                        // recoloured.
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
                                    // kindEdit 1 marks that the text panel is editing an existing
                                    // sticker rather than creating a new one.
                                    kindEdit = 1;
                                    ((StickerView) view).setEdit(true);
                                    rltext.setVisibility(View.VISIBLE);
                                    rvtext.setVisibility(View.GONE);
                                    edtext.setVisibility(View.VISIBLE);
                                    ivalign.setTag(((StickerView) view).getAlign());
                                    edtext.requestFocus();
                                    // Alignment codes: 1 means centred, 2 means left, 3 means
                                    // right. Any other value leaves the current gravity and icon
                                    // unchanged.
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
                                    // Circle codes: 0 means plain text and 1 means a white drop
                                    // shadow. A shadow radius of 0 removes the shadow.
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
                                    // The sticker's colour, font and text are copied into the
                                    // preview. loadSampleText skips any of them that is an empty
                                    // string.
                                    loadSampleText(((StickerView) view).getColor(), ((StickerView) view).getFont(),((StickerView) view).getText());
                                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                    inputManager.showSoftInput(edtext, InputMethodManager.SHOW_IMPLICIT);
                                }
                                break;
                            }else if(((StickerView) view).isInFlip((float) xpoint,(float) ypoint) && ((StickerView) view).isFocusable()){
                                checkTouch = true;
                                break;
                            }
                            else if(((StickerView) view).getContentRect().contains(xpoint, ypoint)){
                                checkTouch = true;
                                if(!((StickerView) view).isFocusable()){
                                    // Focus is exclusive: all other stickers lose it first.
                                    // Bringing the view to the front also makes it the first one
                                    // checked by the reverse scan on the next press.
                                    resetStickersFocus();
                                    ((StickerView) view).setFocusable(true);
                                    view.bringToFront();
                                }
                                // a second touch within 300 ms opens the text editor for text stickers
                                if(firstTouch && ((System.currentTimeMillis() - timetouch) <= 300)){
                                    firstTouch = false;
                                    if(!((StickerView) view).getText().equals("")){
                                        toolbarTitle.setText(getResources().getString(R.string.edittext));
                                        kindEdit = 1;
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
                                    // The first tap only arms the double-tap window. A second tap
                                    // within 300 ms on a focused text sticker opens the editor.
                                    firstTouch = true;
                                    timetouch = System.currentTimeMillis();
                                    break;
                                }
                            }
                        }
                    }catch (Exception e){
                        Log.i("Photos to Collage",e.getMessage());
                    }
                }
            }
            // On release, if the press hit no sticker, focus is cleared. The exception is while
            // the colour palette is showing: a tap inside the palette strip must keep the sticker
            // focused so the picked colour has a target.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // This band spans the full screen width and covers the vertical extent of
                // rvselect.
                Rect rectSelect = new Rect(0,rvselect.getTop(),widthScreen ,rvselect.getTop() + rvselect.getHeight());
                if (!checkTouch){
                    // This is an identity check against the palette most recently built in the
                    // touch handler. A palette made elsewhere would not count.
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
        try{
            return super.dispatchTouchEvent(event);
        }catch(Exception ex){

        }
        return false;
    }

    /**
     * Only files whose names contain "thumb_" are listed. Each is stored as a path relative to the
     * assets root, for example "frames/thumb_a.png", so the adapter can open it directly.
     */
    private void loadFrame(){
        AssetManager assetManager = getAssets();
        try {
            listItem = assetManager.list("frames");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // listItem is null only if it was never set and the listing failed. In that case the
        // current adapter is left in place.
        if (listItem == null)
            return;
        List<String> lstream = new ArrayList<>();
        for (int i = 0; i < listItem.length;i++) {
            if(listItem[i].contains("thumb_")){
                lstream.add("frames" + "/" + listItem[i]);
            }
        }
        listItem = lstream.toArray(new String[lstream.size()]);
        GalleryAdapter galleryAdapter = new GalleryAdapter(listItem,LayoutActivity.this);
        this.galleryAdapter = galleryAdapter;
        rvselect.setAdapter(galleryAdapter);
        setClick();
    }

    /**
     * Unlike frames, stickers and texts, every file in the pattern folder is shown; there is no
     * thumb_ filter.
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
        for (int i = 0; i < listItem.length;i++) {
            listItem[i] = "pattern" + "/" + listItem[i];
        }
        GalleryAdapter galleryAdapter = new GalleryAdapter(listItem,LayoutActivity.this);
        this.galleryAdapter = galleryAdapter;
        rvselect.setAdapter(galleryAdapter);
        setClick();
    }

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
        GalleryAdapter galleryAdapter = new GalleryAdapter(listItem,LayoutActivity.this);
        this.galleryAdapter = galleryAdapter;
        rvselect.setAdapter(galleryAdapter);
        setClick();
    }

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
        GalleryAdapter galleryAdapter = new GalleryAdapter(listItem,LayoutActivity.this);
        this.galleryAdapter = galleryAdapter;
        rvselect.setAdapter(galleryAdapter);
        setClick();
    }

    /**
     * Precondition: loadListEffect must have filled listEffect first, otherwise this throws
     * NullPointerException.
     */
    private void loadEffect(){
        listItem = listEffect.toArray(new String[listEffect.size()]);
        EffectAdapter effectAdapter = new EffectAdapter(listItem,LayoutActivity.this,rvselect.getHeight());
        this.effectAdapter = effectAdapter;
        rvselect.setAdapter(effectAdapter);
        effectClick();
    }

    /**
     * This keeps only the thumb_ entries of the effects folder, stored as asset paths. It
     * overwrites listItem as a side effect.
     */
    private void loadListEffect(){
        AssetManager assetManager = getAssets();
        try {
            listItem = assetManager.list("effects");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (listItem == null)
            return;
        listEffect = new ArrayList<>();
        for (int i = 0; i < listItem.length;i++) {
            if(listItem[i].contains("thumb_")){
                listEffect.add("effects" + "/" + listItem[i]);
            }
        }
    }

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
     * An empty argument means "keep the current value", so the font picker can change only the
     * typeface by passing "" for colour and text. A non-empty colour must be a format
     * Color.parseColor accepts, such as "#RRGGBB", or it throws IllegalArgumentException.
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
            // fontsample is an asset path such as "fonts/x.ttf", built by loadFont.
            afltext.setTypeface(Typeface.createFromAsset(getAssets(),fontsample));
            this.fontsample = fontsample;
        }
    }

    /**
     * With no focused view there is no window token to hide against, so edtext is focused and its
     * token is used instead.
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
     * This enables or disables all toolbar icons and the photo area together, so that no other
     * tool can start while one is busy.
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
        // them.
        if (resultCode == Activity.RESULT_OK) {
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
                        // A cancelled camera capture can leave an empty photo file behind, so that
                        // file is deleted.
                        if (source == EasyImage.ImageSource.CAMERA_IMAGE) {
                            File photoFile = EasyImage.lastlyTakenButCanceledPhoto(LayoutActivity.this);
                            if (photoFile != null) photoFile.delete();
                        }
                    }
                });
            }
        }
        // This is checked outside the RESULT_OK branch because a failed crop reports
        // UCrop.RESULT_ERROR rather than RESULT_OK.
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }
    }

    private void onPhotosReturned(List<File> returnedPhotos) {
        // Only the first returned file is used; any others are ignored.
        Uri imageUri = Uri.fromFile(returnedPhotos.get(0));
        // The crop output always goes to one fixed file name in the cache directory, so each crop
        // overwrites the previous one.
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), Util.CROPPED_IMAGE_NAME));

        UCrop crop = UCrop.of(imageUri, destinationUri);
        crop = basisConfig(crop);
        crop = advancedConfig(crop);
        crop.start(this);
    }

    private UCrop basisConfig(@NonNull UCrop uCrop) {

        // The crop aspect ratio follows the on-screen size of the selected layout slot, numbered 1
        // to 6. For example, a 600×400 slot gives a 3:2 crop. Any other value of checkLayoutClick
        // leaves the ratio free.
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
        // The result is scaled down so neither side exceeds 1440 px.
        uCrop = uCrop.withMaxResultSize(1440, 1440);
        return uCrop;
    }

    private UCrop advancedConfig(@NonNull UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();

        // Crop output is always written as JPEG.
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        uCrop = uCrop.withOptions(options);

        return uCrop;
    }
}
