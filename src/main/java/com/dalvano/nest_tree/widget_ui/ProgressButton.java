/*
 * Draws a progress fill inside a rounded button background, with all three shapes built from
 * styled attributes. setProgress swaps the background to the progress track and invalidates.
 * onDraw then paints a fill whose width is the progress share of the measured width, inset by
 * progressMargin. When progress reaches maxProgress, the plain button background returns and
 * complete is set, after which setProgress is ignored until reset clears it.
 */
package com.dalvano.nest_tree.widget_ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class ProgressButton extends AppCompatButton {

    private GradientDrawable progressDrawable;
    private GradientDrawable buttonDrawable;
    private GradientDrawable progressBackDrawable;
    /**
     * Expected between minProgress and maxProgress; onDraw paints no fill at or below minProgress
     * or above maxProgress.
     */
    private int progress;
    private int maxProgress = 100;
    private int minProgress = 0;
    private float cornerRadius = 0;
    private float progressMargin = 0;
    /**
     * True once a draw has shown maxProgress; blocks setProgress until reset.
     */
    private boolean complete;

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        progressBackDrawable = new GradientDrawable();
        progressDrawable = new GradientDrawable();
        buttonDrawable = new GradientDrawable();
        // 背景
        int buttonColor = getResources().getColor(R.color.md_light_dividers);
        int progressBackColor = getResources().getColor(R.color.md_light_secondary);
        int progressColor = getResources().getColor(R.color.md_light_secondary);


        //获取值
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton);
        try {
            // 进度的边距
            progressMargin = a.getDimension(R.styleable.ProgressButton_progressMargin, progressMargin);
            // 圆角
            cornerRadius = a.getDimension(R.styleable.ProgressButton_cornerRadius, cornerRadius);
            buttonColor = a.getColor(R.styleable.ProgressButton_buttonColor, buttonColor);
            buttonDrawable.setColor(buttonColor);
            // 进度条背景的颜色
            progressBackColor = a.getColor(R.styleable.ProgressButton_progressBackColor, progressBackColor);
            progressBackDrawable.setColor(progressBackColor);
            // 进度
            progressColor = a.getColor(R.styleable.ProgressButton_progressColor, progressColor);
            progressDrawable.setColor(progressColor);
            progress = a.getInteger(R.styleable.ProgressButton_progress, progress);
            minProgress = a.getInteger(R.styleable.ProgressButton_minProgress, minProgress);
            maxProgress = a.getInteger(R.styleable.ProgressButton_maxProgress, maxProgress);
        } finally {
            a.recycle();
        }

        // 设置圆角
        buttonDrawable.setCornerRadius(cornerRadius);
        progressBackDrawable.setCornerRadius(cornerRadius);
        // The inner radius is reduced by the inset so the fill's corners follow the track's, e.g.
        // radius 20 with margin 4 gives 16.
        progressDrawable.setCornerRadius(cornerRadius - progressMargin);

        // Until progress is set, the button shows only its plain background.
        setBackgroundDrawable(buttonDrawable);
        complete = false;
    }

    /**
     * Only clears state: nothing is redrawn and the background is unchanged until the next
     * setProgress call.
     */
    public void reset() {
        complete = false;
        progress = minProgress;
    }

    @Override
    public void onDraw(Canvas paramCanvas) {
        if ((progress > minProgress) && (progress <= maxProgress) && (!complete)) {
            // 获得进度的宽度
            float progressWidth = (getMeasuredWidth() * ((float) (progress - minProgress) / (maxProgress - minProgress)));
            // 动画最小宽度为圆角 * 2
            if (progressWidth < cornerRadius * 2) {
                // Keeps at least two corner radii of width so a small fill still draws as a
                // rounded shape, e.g. 40 px when the radius is 20.
                progressWidth = cornerRadius * 2;
            }
            // The fill is inset by progressMargin on every side: left and top at the margin, right
            // at progressWidth minus it, bottom at the height minus it.
            progressDrawable.setBounds((int) progressMargin, (int) progressMargin, (int) (progressWidth - progressMargin), -((int) progressMargin) + getMeasuredHeight());
            progressDrawable.draw(paramCanvas);
            // 完成
            if (progress == maxProgress) {
                // At maxProgress the full fill is drawn on this frame, then the plain background
                // is restored and complete stops later draws from painting progress.
                setBackgroundDrawable(buttonDrawable);
                complete = true;
            }
        }
        super.onDraw(paramCanvas);
    }

    public void setButtonColor(int color) {
        buttonDrawable.setColor(color);
        invalidate();
    }

    /**
     * Takes effect on the next draw; it does not invalidate.
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setMinProgress(int minProgress) {
        this.minProgress = minProgress;
    }

    public void setProgress(int progress) {
        if (!complete) {
            // Values outside the min-max range are stored but draw no fill.
            this.progress = progress;
            setBackgroundDrawable(progressBackDrawable);
            invalidate();
        }
    }
}
