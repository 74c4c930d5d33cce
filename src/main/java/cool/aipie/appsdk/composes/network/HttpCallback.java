/*
 * Generic callback that receives either a typed result or an error string.
 */
package cool.aipie.appsdk.composes.network;

public interface HttpCallback<T> {
    void onSuccess(T t);

    void onFail(String err);
}
