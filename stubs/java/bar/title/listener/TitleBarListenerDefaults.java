// Stand-in for the title-bar tracking hook bar.title.listener.TitleBarListenerDefaults (no public library known), written from this app's calls.
package bar.title.listener;

import android.app.Activity;

import com.hjq.bar.TitleBar;

/** Title bar click tracking: nothing is recorded here. */
public final class TitleBarListenerDefaults {

    private TitleBarListenerDefaults() {
    }

    public static void onLeftClick(Activity activity, TitleBar titleBar) {
    }
}
