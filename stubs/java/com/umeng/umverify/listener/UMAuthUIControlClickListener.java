// Stand-in for Umeng U-Verify one-key login (com.umeng.umverify), written from this app's calls.
package com.umeng.umverify.listener;

import android.content.Context;

/** Clicks on the controls of the one-key login page, with a code and a JSON string. */
public interface UMAuthUIControlClickListener {

    void onClick(String code, Context context, String jsonString);
}
