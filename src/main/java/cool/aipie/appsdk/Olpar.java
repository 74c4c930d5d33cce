/*
 * Fetches a list of remote variables from the SDK server at init, keeps those whose version,
 * channel, device, tag and language rules match this install, and saves them by name so
 * getVariable can fall back to a stored copy. init records the install's version code, channel and
 * language, then starts the request. onSuccess and onFail both set a volatile done flag, and
 * listenerOnLoaded waits for that flag. The network callback and callers share the in-memory map
 * and the flag.
 */
package cool.aipie.appsdk;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import cool.aipie.appsdk.composes.log.AppLog;
import cool.aipie.appsdk.composes.network.BaseData;
import cool.aipie.appsdk.composes.network.SdkHttpCallback;
import cool.aipie.appsdk.composes.storage.StorageFactory;
import cool.aipie.appsdk.utils.SdkUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Olpar {

    private final HashMap<String, Variable> mVariablesMap = new HashMap<>();
    /**
     * Volatile so the background loop in listenerOnLoaded sees the write made by the network
     * callback.
     */
    private volatile boolean mLoadedFromServerDone = false;
    private int mVerCode;
    private String mChannel;
    private final String mDevice = "android";
    private String mLang;

    public static Olpar get() {
        return SingletonHolder.sInstance;
    }

    private Olpar() {
    }

    /**
     * These fields must be set before loadFromServer, because checkVar compares against them when
     * the response arrives.
     */
    public void init(Context context) {
        mVerCode = SdkUtils.getCurrentVersionCode(context);
        mChannel = String.valueOf(SdkUtils.getAppMetaData(context, "CHANNEL"));
        mLang = SdkUtils.getLocalLanguageName(context);
        loadFromServer();
    }

    public Variable getVariable(String name) {
        Variable variable = mVariablesMap.get(name);
        // Falls back to the copy saved by an earlier sync, so values are available before this
        // session's sync finishes.
        return variable != null ? variable : StorageFactory.get().loadParcelable(name, Variable.class);
    }

    public void listenerOnLoaded(OnVariablesLoadedCallback callback) {

        // If the sync already finished, the callback runs at once on the calling thread; otherwise
        // it runs on the main thread after the flag turns true, on success or failure alike.
        if (mLoadedFromServerDone) {
            callback.onLoaded();
        } else {
            // Wait on a background thread until the server sync has finished, then notify on the main thread
            Observable.create(emitter -> {
                        while (true) {
                            if (mLoadedFromServerDone) {
                                emitter.onNext(new Object());
                                break;
                            }
                        }
                    })
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        callback.onLoaded();
                    });
        }
    }

    private boolean checkLang(Variable var) {
        return checkStringCommon(var.getAppLang(), mLang);
    }

    private boolean checkChannel(Variable var) {
        return checkStringCommon(var.getAppChannel(), mChannel);
    }

    private boolean checkDevice(Variable var) {
        return checkStringCommon(var.getAppDevice(), mDevice);
    }

    /**
     * A null or "all" rule matches anything, and "except:" negates. Matching is substring
     * containment on the lowercased rule, e.g. "except:cn,jp" with current "en" gives true, and
     * "cn,jp" with "cn" gives true.
     */
    private boolean checkStringCommon(String variableValue, String currentValue) {
        if (variableValue == null) {
            return true;
        }
        String variableValueLower = variableValue.toLowerCase();
        if ("all".equals(variableValueLower)) {
            return true;
        }
        if (variableValueLower.startsWith("except:")) {
            return !variableValueLower.replace("except:", "").contains(currentValue);
        } else {
            return variableValueLower.contains(currentValue);
        }
    }

    private boolean checkVerCode(Variable var) {
        // No version set matches every version, as the other unset fields do.
        if (var.getAppVer() == null) {
            return true;
        }
        String appVer = var.getAppVer().toLowerCase();
        if ("all".equals(appVer)) {
            return true;
        }
        // A leading "<" or ">" is a strict bound: "<100" passes for version 99 and fails for 100,
        // while ">100" passes only from 101. Any other form, or a number that fails to parse
        // (logged), yields false.
        try {
            if (appVer.startsWith("<")) {
                int value = Integer.parseInt(appVer.replace("<", ""));
                return !(mVerCode >= value);
            } else if (appVer.startsWith(">")) {
                int value = Integer.parseInt(appVer.replace(">", ""));
                return !(mVerCode <= value);
            }
        } catch (Exception e) {
            AppLog.input.error(e);
        }
        return false;
    }


    private boolean checkTag(Variable var) {
        // Exact, case-sensitive comparison, so only variables tagged "all" pass.
        return "all".equals(var.getTag());
    }

    private boolean checkVar(Variable var) {
        return checkVerCode(var) && checkChannel(var) && checkDevice(var) && checkTag(var) && checkLang(var);
    }

    private void loadFromServer() {
        StatService.get();
        // The request body carries the app id and key from StatService and data read from
        // AppContext's context, taken in the SdkServer constructor.
        SdkServer server = new SdkServer();
        server.post(SdkServer.SDK_SERVER_HOST + "olpar_list", new TypeToken<BaseData<List<Variable>>>() {
        }.getType(), new SdkHttpCallback<List<Variable>>() {
            @Override
            public void onSuccess(List<Variable> list) {
                AppLog.input.info("olpar sync success.");
                if (list != null) {
                    for (Variable var : list) {
                        // A matching variable is cached and saved under its name, overwriting any
                        // earlier copy.
                        if (checkVar(var)) {
                            mVariablesMap.put(var.getName(), var);
                            StorageFactory.get().save(var.getName(), var);
                        } else {
                            // 删除失效的
                            for (Iterator<Map.Entry<String, Variable>> i = mVariablesMap.entrySet().iterator(); i.hasNext(); ) {
                                Map.Entry<String, Variable> entry = i.next();
                                if (Objects.equals(entry.getValue().getName(), var.getName())) {
                                    i.remove();
                                }
                            }
                            // A variable the server sends that no longer matches this install is
                            // dropped from memory and storage, so getVariable stops returning it;
                            // variables absent from the list keep their stored copy.
                            Variable variable = StorageFactory.get().loadParcelable(var.getName(), Variable.class);
                            if (variable != null) {
                                StorageFactory.get().remove(var.getName());
                            }
                        }
                    }
                }
                // Set only after every item is handled, and also when the list is null, so
                // listenerOnLoaded callbacks run after the map is filled.
                mLoadedFromServerDone=true;
            }

            @Override
            public void onFail(String msg) {
                AppLog.input.info("olpar sync fail:" + msg);
                // Failure also ends the wait; the map stays empty and getVariable serves only
                // stored copies.
                mLoadedFromServerDone=true;
            }
        });
    }

    private static class SingletonHolder {
        private static final Olpar sInstance = new Olpar();

    }

    public interface OnVariablesLoadedCallback {
        void onLoaded();
    }

}
