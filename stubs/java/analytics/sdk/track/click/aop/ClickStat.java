// Stand-in for the click-tracking hook analytics.sdk.track.click.aop.ClickStat (no public library known), written from this app's calls.
package analytics.sdk.track.click.aop;

import android.view.View;

/** Click tracking: nothing is recorded here. */
public final class ClickStat {

    private ClickStat() {
    }

    public static void trackClick(Object host, View view) {
    }
}
