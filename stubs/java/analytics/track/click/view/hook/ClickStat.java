// Stand-in for the click-tracking hook analytics.track.click.view.hook.ClickStat (no public library known), written from this app's calls.
package analytics.track.click.view.hook;

import android.view.View;

/** Click tracking: nothing is recorded here. */
public final class ClickStat {

    private ClickStat() {
    }

    public static void trackClick(Object host, View view) {
    }
}
