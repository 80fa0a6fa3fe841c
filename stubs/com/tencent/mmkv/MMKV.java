/*
 * Stand-in for MMKV (com.tencent.mmkv). The library is served (com.tencent:mmkv), but it is a JNI wrapper whose
 * native part (libmmkv.so) cannot load on the JVM that builds and tests this project. This class keeps the members
 * the code calls and really stores each id's values: one file per id under <filesDir>/mmkv, written on every
 * change and read on every access, so a store opened again (another instance, a later run) reads what was
 * written before. As with the real library, MMKV.initialize(context) must run first.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;

public class MMKV {
    private static final Object LOCK = new Object();
    private static File rootDir;

    private final File file;

    private MMKV(File file) {
        this.file = file;
    }

    public static String initialize(Context context) {
        synchronized (LOCK) {
            rootDir = new File(context.getFilesDir(), "mmkv");
            rootDir.mkdirs();
            return rootDir.getAbsolutePath();
        }
    }

    public static MMKV mmkvWithID(String mmapID) {
        synchronized (LOCK) {
            if (rootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            return new MMKV(new File(rootDir, fileName(mmapID)));
        }
    }

    private static String fileName(String id) {
        if (id != null && id.matches("[A-Za-z0-9._-]+")) {
            return id;
        }
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(String.valueOf(id).getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, md5));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private HashMap<String, Object> load() {
        if (!file.isFile()) {
            return new HashMap<>();
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (HashMap<String, Object>) in.readObject();
        } catch (Exception e) {
            return new HashMap<>();
        }
    }

    private boolean put(String key, Object value) {
        synchronized (LOCK) {
            HashMap<String, Object> map = load();
            if (value == null) {
                map.remove(key);
            } else {
                map.put(key, value);
            }
            file.getParentFile().mkdirs();
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
                out.writeObject(map);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
    }

    private Object get(String key) {
        synchronized (LOCK) {
            return load().get(key);
        }
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    /**
     * Floats and doubles are stored, but this stub has none of MMKV's decodeFloat or decodeDouble,
     * so only decodeInt or decodeLong read them back, truncated: 2.7f comes back from decodeInt as
     * 2.
     */
    public boolean encode(String key, float value) {
        return put(key, value);
    }

    public boolean encode(String key, double value) {
        return put(key, value);
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).intValue() : defaultValue;
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).longValue() : defaultValue;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        Object v = get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    // The SharedPreferences-style members (MMKV implements SharedPreferences and its Editor; writes need no commit).
    public boolean getBoolean(String key, boolean defValue) {
        return decodeBool(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return decodeInt(key, defValue);
    }

    public String getString(String key, String defValue) {
        return decodeString(key, defValue);
    }

    public MMKV putString(String key, String value) {
        put(key, value);
        return this;
    }

    public MMKV remove(String key) {
        put(key, null);
        return this;
    }

    public void clearAll() {
        synchronized (LOCK) {
            file.delete();
        }
    }
}
