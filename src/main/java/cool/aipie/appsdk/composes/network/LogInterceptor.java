/*
 * OkHttp interceptor that logs each request before passing it down the chain, then logs the
 * request again together with the response. A request body, if present, is copied into a buffer
 * and decoded as UTF-8 for the log. The response body is read through peekBody, so the caller
 * still gets an unread response.
 */
package cool.aipie.appsdk.composes.network;

import cool.aipie.appsdk.composes.log.AppLog;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class LogInterceptor implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        String requestBodyString = null;
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            Buffer requestBuffer = new Buffer();
            requestBody.writeTo(requestBuffer);
            //获取content-type
            requestBody.contentType();
            requestBodyString = requestBuffer.readString(StandardCharsets.UTF_8);
        }

        AppLog.input.info(" \n|++++++++++++++++ 发送请求:"
                + request.method()
                + " +++++++++++++++++++++++++++++++++\n|++++ url："
                + request.url() + "\n|++++请求头："
                + request.headers()
                + "\n|++++请求体: "
                + requestBodyString);

        //接口请求
        Response response = chain.proceed(request);

        // peekBody copies at most 1024 * 1024 bytes (1 MiB) and leaves the real body unconsumed,
        // so longer bodies appear cut off in the log. The headers printed here are the request's,
        // not the response's.
        AppLog.input.info(" \n|---------------- 请求返回: "
                + request.method()
                + " --------------------------------\n|----url："
                + request.url()
                + "\n|----请求头："
                + request.headers()
                + "\n|----请求体："
                + requestBodyString
                + "\n|--------------------------------------------------------\n|----"
                + response.toString()
                + "\n|----response body："
                + response.peekBody(1024 * 1024).string());

        return response;
    }

}
