/*
 * Output that writes to Logcat under one fixed tag, and only when BuildConfig.isRelease is false,
 * so release builds log nothing here.
 */
package cool.aipie.appsdk.composes.log.output;

import android.util.Log;

import cool.aipie.appsdk.BuildConfig;

/**
 * Description 输出到控制台
 */
public class LogcatOutput extends Output {
    String tag = "cakeplayer-app";

    @Override
    public void error(String log) {
        if (!BuildConfig.isRelease) {
            Log.e(tag, log);
        }
    }

    @Override
    public void error(Throwable tr) {
        if (!BuildConfig.isRelease) {
            // Only the throwable's toString is logged, so the stack trace is not printed.
            Log.e(tag, tr.toString());
        }
    }

    @Override
    public void warn(String log) {
        if (!BuildConfig.isRelease) {
            Log.w(tag, log);
        }
    }

    @Override
    public void info(String log) {
        if (!BuildConfig.isRelease) {
            Log.i(tag, log);
        }
    }
}
