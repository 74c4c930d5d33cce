/*
 * Builds and shows AlertDialogs with a title, a message, a confirm button and an optional cancel
 * button. Both public show overloads share builder and the private show, and they return the
 * showing dialog so callers can dismiss it.
 */
package cool.aipie.player.app.architecture.window.alert;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import cool.aipie.player.app.R;

// 提示窗口
public class AlertWindow {

    /**
     * One confirm button; listener runs on it (null only closes the dialog).
     */
    public static AlertDialog show(Context context, String title, String message,
                                   DialogInterface.OnClickListener listener) {
        return show(builder(context, title, message, listener));
    }

    /**
     * Confirm runs listener, the second (cancel) button runs secondListener.
     */
    public static AlertDialog show(Context context, String title, String message,
                                   DialogInterface.OnClickListener listener,
                                   DialogInterface.OnClickListener secondListener) {
        // The cancel text comes from R.string.common1_cancel; a null secondListener still lets
        // this button close the dialog.
        return show(builder(context, title, message, listener)
                .setNegativeButton(R.string.common1_cancel, secondListener));
    }

    private static AlertDialog.Builder builder(Context context, String title, String message,
                                               DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.common1_confirm, listener);
    }

    private static AlertDialog show(AlertDialog.Builder builder) {
        // Creating first gives a dialog reference to return after show().
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }
}
