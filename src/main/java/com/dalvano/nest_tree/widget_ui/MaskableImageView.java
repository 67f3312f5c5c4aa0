/*
 * An ImageView clipped to a rounded rectangle that follows its current width and height, with
 * corners of 8 dp.
 */
package com.dalvano.nest_tree.widget_ui;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * 按圆角轮廓裁剪的图片（图包封面）
 */
public class MaskableImageView extends AppCompatImageView {

    public MaskableImageView(Context context) {
        this(context, null);
    }

    public MaskableImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The corner radius is 8 dp converted to pixels, so at density 3 it is 24 px. The outline
        // only clips once setClipToOutline below is turned on.
        final float radius = 8 * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
