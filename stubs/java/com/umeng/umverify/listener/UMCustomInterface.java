// Stand-in for Umeng U-Verify one-key login (com.umeng.umverify), written from this app's calls.
package com.umeng.umverify.listener;

import android.content.Context;

/** Click on a custom view added to the one-key login page. */
public interface UMCustomInterface {

    void onClick(Context context);
}
