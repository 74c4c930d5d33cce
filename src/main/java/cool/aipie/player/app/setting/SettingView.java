/*
 * A vertical LinearLayout that stacks settings cells top to bottom in the order addCell is called.
 */
package cool.aipie.player.app.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cool.aipie.player.app.setting.cells.SettingCell;

public class SettingView extends LinearLayout {

    public SettingView(Context context) {
        super(context);
        init();
    }

    public SettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
    }

    public void addCell(SettingCell cell) {
        // The cell is added directly as a child view, so it must not already have another parent.
        addView(cell);
    }
}
