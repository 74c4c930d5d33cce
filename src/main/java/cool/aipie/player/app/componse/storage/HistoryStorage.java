/*
 * Keeps the play history as a LinkedList of MediaRecord, most recently played first. The list is
 * loaded from JSON on the first use of the singleton and saved in full after each change. Like
 * FavourStorage, it writes only @Expose fields and matches entries by MediaRecord equality.
 */
package cool.aipie.player.app.componse.storage;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import cool.aipie.appsdk.composes.storage.StorageFactory;
import cool.aipie.player.app.explorer.MediaRecord;

import java.util.LinkedList;
import java.util.List;

public class HistoryStorage {

    private final           Gson                      mGson = new GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .create();
    private static final    String                      sStorageKey = AppStorageKey.HISTORY_MEDIAS;
    private              LinkedList<MediaRecord> mRecordsList;

    private HistoryStorage() {

        // Gson yields null for the empty default string, so a new empty list is put in its place.
        mRecordsList = mGson.fromJson(StorageFactory.get().loadString(sStorageKey,""), new TypeToken<LinkedList<MediaRecord>>() {
        }.getType());
        if(mRecordsList==null){
            mRecordsList = new LinkedList<>();
        }
    }

    private static final class SInstanceHolder {
        static final HistoryStorage sInstance = new HistoryStorage();
    }

    public static HistoryStorage get() {
        return HistoryStorage.SInstanceHolder.sInstance;
    }

    public List<MediaRecord> getRecords(){
        return mRecordsList;
    }
    /**
     * Removing before addFirst keeps one entry per path, so replaying a file moves it to the
     * front: [b, a] becomes [a, b] after saveRecord(a).
     */
    public void saveRecord(String mediaPath){
        MediaRecord record = new MediaRecord(mediaPath);
        mRecordsList.remove(record);
        mRecordsList.addFirst(record);

        String sub = mGson.toJson(mRecordsList);
        StorageFactory.get().save(sStorageKey,sub);
    }
    public void removeRecord(String mediaPath){
        MediaRecord record = new MediaRecord(mediaPath);
        mRecordsList.remove(record);
        String sub = mGson.toJson(mRecordsList);
        StorageFactory.get().save(sStorageKey,sub);
    }
}
