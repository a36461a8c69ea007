/*
 * Checks the home screen of MainActivity: the layout pager and the photo chooser that leads to the
 * free style, frame, mirror and grid editors, plus its links, ad consent and rate prompt. start
 * builds a fresh activity and idles the main looper. pick checks that the started request asks for
 * images and answers it with a file. crop runs a real UCropActivity on the request the screen
 * made, returns its result and decodes the output. Requests are popped oldest first, so each test
 * takes them in the order the screen makes them, and permission is granted per test because one
 * test needs it missing.
 */
package com.selrodex.christmasphotostudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A new instance on each call; shared preferences persist between calls within a test, which
     * the rate prompt test uses to count launches.
     */
    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Not run before every test, so the permission test can start with the permission missing.
     */
    private void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    /**
     * Always writes to the same picked.jpg, so a later call overwrites the earlier photo; JPEG
     * keeps the requested size.
     */
    private File photo(int width, int height) throws Exception {
        Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bm.eraseColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the picker the screen opened with a picked photo. */
    private void pick(MainActivity activity, File file) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals("image/*", picker.intent.getType());
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the crop screen on the request the home screen made and hands its result back. */
    private Bitmap crop(MainActivity activity) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, request.requestCode);
        assertEquals(UCropActivity.class.getName(), request.intent.getComponent().getClassName());
        // Runs the full lifecycle, after which the crop screen has already set RESULT_OK and its
        // output intent.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, request.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity cropShadow = shadowOf(cropper);
        assertEquals(Activity.RESULT_OK, cropShadow.getResultCode());
        shadow.receiveResult(request.intent, cropShadow.getResultCode(), cropShadow.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // Decodes the file the crop wrote, so callers check the real output size.
        return BitmapFactory.decodeFile(UCrop.getOutput(cropShadow.getResultIntent()).getPath());
    }

    @Test
    public void gridPagerShowsSixtyLayoutsAndOpensTheTappedOne() {
        MainActivity activity = start();
        click(activity, R.id.ivgrid);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llpagger).getVisibility());
        ViewPager pager = activity.findViewById(R.id.viewPagger);
        LinearLayout dots = activity.findViewById(R.id.llDots);
        // Five pages and five dots, and the selected dot follows both a page change and a click on
        // a dot.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(5, dots.getChildCount());
        assertTrue(dots.getChildAt(0).isSelected());

        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dots.getChildAt(2).isSelected());
        assertFalse(dots.getChildAt(0).isSelected());
        dots.getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, pager.getCurrentItem());
        assertTrue(dots.getChildAt(4).isSelected());
        assertFalse(dots.getChildAt(2).isSelected());

        GridView third = null;
        int thumbnails = 0;
        // Sums the thumbnails over the pager's attached pages and finds the page whose first item
        // id is 24.
        for (int i = 0; i < pager.getChildCount(); i++) {
            GridView grid = pager.getChildAt(i).findViewById(R.id.gridView);
            thumbnails += grid.getAdapter().getCount();
            if (grid.getAdapter().getItemId(0) == 24) {
                third = grid;
            }
        }
        assertEquals(60, thumbnails);
        ((ViewGroup) third.getChildAt(2)).getChildAt(0).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.llpagger).getVisibility());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LayoutActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("26", next.getStringExtra("GridType"));
    }

    @Test
    public void freeStyleAndFrameCropThePickedPhotoAndOpenTheirEditor() throws Exception {
        grant();
        MainActivity activity = start();
        click(activity, R.id.ivfreestyle);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlcamera).getVisibility());
        // While the chooser is open, the other home buttons stop taking clicks.
        assertFalse(activity.findViewById(R.id.ivgrid).isClickable());
        click(activity, R.id.ivgallery);
        assertEquals(View.GONE, activity.findViewById(R.id.rlcamera).getVisibility());
        pick(activity, photo(800, 400));
        Bitmap cropped = crop(activity);
        // A free style crop keeps the 800 by 400 size of the photo.
        assertEquals(800, cropped.getWidth());
        assertEquals(400, cropped.getHeight());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FreeStyleActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getData().getPath().endsWith(com.selrodex.christmasphotostudio.other.Util.CROPPED_IMAGE_NAME));

        click(activity, R.id.ivframe);
        click(activity, R.id.ivgallery);
        pick(activity, photo(2000, 2000));
        cropped = crop(activity);
        // A frame crop turns the 2000 by 2000 square into 1080 by 1440.
        assertEquals(1080, cropped.getWidth());
        assertEquals(1440, cropped.getHeight());
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FrameActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void mirrorOpensThePickedPhotoUncropped() throws Exception {
        grant();
        MainActivity activity = start();
        click(activity, R.id.ivmirror);
        click(activity, R.id.ivgallery);
        pick(activity, photo(300, 200));
        Intent next = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MirrorActivity.class.getName(), next.getComponent().getClassName());
        // The mirror screen gets the picked photo itself, still 200 px high, and no crop request
        // follows.
        assertEquals(200, BitmapFactory.decodeFile(next.getData().getPath()).getHeight());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void cameraPhotoGoesToTheCropLikeAPickedOne() throws Exception {
        grant();
        MainActivity activity = start();
        click(activity, R.id.ivfreestyle);
        click(activity, R.id.ivcamera);
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        // The capture intent carries an output uri; the test writes a 120 by 90 JPEG there,
        // standing in for the camera.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap bm = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result has no data, so the activity has to read the photo from the uri it passed in.
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(120, crop(activity).getWidth());
        assertEquals(FreeStyleActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutPermissionTheChooserAsksAndOpensThePickerOnceGranted() {
        MainActivity activity = start();
        click(activity, R.id.ivframe);
        click(activity, R.id.ivgallery);
        // Without the permission, the gallery button requests it with code 102 and leaves the
        // chooser open.
        assertEquals(102, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlcamera).getVisibility());
        // Takes the permission prompt off the list so the later read reaches the picker.
        shadowOf(activity).getNextStartedActivityForResult();

        grant();
        activity.onRequestPermissionsResult(102, new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        // A granted result closes the chooser, turns the home buttons back on and opens the image
        // picker.
        assertEquals(View.GONE, activity.findViewById(R.id.rlcamera).getVisibility());
        assertTrue(activity.findViewById(R.id.ivgrid).isClickable());
        assertEquals("image/*", shadowOf(activity).getNextStartedActivityForResult().intent.getType());
    }

    @Test
    public void closeMorePrivacyAndCreations() {
        MainActivity activity = start();
        click(activity, R.id.ivmirror);
        // The close button hides the chooser and makes the home buttons clickable again.
        click(activity, R.id.ivcolose);
        assertEquals(View.GONE, activity.findViewById(R.id.rlcamera).getVisibility());
        assertTrue(activity.findViewById(R.id.ivmirror).isClickable());

        ShadowActivity shadow = shadowOf(activity);
        click(activity, R.id.ivmore);
        assertEquals(MoreActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.tvprivacy);
        Intent privacy = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("http", privacy.getData().getScheme());
        click(activity, R.id.ivmycreation);
        assertEquals(CreationActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void consentStartsAdsAndTheRatePromptWaitsForFiveLaunchesOverFiveDays() throws Exception {
        MainActivity activity = start();
        // Private flag read by reflection; it is already set after the first launch.
        Field field = MainActivity.class.getDeclaredField("isMobileAdsInitializeCalled");
        field.setAccessible(true);
        assertTrue(((AtomicBoolean) field.get(activity)).get());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Launches two to five still show no prompt.
        for (int i = 2; i <= 5; i++) {
            start();
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Moves the install date back six days (518,400,000 ms), so the sixth launch meets both
        // the launch count and the elapsed time and shows the prompt.
        RuntimeEnvironment.getApplication().getSharedPreferences("RateThisApp", 0).edit()
                .putLong("rta_install_date", System.currentTimeMillis() - 6 * 24 * 3600 * 1000L).commit();
        start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }
}
