package com.selrodex.christmasphotostudio.bitmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class BitmapRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private String png(Bitmap bitmap) throws Exception {
        File file = File.createTempFile("rule", ".png", context.getCacheDir());
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file.getAbsolutePath();
    }

    @Test
    public void lookupImageMapsAColourThroughTheTableAndKeepsTheSource() {
        Bitmap lut = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
        lut.eraseColor(Color.GRAY);
        // 0x8040c0: blue 48 picks tile (0, 6), red 32 and green 16 the cell in it.
        lut.setPixel(32, 6 * 64 + 16, Color.GREEN);
        Bitmap src = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        src.setPixel(0, 0, 0xff8040c0);

        assertEquals(Color.GREEN, BitmapProcessing.LookupImage(context, src, lut).getPixel(0, 0));
        assertEquals(0xff8040c0, src.getPixel(0, 0));
    }

    @Test
    public void loadFitsWithinTheBoundKeepingTheRatioAndLeavesAFittingTableUnscaled() throws Exception {
        Bitmap wide = BitmapLoader.load(context, new int[]{512, 512},
                png(Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888)));
        assertEquals(512, wide.getWidth());
        assertEquals(256, wide.getHeight());

        Bitmap table = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
        table.setPixel(511, 511, Color.RED);
        Bitmap loaded = BitmapLoader.load(context, new int[]{512, 512}, png(table));
        assertEquals(512, loaded.getWidth());
        assertEquals(512, loaded.getHeight());
        assertEquals(Color.RED, loaded.getPixel(511, 511));

        assertNull(BitmapLoader.load(context, new int[]{512, 512}, "/no/such/file.png"));
    }

    @Test
    public void applyMaskTakesTheMaskAlphaAndClipsAtTheEdge() {
        Bitmap src = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        src.eraseColor(Color.RED);
        Bitmap mask = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        mask.eraseColor(Color.BLACK);
        mask.setPixel(5, 5, Color.TRANSPARENT);

        Bitmap cut = BitmapProcessing.applyMask(src, mask, 80, 80);
        assertEquals(40, cut.getWidth());
        assertEquals(Color.RED, cut.getPixel(10, 10));
        assertEquals(Color.TRANSPARENT, cut.getPixel(5, 5));
        assertEquals(Color.TRANSPARENT, cut.getPixel(30, 30));
    }
}
