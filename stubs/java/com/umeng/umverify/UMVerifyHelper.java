// Stand-in for Umeng U-Verify one-key login (com.umeng.umverify), written from this app's calls.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterViewConfig;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One-key phone login. The carrier service behind it cannot be reached here, so every environment
 * check and token request is answered, on the main thread, with onTokenFailed and a JSON reason;
 * the login page is never shown. The page settings are kept.
 */
public class UMVerifyHelper {

    /** JSON handed to onTokenFailed. */
    public static final String UNAVAILABLE_RESULT =
            "{\"code\":\"600002\",\"msg\":\"One-key login is not available here\"}";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static UMVerifyHelper sInstance;

    private UMTokenResultListener mAuthListener;
    private UMAuthUIControlClickListener mUIClickListener;
    private UMAuthUIConfig mAuthUIConfig;
    private final Map<String, UMAuthRegisterViewConfig> mViewConfigs = new LinkedHashMap<>();
    private final List<UMAuthRegisterXmlConfig> mXmlConfigs = new ArrayList<>();

    private UMVerifyHelper() {
    }

    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (sInstance == null) {
            sInstance = new UMVerifyHelper();
        }
        sInstance.mAuthListener = listener;
        return sInstance;
    }

    public void setAuthSDKInfo(String secretInfo) {
    }

    public void setAuthListener(UMTokenResultListener listener) {
        mAuthListener = listener;
    }

    /** Reports to the listener that the environment does not allow one-key login. */
    public void checkEnvAvailable(int type) {
        reportUnavailable();
    }

    /** Reports to the listener that no login token can be had. */
    public void getLoginToken(Context context, int timeout) {
        reportUnavailable();
    }

    private void reportUnavailable() {
        final UMTokenResultListener listener = mAuthListener;
        if (listener != null) {
            MAIN.post(() -> listener.onTokenFailed(UNAVAILABLE_RESULT));
        }
    }

    public void quitLoginPage() {
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
        mUIClickListener = listener;
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        mAuthUIConfig = config;
    }

    public void addAuthRegistViewConfig(String name, UMAuthRegisterViewConfig config) {
        mViewConfigs.put(name, config);
    }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) {
        mXmlConfigs.add(config);
    }

    public void removeAuthRegisterViewConfig() {
        mViewConfigs.clear();
    }

    public void removeAuthRegisterXmlConfig() {
        mXmlConfigs.clear();
    }
}
