/*
 * Keeps the favourite media list, newest first, as a LinkedList of MediaRecord. The list is loaded
 * from JSON once, when the singleton is created, and rewritten whole after each change. Membership
 * checks and removal rely on MediaRecord equality, since every method builds a fresh MediaRecord
 * from the path before comparing.
 */
package cool.aipie.player.app.componse.storage;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import cool.aipie.appsdk.composes.storage.StorageFactory;
import cool.aipie.player.app.explorer.MediaRecord;

import java.util.LinkedList;
import java.util.List;

public class FavourStorage {

    private final           Gson                      mGson = new GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .create();
    private static final    String                      sStorageKey = AppStorageKey.FAVOUR_MEDIAS;
    private              LinkedList<MediaRecord> mRecordsList;

    private FavourStorage() {

        // Gson yields null for the empty default string, so a new empty list is put in its place.
        mRecordsList = mGson.fromJson(StorageFactory.get().loadString(sStorageKey,""), new TypeToken<LinkedList<MediaRecord>>() {
        }.getType());
        if(mRecordsList==null){
            mRecordsList = new LinkedList<>();
        }
    }

    private static final class SInstanceHolder {
        static final FavourStorage sInstance = new FavourStorage();
    }

    public static FavourStorage get() {
        return FavourStorage.SInstanceHolder.sInstance;
    }


    /**
     * Returns the live list; changes made through it are not saved until one of the methods below
     * writes the list out.
     */
    public List<MediaRecord> getRecords(){
        return mRecordsList;
    }
    /**
     * Removing first means a path already in the list is moved to the front rather than stored
     * twice.
     */
    public void addFavour(String mediaPath){
        MediaRecord record = new MediaRecord(mediaPath);
        mRecordsList.remove(record);
        mRecordsList.addFirst(record);

        String sub = mGson.toJson(mRecordsList);
        StorageFactory.get().save(sStorageKey,sub);
    }
    /**
     * Unlike addFavour, this leaves a path that is not already a favourite out of the list, and
     * nothing is saved in that case.
     */
    public void moveToFirst(String mediaPath){
        MediaRecord record = new MediaRecord(mediaPath);
        if(isContain(record)){
            mRecordsList.remove(record);
            mRecordsList.addFirst(record);

            String sub = mGson.toJson(mRecordsList);
            StorageFactory.get().save(sStorageKey,sub);
        }
    }
    public void removeFavour(String mediaPath){
        MediaRecord record = new MediaRecord(mediaPath);
        mRecordsList.remove(record);
        String sub = mGson.toJson(mRecordsList);
        StorageFactory.get().save(sStorageKey,sub);
    }
    public boolean isContain(String mediaPath){
        return mRecordsList.contains(new MediaRecord(mediaPath));
    }
    public boolean isContain(MediaRecord record){
        return mRecordsList.contains(record);
    }
}
