package com.selrodex.christmasphotostudio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;

import com.selrodex.christmasphotostudio.other.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private File writePhoto(File file, int width, int leftWidth) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        for (int x = 0; x < leftWidth; x++) {
            for (int y = 0; y < 40; y++) {
                bitmap.setPixel(x, y, Color.RED);
            }
        }
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    private Bitmap shown(android.app.Activity activity) {
        ImageView ivphoto = (ImageView) activity.findViewById(R.id.ivphoto);
        return ((BitmapDrawable) ivphoto.getDrawable()).getBitmap();
    }

    @Test
    public void saveShowsTheSavedFile() throws Exception {
        File file = writePhoto(new File(RuntimeEnvironment.getApplication().getFilesDir(), "saved.jpg"), 60, 0);
        Intent intent = new Intent().setData(Uri.parse(file.getAbsolutePath()));
        SaveActivity activity = Robolectric.buildActivity(SaveActivity.class, intent).setup().get();
        assertEquals(60, shown(activity).getWidth());
        assertEquals(Color.BLUE, shown(activity).getPixel(30, 20));
    }

    @Test
    public void mirrorReflectsTheLeftHalf() throws Exception {
        // Red on the left quarter, blue elsewhere: mirrored, red sits at both edges.
        File file = writePhoto(new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png"), 80, 20);
        Intent intent = new Intent().setData(Uri.fromFile(file));
        Bitmap bitmap = shown(Robolectric.buildActivity(MirrorActivity.class, intent).setup().get());
        assertEquals(Color.RED, bitmap.getPixel(5, 20));
        assertEquals(Color.BLUE, bitmap.getPixel(45, 20));
        assertEquals(Color.RED, bitmap.getPixel(74, 20));
    }

    @Test
    public void creationListsSavedPhotosNewestFirst() throws Exception {
        // Robolectric reports no external storage mounted, so the editors save under getFilesDir().
        File album = new File(RuntimeEnvironment.getApplication().getFilesDir(), Util.ALBUM);
        File older = writePhoto(new File(album, "202612151000.jpg"), 20, 0);
        File newer = writePhoto(new File(album, "202612152000.jpg"), 20, 0);
        older.setLastModified(1000000000000L);
        newer.setLastModified(2000000000000L);
        CreationActivity activity = Robolectric.buildActivity(CreationActivity.class, new Intent()).setup().get();
        GridView gvcreation = (GridView) activity.findViewById(R.id.gvcreation);
        assertEquals(2, gvcreation.getAdapter().getCount());
        assertEquals(newer, gvcreation.getAdapter().getItem(0));
        assertEquals(older, gvcreation.getAdapter().getItem(1));
    }

    @Test
    public void moreLoadsTheDeveloperPage() {
        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class, new Intent()).setup().get();
        WebView wvmore = (WebView) activity.findViewById(R.id.wvmore);
        assertEquals("http://play.google.com/store/apps/dev?id=" + Util.DEV_ID, shadowOf(wvmore).getLastLoadedUrl());
    }
}
