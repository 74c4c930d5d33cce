package cool.aipie.appsdk.composes.network;

/**
 * The server's envelope {"code": ..., "data": ...}; code 1 means success.
 */
public class BaseData<T> {
    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
