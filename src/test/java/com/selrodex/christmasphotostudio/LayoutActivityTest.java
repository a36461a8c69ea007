/*
 * Exercises LayoutActivity under Robolectric on a 360 by 800 dp screen by driving its views the
 * way a user would and checking the resulting view tree, bitmaps and started activities. Each test
 * calls start with a grid type, which replaces the shared activity field and idles the main looper
 * so the grid exists before any lookup. Input goes through helpers that idle the looper
 * afterwards: touch and tap dispatch MotionEvents through the activity at window coordinates, pick
 * clicks a RecyclerView row, and galleryPhoto answers the gallery picker with a generated PNG and
 * then hands the crop request to a real UCropActivity. cellAt, shown, lastSticker and centrePixel
 * then read the outcome back from the grid cells and the sticker layer.
 */
package com.selrodex.christmasphotostudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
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
import com.selrodex.christmasphotostudio.bitmap.BitmapLoader;
import com.selrodex.christmasphotostudio.bitmap.BitmapProcessing;
import com.selrodex.christmasphotostudio.other.ShapeCircle;
import com.selrodex.christmasphotostudio.other.ShapePolygon;
import com.selrodex.christmasphotostudio.other.StickerView;
import com.selrodex.christmasphotostudio.other.Util;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class LayoutActivityTest {

    /**
     * Set by start and replaced on every call, so a test that starts several grid types always
     * acts on the newest screen.
     */
    private LayoutActivity activity;

    /**
     * Runs before every test so the gallery path never stops on a permission request; the save
     * test revokes this grant itself.
     */
    @Before
    public void grantPhotos() {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    // Starts the editor with the extra MainActivity sends; the grid is built on the first layout pass.
    private void start(String gridType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LayoutActivity.class)
                .putExtra("GridType", gridType);
        activity = Robolectric.buildActivity(LayoutActivity.class, intent).setup().get();
        // Without this idle, rlgrid would still have no cells when the test looks it up.
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Generic so callers get the view already typed; a wrong target type fails with a
     * ClassCastException at the call site.
     */
    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
        idle();
    }

    /**
     * x and y are relative to the given view; adding its window position turns them into the
     * window coordinates the activity expects, so touching rltop at (90, 180) lands on the view
     * under that point, wherever rltop sits on screen.
     */
    private void touch(View in, int action, int x, int y) {
        int[] at = new int[2];
        in.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, at[0] + x, at[1] + y, 0);
        // Sent through the activity rather than the view so the whole hierarchy routes it, and the
        // child under the point receives it.
        activity.dispatchTouchEvent(event);
        // Returns the event to the pool once dispatch has consumed it; it is not read again.
        event.recycle();
    }

    /**
     * Down and up are sent back to back with no idle between them, and the looper runs only after
     * the up.
     */
    private void tap(View in, int x, int y) {
        touch(in, MotionEvent.ACTION_DOWN, x, y);
        touch(in, MotionEvent.ACTION_UP, x, y);
        idle();
    }

    private void pick(int recyclerId, int position) {
        // Idles first so the list has bound its rows after a panel or adapter change; an unbound
        // row gives a null holder here.
        idle();
        RecyclerView list = view(recyclerId);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * Returns the first child whose polygon test, run on its own edge arrays, contains the point
     * in rlgrid coordinates, or null when no cell does. Every child is cast to ShapePolygon.
     */
    private ShapePolygon cellAt(int x, int y) {
        RelativeLayout rlgrid = view(R.id.rlgrid);
        for (int i = 0; i < rlgrid.getChildCount(); i++) {
            ShapePolygon cell = (ShapePolygon) rlgrid.getChildAt(i);
            if (cell.checkPosition(cell.getXEdge(), cell.getYEdge(), x, y)) {
                return cell;
            }
        }
        return null;
    }

    private static Bitmap shown(ShapePolygon cell) {
        // Valid only for a filled cell: an empty cell has no child, so getChildAt(0) is null and
        // this throws.
        return ((BitmapDrawable) ((ImageView) cell.getChildAt(0)).getDrawable()).getBitmap();
    }

    /**
     * Compares red, green and blue within 8 each and ignores alpha, so an expected 255 matches 247
     * to 255 after encoding and scaling.
     */
    private static void assertColour(int expected, int actual) {
        assertEquals(Color.red(expected), Color.red(actual), 8);
        assertEquals(Color.green(expected), Color.green(actual), 8);
        assertEquals(Color.blue(expected), Color.blue(actual), 8);
    }

    // Gallery with a portrait photo of one colour, answered as the picker, then the crop it asks for.
    private void galleryPhoto(int colour) throws Exception {
        click(R.id.ivgallery);
        ShadowActivity host = shadowOf(activity);
        // Started requests are popped oldest first, so the picker has to be taken before the crop
        // request can be reached.
        Intent picker = host.getNextStartedActivityForResult().intent;
        // A 40 by 60 portrait image of one colour, so any pixel the crop keeps has that colour.
        Bitmap photo = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        photo.eraseColor(colour);
        File file = File.createTempFile("photo", ".png", activity.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        host.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Intent crop = host.getNextStartedActivityForResult().intent;
        // Only create is run; the crop screen's result code and intent are read straight
        // afterwards and passed back unchanged.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).create().get();
        host.receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        idle();
    }

    private StickerView lastSticker() {
        RelativeLayout rlphoto = view(R.id.rlphoto);
        // Relies on each new sticker being appended as the last child of rlphoto.
        return (StickerView) rlphoto.getChildAt(rlphoto.getChildCount() - 1);
    }

    private static int centrePixel(StickerView sticker) {
        // Renders the whole sticker offscreen at its view size and samples the centre of its
        // content rect, which is where the recoloured art shows.
        Bitmap drawn = Bitmap.createBitmap(sticker.getWidth(), sticker.getHeight(), Bitmap.Config.ARGB_8888);
        sticker.draw(new Canvas(drawn));
        Rect content = sticker.getContentRect();
        return drawn.getPixel(content.centerX(), content.centerY());
    }

    @Test
    public void gridTypesBuildTheirCells() {
        start("0");
        RelativeLayout rlgrid = view(R.id.rlgrid);
        // At the default density 360 dp is 360 px, so grid "0" is a single square cell 360 px on
        // each side.
        assertEquals(360, rlgrid.getWidth());
        assertEquals(1, rlgrid.getChildCount());
        assertEquals(360, rlgrid.getChildAt(0).getHeight());

        start("59");
        rlgrid = view(R.id.rlgrid);
        assertEquals(1, rlgrid.getChildCount());
        assertTrue(rlgrid.getChildAt(0) instanceof ShapeCircle);
        assertEquals(360, rlgrid.getChildAt(0).getWidth());

        // Layout 18: the left column's upper cell is two thirds of the grid high, not all of it.
        start("17");
        // The upper left cell spans y 0 to 240 (two thirds of 360), so taps at y 120 and 200 hit
        // it and y 300 falls into the cell below.
        ShapePolygon upperLeft = cellAt(90, 120);
        assertEquals(180, upperLeft.getWidth());
        assertEquals(240, upperLeft.getHeight());
        assertSame(upperLeft, cellAt(90, 200));
        assertNotEquals(upperLeft, cellAt(90, 300));
    }

    @Test
    public void emptyCellTakesCroppedPhotoAndFilledCellReplacesIt() throws Exception {
        // Layout 16, middle left cell: half the width and a third of the height of the grid.
        start("15");
        RelativeLayout rltop = view(R.id.rltop);
        // (90, 180) is inside the middle left cell, whose rows span y 120 to 240, and tapping an
        // empty cell opens the photo chooser.
        tap(rltop, 90, 180);
        assertEquals(View.VISIBLE, view(R.id.rlcamera).getVisibility());
        galleryPhoto(Color.RED);

        ShapePolygon cell = cellAt(90, 180);
        assertEquals(180, cell.getWidth());
        assertEquals(120, cell.getHeight());
        Bitmap photo = shown(cell);
        // The crop follows the cell's shape: 180 / 120 = 1.5, so the 40 by 60 portrait comes back
        // landscape.
        assertEquals(1.5f, (float) photo.getWidth() / photo.getHeight(), 0.1f);
        assertColour(Color.RED, photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 2));
        View shownPhoto = cell.getChildAt(0);
        // The image view is at least as large as the cell in both directions, so the photo covers
        // it with no gap.
        assertTrue(shownPhoto.getLayoutParams().width >= 180 && shownPhoto.getLayoutParams().height >= 120);
        // Only the tapped cell is filled; the neighbouring cell still has no child.
        assertNull(cellAt(270, 180).getChildAt(0));

        tap(rltop, 90, 180);
        // Tapping a filled cell puts an option view first in rltop, and tag 2 marks it as the
        // replace action.
        View replace = rltop.getChildAt(0);
        assertEquals(2, replace.getTag());
        replace.performClick();
        assertEquals(View.VISIBLE, view(R.id.rlcamera).getVisibility());
        galleryPhoto(Color.BLUE);
        // Still one child after the second photo, so the new photo replaced the old one instead of
        // stacking on it.
        assertEquals(1, cell.getChildCount());
        photo = shown(cell);
        assertColour(Color.BLUE, photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 2));
    }

    @Test
    public void frameAndPatternDressTheGrid() {
        start("0");
        click(R.id.icbackground);
        // Frame row 1 sets a 600 px wide bitmap as the background of rltop, and row 0 removes it
        // again.
        pick(R.id.rvselect, 1);
        assertEquals(600, ((BitmapDrawable) view(R.id.rltop).getBackground()).getBitmap().getWidth());
        pick(R.id.rvselect, 0);
        assertNull(view(R.id.rltop).getBackground());

        click(R.id.icpattern);
        // Pattern row 0 tiles a 300 px bitmap over the grid, repeating along both axes.
        pick(R.id.rvselect, 0);
        BitmapDrawable tile = (BitmapDrawable) view(R.id.rlgrid).getBackground();
        assertEquals(300, tile.getBitmap().getWidth());
        assertEquals(Shader.TileMode.REPEAT, tile.getTileModeX());
        assertEquals(Shader.TileMode.REPEAT, tile.getTileModeY());
    }

    @Test
    public void stickersAndAbcArtAreAddedRecolouredMovedAndDeleted() {
        start("0");
        RelativeLayout rlphoto = view(R.id.rlphoto);
        int views = rlphoto.getChildCount();
        click(R.id.icsticker);
        pick(R.id.rvselect, 0);
        StickerView sticker = lastSticker();
        click(R.id.icabc);
        pick(R.id.rvselect, 0);
        StickerView abc = lastSticker();
        assertEquals(views + 2, rlphoto.getChildCount());
        // Plain stickers are not recolourable; ABC art is, which is what gives it an edit handle.
        assertFalse(sticker.isDrawedit());
        assertTrue(abc.isDrawedit());

        // Selecting the ABC art, then its edit handle (top right) gives the palette.
        Rect art = abc.getContentRect();
        tap(rlphoto, art.centerX(), art.centerY());
        assertTrue(abc.isFocusable());
        // The top right corner of the content rect is the edit handle, and hitting it swaps
        // rvselect over to the colour list.
        tap(rlphoto, art.right, art.top);
        assertTrue(((RecyclerView) view(R.id.rvselect)).getAdapter() instanceof ColorAdapter2);
        pick(R.id.rvselect, 1);
        assertColour(Color.parseColor("#515A5A"), centrePixel(abc));

        // The sticker is selected above the art, dragged by 20 px and deleted by its top left handle.
        Rect before = sticker.getContentRect();
        int x = before.centerX();
        int y = before.top + 10;
        tap(rlphoto, x, y);
        assertTrue(sticker.isFocusable());
        assertFalse(abc.isFocusable());
        // A single move of (20, 20) between down and up shifts the content rect by exactly those
        // 20 px on both axes.
        touch(rlphoto, MotionEvent.ACTION_DOWN, x, y);
        touch(rlphoto, MotionEvent.ACTION_MOVE, x + 20, y + 20);
        touch(rlphoto, MotionEvent.ACTION_UP, x + 20, y + 20);
        Rect moved = sticker.getContentRect();
        assertEquals(before.left + 20, moved.left);
        assertEquals(before.top + 20, moved.top);
        // The top left corner of the selected sticker's content rect is its delete handle.
        tap(rlphoto, moved.left, moved.top);
        assertEquals(views + 1, rlphoto.getChildCount());
        assertSame(abc, lastSticker());
    }

    @Test
    public void pressThatSelectsAStickerLeavesItsHandlesForTheNextPress() {
        start("0");
        RelativeLayout rlphoto = view(R.id.rlphoto);
        click(R.id.icsticker);
        pick(R.id.rvselect, 0);
        // Picks the same row twice, so two stickers are added and the later one is on top.
        pick(R.id.rvselect, 0);
        int views = rlphoto.getChildCount();
        StickerView sticker = lastSticker();
        Rect content = sticker.getContentRect();
        // A point 8 px inside the top left corner lies on the delete handle, but the first press
        // only selects the sticker; nothing is removed until the second press.
        tap(rlphoto, content.left + 8, content.top + 8);
        assertEquals(views, rlphoto.getChildCount());
        assertTrue(sticker.isFocusable());
        tap(rlphoto, content.left + 8, content.top + 8);
        assertEquals(views - 1, rlphoto.getChildCount());
    }

    private void typeText(String text) {
        // Opens the text panel and sets the text without idling, so the next click runs any
        // pending work.
        click(R.id.ictext);
        ((EditText) view(R.id.edtext)).setText(text);
    }

    @Test
    public void textBecomesStickerThatDoubleTapReopensAndDoneUpdates() {
        start("0");
        RelativeLayout rlphoto = view(R.id.rlphoto);
        int views = rlphoto.getChildCount();
        typeText("Hi");
        click(R.id.ivchangefont);
        pick(R.id.rvtext, 0);
        click(R.id.ivchangecolor);
        pick(R.id.rvtext, 1);
        // One press of align gives left alignment, stored as align 2, and one press of circle
        // stores circle 1.
        click(R.id.ivalign);
        click(R.id.ivcircle);
        assertEquals(Gravity.LEFT, ((TextView) view(R.id.afltext)).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        click(R.id.ivdone);

        assertEquals(View.GONE, view(R.id.rltext).getVisibility());
        StickerView text = lastSticker();
        assertEquals(views + 1, rlphoto.getChildCount());
        assertEquals("Hi", text.getText());
        assertEquals("#515A5A", text.getColor());
        assertEquals("fonts/Barrio_Regular.otf", text.getFont());
        assertEquals(2, text.getAlign());
        assertEquals(1, text.getCircle());

        Rect content = text.getContentRect();
        // Two taps at the same point act as a double tap, which reopens the panel with the
        // sticker's text.
        tap(rlphoto, content.centerX(), content.centerY());
        tap(rlphoto, content.centerX(), content.centerY());
        assertEquals(View.VISIBLE, view(R.id.rltext).getVisibility());
        assertEquals("Hi", ((EditText) view(R.id.edtext)).getText().toString());
        ((EditText) view(R.id.edtext)).setText("Ho");
        click(R.id.ivdone);
        // Done after a reopen updates the same sticker, so the child count does not change.
        assertEquals(views + 1, rlphoto.getChildCount());
        assertEquals("Ho", text.getText());

        // Done with empty new text adds nothing.
        typeText("");
        click(R.id.ivdone);
        assertEquals(views + 1, rlphoto.getChildCount());
    }

    @Test
    public void newTextStartsCentredAndUnboundAfterAnEmptyDone() {
        start("0");
        RelativeLayout rlphoto = view(R.id.rlphoto);
        typeText("A");
        click(R.id.ivalign);
        click(R.id.ivdone);
        StickerView first = lastSticker();

        // Reopened, emptied and done: the sticker keeps its text and is no longer the one edited.
        Rect content = first.getContentRect();
        tap(rlphoto, content.centerX(), content.centerY());
        tap(rlphoto, content.centerX(), content.centerY());
        ((EditText) view(R.id.edtext)).setText("");
        click(R.id.ivdone);
        assertFalse(first.isEdit());

        typeText("B");
        // The left alignment chosen for the first text does not carry over: the new text starts
        // centred.
        assertEquals(Gravity.CENTER, ((TextView) view(R.id.afltext)).getGravity());
        click(R.id.ivdone);
        assertEquals("A", first.getText());
        assertEquals("B", lastSticker().getText());
        // "B" becomes a separate sticker instead of overwriting the one reopened before.
        assertNotEquals(first, lastSticker());
    }

    @Test
    public void effectFiltersFilledCellsAndFirstEntryRestores() throws Exception {
        start("1");
        // Grid "1" is two stacked cells; (180, 90) is in the upper one and (180, 270) in the
        // lower, which stays empty.
        tap(view(R.id.rltop), 180, 90);
        galleryPhoto(Color.rgb(200, 120, 40));
        ShapePolygon cell = cellAt(180, 90);
        Bitmap original = shown(cell);
        int x = original.getWidth() / 2;
        int y = original.getHeight() / 2;

        click(R.id.iceffect);
        pick(R.id.rvselect, 1);
        // Row 1 of the effect list uses the table effect_00002, so the expected pixel comes from
        // applying that same table to the original with LookupImage.
        Bitmap table = BitmapLoader.loadFromAsset(activity, new int[]{512, 512}, "effects/effect_00002.png");
        assertEquals(BitmapProcessing.LookupImage(activity, original, table).getPixel(x, y), shown(cell).getPixel(x, y));
        assertEquals(0, cellAt(180, 270).getChildCount());

        pick(R.id.rvselect, 0);
        // Row 0 puts back the very same original bitmap object rather than a filtered copy.
        assertSame(original, shown(cell));

        click(R.id.icrandom);
        int filtered = shown(cell).getPixel(x, y);
        boolean oneOfThem = false;
        // Random picks one of the tables 2 to 26, so the centre pixel has to equal what one of
        // them gives, and it must differ from the original.
        for (int k = 2; k <= 26; k++) {
            table = BitmapLoader.loadFromAsset(activity, new int[]{512, 512}, String.format("effects/effect_%05d.png", k));
            oneOfThem |= BitmapProcessing.LookupImage(activity, original, table).getPixel(x, y) == filtered;
        }
        assertTrue(oneOfThem);
        assertNotEquals(original.getPixel(x, y), filtered);
    }

    @Test
    public void saveAsksPermissionFirstThenWritesCollageAndOpensSaveScreen() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.denyPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // AsyncTask work runs inline, so the file is written before the activity is started.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        start("0");
        click(R.id.ivdone);
        // Without the permission, done only requests it with code 102 and writes nothing to the
        // album.
        assertEquals(102, shadowOf(activity).getLastRequestedPermission().requestCode);
        File album = new File(activity.getExternalFilesDir(null), Util.ALBUM);
        assertFalse(album.exists());
        // Takes the permission prompt off the started list so the next entry read is the save
        // screen.
        shadowOf(activity).getNextStartedActivity(); // the system's permission prompt

        app.grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // 0 is PackageManager.PERMISSION_GRANTED, so this answers the earlier request as granted.
        activity.onRequestPermissionsResult(102, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, new int[]{0});
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveActivity.class.getName(), next.getComponent().getClassName());
        // The save screen gets the written file's path as its data.
        File saved = new File(next.getData().toString());
        assertEquals(album, saved.getParentFile());
        assertTrue(saved.getName().endsWith(".jpg"));
        Bitmap collage = BitmapFactory.decodeFile(saved.getPath());
        // The collage is written at the grid's 360 px width, and its centre shows light grey.
        assertEquals(360, collage.getWidth());
        assertColour(Color.LTGRAY, collage.getPixel(180, 180));
    }

    @Test
    public void backClosesAnOpenPanelElseLeaves() {
        start("0");
        tap(view(R.id.rltop), 180, 180);
        assertEquals(View.VISIBLE, view(R.id.rlcamera).getVisibility());
        // Back hides the open photo chooser instead of leaving the screen.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, view(R.id.rlcamera).getVisibility());

        click(R.id.ictext);
        click(R.id.ivback);
        assertEquals(View.GONE, view(R.id.rltext).getVisibility());
        assertFalse(activity.isFinishing());

        // With no panel open, the same back button finishes the activity.
        click(R.id.ivback);
        assertTrue(activity.isFinishing());
    }
}
