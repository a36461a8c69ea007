/*
 * A GPUImageFilter with the default shaders, which draws the image unchanged.
 */
package com.selrodex.christmasphotostudio.other;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Pass-through filter, set when no effect or adjustment differs from neutral.
 */
public class NoneFilter extends GPUImageFilter {

    public NoneFilter() {
        super();
    }
}
