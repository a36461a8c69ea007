/*
 * Keeps GalleryAdapter's asset thumbnails and click handling, only forcing each row to a height x
 * height square.
 */
package com.selrodex.christmasphotostudio.adapter;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Effect thumbnails, as GalleryAdapter shows them, in square items as high as the strip.
 */
public class EffectAdapter extends GalleryAdapter {

    private int height;

    public EffectAdapter(String[] listItem, Context context, int height) {
        super(listItem, context);
        this.height = height;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // Editing the params before the holder is returned means the row is measured at the square
        // size from its first layout.
        holder.itemView.getLayoutParams().width = height;
        holder.itemView.getLayoutParams().height = height;
        return holder;
    }
}
