package jp.co.cyberagent.android.gpuimage.filter;

// Stands in for GPUImage's GPUImageWhiteBalanceFilter: it keeps what it is given.
public class GPUImageWhiteBalanceFilter extends GPUImageFilter {

    private float temperature;

    /**
     * Kept raw, where GPUImage converts it before use.
     */
    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }
}
