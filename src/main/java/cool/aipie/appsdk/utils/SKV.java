package cool.aipie.appsdk.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Ordered key/value pairs, written out as a JSON object or as a form body.
 */
public class SKV {

    private final LinkedHashMap<String, Object> mData = new LinkedHashMap<>();

    public SKV add(String key, String value) {
        mData.put(key, value);
        return this;
    }

    public SKV add(String key, int value) {
        mData.put(key, value);
        return this;
    }

    /**
     * Adds "token": the MD5 of toKVString() of the pairs added so far, i.e. of the body up to
     * "&token=". Those pairs carry app_key and user_code, so the server can check the fields.
     */
    public SKV addToken() {
        return add("token", MD5.md5(toKVString()));
    }

    public String toJson() {
        // Numbers stay numbers; a null value is left out.
        return JsonUtils.sGson.toJson(mData);
    }

    /**
     * key=value&... with URL-encoded (UTF-8) values, in insertion order; a null value reads "null".
     */
    public String toKVString() {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, Object> e : mData.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(e.getKey()).append('=').append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
