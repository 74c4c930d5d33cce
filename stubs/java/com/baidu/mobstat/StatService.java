// Stand-in for Baidu Mobile Statistics (MTJ): the SDK is not on any registry. Only the static
// calls SplashActivity makes; each just logs at debug level, nothing is sent.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {

    private static final String TAG = "mobstat-stub";

    public static void setAuthorizedState(Context context, boolean authorized) {
        Log.d(TAG, "setAuthorizedState " + authorized);
    }

    public static void setAppKey(String appKey) {
        Log.d(TAG, "setAppKey " + appKey);
    }

    public static void setOn(Context context, int exceptionType) {
        Log.d(TAG, "setOn " + exceptionType);
    }

    public static void setDebugOn(boolean debugOn) {
        Log.d(TAG, "setDebugOn " + debugOn);
    }

    public static void start(Context context) {
        Log.d(TAG, "start " + context);
    }
}
