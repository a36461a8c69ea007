/*
 * Reuses ColorAdapter's rows and click handling, only forcing each row to a height x height
 * square.
 */
package com.selrodex.christmasphotostudio.adapter;

import android.content.Context;
import android.view.ViewGroup;

/**
 * ColorAdapter's swatches as square items as high as the strip.
 */
public class ColorAdapter2 extends ColorAdapter {

    private int height;

    public ColorAdapter2(String[] listColor, Context context, int height) {
        super(listColor, context);
        this.height = height;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // The params are changed before the holder is returned, so the row's first layout already
        // uses the square size.
        holder.itemView.getLayoutParams().width = height;
        holder.itemView.getLayoutParams().height = height;
        return holder;
    }
}
