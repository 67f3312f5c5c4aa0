// Stand-in for TitleBar (com.hjq.bar, getActivity/TitleBar), written from this app's calls.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hjq.bar.style.LightBarStyle;

/**
 * A title bar: a left part (icon and title), a centred title, a right part (title and icon) and a
 * bottom line. Clicks on the three parts go to the {@link OnTitleBarListener}.
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {

    private static ITitleBarStyle sDefaultStyle = new LightBarStyle();

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private final View mLineView;
    private Drawable mLeftIcon;
    private Drawable mRightIcon;
    private OnTitleBarListener mListener;

    /** Bars made after this call start with the given style. */
    public static void setDefaultStyle(ITitleBarStyle style) {
        if (style != null) {
            sDefaultStyle = style;
        }
    }

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ITitleBarStyle style = sDefaultStyle;
        int padding = dp(12);

        mLeftView = new TextView(context);
        mLeftView.setGravity(Gravity.CENTER_VERTICAL);
        mLeftView.setPadding(padding, 0, padding, 0);
        mLeftView.setCompoundDrawablePadding(dp(4));
        mLeftView.setSingleLine(true);
        mLeftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mLeftView.setTextColor(style.getLeftTitleColor(context));
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        mTitleView = new TextView(context);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setSingleLine(true);
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleView.setTextColor(style.getTitleColor(context));
        mTitleView.setPadding(padding, 0, padding, 0);
        mTitleView.setMaxWidth(context.getResources().getDisplayMetrics().widthPixels * 2 / 3);
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.CENTER));

        mRightView = new TextView(context);
        mRightView.setGravity(Gravity.CENTER_VERTICAL);
        mRightView.setPadding(padding, 0, padding, 0);
        mRightView.setCompoundDrawablePadding(dp(4));
        mRightView.setSingleLine(true);
        mRightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mRightView.setTextColor(style.getRightTitleColor(context));
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));

        mLineView = new View(context);
        mLineView.setBackground(style.getLineDrawable(context));
        mLineView.setVisibility(style.isLineVisible(context) ? VISIBLE : GONE);
        addView(mLineView, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, dp(0.5f)),
                Gravity.BOTTOM));

        if (getBackground() == null) {
            setBackground(style.getTitleBarBackground(context));
        }
        setMinimumHeight(dp(48));
        setLeftIcon(style.getBackButtonDrawable(context));
        if (attrs != null) {
            readAttributes(context, attrs);
        }

        mLeftView.setOnClickListener(this);
        mTitleView.setOnClickListener(this);
        mRightView.setOnClickListener(this);
    }

    /** Title, left/right titles, their colours and icons and the bottom line as the layout sets them. */
    private void readAttributes(Context context, AttributeSet attrs) {
        // This stub reads only these attributes; others that the TitleBar library defines, such as
        // the centred title's own colour and size, are ignored here, so a layout that sets them
        // gets the default style instead.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        setTitle(array.getText(R.styleable.TitleBar_title));
        setLeftTitle(array.getText(R.styleable.TitleBar_leftTitle));
        setRightTitle(array.getText(R.styleable.TitleBar_rightTitle));
        mLeftView.setTextColor(array.getColor(R.styleable.TitleBar_leftTitleColor, mLeftView.getCurrentTextColor()));
        mRightView.setTextColor(array.getColor(R.styleable.TitleBar_rightTitleColor, mRightView.getCurrentTextColor()));
        // "@null" reads as no value: look for the attribute itself
        if (declares(attrs, R.attr.leftIcon)) {
            setLeftIcon(array.getDrawable(R.styleable.TitleBar_leftIcon));
        }
        if (array.hasValue(R.styleable.TitleBar_rightIcon)) {
            setRightIcon(array.getDrawable(R.styleable.TitleBar_rightIcon));
        }
        if (array.hasValue(R.styleable.TitleBar_lineVisible)) {
            setLineVisible(array.getBoolean(R.styleable.TitleBar_lineVisible, true));
        }
        array.recycle();
    }

    private static boolean declares(AttributeSet attrs, int attr) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeNameResource(i) == attr) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        if (mListener == null) {
            return;
        }
        if (view == mLeftView) {
            mListener.onLeftClick(this);
        } else if (view == mTitleView) {
            mListener.onTitleClick(this);
        } else if (view == mRightView) {
            mListener.onRightClick(this);
        }
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public CharSequence getTitle() {
        return mTitleView.getText();
    }

    /** Typeface style of the title, e.g. {@link Typeface#BOLD}. */
    public void setTitleStyle(int style) {
        mTitleView.setTypeface(Typeface.defaultFromStyle(style));
    }

    public void setLeftTitle(CharSequence text) {
        mLeftView.setText(text);
    }

    public void setLeftTitleColor(int color) {
        mLeftView.setTextColor(color);
    }

    public void setLeftTitleSize(int unit, float size) {
        mLeftView.setTextSize(unit, size);
    }

    public void setLeftIcon(Drawable drawable) {
        mLeftIcon = bounded(drawable);
        mLeftView.setCompoundDrawables(mLeftIcon, null, null, null);
    }

    public void setLeftIcon(int drawableId) {
        setLeftIcon(drawableId == 0 ? null : getContext().getDrawable(drawableId));
    }

    public void setLeftVisible(boolean visible) {
        mLeftView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public boolean isLeftVisible() {
        return mLeftView.getVisibility() == VISIBLE;
    }

    public void setRightTitle(CharSequence text) {
        mRightView.setText(text);
    }

    public void setRightTitleColor(int color) {
        mRightView.setTextColor(color);
    }

    public void setRightTitleSize(int unit, float size) {
        mRightView.setTextSize(unit, size);
    }

    public void setRightIcon(Drawable drawable) {
        mRightIcon = bounded(drawable);
        mRightView.setCompoundDrawables(null, null, mRightIcon, null);
    }

    public Drawable getRightIcon() {
        return mRightIcon;
    }

    public void setLineVisible(boolean visible) {
        mLineView.setVisibility(visible ? VISIBLE : GONE);
    }

    /** The drawable at its own size, scaled down to fit a 24dp square. */
    private Drawable bounded(Drawable drawable) {
        if (drawable != null) {
            int width = Math.max(0, drawable.getIntrinsicWidth());
            int height = Math.max(0, drawable.getIntrinsicHeight());
            float scale = Math.min(1f, dp(24) / (float) Math.max(1, Math.max(width, height)));
            drawable.setBounds(0, 0, Math.round(width * scale), Math.round(height * scale));
        }
        return drawable;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
