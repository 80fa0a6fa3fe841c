/*
 * Wraps one private SharedPreferences file with typed getters and setters. Every put writes
 * through commit, so it blocks the calling thread until the change is stored, and only remove
 * reports the commit result. Every get goes through value, which checks the stored object's type.
 * When the key is absent or holds another type, it falls back to a fixed default (0, 0L, 0.0f,
 * false or "") instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore2 {
    private SharedPreferences prefs;

    public PrefsStore2(Context context, String str) {
        // Mode 0 is Context.MODE_PRIVATE; the file named by str is opened once here and reused by
        // every call.
        this.prefs = context.getSharedPreferences(str, 0);
    }

    /** The stored value, or the default when there is none of that type (the hidden keys make one key shared). */
    @SuppressWarnings("unchecked")
    private <T> T value(String key, T defValue) {
        // getAll is called for every read, fetching the whole map even though one key is needed.
        Object stored = this.prefs.getAll().get(key);
        // The boxed class of the default decides which type is accepted. For example, getInt
        // passes 0, so only an Integer matches: a key written with putLong(k, 5L) reads back
        // through getInt(k) as 0, where SharedPreferences.getInt would throw ClassCastException.
        return defValue.getClass().isInstance(stored) ? (T) stored : defValue;
    }

    public boolean hasKey(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // True for any stored type, so hasKey can be true while a getter still returns its
        // default.
        boolean contains = this.prefs.contains(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016272L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contains;
    }

    public long getLong(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // An absent key and a non-Long value both give 0L, so a stored 0 can only be told apart
        // from a missing key through hasKey.
        long j = value(str, 0L);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016272L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    public void putBoolean(String str, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean(str, z);
        // commit runs synchronously on the calling thread; its boolean result is dropped here, as
        // in the other put methods.
        edit.commit();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016272L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getString(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns "" rather than null for a missing key. Because SharedPreferences treats
        // putString with a null value as a removal, such a key also reads back as "".
        String string = value(str, "");
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016272L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public boolean remove(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.remove(str);
        // Unlike the put methods, remove passes commit's result back, where false means the write
        // to storage failed.
        boolean commit = edit.commit();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016272L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return commit;
    }

    public boolean getBooleanOrDefault(String str, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        // The caller's default z is boxed to Boolean, so only a stored Boolean is returned.
        // Anything else, such as a stored String "true", yields z.
        boolean z2 = value(str, z);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016272L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z2;
    }

    public void putFloat(String str, float f) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putFloat(str, f);
        edit.commit();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016272L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public float getFloat(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // A value written with putInt is stored as an Integer, not a Float, so getFloat returns
        // 0.0f for it.
        float f = value(str, 0.0f);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016272L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return f;
    }

    public boolean getBoolean(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // Same lookup as getBooleanOrDefault, with false as the default.
        boolean z = value(str, false);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016272L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public void putLong(String str, long j) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putLong(str, j);
        edit.commit();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016272L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putString(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(str, str2);
        edit.commit();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016272L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putInt(String str, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putInt(str, i);
        edit.commit();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016272L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getInt(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only an Integer written by putInt matches; Long or Float values under the same key give
        // 0.
        int i = value(str, 0);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016272L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }
}
