package com.selrodex.christmasphotostudio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrodex.christmasphotostudio.R;
import com.selrodex.christmasphotostudio.bitmap.BitmapLoader;

/**
 * Effect thumbnails, square items as high as the strip.
 * A click passes the clicked item's string to the listener.
 */
public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.ViewHolder> implements View.OnClickListener {

    private String[] listItem;
    private Context mContext;
    private int height;
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, String data);
    }

    public EffectAdapter(String[] listItem, Context context, int height) {
        this.listItem = listItem;
        this.mContext = context;
        this.height = height;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_image, parent, false);
        view.getLayoutParams().width = height;
        view.getLayoutParams().height = height;
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.ivitem.setImageBitmap(BitmapLoader.loadFromAsset(mContext, new int[]{200, 200}, listItem[position]));
        holder.itemView.setTag(listItem[position]);
    }

    @Override
    public int getItemCount() {
        return listItem.length;
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, (String) view.getTag());
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivitem;

        public ViewHolder(View view) {
            super(view);
            ivitem = (ImageView) view.findViewById(R.id.ivitem);
        }
    }
}
