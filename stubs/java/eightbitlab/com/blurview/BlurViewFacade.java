// Stand-in for BlurView 1.6 (eightbitlab.com.blurview, Dimezis/BlurView), written from this app's calls.
package eightbitlab.com.blurview;

import android.graphics.drawable.Drawable;

/** The settings a {@link BlurView} takes after {@link BlurView#setupWith}. */
public interface BlurViewFacade {

    BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable);

    BlurViewFacade setBlurAlgorithm(BlurAlgorithm algorithm);

    BlurViewFacade setBlurRadius(float radius);
}
