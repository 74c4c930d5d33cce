/*
 * Process-wide singleton holding the current user's data, read once as JSON stored under the key
 * USER and exposed through null-safe getters. The holder class makes creation lazy and thread-safe
 * on the first get().
 */
package cool.aipie.appsdk.user;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import cool.aipie.appsdk.composes.storage.StorageFactory;

public class User {
    private final static String sStorageKey = "USER";

    private final Gson mGson = new GsonBuilder().create();
    private UserEntity mData;

    static private class SInstanceHolder {
        static final User sInstance = new User();
    }

    private User() {
        // If nothing was stored or the JSON yields null, a fresh UserEntity with id -1 is used
        // instead.
        mData = mGson.fromJson(StorageFactory.get().loadString(sStorageKey, ""), UserEntity.class);
        if (null == mData) {
            mData = new UserEntity();
        }
    }

    public int getUserIntId() {
        // Any id of zero or below is reported as -1.
        return mData.getUserId() > 0 ? mData.getUserId() : -1;
    }

    /**
     * 用户码
     * @return 用户码
     */
    public String getUserCode() {
        String userCode = mData.getUserCode();
        return userCode == null ? "" : userCode;
    }

    public static User get() {
        return User.SInstanceHolder.sInstance;
    }

    @SuppressWarnings("unused")
    private void save() {
        String text = this.mGson.toJson(this.mData);
        StorageFactory.get().save(sStorageKey, text);
    }

}
