/*
 * Remembers the last playback position for each media file, as a map from the MD5.md5 of its path
 * to a float. The map is kept in memory and saved as JSON after each put or remove. The singleton
 * loads the map on the first get().
 */
package cool.aipie.player.app.componse.storage;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import cool.aipie.appsdk.composes.storage.StorageFactory;
import cool.aipie.appsdk.utils.MD5;

import java.util.HashMap;

public class SeekHistoryStorage {

    private final Gson mGson = new GsonBuilder()
            .create();
    private static final    String                      sStorageKey = AppStorageKey.SEEK_HISTORY;
    private HashMap<String, Float> mData;

    private SeekHistoryStorage() {

        // An empty stored string gives null from Gson, and the check below replaces that with an
        // empty map.
        mData = mGson.fromJson(StorageFactory.get().loadString(sStorageKey,""), new TypeToken<HashMap<String, Float>>() {
        }.getType());
        if(mData==null){
            mData = new HashMap<>();
        }
    }

    private static final class SInstanceHolder {
        static final SeekHistoryStorage sInstance = new SeekHistoryStorage();
    }

    public static SeekHistoryStorage get() {
        return SeekHistoryStorage.SInstanceHolder.sInstance;
    }
    /**
     * Returns the live map, keyed by digests rather than paths; edits made directly on it are not
     * saved.
     */
    public HashMap<String, Float> getRecords(){
        return mData;
    }
    public void put(String mediaPath,float seek){
        mediaPath = MD5.md5(mediaPath);
        mData.put(mediaPath,seek);
        String sub = mGson.toJson(mData);
        StorageFactory.get().save(sStorageKey,sub);
    }
    /**
     * Returns 0 both when no position is stored and when the lookup throws, so a caller cannot
     * tell a saved 0 from a missing entry.
     */
    public float get(String mediaPath){
        try {
            mediaPath = MD5.md5(mediaPath);
            Float time = mData.get(mediaPath);
            if(time!=null){
                return time.floatValue();
            }
        }catch (Exception e){
        }

        return 0;
    }
    public void remove(String mediaPath){
        mediaPath = MD5.md5(mediaPath);
        mData.remove(mediaPath);
        String sub = mGson.toJson(mData);
        StorageFactory.get().save(sStorageKey,sub);
    }
}
