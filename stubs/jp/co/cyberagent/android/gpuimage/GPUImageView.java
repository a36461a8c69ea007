package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

// Stands in for GPUImage's GPUImageView: no OpenGL here, so it shows the set bitmap as it is and only
// keeps the filter it is given.
public class GPUImageView extends ImageView {

    private final GPUImage gpuImage = new GPUImage();
    private GPUImageFilter filter;

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(Bitmap bitmap) {
        gpuImage.bitmap = bitmap;
        setImageBitmap(bitmap);
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public GPUImageFilter getFilter() {
        return filter;
    }

    /**
     * Only redraws the unchanged bitmap, where GPUImage renders the filter.
     */
    public void requestRender() {
        invalidate();
    }

    public GPUImage getGPUImage() {
        return gpuImage;
    }
}
