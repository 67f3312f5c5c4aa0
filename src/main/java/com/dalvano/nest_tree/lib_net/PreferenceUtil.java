/*
 * Stores app data in Android SharedPreferences in two ways. Primitive values and strings go to one
 * default file named PREFERENCE_NAME. Serializable objects are written as JSON through GsonUtil
 * into a separate file named after the object's class, so each class has its own key space.
 * Default-file writes go through SharedPreferencesCompat.apply, while per-class writes commit
 * synchronously.
 */
package com.dalvano.nest_tree.lib_net;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvano.nest_tree.lib_base.provider.ContextProvider;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PreferenceUtil {
    public static final String PREFERENCE_NAME = "leo_pro";

    /**
     * 默认存储,保存基本类型的数据
     */
    private static Context context = ContextProvider.getInstance().getContext();

    private PreferenceUtil() {
    }

    /**
     * 清空所有默认数据
     */
    public static void clearAll() {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 判断默认包名下是否存在这个key的数据
     */
    public static boolean containsKey(String key) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * 删除指定包名下的数据
     */
    public static <T extends Serializable> void removeByClass(String key, Class<T> clazz) {
        // The file is chosen by the fully qualified class name, which matches the file putObject
        // writes for an entity of exactly that class.
        SharedPreferences obj = context.getSharedPreferences(clazz.getName(), Context.MODE_PRIVATE);
        if (obj.contains(key)) {
            SharedPreferences.Editor editor = obj.edit();
            editor.remove(key).commit();
        }
    }

    /**
     * 清空指定包名下的所有数据
     */
    public static <T extends Serializable> void clearByClass(Class<T> clazz) {
        SharedPreferences obj = context.getSharedPreferences(clazz.getName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = obj.edit();
        editor.clear().commit();
    }

    /**
     * 在指定包名下得到这个key的数据
     */
    public static <T extends Serializable> T getObject(String key, Class<T> clazz) {
        SharedPreferences obj = context.getSharedPreferences(clazz.getName(), Context.MODE_PRIVATE);
        // A missing key gives null here, and JSON that fails to parse gives null from GsonUtil.
        String value = obj.getString(key, null);
        if (value == null) {
            return null;
        }
        return GsonUtil.fromJson3(value, clazz);
    }

    /**
     * 返回这个包名下所有的数据
     */
    public static <T extends Serializable> List<T> getAllObjects(Class<T> clazz) {
        SharedPreferences obj = context.getSharedPreferences(clazz.getName(), Context.MODE_PRIVATE);
        // Entries are read as the JSON strings putObject stores; values that fail to parse are
        // skipped, and the list order follows the returned map, not insertion order.
        Map<String, String> map = (Map<String, String>) obj.getAll();
        List<T> values = new ArrayList<T>();
        if (map == null || map.isEmpty()) {
            return values;
        }
        for (String value : map.values()) {
            T t = GsonUtil.fromJson3(value, clazz);
            if (t != null) {
                values.add(t);
            }
        }
        return values;
    }

    /**
     * 在默认包名下得到key的value值
     */
    public static Object getValue(String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        // The default's runtime type picks the getter: putValue("n", 5) then getValue("n", 0)
        // returns 5 as an Integer. A null default or an unlisted type such as Double returns null
        // without reading. If the stored value has a different type, SharedPreferences throws
        // ClassCastException.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return null;
    }

    /**
     * 获取所有数据
     */
    public static Map<String, ?> getAllValues() {
        //获取默认存储中的所有数据
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        // The map holds every value type written by putValue, keyed by name.
        Map<String, ?> allEntries = sharedPreferences.getAll();
        return allEntries;
    }

    /**
     * 存储默认包名下key-value
     */
    public static void putValue(String key, Object object) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        // Any other type is stored as its toString text, so a Double 1.5 becomes "1.5" and must be
        // read back with a String default.
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }

        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 删除指定key
     */
    public static void removeValue(String key) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 将对象保存到指定的key下(若已经存在，则替换)
     */

    public static <T extends Serializable> boolean putObject(T entity, String key) {
        if (entity == null) {
            // A null entity writes nothing and reports false.
            return false;
        }
        // 以类的全类型作为key的包名
        SharedPreferences obj = context.getSharedPreferences(entity.getClass().getName(),
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = obj.edit();
        // 获取value
        String resultStr = GsonUtil.toJson3(entity);
        editor.putString(key, resultStr);
        // An existing key is overwritten; the result is commit's report of whether the write was
        // saved.
        return editor.commit();
    }

    /**
     * 反射查找apply的方法
     *
     */
    public static class SharedPreferencesCompat {
        /**
         * Looked up once when the nested class initializes; it stays null if Editor has no apply
         * method.
         */
        private static final Method APPLY_METHOD = findApplyMethod();

        private SharedPreferencesCompat() {
        }

        private static Method findApplyMethod() {
            try {
                Class clz = SharedPreferences.Editor.class;
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }
            return null;
        }

        public static void apply(SharedPreferences.Editor editor) {
            try {
                // Prefers the asynchronous apply. If apply is absent, or the reflective call
                // throws one of the caught exceptions, it falls back to a synchronous commit.
                if (APPLY_METHOD != null) {
                    APPLY_METHOD.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            editor.commit();
        }
    }
}
