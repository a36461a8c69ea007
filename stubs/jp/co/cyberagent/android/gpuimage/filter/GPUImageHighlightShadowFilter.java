package jp.co.cyberagent.android.gpuimage.filter;

// Stands in for GPUImage's GPUImageHighlightShadowFilter: it keeps what it is given.
public class GPUImageHighlightShadowFilter extends GPUImageFilter {

    private float highlights;
    private float shadows;

    /**
     * Both setters only store, where GPUImage sets shader values.
     */
    public void setHighlights(float highlights) {
        this.highlights = highlights;
    }

    public void setShadows(float shadows) {
        this.shadows = shadows;
    }
}
