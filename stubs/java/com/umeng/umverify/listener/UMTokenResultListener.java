// Stand-in for Umeng U-Verify one-key login (com.umeng.umverify), written from this app's calls.
package com.umeng.umverify.listener;

/** Told the outcome of an environment check or a token request, as a JSON string. */
public interface UMTokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
