// Stand-in for LoadSir's Callback (com.kingja.loadsir.callback, KingJA/LoadSir), written from this app's calls.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/** One state page (empty, error, loading...): its layout, and what a tap on it does. */
public abstract class Callback implements Serializable {

    /** The layout resource of this state page. */
    protected abstract int onCreateView();

    /** A tap on the page; true means the tap is handled here and no reload follows. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }
}
