/*
 * Binds book entries to item_relatedrecommendations rows. The title goes to tv_title, and Glide
 * loads the cover into a SimpleTarget that paints the image as the ImageView background. The
 * target is stored in the view's tag. When a recycled row is rebound, the previous load is cleared
 * first, so an image still arriving for the earlier item cannot land on the new one. Taps on the
 * lin child view are reported through the adapter's child-click listener.
 */
package com.dalvano.nest_tree.common.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvano.nest_tree.common.R;
import com.dalvano.nest_tree.common_entiy.slipcase.home.BookGuessLikeDataBean;
import com.dalvano.nest_tree.lib_base.provider.ContextProvider;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RelatedRecommendationsAdapter extends BaseQuickAdapter<BookGuessLikeDataBean, BaseViewHolder> {

    public RelatedRecommendationsAdapter(List data) {
        super(R.layout.item_relatedrecommendations, data);
        // Registers the lin child so that taps on it reach the adapter's child-click listener.
        addChildClickViewIds(R.id.lin);

    }

    @Override
    public void convert(BaseViewHolder helper, BookGuessLikeDataBean item) {
        ImageView imageView = helper.getView(R.id.img);
        Object previousTarget = imageView.getTag();
        if (previousTarget instanceof SimpleTarget) {
            Glide.with(ContextProvider.getInstance().getContext()).clear((SimpleTarget<?>) previousTarget);
        }
        // Removes the old background so a recycled row shows no stale cover while the new image
        // loads.
        imageView.setBackground(null);
        helper.setText(R.id.tv_title, item.getBook_name());
        // The request uses the context from ContextProvider, not the hosting screen's context, so
        // it is only cancelled by the explicit clear above.
        RequestBuilder<Drawable> requestBuilder = Glide.with(ContextProvider.getInstance().getContext())
                .load(item.getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .dontAnimate();

        SimpleTarget<Drawable> target = requestBuilder.into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull @NotNull Drawable resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Drawable> transition) {
                imageView.setBackground(resource);
            }
        });
        // Keeping the target in the tag is what lets the next convert call on this view find the
        // target and clear it.
        imageView.setTag(target);
    }
}
