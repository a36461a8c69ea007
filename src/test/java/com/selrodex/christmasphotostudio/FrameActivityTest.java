/*
 * Robolectric tests that drive FrameActivity from a generated crop file through each editing mode:
 * frames, stickers and ABC art, text, effects, adjust sliders, blur, saving and back. Every test
 * first calls start, which builds the activity and stores it in the shared field that all view,
 * click, menu and touch helpers read. Each helper drains the main looper after acting, so posted
 * work and task results land before the assertions. The menu item menu_crop acts as Done and
 * android.R.id.home as cancel or leave.
 */
package com.selrodex.christmasphotostudio;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrodex.christmasphotostudio.other.NoneFilter;
import com.selrodex.christmasphotostudio.other.StickerView;
import com.selrodex.christmasphotostudio.other.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

@RunWith(RobolectricTestRunner.class)
public class FrameActivityTest {

    /**
     * Set by start and read by every helper, so helpers only work after start has run.
     */
    private FrameActivity activity;

    // The blur and save tasks do their background step at once; their results still come through
    // the main looper.
    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    // The crop result MainActivity hands on: a 300 x 400 JPEG, red on the left half, blue on the right.
    private File photo() throws Exception {
        // Clipping to x 0 to 149 before drawColor paints only the left half red, so column 10
        // reads red and column 290 blue; JPEG encoding still shifts colours a little, which is why
        // checks go through near.
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        Canvas canvas = new Canvas(bitmap);
        canvas.clipRect(0, 0, 150, 400);
        canvas.drawColor(Color.RED);
        // Written into the app cache under the crop file name, so each call replaces the previous
        // file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), Util.CROPPED_IMAGE_NAME);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.close();
        return file;
    }

    private FrameActivity start(File file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FrameActivity.class);
        intent.setData(Uri.fromFile(file));
        // setup() runs create, start, postCreate, resume and visible; the idle afterwards lets
        // posted loading and layout work finish.
        activity = Robolectric.buildActivity(FrameActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * Unchecked cast: T comes from the caller's target type, so a view of the wrong type fails
     * with ClassCastException at the assignment.
     */
    private <T extends View> T view(int id) {
        return (T) activity.findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Scrolling and idling first makes RecyclerView lay out a holder for the position;
     * findViewHolderForAdapterPosition returns null for positions not laid out, so a far item such
     * as 19 would otherwise throw NullPointerException.
     */
    private void clickItem(int id, int position) {
        RecyclerView recyclerView = view(id);
        recyclerView.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private void menu(int id) {
        // clickMenuItem goes through onOptionsItemSelected, the same path the toolbar's Done and
        // home use.
        shadowOf(activity).clickMenuItem(id);
        shadowOf(getMainLooper()).idle();
    }

    // A touch at (x, y) in rlphoto's coordinates, through the activity as a finger gives it.
    private void touch(int action, int x, int y) {
        // Adding rlphoto's offset from the root turns rlphoto coordinates into the window
        // coordinates dispatchTouchEvent expects; if rlphoto sits 56 px down, a touch at y 10
        // arrives at 66.
        View rlphoto = view(R.id.rlphoto);
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                x + Util.getRelativeLeft(rlphoto), y + Util.getRelativeTop(rlphoto), 0));
    }

    /**
     * Neither event idles the looper, so callers that need posted work done must idle themselves,
     * as editSticker does.
     */
    private void tap(int x, int y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /**
     * Collects only direct StickerView children of rlphoto, in child order, skipping the layout's
     * other children.
     */
    private List<StickerView> stickers() {
        RelativeLayout rlphoto = view(R.id.rlphoto);
        List<StickerView> list = new ArrayList<StickerView>();
        for (int i = 0; i < rlphoto.getChildCount(); i++) {
            if (rlphoto.getChildAt(i) instanceof StickerView) {
                list.add((StickerView) rlphoto.getChildAt(i));
            }
        }
        return list;
    }

    /**
     * Null when no drawable is set; any drawable other than a BitmapDrawable throws
     * ClassCastException.
     */
    private static Bitmap bitmapOf(ImageView imageView) {
        return imageView.getDrawable() == null ? null : ((BitmapDrawable) imageView.getDrawable()).getBitmap();
    }

    /**
     * Each of red, green and blue must differ by less than 40 and alpha is ignored, so a decoded
     * (250, 8, 3) counts as Color.RED.
     */
    private static boolean near(int expected, int color) {
        return Math.abs(Color.red(expected) - Color.red(color)) < 40
                && Math.abs(Color.green(expected) - Color.green(color)) < 40
                && Math.abs(Color.blue(expected) - Color.blue(color)) < 40;
    }

    @Test
    public void opensWithThePhotoAndTheFirstFrame() throws Exception {
        start(photo());
        Bitmap shown = bitmapOf((GPUImageView) view(R.id.gpuview));
        assertEquals(300, shown.getWidth());
        // Columns 10 and 290 sit far from the red and blue seam at 150, where JPEG smearing mixes
        // the two.
        assertTrue(near(Color.RED, shown.getPixel(10, 200)));
        assertTrue(near(Color.BLUE, shown.getPixel(290, 200)));
        Bitmap frame = bitmapOf((ImageView) view(R.id.ivframe));
        // The first frame is compared exactly at its corner and must be fully transparent in the
        // middle so the photo shows through.
        assertEquals(0xFFC62828, frame.getPixel(5, 5));
        assertEquals(0, Color.alpha(frame.getPixel(150, 200)));
        // The photo area keeps the photo's 3:4 and ends above the controls.
        View rlphoto = view(R.id.rlphoto);
        // Height must be width times 4/3 within 2 px to allow for integer rounding; a width of 360
        // gives 480.
        assertEquals(rlphoto.getWidth() * 4 / 3, rlphoto.getHeight(), 2);
        assertTrue(Util.getRelativeTop(rlphoto) + rlphoto.getHeight() <= Util.getRelativeTop(view(R.id.rvselect)));

        // Plain text bytes cannot be decoded as an image, which must make the activity show this
        // toast and finish.
        File broken = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.jpg");
        FileOutputStream out = new FileOutputStream(broken);
        out.write("not a photo".getBytes());
        out.close();
        // start replaces the activity field, so from here the helpers act on the failing activity.
        start(broken);
        assertEquals("Couldn't handle this image, It has large size!", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void framePicksAnotherFrameOrNone() throws Exception {
        start(photo());
        click(R.id.icframe);
        assertEquals("Frames", ((TextView) view(R.id.toolbar_title)).getText().toString());
        // Position 2 has a different corner colour from the first frame, and position 0 removes
        // the frame, leaving ivframe with no drawable.
        clickItem(R.id.rvselect, 2);
        assertEquals(0xFF2E7D32, bitmapOf((ImageView) view(R.id.ivframe)).getPixel(5, 5));
        clickItem(R.id.rvselect, 0);
        assertNull(bitmapOf((ImageView) view(R.id.ivframe)));
    }

    @Test
    public void stickersAndAbcArtAreAddedRecolouredMovedAndDeleted() throws Exception {
        start(photo());
        // Item 0 of the sticker strip and item 0 of the ABC strip each add a StickerView whose tag
        // is the thumbnail asset path.
        click(R.id.icsnap);
        clickItem(R.id.rvselect, 0);
        click(R.id.icabc);
        clickItem(R.id.rvselect, 0);
        List<StickerView> stickers = stickers();
        assertEquals("stickers/thumb_sticker_00001.png", stickers.get(0).getTag());
        StickerView abc = stickers.get(1);
        assertEquals("texts/thumb_text_00001.png", abc.getTag());

        // A tap selects the ABC art; its edit handle offers colours, and a colour recolours it.
        Rect rect = abc.getContentRect();
        // The content rect is used as rlphoto coordinates directly; the tapped sticker becomes
        // focusable and the other one is not.
        tap(rect.centerX(), rect.centerY());
        assertTrue(abc.isFocusable());
        assertFalse(stickers.get(0).isFocusable());
        // The top-right corner of the selected ABC art is its edit handle, which fills rvselect
        // with colours; item 19 must draw the art in #C0392B.
        tap(rect.right, rect.top);
        clickItem(R.id.rvselect, 19);
        // The sticker is drawn alone into an offscreen bitmap of its own size, so the centre pixel
        // shows only the recoloured art.
        Bitmap drawn = Bitmap.createBitmap(abc.getWidth(), abc.getHeight(), Bitmap.Config.ARGB_8888);
        abc.draw(new Canvas(drawn));
        assertEquals(Color.parseColor("#C0392B"), drawn.getPixel(rect.centerX(), rect.centerY()));

        // Dragging moves it; its delete corner removes it.
        touch(MotionEvent.ACTION_DOWN, rect.centerX(), rect.centerY());
        // A single move of (10, 20) between down and up must shift the content rect's left and top
        // by exactly those amounts.
        touch(MotionEvent.ACTION_MOVE, rect.centerX() + 10, rect.centerY() + 20);
        touch(MotionEvent.ACTION_UP, rect.centerX() + 10, rect.centerY() + 20);
        assertEquals(rect.left + 10, abc.getContentRect().left);
        assertEquals(rect.top + 20, abc.getContentRect().top);
        // The moved rect's top-left corner is the delete handle, so tapping it leaves only the
        // first sticker.
        tap(rect.left + 10, rect.top + 20);
        assertEquals(1, stickers().size());
    }

    // Opens the text editor, types word, picks the second font, colour #2980B9, left alignment and shadow.
    private void writeText(String word) {
        // In this order the second font, colour item 13, one alignment press to left and the
        // shadow toggle are set before the caller presses Done.
        click(R.id.ictext);
        ((EditText) view(R.id.edtext)).setText(word);
        click(R.id.ivchangefont);
        clickItem(R.id.rvtext, 1);
        click(R.id.ivchangecolor);
        clickItem(R.id.rvtext, 13);
        click(R.id.ivalign);
        click(R.id.ivcircle);
    }

    // Selects the sticker with a tap and taps its edit corner.
    private void editSticker(StickerView sticker) {
        // The first tap selects the sticker and the second, on its top-right corner, opens the
        // editor; idling afterwards runs what the handle posted.
        Rect rect = sticker.getContentRect();
        tap(rect.centerX(), rect.centerY());
        tap(rect.right, rect.top);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void textIsAddedWithItsStyleAndEditedAgain() throws Exception {
        start(photo());
        writeText("Hi");
        TextView afltext = view(R.id.afltext);
        assertEquals("Hi", afltext.getText().toString());
        // Only the horizontal gravity bits are compared, as the vertical part is not under test.
        assertEquals(Gravity.LEFT, afltext.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertEquals(1.6f, afltext.getShadowRadius(), 0);
        // Done turns the text into a StickerView that keeps colour, font, align 2 for left and
        // circle 1 for the shadow, and hides the text panel.
        menu(R.id.menu_crop);
        StickerView sticker = stickers().get(0);
        assertEquals("Hi", sticker.getText());
        assertEquals("#2980B9", sticker.getColor());
        assertEquals("fonts/Roboto-Light.ttf", sticker.getFont());
        assertEquals(2, sticker.getAlign());
        assertEquals(1, sticker.getCircle());
        assertEquals(View.GONE, view(R.id.rltext).getVisibility());

        // Editing reopens the editor filled with the sticker's text and alignment, and Done
        // updates that same sticker instead of adding one.
        editSticker(sticker);
        assertEquals("Edit text", ((TextView) view(R.id.toolbar_title)).getText().toString());
        assertEquals("Hi", ((EditText) view(R.id.edtext)).getText().toString());
        assertEquals(Gravity.LEFT, afltext.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        ((EditText) view(R.id.edtext)).setText("Ho");
        menu(R.id.menu_crop);
        assertEquals(1, stickers().size());
        assertEquals("Ho", sticker.getText());
    }

    @Test
    public void newTextStartsCentredAndEmptyDoneUnmarksTheEditedText() throws Exception {
        start(photo());
        writeText("Hi");
        menu(R.id.menu_crop);
        click(R.id.ictext);
        // A new text after a left-aligned one starts back at Gravity.CENTER; home then cancels it.
        assertEquals(Gravity.CENTER, ((TextView) view(R.id.afltext)).getGravity());
        menu(android.R.id.home);

        StickerView sticker = stickers().get(0);
        editSticker(sticker);
        ((EditText) view(R.id.edtext)).setText("");
        menu(R.id.menu_crop);
        assertFalse(sticker.isEdit());
    }

    @Test
    public void effectSetsALookupFilterAndTheFirstEntryNone() throws Exception {
        start(photo());
        click(R.id.iceffect);
        // The test expects item 4 to apply one lookup filter whose private bitmap field, read by
        // reflection, matches effects/effect_00005.png at (100, 300); item 0 swaps in a
        // NoneFilter.
        clickItem(R.id.rvselect, 4);
        GPUImageView gpuview = view(R.id.gpuview);
        List<GPUImageFilter> filters = ((GPUImageFilterGroup) gpuview.getFilter()).getFilters();
        assertEquals(1, filters.size());
        Bitmap lookup = ReflectionHelpers.getField(filters.get(0), "bitmap");
        Bitmap table = BitmapFactory.decodeStream(activity.getAssets().open("effects/effect_00005.png"));
        assertEquals(table.getPixel(100, 300), lookup.getPixel(100, 300));
        clickItem(R.id.rvselect, 0);
        assertTrue(gpuview.getFilter() instanceof NoneFilter);
    }

    private void slide(int id, int progress) {
        // setProgress alone does not call onStopTrackingTouch, so the test calls it directly; the
        // value is checked after that callback.
        click(id);
        SeekBar sbslider = view(R.id.sbslider);
        sbslider.setProgress(progress);
        shadowOf(sbslider).getOnSeekBarChangeListener().onStopTrackingTouch(sbslider);
    }

    private float value(int index, String field) {
        // Reads a private field of the filter at index in the group by reflection, so a renamed
        // field fails here.
        GPUImageFilterGroup group = (GPUImageFilterGroup) ((GPUImageView) view(R.id.gpuview)).getFilter();
        return ReflectionHelpers.getField(group.getFilters().get(index), field);
    }

    @Test
    public void adjustSetsItsFiltersDoneKeepsCancelRestores() throws Exception {
        start(photo());
        click(R.id.icadjust);
        assertEquals(View.VISIBLE, view(R.id.rlslider).getVisibility());
        assertEquals("0", ((TextView) view(R.id.tvslider)).getText().toString());
        // Progress 5 on contrast gives 1.5; Done commits it and brings back llcontrol.
        slide(R.id.ivchangecontrast, 5);
        assertEquals("Contrast", ((TextView) view(R.id.toolbar_title)).getText().toString());
        assertEquals(1.5f, value(0, "contrast"), 1e-5);
        menu(R.id.menu_crop);
        assertEquals(View.VISIBLE, view(R.id.llcontrol).getVisibility());

        click(R.id.icadjust);
        // Traced values: exposure 9 gives gamma 0.7, sharpen 4 gives 0.4, highlight 5 and shadow 5
        // give 0.6 and 0.4, temperature 0 gives 3800, vignette 10 gives vignetteEnd 0.9, with the
        // group ordered gamma, contrast, sharpness, highlight-shadow, temperature, vignette.
        slide(R.id.ivchangeexposure, 9);
        slide(R.id.ivchangesharpen, 4);
        slide(R.id.ivchangehighlight, 5);
        slide(R.id.ivchangeshadow, 5);
        slide(R.id.ivchangetemperature, 0);
        slide(R.id.ivchangevignette, 10);
        assertEquals(0.7f, value(0, "gamma"), 1e-5);
        assertEquals(1.5f, value(1, "contrast"), 1e-5);
        assertEquals(0.4f, value(2, "sharpness"), 1e-5);
        assertEquals(0.6f, value(3, "highlights"), 1e-5);
        assertEquals(0.4f, value(3, "shadows"), 1e-5);
        assertEquals(3800f, value(4, "temperature"), 1e-5);
        assertEquals(0.9f, value(5, "vignetteEnd"), 1e-5);
        // Cancel drops this session's filters and leaves only the contrast committed earlier.
        menu(android.R.id.home);
        GPUImageFilterGroup group = (GPUImageFilterGroup) ((GPUImageView) view(R.id.gpuview)).getFilter();
        assertEquals(1, group.getFilters().size());
        assertEquals(1.5f, value(0, "contrast"), 1e-5);
    }

    /**
     * x and y are fractions of ivblur's size, so 0.5 hits its centre whatever its scale; only
     * ACTION_DOWN is sent, then idling delivers the blur task's result.
     */
    private void touchBlur(float x, float y) {
        ImageView ivblur = view(R.id.ivblur);
        long now = SystemClock.uptimeMillis();
        ivblur.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x * ivblur.getWidth(), y * ivblur.getHeight(), 0));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void blurKeepsASharpDiscUnderTheFinger() throws Exception {
        start(photo());
        GPUImageView gpuview = view(R.id.gpuview);
        Bitmap original = bitmapOf(gpuview);
        // Done before any touch keeps the photo.
        click(R.id.icblur);
        menu(R.id.menu_crop);
        // assertSame checks that Done without a touch keeps the very same bitmap instance, not a
        // copy.
        assertSame(original, bitmapOf(gpuview));

        click(R.id.icblur);
        ImageView ivblur = view(R.id.ivblur);
        assertTrue(ivblur.getWidth() < original.getWidth());
        // A touch in the middle of the view is the middle of the photo, on the red and blue border.
        touchBlur(0.5f, 0.5f);
        Bitmap blurred = bitmapOf(ivblur);
        assertTrue(near(Color.RED, blurred.getPixel(146, 200)));
        assertFalse(near(Color.RED, blurred.getPixel(146, 20)));
        menu(android.R.id.home);
        assertSame(original, bitmapOf(gpuview));
        // The cancelled blur is not applied by a later Done without a touch.
        click(R.id.icblur);
        menu(R.id.menu_crop);
        assertSame(original, bitmapOf(gpuview));

        click(R.id.icblur);
        touchBlur(0.5f, 0.5f);
        blurred = bitmapOf(ivblur);
        menu(R.id.menu_crop);
        // After a touch, Done puts the blurred bitmap instance itself into gpuview and hides the
        // blur panel.
        assertSame(blurred, bitmapOf(gpuview));
        assertEquals(View.GONE, view(R.id.rlblur).getVisibility());
    }

    @Test
    public void saveAsksFirstThenWritesPhotoFrameAndStickersAndOpensSaveActivity() throws Exception {
        start(photo());
        click(R.id.icsnap);
        clickItem(R.id.rvselect, 0);
        menu(R.id.menu_crop);
        // Done first requests READ_MEDIA_IMAGES, which Robolectric records as a started activity
        // with the REQUEST_PERMISSIONS action.
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // The result is delivered with request code 102; with the executor from setUp the save
        // runs inline and its result arrives by the looper idle below.
        activity.onRequestPermissionsResult(102, new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        shadowOf(getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveActivity.class.getName(), next.getComponent().getClassName());
        String path = next.getData().getPath();
        // The saved file lies under the app's files folder in Util.ALBUM.
        assertTrue(path.startsWith(new File(activity.getFilesDir(), Util.ALBUM).getPath()));
        Bitmap saved = BitmapFactory.decodeFile(path);
        View rlphoto = view(R.id.rlphoto);
        // The saved image is rlphoto's width; (2, 2) carries the frame colour, near the top right
        // the photo's blue, and the centre the sticker's asset pixel at (100, 100).
        assertEquals(rlphoto.getWidth(), saved.getWidth());
        assertTrue(near(0xFFC62828, saved.getPixel(2, 2)));
        assertTrue(near(Color.BLUE, saved.getPixel(saved.getWidth() - 20, 30)));
        Bitmap sticker = BitmapFactory.decodeStream(activity.getAssets().open("stickers/sticker_00001.png"));
        assertTrue(near(sticker.getPixel(100, 100), saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2)));
    }

    @Test
    public void backCancelsAModeAndOtherwiseLeaves() throws Exception {
        start(photo());
        click(R.id.ictext);
        // Back with the text panel open closes it and restores the title; home closes blur, and a
        // second home with nothing open finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, view(R.id.rltext).getVisibility());
        assertEquals("Edit photo", ((TextView) view(R.id.toolbar_title)).getText().toString());
        click(R.id.icblur);
        menu(android.R.id.home);
        assertEquals(View.GONE, view(R.id.rlblur).getVisibility());
        assertFalse(activity.isFinishing());
        menu(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
