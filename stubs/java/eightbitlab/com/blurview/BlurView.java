// Stand-in for BlurView 1.6 (eightbitlab.com.blurview, Dimezis/BlurView), written from this app's calls.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A FrameLayout that draws its frame-clear drawable behind its children. Live blurring of the
 * content below is not done here; the algorithm and radius are kept.
 */
public class BlurView extends FrameLayout implements BlurViewFacade {

    private ViewGroup mRootView;
    private Drawable mFrameClearDrawable;
    private BlurAlgorithm mAlgorithm;
    private float mBlurRadius = 16f;

    public BlurView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** The view whose content this view would blur. */
    public BlurViewFacade setupWith(ViewGroup rootView) {
        mRootView = rootView;
        return this;
    }

    @Override
    public BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable) {
        mFrameClearDrawable = frameClearDrawable;
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setBlurAlgorithm(BlurAlgorithm algorithm) {
        mAlgorithm = algorithm;
        return this;
    }

    @Override
    public BlurViewFacade setBlurRadius(float radius) {
        mBlurRadius = radius;
        invalidate();
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        if (mFrameClearDrawable != null) {
            // The drawable may be shared (e.g. the window background): its bounds are put back.
            android.graphics.Rect old = mFrameClearDrawable.copyBounds();
            mFrameClearDrawable.setBounds(0, 0, getWidth(), getHeight());
            mFrameClearDrawable.draw(canvas);
            mFrameClearDrawable.setBounds(old);
        }
        super.draw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAlgorithm != null) {
            mAlgorithm.destroy();
        }
    }
}
