/*
 * Holds one default-configured Gson instance, shared through a static field.
 */
package cool.aipie.appsdk.utils;

import com.google.gson.Gson;

public class JsonUtils {
    static public Gson sGson = new Gson();
}
