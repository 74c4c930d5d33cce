/*
 * Holds one process-wide IStorage built by MMKVStorage in init; get returns null until init has
 * run.
 */
package cool.aipie.appsdk.composes.storage;

import android.content.Context;

import cool.aipie.appsdk.composes.storage.Impl.MMKVStorage;

public class StorageFactory {
    private static IStorage storage;

    public static void init(Context context) {
        storage = MMKVStorage.create(context);
    }

    /*
     * 获得实现类
     */
    public static IStorage get() {
        return storage;
    }
}
