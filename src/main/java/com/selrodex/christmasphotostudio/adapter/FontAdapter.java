/*
 * Binds font asset paths to RecyclerView rows by setting each row's sample text in the typeface
 * loaded from its path. The path itself is stored as the row's tag, which the adapter's single
 * click handler reads back for the listener.
 */
package com.selrodex.christmasphotostudio.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrodex.christmasphotostudio.R;

/**
 * A sample text in each font, given as an asset path.
 * A click passes the clicked item's string to the listener.
 */
public class FontAdapter extends RecyclerView.Adapter<FontAdapter.ViewHolder> implements View.OnClickListener {

    private String[] listFont;
    private Context mContext;
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, String data);
    }

    public FontAdapter(String[] listFont, Context context) {
        this.listFont = listFont;
        this.mContext = context;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_font, parent, false);
        // The adapter itself is the click listener of every row; the row is known by its tag, not
        // by its position.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The font file is loaded again on every bind, recycled rows included. createFromAsset
        // throws a RuntimeException for a path that is not a font asset.
        holder.tvitem.setTypeface(Typeface.createFromAsset(mContext.getAssets(), listFont[position]));
        // The tag is reset on each bind, so a recycled row reports the font it shows now.
        holder.itemView.setTag(listFont[position]);
    }

    @Override
    public int getItemCount() {
        return listFont.length;
    }

    @Override
    public void onClick(View view) {
        // Clicks made before setOnItemClickListener is called are dropped.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, (String) view.getTag());
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvitem;

        public ViewHolder(View view) {
            super(view);
            tvitem = (TextView) view.findViewById(R.id.tvitem);
        }
    }
}
