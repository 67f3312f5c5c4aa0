// Stand-in for BlurView 1.6 (eightbitlab.com.blurview, Dimezis/BlurView), written from this app's calls.
package eightbitlab.com.blurview;

import android.graphics.Bitmap;

/** Blurs a bitmap. */
public interface BlurAlgorithm {

    Bitmap blur(Bitmap bitmap, float blurRadius);

    void destroy();
}
