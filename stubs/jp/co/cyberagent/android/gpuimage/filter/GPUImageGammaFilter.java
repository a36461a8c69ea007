package jp.co.cyberagent.android.gpuimage.filter;

// Stands in for GPUImage's GPUImageGammaFilter: it keeps what it is given.
public class GPUImageGammaFilter extends GPUImageFilter {

    private float gamma;

    /**
     * Only stored, where GPUImage sets a shader value.
     */
    public void setGamma(float gamma) {
        this.gamma = gamma;
    }
}
