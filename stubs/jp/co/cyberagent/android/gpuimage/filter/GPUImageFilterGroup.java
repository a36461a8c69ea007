package jp.co.cyberagent.android.gpuimage.filter;

import java.util.ArrayList;
import java.util.List;

// Stands in for GPUImage's GPUImageFilterGroup: the filters in the order they were added.
public class GPUImageFilterGroup extends GPUImageFilter {

    private final List<GPUImageFilter> filters = new ArrayList<GPUImageFilter>();

    /**
     * Added as it is, with no merged filter list built as GPUImage does.
     */
    public void addFilter(GPUImageFilter filter) {
        filters.add(filter);
    }

    public List<GPUImageFilter> getFilters() {
        return filters;
    }
}
