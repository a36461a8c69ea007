package jp.co.cyberagent.android.gpuimage.filter;

// Stands in for GPUImage's GPUImageContrastFilter: it keeps what it is given.
public class GPUImageContrastFilter extends GPUImageFilter {

    private float contrast;

    /**
     * Only stored, where GPUImage sets a shader value.
     */
    public void setContrast(float contrast) {
        this.contrast = contrast;
    }
}
