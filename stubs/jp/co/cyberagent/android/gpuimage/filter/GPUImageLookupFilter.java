package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;

// Stands in for GPUImage's GPUImageLookupFilter: it keeps what it is given.
public class GPUImageLookupFilter extends GPUImageFilter {

    private Bitmap bitmap;

    /**
     * Only kept, where GPUImage loads it as a texture.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
