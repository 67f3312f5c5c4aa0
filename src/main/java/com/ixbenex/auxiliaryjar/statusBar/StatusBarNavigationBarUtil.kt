/*
 * Controls system bar appearance: dark or light status bar icons, transparent bars and full
 * immersive mode, plus a check for an on-screen navigation bar. setStatusBarDarkMode asks
 * RomUtils.romType for a ROM type derived from build.prop and Build.DISPLAY, then hands off to one
 * of three helpers, two of which reach hidden vendor fields or methods by reflection. The
 * reflective code catches every exception, so on an unsupported device the bars stay unchanged
 * instead of the app crashing.
 */
package com.ixbenex.auxiliaryjar.statusBar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import java.io.File
import java.io.FileInputStream
import java.util.Properties

object StatusBarNavigationBarUtil {
    private fun setAndroidMStatusBarDarkMode(activity: Activity, darkMode: Boolean) {
        val window = activity.window
        val decorView = window.decorView
        if (darkMode) {
            // Assigns rather than ORs, so visibility flags set earlier are dropped; the
            // light-status-bar flag is what turns the icons dark, and layout-fullscreen keeps
            // content drawn under the status bar.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        } else {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    /**
     * 设置状态栏图标为深色和魅族特定的文字风格
     * 可以用来判断是否为Flyme用户
     *
     * @param activity 需要设置的页面
     * @param dark 是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    private fun setMeizuStatusBarDarkMode(activity: Activity?, dark: Boolean): Boolean {
        // Stays false for a null activity or when any reflective lookup or write throws; only a
        // full pass sets it true.
        var result = false
        if (activity != null) {
            try {
                val lp = activity.window.attributes
                val darkFlag = WindowManager.LayoutParams::class.java
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                val meizuFlags = WindowManager.LayoutParams::class.java
                    .getDeclaredField("meizuFlags")
                darkFlag.isAccessible = true
                meizuFlags.isAccessible = true
                // The flag is a static field, hence the null receiver; only that bit changes, so
                // with value 0b0100 and bit 0b0001, dark gives 0b0101 and light gives 0b0100.
                val bit = darkFlag.getInt(null)
                var value = meizuFlags.getInt(lp)
                if (dark) {
                    value = value or bit
                } else {
                    value = value and bit.inv()
                }
                meizuFlags.setInt(lp, value)
                // Writing the params back is what makes the window apply the changed flags.
                activity.window.attributes = lp
                result = true
            } catch (e: Exception) {

            }

        }
        return result
    }

    /**
     * 设置状态栏字体图标为深色，需要MIUIV6以上
     *
     * @param activity 需要设置的页面
     * @param dark 是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    fun setMiuiStatusBarDarkMode(activity: Activity, dark: Boolean): Boolean {
        val window = activity.window
        if (window != null) {
            val clazz = window.javaClass
            try {
                var darkModeFlag = 0
                // If this class or field does not exist on the device, the catch below returns
                // false and nothing is changed.
                val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                val field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
                darkModeFlag = field.getInt(layoutParams)
                // setExtraFlags takes a value and a mask: dark passes the flag as both, setting
                // the bit, while light passes 0 under the same mask, clearing it.
                val extraFlagField = clazz.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                if (dark) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag)//状态栏黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag)//清除黑色字体
                }
            } catch (e: Exception) {
                return false
            }

            try {
                /**
                 * 这段代码是为了兼容MIUI V6以上但是状态栏不支持修改颜色的。经过这段代码处理，至少状态栏字体和icon是黑色的，而不是白色的。
                 */
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && RomUtils.isMiuiV5()) {
                    if (dark) {
                        val decorView = activity.window.decorView
                        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    } else {
                        val decorView = activity.window.decorView
                        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    }
                }
                return true
            } catch (e: Exception) {
                return true
            }

        }
        return false
    }

    class RomUtils {

        companion object {

            private var propertyKey = "ro.miui.ui.version.code"

            /**
             * 返回不同的ROM类型。
             */
            val romType: Int
                get() {
                    // Recomputed, rereading build.prop, on each access; order matters, since a
                    // version code of 5 or more maps to androidMType before isMiuiV4 is tried, so
                    // "6" gives androidMType and only "4" gives miuiType.
                    if (isMiuiV5()) {
                        return AvailableRomType.androidMType
                    } else if (isMiuiV4()) {
                        return AvailableRomType.miuiType
                    } else if (isFlymeRom()) {
                        return AvailableRomType.flymeType
                    }else if (isAndroidMOrLater()){
                        return AvailableRomType.androidMType
                    } else {
                        return AvailableRomType.otherType
                    }
                }

            /**
             * 检测ROM是否是Android M或者更高版本
             * @return boolean
             */
            private fun isAndroidMOrLater(): Boolean {
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            }

            private fun isFlymeRom(): Boolean {
                val sdkName = Build.DISPLAY
                if (!TextUtils.isEmpty(sdkName) && sdkName.contains("Flyme")) {
                    // Only reached when Build.DISPLAY contains "Flyme"; the string is split on
                    // spaces and any token matching the version pattern returns true.
                    val splitSdkNames = sdkName.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    for (sdkNamePart in splitSdkNames) {
                        if (sdkNamePart.matches("^[4-9]\\.(\\d+\\.)+\\S*".toRegex())) {
                            return true
                        }
                    }
                }
                return false
            }

            private//miui 版本号 4
            fun isMiuiV4(): Boolean {
                try {
                    val prop = Properties()

                    // Reads the system partition's build.prop on every call; a missing or
                    // unreadable file or a non-numeric code lands in the catch and yields false.
                    FileInputStream(File(Environment.getRootDirectory(), "build.prop")).use { prop.load(it) }
                    val miuiCode = prop.getProperty(propertyKey)
                    return if (miuiCode != null) {
                        Integer.parseInt(miuiCode) >= 4
                    } else {
                        false
                    }
                } catch (e: Exception) {
                }

                return false
            }

            /**
             * Public because setMiuiStatusBarDarkMode calls it; same read and fallback as
             * isMiuiV4, with a threshold of 5.
             */
            fun isMiuiV5(): Boolean {
                try {
                    val prop = Properties()

                    FileInputStream(File(Environment.getRootDirectory(), "build.prop")).use { prop.load(it) }
                    val miuiCode = prop.getProperty(propertyKey)
                    return if (miuiCode != null) {
                        Integer.parseInt(miuiCode) >= 5
                    } else {
                        false
                    }
                } catch (e: Exception) {
                }

                return false
            }
        }

        /**
         * 这个类的作用说明：
         * 1）ROM类型：主要用于说明哪种ROM
         */
        object AvailableRomType {
            /**
             * The four values are distinct and are only compared for equality against romType.
             */
            private var MIUI = 1
            private var FLYME = 2
            private var ANDROID_M = 3
            private var OTHER = 4

            val miuiType: Int
                get() = MIUI

            val flymeType: Int
                get() = FLYME

            val androidMType: Int
                get() = ANDROID_M

            val otherType: Int
                get() = OTHER
        }
    }

    /**
     * 检测手机上是否有虚拟按键
     * @param context
     * @return
     */
    fun hasNavigationBar(context: Context): Boolean {
        val rs = context.resources
        // The framework's own config value is the default; if the resource id is not found the
        // device is assumed to have no navigation bar.
        val id = rs.getIdentifier("config_showNavigationBar", "bool", "android")
        var hasNavBar = if (id > 0) rs.getBoolean(id) else false
        try {
            val systemPropertiesClass = Class.forName("android.os.SystemProperties")
            val m = systemPropertiesClass.getMethod("get", String::class.java)
            // The hidden SystemProperties.get is called reflectively; "1" forces no bar, "0"
            // forces one, and any other value, or a reflection failure, keeps the resource value.
            val navBarOverride = m.invoke(systemPropertiesClass, "qemu.hw.mainkeys") as String
            if ("1" == navBarOverride) {
                hasNavBar = false
            } else if ("0" == navBarOverride) {
                hasNavBar = true
            }
        } catch (e: Exception) {
        }

        return hasNavBar
    }

    fun setTransparentBars(activity: Activity, statusBar: Boolean, navigationBar: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Unlike the dark-mode helpers, this ORs into the existing visibility so earlier flags
            // survive.
            val vis = activity.window.attributes.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE

            activity.window.attributes.systemUiVisibility = vis
            // The translucent-status flag is cleared and the bar-background flag added because the
            // window draws the bar colours set below only in that state.
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            try {
                val field = WindowManager.LayoutParams::class.java.getField("FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS")
                activity.window.addFlags(field.getInt(null))
                // All steps share one try, so if an earlier one throws, later ones such as the
                // navigation bar colour are skipped silently.
                if (statusBar) {
                    val m = Window::class.java.getDeclaredMethod("setStatusBarColor", Int::class.javaPrimitiveType!!)
                    m.invoke(activity.window, Color.TRANSPARENT)
                }
                if (navigationBar) {
                    val m = Window::class.java.getDeclaredMethod("setNavigationBarColor", Int::class.javaPrimitiveType!!)
                    m.invoke(activity.window, Color.TRANSPARENT)
                }
            } catch (ex: Exception) {
            }

        }
    }

    /**
     * 设置状态栏图标为深色和魅族特定的文字风格
     * Flyme4.0以上
     *
     * @param dark   需要设置状态栏背景是浅色或深色
     */
    fun setStatusBarDarkMode(activity: Activity, dark: Boolean) {
        // Below API 19, or when romType is otherType, nothing happens; the helpers' success
        // results are ignored.
        if (Build.VERSION.SDK_INT >= 19) {
            val romType = RomUtils.romType
            //Miui（V6）form小米
            if (romType == RomUtils.AvailableRomType.miuiType) {
                setMiuiStatusBarDarkMode(activity, dark)
            } else if (romType == RomUtils.AvailableRomType.flymeType) {
                //Flyme
                setMeizuStatusBarDarkMode(activity, dark)
            } else if (romType == RomUtils.AvailableRomType.androidMType) {
                //android6.0
                setAndroidMStatusBarDarkMode(activity, dark)
            }
        }
    }

    /**
     * 将页面内容扩展至状态栏及虚拟键下面
     * @param window 需要的窗口
     */
    fun setImmersiveMode(window: Window) {
        // Hides both bars and lays content out behind them, replacing any visibility flags already
        // on the decor view.
        var uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or // hide status bar
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide navigation bar
        // On API 19+ sticky immersive lets a swipe reveal the bars briefly before they hide again;
        // older versions add low-profile instead.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            uiOptions = uiOptions or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        } else {
            uiOptions = uiOptions or View.SYSTEM_UI_FLAG_LOW_PROFILE
        }
        window.decorView.systemUiVisibility = uiOptions
    }

}
