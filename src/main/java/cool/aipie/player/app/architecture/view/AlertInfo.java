/*
 * Describes an alert as a title resource id plus a message given either as a resource id or as a
 * literal string. At show time it resolves both to text, logs them and passes them to AlertWindow,
 * using the two-button form only when a second listener is supplied.
 */
package cool.aipie.player.app.architecture.view;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import cool.aipie.appsdk.composes.log.AppLog;
import cool.aipie.player.app.architecture.window.alert.AlertWindow;

public class AlertInfo {
    private int mTitleResId;
    private String mTitleString;
    private int mMsgResId = 0;
    private String mMsgString;

    public AlertInfo(int titleResId, int msgResId) {
        this.mTitleResId = titleResId;
        this.mMsgResId = msgResId;
    }

    public AlertInfo(int titleResId, String msgString) {
        this.mTitleResId = titleResId;
        this.mMsgString = msgString;
    }

    public AlertDialog showAlert(Context context, DialogInterface.OnClickListener onClickListener) {
        return showAlert(context, onClickListener, null);
    }

    public AlertDialog showAlert(Context context, DialogInterface.OnClickListener onClickListener,
                                 DialogInterface.OnClickListener onSecondButtonClick) {
        // No constructor sets mTitleString, so the title always comes from mTitleResId.
        String title = mTitleString != null ? mTitleString : context.getString(mTitleResId);
        // The String constructor leaves mMsgResId at 0, so passing it a null message makes
        // getString(0) throw Resources.NotFoundException.
        String message = mMsgString != null ? mMsgString : context.getString(mMsgResId);
        AppLog.input.info("showAlert:[" + title + "]" + message);

        // A null second listener selects the single-button window; otherwise both listeners are
        // passed on.
        if (onSecondButtonClick == null) {
            return AlertWindow.show(context, title, message, onClickListener);
        } else {
            return AlertWindow.show(context, title, message, onClickListener, onSecondButtonClick);
        }
    }
}
