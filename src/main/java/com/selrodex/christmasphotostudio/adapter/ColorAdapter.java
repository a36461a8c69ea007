/*
 * Binds colour strings to RecyclerView rows by painting each row's background from its string. The
 * same string is stored as the row's tag, which the adapter's single click handler reads back for
 * the listener.
 */
package com.selrodex.christmasphotostudio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selrodex.christmasphotostudio.R;

/**
 * A swatch per "#RRGGBB" colour.
 * A click passes the clicked item's string to the listener.
 */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ViewHolder> implements View.OnClickListener {

    private String[] listColor;
    private Context mContext;
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, String data);
    }

    public ColorAdapter(String[] listColor, Context context) {
        this.listColor = listColor;
        this.mContext = context;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_color, parent, false);
        // The adapter itself is the click listener of every row; the row is known by its tag, not
        // by its position.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so every
        // entry must be a colour such as "#FF0000".
        holder.vitem.setBackgroundColor(Color.parseColor(listColor[position]));
        // The tag is reset on every bind, so a recycled row reports the colour it shows now.
        holder.itemView.setTag(listColor[position]);
    }

    @Override
    public int getItemCount() {
        return listColor.length;
    }

    @Override
    public void onClick(View view) {
        // Clicks made before a listener is set are dropped.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, (String) view.getTag());
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View vitem;

        public ViewHolder(View view) {
            super(view);
            vitem = view.findViewById(R.id.vitem);
        }
    }
}
