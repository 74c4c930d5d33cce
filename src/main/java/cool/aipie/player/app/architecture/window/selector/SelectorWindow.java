/*
 * Builds a list dialog from selector entries, using each entry's title as a row label and
 * forwarding a tap to that entry's own listener. One shared instance comes from get().
 */
package cool.aipie.player.app.architecture.window.selector;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

// 选择窗口
public class SelectorWindow {

    private SelectorWindow() {

    }

    public static SelectorWindow get() {

        return SelectorWindow.SingletonHolder.sInstance;
    }

    public void show(Context context, List<SelectorData> data) {
        // Row positions match list indices, so the index given to the click handler finds the same
        // entry whose title was shown in that row.
        String[] names = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            names[i] = data.get(i).getTitle();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The 'which' argument contains the index position
                // of the selected item
                data.get(which).getListener().onClick(dialog, which);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * The holder class delays creating the instance until get() first reads it.
     */
    private static class SingletonHolder {
        private static final SelectorWindow sInstance = new SelectorWindow();
    }

}
