// Stand-in for Umeng U-Verify one-key login (com.umeng.umverify), written from this app's calls.
package com.umeng.umverify.view;

import android.view.View;

/** Sets up a custom layout added to the one-key login page once it is inflated. */
public abstract class UMAbstractPnsViewDelegate {

    private View mView;

    public abstract void onViewCreated(View view);

    public View findViewById(int id) {
        return mView == null ? null : mView.findViewById(id);
    }
}
