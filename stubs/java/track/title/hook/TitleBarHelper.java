// Stand-in for the title-bar tracking hook track.title.hook.TitleBarHelper (no public library known), written from this app's calls.
package track.title.hook;

import android.app.Activity;

import com.hjq.bar.TitleBar;

/** Title bar tracking: nothing is recorded here. */
public final class TitleBarHelper {

    private TitleBarHelper() {
    }

    public static void bind(Activity activity, TitleBar titleBar) {
    }
}
