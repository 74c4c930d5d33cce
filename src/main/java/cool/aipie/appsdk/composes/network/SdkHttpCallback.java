/*
 * Same shape of callback: a typed success value or a failure message.
 */
package cool.aipie.appsdk.composes.network;

public interface SdkHttpCallback<T> {
    void onSuccess(T t);

    void onFail(String err);
}
