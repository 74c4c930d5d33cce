/*
 * Shows a title-only row in the settings list, with no value, tip or listener.
 */
package cool.aipie.player.app.setting.cells;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cool.aipie.player.app.R;

public class HeaderSettingCell extends SettingCell<String> {


    private TextView tv_setting_cell_name;

    public HeaderSettingCell(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        initView(LayoutInflater.from(getContext()).inflate(R.layout.layout_setting_cell_header, this, true));
        // Only the name is bound, and init never calls update, so the null listener that
        // configure(String) stores is never invoked.
        tv_setting_cell_name.setText(mName);
    }

    private void initView(View view) {
        tv_setting_cell_name = view.findViewById(R.id.tv_setting_cell_name);
    }

    /**
     * Fills the base configure with an empty tip, a null value and a null listener, and returns
     * the cell after init has run.
     */
    public SettingCell<String> configure(String name) {
        return super.configure(name, "", null, null);
    }
}
