package jp.co.cyberagent.android.gpuimage.filter;

// Stands in for GPUImage's GPUImageSharpenFilter: it keeps what it is given.
public class GPUImageSharpenFilter extends GPUImageFilter {

    private float sharpness;

    /**
     * Only stored, where GPUImage sets a shader value.
     */
    public void setSharpness(float sharpness) {
        this.sharpness = sharpness;
    }
}
