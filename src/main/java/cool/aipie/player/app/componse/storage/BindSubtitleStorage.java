/*
 * Remembers which subtitle is bound to each media file, as a map from the MD5.md5 of the media
 * path to a SubtitlePath. The map is held in memory and written back as JSON after every change.
 * The single instance loads the map once, on the first get(). After that, put and remove change it
 * and save the whole map, while get reads only from memory.
 */
package cool.aipie.player.app.componse.storage;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import cool.aipie.appsdk.composes.storage.StorageFactory;
import cool.aipie.appsdk.utils.MD5;
import cool.aipie.player.app.componse.subtitle.SubtitlePath;

import java.util.HashMap;

public class BindSubtitleStorage {

    private final Gson mGson = new GsonBuilder()
            .create();
    private static final    String                      sStorageKey = AppStorageKey.BIND_SUBTITLE;
    private HashMap<String, SubtitlePath> mData;

    private BindSubtitleStorage() {

        // An empty string, which is the default passed here, makes Gson return null, and the check
        // below turns that into an empty map.
        mData = mGson.fromJson(StorageFactory.get().loadString(sStorageKey,""), new TypeToken<HashMap<String, SubtitlePath>>() {
        }.getType());
        if(mData==null){
            mData = new HashMap<>();
        }
    }

    private static final class SInstanceHolder {
        static final BindSubtitleStorage sInstance = new BindSubtitleStorage();
    }

    public static BindSubtitleStorage get() {
        return BindSubtitleStorage.SInstanceHolder.sInstance;
    }
    /**
     * Returns the live map itself. Its keys are digests, not paths, and edits made through it are
     * not saved until the next put or remove.
     */
    public HashMap<String, SubtitlePath> getRecords(){
        return mData;
    }
    public void put(String mediaPath,SubtitlePath subtitlePath){
        mediaPath = MD5.md5(mediaPath);
        mData.put(mediaPath,subtitlePath);
        String sub = mGson.toJson(mData);
        StorageFactory.get().save(sStorageKey,sub);
    }
    public SubtitlePath get(String mediaPath){
        mediaPath = MD5.md5(mediaPath);
        return mData.get(mediaPath);
    }
    public void remove(String mediaPath){
        mediaPath = MD5.md5(mediaPath);
        mData.remove(mediaPath);
        String sub = mGson.toJson(mData);
        StorageFactory.get().save(sStorageKey,sub);
    }
}
