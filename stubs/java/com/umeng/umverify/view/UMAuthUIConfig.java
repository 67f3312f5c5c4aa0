// Stand-in for Umeng U-Verify one-key login (com.umeng.umverify), written from this app's calls.
package com.umeng.umverify.view;

import android.widget.ImageView;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The look of the one-key login page: each setting is kept under its name. */
public class UMAuthUIConfig {

    /**
     * Settings are only stored in this map, and nothing in this stub reads them back, while the
     * library's config exposes each setting through its own getter, which the login page is drawn
     * from.
     */
    private final Map<String, Object> mSettings;

    private UMAuthUIConfig(Map<String, Object> settings) {
        mSettings = Collections.unmodifiableMap(new LinkedHashMap<>(settings));
    }

    public static class Builder {
        private final Map<String, Object> mSettings = new LinkedHashMap<>();

        private Builder put(String name, Object value) {
            mSettings.put(name, value);
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int protocolColor) {
            return put("appPrivacyColor", new Object[] {baseColor, protocolColor});
        }

        public Builder setAppPrivacyOne(String name, String url) {
            return put("appPrivacyOne", new Object[] {name, url});
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return put("appPrivacyTwo", new Object[] {name, url});
        }

        public Builder setAuthPageActIn(String enterAnim, String exitAnim) {
            return put("authPageActIn", new Object[] {enterAnim, exitAnim});
        }

        public Builder setAuthPageActOut(String enterAnim, String exitAnim) {
            return put("authPageActOut", new Object[] {enterAnim, exitAnim});
        }

        public Builder setCheckboxHidden(boolean hidden) {
            return put("checkboxHidden", hidden);
        }

        public Builder setCheckedImgPath(String path) {
            return put("checkedImgPath", path);
        }

        public Builder setDialogBottom(boolean bottom) {
            return put("dialogBottom", bottom);
        }

        public Builder setDialogHeight(int height) {
            return put("dialogHeight", height);
        }

        public Builder setDialogWidth(int width) {
            return put("dialogWidth", width);
        }

        public Builder setLightColor(boolean light) {
            return put("lightColor", light);
        }

        public Builder setLogBtnBackgroundPath(String path) {
            return put("logBtnBackgroundPath", path);
        }

        public Builder setLogBtnHeight(int height) {
            return put("logBtnHeight", height);
        }

        public Builder setLogBtnOffsetY(int offsetY) {
            return put("logBtnOffsetY", offsetY);
        }

        public Builder setLogBtnText(String text) {
            return put("logBtnText", text);
        }

        public Builder setLogBtnTextSize(int size) {
            return put("logBtnTextSize", size);
        }

        public Builder setLogBtnTextSizeDp(int size) {
            return put("logBtnTextSizeDp", size);
        }

        public Builder setLogBtnToastHidden(boolean hidden) {
            return put("logBtnToastHidden", hidden);
        }

        public Builder setLogBtnWidth(int width) {
            return put("logBtnWidth", width);
        }

        public Builder setLogoHeight(int height) {
            return put("logoHeight", height);
        }

        public Builder setLogoImgPath(String path) {
            return put("logoImgPath", path);
        }

        public Builder setLogoOffsetY(int offsetY) {
            return put("logoOffsetY", offsetY);
        }

        public Builder setLogoScaleType(ImageView.ScaleType scaleType) {
            return put("logoScaleType", scaleType);
        }

        public Builder setLogoWidth(int width) {
            return put("logoWidth", width);
        }

        public Builder setNavColor(int color) {
            return put("navColor", color);
        }

        public Builder setNavHidden(boolean hidden) {
            return put("navHidden", hidden);
        }

        public Builder setNavReturnHidden(boolean hidden) {
            return put("navReturnHidden", hidden);
        }

        public Builder setNavReturnImgPath(String path) {
            return put("navReturnImgPath", path);
        }

        public Builder setNavReturnScaleType(ImageView.ScaleType scaleType) {
            return put("navReturnScaleType", scaleType);
        }

        public Builder setNumFieldOffsetY(int offsetY) {
            return put("numFieldOffsetY", offsetY);
        }

        public Builder setNumberColor(int color) {
            return put("numberColor", color);
        }

        public Builder setNumberSize(int size) {
            return put("numberSize", size);
        }

        public Builder setNumberSizeDp(int size) {
            return put("numberSizeDp", size);
        }

        public Builder setPackageName(String packageName) {
            return put("packageName", packageName);
        }

        public Builder setPageBackgroundPath(String path) {
            return put("pageBackgroundPath", path);
        }

        public Builder setPrivacyBefore(String text) {
            return put("privacyBefore", text);
        }

        public Builder setPrivacyConectTexts(String[] texts) {
            return put("privacyConectTexts", texts);
        }

        public Builder setPrivacyOffsetY(int offsetY) {
            return put("privacyOffsetY", offsetY);
        }

        public Builder setPrivacyOperatorIndex(int index) {
            return put("privacyOperatorIndex", index);
        }

        public Builder setPrivacyState(boolean checked) {
            return put("privacyState", checked);
        }

        public Builder setProtocolAction(String action) {
            return put("protocolAction", action);
        }

        public Builder setProtocolGravity(int gravity) {
            return put("protocolGravity", gravity);
        }

        public Builder setProtocolLayoutGravity(int gravity) {
            return put("protocolLayoutGravity", gravity);
        }

        public Builder setScreenOrientation(int orientation) {
            return put("screenOrientation", orientation);
        }

        public Builder setSloganOffsetY(int offsetY) {
            return put("sloganOffsetY", offsetY);
        }

        public Builder setSloganTextSize(int size) {
            return put("sloganTextSize", size);
        }

        public Builder setSloganTextSizeDp(int size) {
            return put("sloganTextSizeDp", size);
        }

        public Builder setStatusBarColor(int color) {
            return put("statusBarColor", color);
        }

        public Builder setStatusBarHidden(boolean hidden) {
            return put("statusBarHidden", hidden);
        }

        public Builder setStatusBarUIFlag(int flag) {
            return put("statusBarUIFlag", flag);
        }

        public Builder setSwitchAccHidden(boolean hidden) {
            return put("switchAccHidden", hidden);
        }

        public Builder setVendorPrivacyPrefix(String prefix) {
            return put("vendorPrivacyPrefix", prefix);
        }

        public Builder setVendorPrivacySuffix(String suffix) {
            return put("vendorPrivacySuffix", suffix);
        }

        public Builder setWebNavColor(int color) {
            return put("webNavColor", color);
        }

        public UMAuthUIConfig create() {
            return new UMAuthUIConfig(mSettings);
        }
    }
}
