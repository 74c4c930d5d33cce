/*
 * Abstract typed key-value store. It has save overloads for boolean, int, long, float, String and
 * Parcelable, and load methods that take a default for primitives and strings. loadParcelable
 * takes the class to rebuild, and remove works by key. StorageFactory hands out the instance.
 */
package cool.aipie.appsdk.composes.storage;

import android.os.Parcelable;

/**
 * Description 存储
 */
public abstract class IStorage {

    public abstract void save(String key, boolean data);

    public abstract void save(String key, int data);

    public abstract void save(String key, long data);

    public abstract void save(String key, float data);

    public abstract void save(String key, String data);

    public abstract void save(String key, Parcelable data);

    public abstract boolean loadBool(String key, boolean defValue);

    public abstract int loadInt(String key, int defValue);

    public abstract long loadLong(String key, long defValue);

    public abstract float loadFloat(String key, float defValue);

    public abstract String loadString(String key, String defValue);

    public abstract <T extends Parcelable> T loadParcelable(String key, Class<T> tClass);

    public abstract void remove(String key);
}
