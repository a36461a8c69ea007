package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

// Stands in for GPUImage's GPUImage: no OpenGL here, so the image comes back as it was set, unfiltered.
public class GPUImage {

    Bitmap bitmap;

    /**
     * Returns the very bitmap that was set, where GPUImage renders a new filtered one.
     */
    public Bitmap getBitmapWithFilterApplied() {
        return bitmap;
    }
}
