/*
 * Identifies this install and app launch, and reports named events to the SDK server. init must
 * run first: it sets up storage, loads or creates a persisted install id, and bumps a persisted
 * launch counter, both of which are attached to every event. Retention helpers number repeated
 * starts per key in memory and send start and end records as JSON events through sendEvent.
 */
package cool.aipie.appsdk;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import cool.aipie.appsdk.composes.log.AppLog;
import cool.aipie.appsdk.composes.network.BaseData;
import cool.aipie.appsdk.composes.network.SdkHttpCallback;
import cool.aipie.appsdk.composes.storage.SdkStorageKey;
import cool.aipie.appsdk.composes.storage.StorageFactory;
import cool.aipie.appsdk.utils.MD5;
import cool.aipie.appsdk.utils.SKV;
import cool.aipie.appsdk.utils.SdkUtils;

import java.util.HashMap;
import java.util.Objects;
import java.util.Random;

public class StatService {

    private int mAppId;
    private String mAppKey;
    private String mUUId;
    private int mOpenId;
    /**
     * For each key, the number of retentionStart calls minus one, kept only for the life of the
     * process.
     */
    private HashMap<String, Integer> mRetentionCount = new HashMap<>();
    private Context mContext;

    public void sendEvent(String name, String value) {

        // Nothing is sent when the build flag is false or when the manifest CHANNEL meta-data
        // equals "myself".
        if (!BuildConfig.stat) {
            return;
        }

        Context context = AppContext.get().getContext();
        Object channel = SdkUtils.getAppMetaData(context, "CHANNEL");
        if (Objects.equals(channel, "myself")) {
            return;
        }

        SdkServer server = new SdkServer();
        // Each event also carries the install id and launch number set by init.
        server.add("install_uuid", String.valueOf(mUUId))
                .add("open_id", String.valueOf(mOpenId))
                .add("event_name", String.valueOf(name))
                .add("event_value", String.valueOf(value))
                .post(SdkServer.SDK_SERVER_HOST + "insert_app_stat_event", new TypeToken<BaseData<String>>() {
                }.getType(), new SdkHttpCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        AppLog.input.info("upload event （" + name + ": " + value + "） success.");
                    }

                    @Override
                    public void onFail(String msg) {
                        AppLog.input.info("upload event （" + name + ": " + value + "） fail:" + msg);
                    }
                });

    }


    public void retentionStart(String key) {
        retentionStart(key, "");
    }

    public void retentionStart(String key, String tag) {
        // The first start for a key gets ent_id 0, and later starts get 1, 2 and so on.
        Integer entId = mRetentionCount.get(key);
        if (entId == null) {
            entId = 0;
            mRetentionCount.put(key, entId);
        } else {
            entId++;
            mRetentionCount.put(key, entId);
        }

        sendEvent("retention_start", new SKV()
                .add("key", key)
                .add("ent_id", entId)
                .add("tag", tag)
                .toJson()
        );
    }

    public void retentionEnd(String key) {
        retentionEnd(key, "");
    }

    public void retentionEnd(String key, String tag) {
        // An end reuses the latest start's number without changing it, so it pairs with the most
        // recent start; -1 marks an end with no prior start.
        Integer entId = mRetentionCount.get(key);
        if (entId == null) {
            entId = -1;
        }

        sendEvent("retention_end", new SKV()
                .add("key", key)
                .add("ent_id", entId)
                .add("tag", tag)
                .toJson()
        );
    }

    public void init(Context context, int id, String key) {
        // Storage is set up first because both id helpers below read and write it; mAppId is set
        // before the install id because it feeds that hash.
        StorageFactory.init(context);
        mContext = context;
        mAppId = id;
        mAppKey = key;
        mUUId = getInstallUUId();
        mOpenId = selfIncreaseOpenId();
    }

    private String getInstallUUId() {
        // Generated on the first init, then reused from storage on later inits.
        String id = StorageFactory.get().loadString(SdkStorageKey.INSTALL_UUID, "");
        if (id.equals("")) {
            Random r = new Random();
            id = MD5.md5("" + System.currentTimeMillis() + r.nextLong() + mAppId);
            StorageFactory.get().save(SdkStorageKey.INSTALL_UUID, id);
        }
        return id;
    }

    private int selfIncreaseOpenId() {
        // Counts inits across launches: a stored 4 becomes 5, which is saved and used for this
        // session's events.
        int id = StorageFactory.get().loadInt(SdkStorageKey.OPEN_ID, 0);
        id++;
        StorageFactory.get().save(SdkStorageKey.OPEN_ID, id);
        return id;
    }

    public int getAppId() {
        return mAppId;
    }

    public String getAppKey() {
        return mAppKey;
    }

    public String getUUId() {
        return mUUId;
    }

    public int getOpenId() {
        return mOpenId;
    }

    public static StatService get() {
        return SingletonHolder.sInstance;
    }

    private static class SingletonHolder {
        private static final StatService sInstance = new StatService();

    }

    private StatService() {
    }

}
