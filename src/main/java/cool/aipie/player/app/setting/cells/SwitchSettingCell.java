/*
 * Shows a boolean setting as a switch. init binds the views, sets the switch and reports the
 * starting state once. After that, each toggle is reported through update.
 */
package cool.aipie.player.app.setting.cells;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import cool.aipie.player.app.R;

public class SwitchSettingCell extends SettingCell<Boolean> {

    private TextView tv_setting_cell_name;
    private SwitchCompat switch_setting_cell;
    private TextView tv_setting_cell_tip;

    public SwitchSettingCell(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        initView(LayoutInflater.from(getContext()).inflate(R.layout.layout_setting_cell_switch, this, true));
        tv_setting_cell_name.setText(mName);
        tv_setting_cell_tip.setText(mTip);
        // setChecked unboxes mValue, so configure must receive a non-null value; the state is set
        // before the listener is attached, so it is not reported as a toggle.
        switch_setting_cell.setChecked(mValue);
        switch_setting_cell.setOnCheckedChangeListener((buttonView, isChecked) -> {
            update(isChecked);
        });
        // Reports the starting state to the listener once.
        update(mValue);
    }

    private void initView(View view) {
        tv_setting_cell_name = view.findViewById(R.id.tv_setting_cell_name);
        switch_setting_cell = view.findViewById(R.id.switch_setting_cell);
        tv_setting_cell_tip = view.findViewById(R.id.tv_setting_cell_tip);
    }
}
