package jp.co.cyberagent.android.gpuimage.filter;

// Stands in for GPUImage's GPUImageFilter: no OpenGL here, so a filter only keeps its settings.
public class GPUImageFilter {
}
