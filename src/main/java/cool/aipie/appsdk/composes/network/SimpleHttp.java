/*
 * Sends form-encoded POSTs on one shared OkHttp client and turns each outcome into one callback on
 * the main thread. generateRequestBody builds the body and post enqueues the call. A bad URL, a
 * network error, a non-2xx status, unreadable JSON and an empty reply all end in onFail, through
 * fail or onMain.
 */
package cool.aipie.appsdk.composes.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonParseException;

import cool.aipie.appsdk.utils.JsonUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Async form POSTs whose JSON reply is read by Gson. Both callbacks run on the main thread.
 */
public class SimpleHttp {

    /**
     * Shared by all requests; each one also passes through LogInterceptor.
     */
    private static final OkHttpClient sClient = new OkHttpClient.Builder()
            .addInterceptor(new LogInterceptor())
            .build();

    /**
     * Form body of the pairs in order; a null value is left out.
     */
    public static RequestBody generateRequestBody(LinkedHashMap<String, String> data) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> e : data.entrySet()) {
            // Keeps a null from reaching FormBody.Builder.add; e.g. {a=1, b=null, c=2} sends a=1
            // then c=2, in map order.
            if (e.getValue() != null) {
                builder.add(e.getKey(), e.getValue());
            }
        }
        return builder.build();
    }

    /**
     * A network error, a non-2xx status, a bad URL or a reply Gson can't read as type goes to onFail.
     */
    @SuppressWarnings("unchecked")
    public static <T> void post(String url, HttpCallback<T> callback, Type type, RequestBody body) {
        Request request;
        try {
            // A malformed URL throws IllegalArgumentException here, so it is reported through the
            // callback rather than thrown to the caller.
            request = new Request.Builder().url(url).post(body).build();
        } catch (IllegalArgumentException e) {
            fail(callback, e);
            return;
        }
        sClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody responseBody = response.body()) {
                    if (!response.isSuccessful()) {
                        onMain(() -> callback.onFail("HTTP " + response.code() + " " + response.message()));
                        return;
                    }
                    String json = responseBody.string();
                    T parsed;
                    try {
                        parsed = JsonUtils.sGson.fromJson(json, type);
                    } catch (JsonParseException e) {
                        // A failed reply carries its reason as text, whatever shape success has
                        BaseData<?> failed = JsonUtils.sGson.fromJson(json, BaseData.class);
                        // A success code or unreadable text rethrows the first error to the outer
                        // catch; only an envelope with another code stands in for T.
                        if (failed == null || failed.getCode() == 1) throw e;
                        parsed = (T) failed;
                    }
                    // A final copy is needed because parsed is assigned twice, and the lambdas can
                    // only capture effectively final values.
                    T data = parsed;
                    // Gson returns null for an empty body.
                    if (data == null) {
                        onMain(() -> callback.onFail("empty response"));
                    } else {
                        onMain(() -> callback.onSuccess(data));
                    }
                } catch (Exception e) {
                    fail(callback, e);
                }
            }
        });
    }

    private static void fail(HttpCallback<?> callback, Exception e) {
        // toString() keeps at least the class name when there is no message.
        String msg = e.getMessage() != null ? e.getMessage() : e.toString();
        onMain(() -> callback.onFail(msg));
    }

    private static void onMain(Runnable r) {
        // Posting to the main Looper lets callbacks touch views.
        new Handler(Looper.getMainLooper()).post(r);
    }
}
