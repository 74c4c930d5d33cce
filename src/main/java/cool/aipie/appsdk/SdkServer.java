/*
 * Builds a request whose fields start with this app's and user's identity and can be extended with
 * add. It then posts the request and unwraps the server's BaseData envelope, turning any code
 * other than 1 into a failure.
 */
package cool.aipie.appsdk;

import android.content.Context;

import cool.aipie.appsdk.composes.network.BaseData;
import cool.aipie.appsdk.composes.network.HttpCallback;
import cool.aipie.appsdk.composes.network.SdkHttpCallback;
import cool.aipie.appsdk.composes.network.SimpleHttp;
import cool.aipie.appsdk.user.User;
import cool.aipie.appsdk.utils.SdkUtils;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;

import okhttp3.RequestBody;

public class SdkServer {

    private LinkedHashMap<String, String> data = new LinkedHashMap<>();

    // Set by the system property "sdk.server.host" when present, e.g. "http://127.0.0.1:8080/".
    public static String SERVER_HOST = System.getProperty("sdk.server.host", "https://sdk-server.example/");
    /**
     * Computed once at class load from SERVER_HOST, so reassigning SERVER_HOST later does not
     * change it.
     */
    public static String SDK_SERVER_HOST = SERVER_HOST + "sdk/";

    public SdkServer() {
        // Values come from AppContext and StatService as they stand when the instance is built;
        // LinkedHashMap keeps these fields first and in this order in the body.
        Context context = AppContext.get().getContext();
        data.put("app_id", String.valueOf(StatService.get().getAppId()));
        data.put("app_key", String.valueOf(StatService.get().getAppKey()));
        data.put("app_ver", String.valueOf(SdkUtils.getCurrentVersionName(context)));
        data.put("app_ver_code", String.valueOf(SdkUtils.getCurrentVersionCode(context)));
        data.put("app_channel", String.valueOf(SdkUtils.getAppMetaData(context, "CHANNEL")));
        data.put("app_device", "android");
        data.put("app_lang", SdkUtils.getLocalLanguageName(context));
        data.put("user_id", String.valueOf(User.get().getUserIntId()));
        data.put("user_code", String.valueOf(User.get().getUserCode()));
    }

    public SdkServer add(String key, String value) {
        // Reusing a key, including a default one, replaces its value while keeping its original
        // position.
        data.put(key, value);
        return this;
    }

    public SdkServer add(String key, int value) {
        data.put(key, String.valueOf(value));
        return this;
    }

    public <T> void post(String url, Type type, SdkHttpCallback<T> callback) {
        RequestBody requestBody = SimpleHttp.generateRequestBody(data);
        SimpleHttp.post(url, new HttpCallback<BaseData<T>>() {

            @Override
            public void onSuccess(BaseData<T> data) {
                // Code 1 means success; otherwise the payload is turned into a string as the
                // failure message, e.g. "null" when absent.
                if (data.getCode() == 1) {
                    callback.onSuccess(data.getData());
                } else {
                    callback.onFail(String.valueOf(data.getData()));
                }
            }

            @Override
            public void onFail(String msg) {
                callback.onFail(msg);
            }

        }, type, requestBody);
    }

}
