/*
 * Persists key-value pairs in the process-wide default MMKV instance, implementing IStorage's
 * save, load and remove calls as one-line delegations to MMKV's typed encode and decode methods.
 * Obtain it through create, which initializes MMKV before opening the default instance.
 */
package cool.aipie.appsdk.composes.storage.Impl;

import android.content.Context;
import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

import cool.aipie.appsdk.composes.log.AppLog;
import cool.aipie.appsdk.composes.storage.IStorage;

public class MMKVStorage extends IStorage {

    private final MMKV kv;

    /**
     * Passes on the application context, so the storage keeps no reference to an Activity that a
     * caller passes in.
     */
    static public IStorage create(Context context) {
        return new MMKVStorage(context.getApplicationContext());
    }

    private MMKVStorage(Context context) {
        // MMKV.initialize must run before defaultMMKV; it returns the root directory that is
        // logged below.
        String rootDir = MMKV.initialize(context);
        kv = MMKV.defaultMMKV();
        AppLog.input.info("create MMKVStorage in " + rootDir);
    }

    @Override
    public void save(String key, String value) {
        kv.encode(key, value);
    }

    @Override
    public void save(String key, int value) {
        kv.encode(key, value);
    }

    @Override
    public void save(String key, long value) {
        kv.encode(key, value);
    }

    @Override
    public void save(String key, float value) {
        kv.encode(key, value);
    }

    @Override
    public void save(String key, boolean value) {
        kv.encode(key, value);
    }

    @Override
    public void save(String key, Parcelable value) {
        kv.encode(key, value);
    }

    @Override
    public String loadString(String key, String defaultValue) {
        return kv.decodeString(key, defaultValue);
    }

    @Override
    public int loadInt(String key, int defaultValue) {
        return kv.decodeInt(key, defaultValue);
    }

    @Override
    public long loadLong(String key, long defaultValue) {
        return kv.decodeLong(key, defaultValue);
    }

    @Override
    public float loadFloat(String key, float defaultValue) {
        return kv.decodeFloat(key, defaultValue);
    }

    @Override
    public boolean loadBool(String key, boolean defaultValue) {
        return kv.decodeBool(key, defaultValue);
    }

    @Override
    public <T extends Parcelable> T loadParcelable(String key, Class<T> tClass) {
        // Unlike the other loaders this takes no default value; the caller supplies the class so
        // MMKV can rebuild the Parcelable.
        return kv.decodeParcelable(key, tClass);
    }

    @Override
    public void remove(String key) {
        kv.remove(key);
    }
}
