/*
 * Feeds a RecyclerView one image per string in its own list, loading each string through Glide
 * into the item's ImageView at one shared width. setFrames replaces the whole list and redraws
 * everything, updateItem swaps one entry and redraws only that position, and setItemWidth stores
 * the width later binds use.
 */
package com.dalvano.nest_tree.module_make.ad;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.nest_tree.module_make.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FramesAdapter extends RecyclerView.Adapter<FramesAdapter.ViewHolder> {
    private List<String> frames = new ArrayList<>();
    /**
     * Width in pixels for every bound image; it stays 0 until setItemWidth is called, and a new
     * value shows only on items bound afterwards.
     */
    private int frameWidth;

    @NonNull
    @Override
    public FramesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FramesAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.frames_item_layout,parent,false));
    }
    public void setItemWidth(int mWidth){
        this.frameWidth = mWidth;
    }

    @Override
    public void onBindViewHolder(@NonNull FramesAdapter.ViewHolder holder, int position) {
        Glide.with(holder.imageView.getContext()).load(frames.get(position)).into(holder.imageView);
       // The width is set again on each bind because recycled holders keep the layout params they
       // had before.
       ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
        layoutParams.width = frameWidth;
        holder.imageView.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        return frames.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.mIv);
        }
    }

    public void updateItem(int position, @NotNull String outfile) {
        // Position must be inside the current list or set throws IndexOutOfBoundsException; the
        // list size never changes here.
        frames.set(position,outfile);
        notifyItemChanged(position);
    }

    public void setFrames(@NotNull List<String> list) {
        frames.clear();
        frames.addAll(list);
        notifyDataSetChanged();
    }
}
