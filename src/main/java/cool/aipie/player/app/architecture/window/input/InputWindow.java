/*
 * Shows a modal text-entry dialog prefilled with a given value. Confirming passes the edited text
 * to the callback; cancelling only dismisses the dialog and never calls it.
 */
package cool.aipie.player.app.architecture.window.input;

import android.content.Context;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import cool.aipie.player.app.R;
import cool.aipie.player.app.architecture.funcntion.Function;

// 输入窗口
public class InputWindow {

    public static void show(Context context, String title, String value, Function<String> callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        EditText etInput = new EditText(context);
        etInput.setText(value);

        builder.setTitle(title).setView(etInput).setNegativeButton(R.string.common1_cancel, (dialog, which) -> {
            dialog.dismiss();
        });
        builder.setPositiveButton(R.string.common1_confirm, (dialog, which) -> {
            // The text is read when confirm is pressed, so it holds the user's edits rather than
            // the initial value.
            String input = etInput.getText().toString();
            if (callback != null) {
                callback.run(input);
            }
        });
        builder.show();

    }
}
