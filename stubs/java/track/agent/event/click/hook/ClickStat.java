// Stand-in for the click-tracking hook track.agent.event.click.hook.ClickStat (no public library known), written from this app's calls.
package track.agent.event.click.hook;

import android.view.View;

/** Click tracking: nothing is recorded here, and every click counts. */
public final class ClickStat {

    private ClickStat() {
    }

    public static boolean isClick(Object host, View view) {
        return true;
    }
}
