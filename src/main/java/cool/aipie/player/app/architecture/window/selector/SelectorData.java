/*
 * Immutable pair of a title and the DialogInterface listener meant for that item; both are set
 * once in the constructor and only read through the getters.
 */
package cool.aipie.player.app.architecture.window.selector;

import android.content.DialogInterface;

// 选择窗口的一项：标题和点击回调
public class SelectorData {
    private final String mTitle;
    private final DialogInterface.OnClickListener mListener;

    public SelectorData(String title, DialogInterface.OnClickListener listener) {
        mTitle = title;
        mListener = listener;
    }

    public String getTitle() {
        return mTitle;
    }

    public DialogInterface.OnClickListener getListener() {
        return mListener;
    }
}
