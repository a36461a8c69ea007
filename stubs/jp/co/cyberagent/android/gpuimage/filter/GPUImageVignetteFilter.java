package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.PointF;

// Stands in for GPUImage's GPUImageVignetteFilter: it keeps what it is given.
public class GPUImageVignetteFilter extends GPUImageFilter {

    private final PointF vignetteCenter;
    private final float[] vignetteColor;
    private final float vignetteStart;
    private final float vignetteEnd;

    /**
     * The values are only stored, and GPUImage's no-argument constructor and setters are absent
     * here.
     */
    public GPUImageVignetteFilter(PointF vignetteCenter, float[] vignetteColor, float vignetteStart,
                                  float vignetteEnd) {
        this.vignetteCenter = vignetteCenter;
        this.vignetteColor = vignetteColor;
        this.vignetteStart = vignetteStart;
        this.vignetteEnd = vignetteEnd;
    }
}
