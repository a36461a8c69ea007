/*
 * Robolectric tests for FreeStyleActivity, where the cropped photo becomes a white-bordered
 * StickerView in rlphoto over a background image, on a 360 x 640 dp screen. start writes a 200 x
 * 100 JPEG, red left and blue right, under the crop name, launches the activity visible and drains
 * the looper. The static helpers take the activity explicitly, act on views, strips, menu items
 * and rlphoto-relative touches, and idle afterwards so posted work completes. Tests cover
 * backgrounds and patterns, photo-only effects, sticker handles, text, adding a photo through the
 * gallery and uCrop, permission-gated saving and back.
 */
package com.selrodex.christmasphotostudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrodex.christmasphotostudio.adapter.ColorAdapter2;
import com.selrodex.christmasphotostudio.other.StickerView;
import com.selrodex.christmasphotostudio.other.Util;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

// A phone tall enough for the square photo area between the toolbar and the strips.
@Config(qualifiers = "w360dp-h640dp")
@RunWith(RobolectricTestRunner.class)
public class FreeStyleActivityTest {

    /**
     * Saving requests this permission with request code 102, and the add-more and save tests grant
     * it.
     */
    private static final String PERMISSION = "android.permission.READ_MEDIA_IMAGES";

    // A photo red on its left half and blue on its right half.
    private File writePhoto(String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        Canvas canvas = new Canvas(bitmap);
        // For the 200 x 100 photo, columns 0 to 99 are red and 100 to 199 blue.
        canvas.clipRect(0, 0, width / 2, height);
        canvas.drawColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.close();
        return file;
    }

    // Starts the screen as MainActivity does after the crop.
    private FreeStyleActivity start() throws Exception {
        File cropped = writePhoto(Util.CROPPED_IMAGE_NAME, 200, 100);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreeStyleActivity.class);
        intent.setData(Uri.fromFile(cropped));
        // visible() gives the views measured sizes, which pixel, touch and getContentRect depend
        // on.
        FreeStyleActivity activity = Robolectric.buildActivity(FreeStyleActivity.class, intent).setup().visible().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<StickerView> stickers(Activity activity) {
        RelativeLayout rlphoto = (RelativeLayout) activity.findViewById(R.id.rlphoto);
        List<StickerView> list = new ArrayList<>();
        for (int i = 0; i < rlphoto.getChildCount(); i++) {
            if (rlphoto.getChildAt(i) instanceof StickerView) {
                list.add((StickerView) rlphoto.getChildAt(i));
            }
        }
        return list;
    }

    private static StickerView last(Activity activity) {
        List<StickerView> list = stickers(activity);
        // The last listed sticker; an empty list throws IndexOutOfBoundsException.
        return list.get(list.size() - 1);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    // Clicks the item at position in a strip.
    private static void pick(Activity activity, int strip, int position) {
        RecyclerView rv = (RecyclerView) activity.findViewById(strip);
        rv.scrollToPosition(position);
        idle();
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    // The colour at x, y of the view drawn alone.
    private static int pixel(View view, int x, int y) {
        // The view's width and height must be nonzero, or createBitmap throws
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    private static int background(Activity activity) {
        ImageView ivphoto = (ImageView) activity.findViewById(R.id.ivphoto);
        Bitmap bitmap = ((BitmapDrawable) ivphoto.getDrawable()).getBitmap();
        // Samples the centre of ivphoto's bitmap, which must be a BitmapDrawable.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static void assertColor(int expected, int actual) {
        // The per-channel tolerance of 12 is tighter than FrameActivityTest's 40, and the message
        // shows both colours in hex.
        assertTrue(Integer.toHexString(actual) + " is not " + Integer.toHexString(expected),
                Math.abs(Color.red(expected) - Color.red(actual)) < 12
                        && Math.abs(Color.green(expected) - Color.green(actual)) < 12
                        && Math.abs(Color.blue(expected) - Color.blue(actual)) < 12);
    }

    // Touches the screen at x, y of rlphoto, moving to x + dx before lifting.
    private static void touch(Activity activity, int x, int y, int dx) {
        View rlphoto = activity.findViewById(R.id.rlphoto);
        float wx = x + Util.getRelativeLeft(rlphoto);
        float wy = y + Util.getRelativeTop(rlphoto);
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, wx, wy, 0));
        // A nonzero dx adds one horizontal move, the lift happens at the moved point, and the
        // looper idles once at the end.
        if (dx != 0) {
            activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, wx + dx, wy, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, wx + dx, wy, 0));
        idle();
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString();
    }

    // Types text into the text editor and presses Done.
    private static void done(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.edtext)).setText(text);
        idle();
        shadowOf(activity).clickMenuItem(R.id.menu_crop);
        idle();
    }

    @Test
    public void opensWithTheFirstBackgroundBehindTheBorderedPhoto() throws Exception {
        FreeStyleActivity activity = start();
        // The first background's centre colour is checked; the photo is the only sticker, tagged
        // "isimage", with white just inside its left edge, red a quarter across and blue three
        // quarters across.
        assertColor(0xFF2E7D32, background(activity));
        assertEquals(1, stickers(activity).size());
        StickerView photo = stickers(activity).get(0);
        assertEquals("isimage", photo.getTag());
        Rect r = photo.getContentRect();
        assertColor(Color.WHITE, pixel(photo, r.left + 1, r.centerY()));
        assertColor(Color.RED, pixel(photo, r.left + r.width() / 4, r.centerY()));
        assertColor(Color.BLUE, pixel(photo, r.right - r.width() / 4, r.centerY()));
    }

    @Test
    public void backgroundAndPatternReplaceTheBackground() throws Exception {
        FreeStyleActivity activity = start();
        // Item 1 of backgrounds and item 2 of patterns each replace the background image while the
        // sticker count stays at one.
        click(activity, R.id.icbackground);
        pick(activity, R.id.rvselect, 1);
        assertColor(0xFF1565C0, background(activity));
        click(activity, R.id.icpattern);
        pick(activity, R.id.rvselect, 2);
        assertColor(0xFF4527A0, background(activity));
        assertEquals(1, stickers(activity).size());
    }

    @Test
    public void stripPicksAreIgnoredWhileAPanelIsOpen() throws Exception {
        FreeStyleActivity activity = start();
        click(activity, R.id.icadmore);
        // With the add-more panel open, a strip pick must leave the background unchanged.
        pick(activity, R.id.rvselect, 1);
        assertColor(0xFF2E7D32, background(activity));
    }

    @Test
    public void effectChangesOnlyThePhotosAndTheFirstEntryRestoresThem() throws Exception {
        FreeStyleActivity activity = start();
        click(activity, R.id.icsticker);
        pick(activity, R.id.rvselect, 0);
        StickerView photo = stickers(activity).get(0);
        StickerView sticker = stickers(activity).get(1);
        Rect r = photo.getContentRect();
        // Three quarters across the photo is blue; effect 1 must raise red there by over 40, leave
        // the separately drawn sticker's pixel unchanged, and item 0 must restore the exact
        // colour.
        int x = r.right - r.width() / 4;
        int before = pixel(photo, x, r.centerY());
        int stickerBefore = pixel(sticker, x, r.centerY());
        click(activity, R.id.iceffect);
        pick(activity, R.id.rvselect, 1);
        int after = pixel(photo, x, r.centerY());
        assertTrue(Color.red(after) - Color.red(before) > 40);
        assertEquals(stickerBefore, pixel(sticker, x, r.centerY()));
        pick(activity, R.id.rvselect, 0);
        assertEquals(before, pixel(photo, x, r.centerY()));
    }

    @Test
    public void stickersAreAddedRecolouredSelectedMovedFlippedAndDeleted() throws Exception {
        FreeStyleActivity activity = start();
        StickerView photo = stickers(activity).get(0);
        Rect r = photo.getContentRect();
        // Select the photo and drag it 40 px right.
        touch(activity, r.centerX(), r.centerY(), 40);
        assertTrue(photo.isFocusable());
        r = photo.getContentRect();
        assertEquals(photo.getWidth() / 2 + 40, r.centerX(), 1);
        // The flip handle mirrors it: blue now on the left.
        touch(activity, r.left, r.bottom, 0);
        assertColor(Color.BLUE, pixel(photo, r.left + r.width() / 4, r.centerY()));

        click(activity, R.id.icsticker);
        pick(activity, R.id.rvselect, 0);
        assertEquals("stickers/thumb_sticker_00001.png", last(activity).getTag());
        click(activity, R.id.icabc);
        pick(activity, R.id.rvselect, 0);
        StickerView abc = last(activity);
        assertEquals("texts/thumb_text_00001.png", abc.getTag());
        assertEquals(3, stickers(activity).size());

        // Select the ABC art, open its colour picker by the edit handle and pick #1A5276.
        Rect a = abc.getContentRect();
        // A centre tap selects the ABC art; its top-right edit handle swaps rvselect to
        // ColorAdapter2, and item 12 must paint it #1A5276.
        touch(activity, a.centerX(), a.centerY(), 0);
        touch(activity, a.right, a.top, 0);
        RecyclerView rvselect = (RecyclerView) activity.findViewById(R.id.rvselect);
        assertTrue(rvselect.getAdapter() instanceof ColorAdapter2);
        pick(activity, R.id.rvselect, 12);
        assertColor(0xFF1A5276, pixel(abc, a.centerX(), a.centerY()));

        // Select the photo where nothing covers it and delete it by its handle.
        touch(activity, r.right - 4, r.centerY(), 0);
        touch(activity, r.left, r.top, 0);
        assertEquals(2, stickers(activity).size());
        assertFalse(stickers(activity).contains(photo));
    }

    @Test
    public void textBecomesAStickerAndIsEditedAgain() throws Exception {
        FreeStyleActivity activity = start();
        AutofitTextView afltext = (AutofitTextView) activity.findViewById(R.id.afltext);
        click(activity, R.id.ictext);
        assertEquals(activity.getString(R.string.addtext), title(activity));
        // Here font item 0 must give fonts/Barrio_Regular.otf and colour item 20 #E74C3C.
        click(activity, R.id.ivchangefont);
        pick(activity, R.id.rvtext, 0);
        click(activity, R.id.ivchangecolor);
        pick(activity, R.id.rvtext, 20);
        click(activity, R.id.ivalign);
        click(activity, R.id.ivcircle);
        assertEquals(1.6f, afltext.getShadowRadius(), 0.01f);
        done(activity, "Hi");

        StickerView text = last(activity);
        assertEquals(2, stickers(activity).size());
        assertEquals("Hi", text.getText());
        assertEquals("fonts/Barrio_Regular.otf", text.getFont());
        assertEquals("#E74C3C", text.getColor());
        assertEquals(2, text.getAlign());
        assertEquals(1, text.getCircle());
        assertEquals(View.GONE, activity.findViewById(R.id.rltext).getVisibility());
        assertEquals(activity.getString(R.string.editphoto), title(activity));

        // The edit handle opens it again, left-aligned; Done replaces its text.
        Rect r = text.getContentRect();
        touch(activity, r.centerX(), r.centerY(), 0);
        touch(activity, r.right, r.top, 0);
        assertEquals(activity.getString(R.string.edittext), title(activity));
        assertEquals(Gravity.LEFT, afltext.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        done(activity, "Ho");
        assertEquals("Ho", text.getText());
        assertEquals(2, stickers(activity).size());

        // An empty Done adds nothing and leaves the text unmarked for the next new one.
        touch(activity, r.right, r.top, 0);
        done(activity, "");
        assertEquals(2, stickers(activity).size());
        // After the empty Done, the next new text starts horizontally centred and adds a third
        // sticker, leaving "Ho" untouched.
        assertFalse(text.isEdit());
        click(activity, R.id.ictext);
        assertEquals(Gravity.CENTER_HORIZONTAL, afltext.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        done(activity, "New");
        assertEquals(3, stickers(activity).size());
        assertEquals("Ho", text.getText());
        assertEquals("New", last(activity).getText());
    }

    @Test
    public void addMorePhotoCropsAPickedPhotoIntoASecondPhotoSticker() throws Exception {
        FreeStyleActivity activity = start();
        // Granted first so the gallery button opens the picker rather than a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSION);
        click(activity, R.id.icadmore);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlcamera).getVisibility());
        assertEquals(activity.getString(R.string.addmorephoto), title(activity));
        click(activity, R.id.ivgallery);
        assertEquals(activity.getString(R.string.editphoto), title(activity));

        ShadowActivity shadow = shadowOf(activity);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        File picked = writePhoto("picked.jpg", 90, 180);
        // The picked 90 x 180 file comes back as the picker result, which the activity answers by
        // starting UCropActivity for a result.
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        // The cropper is only created, and its recorded result code and intent are handed back as
        // the crop result.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).create().get();
        shadow.receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        assertEquals(2, stickers(activity).size());
        StickerView second = last(activity);
        assertEquals("isimage", second.getTag());
        // The source's 1:2 ratio is kept (with the border).
        Rect r = second.getContentRect();
        // The new photo sticker must be half the screen width tall within 1 px and narrower than
        // two thirds of its height, keeping the 1:2 source with its border.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels / 2, r.height(), 1);
        assertTrue(r.width() < r.height() * 2 / 3);
    }

    @Test
    public void saveAsksForThePermissionThenSavesTheSquareAndOpensIt() throws Exception {
        // Set only here, as only this test runs the save task, which then runs inline.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        FreeStyleActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);
        shadow.clickMenuItem(R.id.menu_crop);
        assertEquals(102, shadow.getLastRequestedPermission().requestCode);
        assertEquals(PERMISSION, shadow.getLastRequestedPermission().requestedPermissions[0]);
        // Only the system's permission dialog has started, nothing was saved.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadow.getNextStartedActivity().getAction());
        // Nothing beyond the permission dialog started, so nothing was saved before the grant.
        assertNull(shadow.getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSION);
        // A grant result of 0 is PackageManager.PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(102, new String[] {PERMISSION}, new int[] {0});
        idle();
        Intent next = shadow.getNextStartedActivity();
        assertEquals(SaveActivity.class.getName(), next.getComponent().getClassName());
        File saved = new File(next.getData().getPath());
        assertEquals(Util.ALBUM, saved.getParentFile().getName());
        Bitmap bitmap = BitmapFactory.decodeFile(saved.getPath());
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, bitmap.getWidth());
        assertEquals(width, bitmap.getHeight());
        assertColor(0xFF2E7D32, bitmap.getPixel(2, 2));
        // The square is screen-width on each side; centre column at the photo's top edge plus 1
        // hits the white border, e.g. width 720 and a rect height 300 give y 211.
        assertColor(Color.WHITE, bitmap.getPixel(width / 2, width / 2 - stickers(activity).get(0).getContentRect().height() / 2 + 1));
    }

    @Test
    public void backClosesAnOpenPanelAndOtherwiseLeaves() throws Exception {
        FreeStyleActivity activity = start();
        click(activity, R.id.icadmore);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, activity.findViewById(R.id.rlcamera).getVisibility());
        assertEquals(activity.getString(R.string.editphoto), title(activity));
        click(activity, R.id.ictext);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(View.GONE, activity.findViewById(R.id.rltext).getVisibility());
        assertFalse(activity.isFinishing());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());

        FreeStyleActivity other = start();
        // A fresh activity with no panel open finishes on the first back key.
        other.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(other.isFinishing());
    }
}
