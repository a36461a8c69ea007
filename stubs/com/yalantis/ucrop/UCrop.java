package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

// Stands in for uCrop's UCrop: builds the request that UCropActivity carries out and reads its result.
public class UCrop {

    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
    static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";
    static final String EXTRA_MAX_SIZE_X = "com.yalantis.ucrop.MaxSizeX";
    static final String EXTRA_MAX_SIZE_Y = "com.yalantis.ucrop.MaxSizeY";

    private final Bundle cropOptionsBundle = new Bundle();

    private UCrop(Uri source, Uri destination) {
        cropOptionsBundle.putParcelable(EXTRA_INPUT_URI, source);
        cropOptionsBundle.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /** A ratio of 0:0 keeps the whole image. */
    public UCrop useSourceImageAspectRatio() {
        return withAspectRatio(0, 0);
    }

    public UCrop withAspectRatio(float x, float y) {
        cropOptionsBundle.putFloat(EXTRA_ASPECT_RATIO_X, x);
        cropOptionsBundle.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        cropOptionsBundle.putInt(EXTRA_MAX_SIZE_X, width);
        cropOptionsBundle.putInt(EXTRA_MAX_SIZE_Y, height);
        return this;
    }

    public UCrop withOptions(Options options) {
        cropOptionsBundle.putAll(options.optionBundle);
        return this;
    }

    public void start(Activity activity) {
        Intent intent = new Intent(activity, UCropActivity.class);
        intent.putExtras(cropOptionsBundle);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }

    public static class Options {

        public static final String EXTRA_UCROP_COLOR_TOOLBAR = "com.yalantis.ucrop.ToolbarColor";
        public static final String EXTRA_UCROP_WIDGET_COLOR_TOOLBAR = "com.yalantis.ucrop.UcropToolbarWidgetColor";
        public static final String EXTRA_UCROP_TITLE_TEXT_TOOLBAR = "com.yalantis.ucrop.UcropToolbarTitleText";
        static final String EXTRA_COMPRESSION_FORMAT_NAME = "com.yalantis.ucrop.CompressionFormatName";

        private final Bundle optionBundle = new Bundle();

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            optionBundle.putString(EXTRA_COMPRESSION_FORMAT_NAME, format.name());
        }
    }
}
