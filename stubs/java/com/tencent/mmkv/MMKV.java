// Stand-in for MMKV (com.tencent.mmkv; the real one needs its native library, which cannot load under Robolectric), written from this app's calls.
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * A key-value store kept in memory and written through to one file per store under the root
 * folder (by default the app's files/mmkv, as MMKV's own default). Values keep their type; numbers
 * read back as any number type, as with MMKV.
 */
public class MMKV {

    /** Loads MMKV's native library; nothing needs loading here. */
    public interface LibLoader {
        void loadLibrary(String libName);
    }

    private static final String DEFAULT_ID = "mmkv.default";
    private static final byte T_BOOL = 1, T_INT = 2, T_LONG = 3, T_FLOAT = 4, T_DOUBLE = 5,
            T_STRING = 6, T_BYTES = 7, T_STRING_SET = 8;
    private static final Map<String, MMKV> INSTANCES = new HashMap<>();
    private static String sRootDir;

    private final String mId;
    private Map<String, Object> mValues;
    private File mFile;

    private MMKV(String id) {
        mId = id;
    }

    public static String initialize(Context context) {
        return initialize(context, context.getFilesDir().getAbsolutePath() + "/mmkv", null);
    }

    public static String initialize(Context context, String rootDir) {
        return initialize(context, rootDir, null);
    }

    /**
     * This stub ignores the loader and loads nothing, whereas MMKV's initialize loads its native
     * library, through the given loader when there is one.
     */
    public static String initialize(Context context, String rootDir, LibLoader loader) {
        synchronized (INSTANCES) {
            if (!rootDir.equals(sRootDir)) {
                INSTANCES.clear(); // stores belong to their root dir: reopen them from the new one
            }
            sRootDir = rootDir;
        }
        return rootDir;
    }

    /** The default store. Its file is opened on first use, so it may be fetched before initialize. */
    public static MMKV defaultMMKV() {
        // Before initialize, this stub still hands out the store and later falls back to the
        // running application's files/mmkv folder (see rootDir), while MMKV's defaultMMKV throws
        // IllegalStateException when initialize has not run.
        synchronized (INSTANCES) {
            MMKV kv = INSTANCES.get(DEFAULT_ID);
            if (kv == null) {
                kv = new MMKV(DEFAULT_ID);
                INSTANCES.put(DEFAULT_ID, kv);
            }
            return kv;
        }
    }

    // ---- writing ----

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    /** SharedPreferences.Editor style write, as MMKV offers it; saved at once. */
    public MMKV putBoolean(String key, boolean value) {
        encode(key, value);
        return this;
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public boolean encode(String key, float value) {
        return put(key, value);
    }

    public boolean encode(String key, double value) {
        return put(key, value);
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, Set<String> value) {
        return put(key, value == null ? null : new LinkedHashSet<>(value));
    }

    public boolean encode(String key, byte[] value) {
        return put(key, value == null ? null : value.clone());
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return put(key, null);
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    // ---- reading ----

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object value = get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }

    public float decodeFloat(String key) {
        return decodeFloat(key, 0f);
    }

    public float decodeFloat(String key, float defaultValue) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).floatValue() : defaultValue;
    }

    public double decodeDouble(String key) {
        return decodeDouble(key, 0d);
    }

    public double decodeDouble(String key, double defaultValue) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : defaultValue;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        Object value = get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public Set<String> decodeStringSet(String key) {
        return decodeStringSet(key, null);
    }

    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object value = get(key);
        return value instanceof Set ? new LinkedHashSet<>((Set<String>) value) : defaultValue;
    }

    public byte[] decodeBytes(String key) {
        return decodeBytes(key, null);
    }

    public byte[] decodeBytes(String key, byte[] defaultValue) {
        Object value = get(key);
        return value instanceof byte[] ? ((byte[]) value).clone() : defaultValue;
    }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        return decodeParcelable(key, tClass, null);
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass, T defaultValue) {
        Object value = get(key);
        if (!(value instanceof byte[]) || tClass == null) {
            return defaultValue;
        }
        byte[] bytes = (byte[]) value;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator == null ? defaultValue : creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return defaultValue;
        } finally {
            parcel.recycle();
        }
    }

    // ---- removing ----

    public void removeValueForKey(String key) {
        synchronized (this) {
            if (values().remove(key) != null) {
                save();
            }
        }
    }

    public void clearAll() {
        synchronized (this) {
            values().clear();
            save();
        }
    }

    // ---- storage ----

    private boolean put(String key, Object value) {
        if (key == null) {
            return false;
        }
        synchronized (this) {
            if (value == null) {
                values().remove(key);
            } else {
                values().put(key, value);
            }
            return save();
        }
    }

    private Object get(String key) {
        synchronized (this) {
            return key == null ? null : values().get(key);
        }
    }

    private Map<String, Object> values() {
        if (mValues == null) {
            // Files here are named by the id plus .kv and use this stub's own format, unlike
            // MMKV's memory-mapped files, which are named by the id and have a .crc file beside
            // them.
            mFile = new File(rootDir(), mId + ".kv");
            mValues = load(mFile);
        }
        return mValues;
    }

    private static File rootDir() {
        synchronized (INSTANCES) {
            if (sRootDir == null) {
                Context app = currentApplication();
                if (app == null) {
                    throw new IllegalStateException("You should call MMKV.initialize() first.");
                }
                sRootDir = app.getFilesDir().getAbsolutePath() + "/mmkv";
            }
            return new File(sRootDir);
        }
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    private static Map<String, Object> load(File file) {
        Map<String, Object> values = new LinkedHashMap<>();
        if (!file.isFile()) {
            return values;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                String key = in.readUTF();
                byte type = in.readByte();
                switch (type) {
                    case T_BOOL: values.put(key, in.readBoolean()); break;
                    case T_INT: values.put(key, in.readInt()); break;
                    case T_LONG: values.put(key, in.readLong()); break;
                    case T_FLOAT: values.put(key, in.readFloat()); break;
                    case T_DOUBLE: values.put(key, in.readDouble()); break;
                    case T_STRING: values.put(key, readString(in)); break;
                    case T_BYTES: {
                        byte[] bytes = new byte[in.readInt()];
                        in.readFully(bytes);
                        values.put(key, bytes);
                        break;
                    }
                    case T_STRING_SET: {
                        int size = in.readInt();
                        Set<String> set = new LinkedHashSet<>();
                        for (int j = 0; j < size; j++) {
                            set.add(readString(in));
                        }
                        values.put(key, set);
                        break;
                    }
                    default:
                        throw new IOException("Unknown value type " + type);
                }
            }
        } catch (IOException e) {
            // A damaged file reads as what could be read before the damage.
        }
        return values;
    }

    @SuppressWarnings("unchecked")
    private boolean save() {
        File dir = mFile.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        // Each write here rewrites every key into a .tmp file and renames it over the store,
        // unlike MMKV, which appends changes to its memory-mapped file. When the write or rename
        // fails, the new value stays in memory and false is returned.
        File tmp = new File(mFile.getPath() + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(tmp))) {
            out.writeInt(mValues.size());
            for (Map.Entry<String, Object> entry : mValues.entrySet()) {
                out.writeUTF(entry.getKey());
                Object value = entry.getValue();
                if (value instanceof Boolean) {
                    out.writeByte(T_BOOL);
                    out.writeBoolean((Boolean) value);
                } else if (value instanceof Integer) {
                    out.writeByte(T_INT);
                    out.writeInt((Integer) value);
                } else if (value instanceof Long) {
                    out.writeByte(T_LONG);
                    out.writeLong((Long) value);
                } else if (value instanceof Float) {
                    out.writeByte(T_FLOAT);
                    out.writeFloat((Float) value);
                } else if (value instanceof Double) {
                    out.writeByte(T_DOUBLE);
                    out.writeDouble((Double) value);
                } else if (value instanceof String) {
                    out.writeByte(T_STRING);
                    writeString(out, (String) value);
                } else if (value instanceof byte[]) {
                    byte[] bytes = (byte[]) value;
                    out.writeByte(T_BYTES);
                    out.writeInt(bytes.length);
                    out.write(bytes);
                } else {
                    Set<String> set = (Set<String>) value;
                    out.writeByte(T_STRING_SET);
                    out.writeInt(set.size());
                    for (String item : set) {
                        writeString(out, item);
                    }
                }
            }
        } catch (IOException e) {
            return false;
        }
        return tmp.renameTo(mFile);
    }

    /** Strings are written as length + UTF-8 bytes, so values longer than writeUTF's 64 KB fit. */
    private static void writeString(DataOutputStream out, String value) throws IOException {
        byte[] bytes = value.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        out.writeInt(bytes.length);
        out.write(bytes);
    }

    private static String readString(DataInputStream in) throws IOException {
        byte[] bytes = new byte[in.readInt()];
        in.readFully(bytes);
        return new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
    }
}
