/*
 * Holds a toast message as either a string resource id or a literal string. It resolves the
 * message, logs it and shows it for the given duration.
 */
package cool.aipie.player.app.architecture.view;

import android.content.Context;
import android.widget.Toast;

import cool.aipie.appsdk.composes.log.AppLog;

public class ToastInfo {
    private int mResId = 0;
    private String mString;

    public ToastInfo(int resId) {
        mResId = resId;
    }

    public ToastInfo(String str) {
        mString = str;
    }

    public void showToast(Context context, int duration) {
        // Only logs, then continues: with neither value set, getString(0) throws
        // Resources.NotFoundException.
        if (mString == null && mResId == 0) {
            AppLog.input.error("mString == null && mResId == 0");
        }
        // A non-null literal string takes precedence over the resource id.
        String showString = mString == null ? context.getString(mResId) : mString;
        AppLog.input.info("showToast:" + showString);
        Toast.makeText(context, showString, duration).show();
    }
}
