/*
 * Shows a settings row holding a folder path, with a button that opens FolderSelectedActivity for
 * picking a folder. init runs from the base configure call, binds the views and shows the current
 * value. The picker's result comes back through update, which stores the path and notifies the
 * listener.
 */
package cool.aipie.player.app.setting.cells;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cool.aipie.player.app.R;
import cool.aipie.player.app.componse.FolderSelectedActivity;

public class FolderSelectedSettingCell extends SettingCell<String> {


    private TextView tv_setting_cell_name;
    private TextView tv_setting_cell_value;
    private Button btn_setting_cell_folder_selected;
    private TextView tv_setting_cell_tip;

    public FolderSelectedSettingCell(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        initView(LayoutInflater.from(getContext()).inflate(R.layout.layout_setting_cell_folder_selected, this, true));
        tv_setting_cell_name.setText(mName);
        tv_setting_cell_tip.setText(mTip);
        // Unlike the file cell, the current folder itself is passed as the starting location, and
        // no button label is set in code.
        btn_setting_cell_folder_selected.setOnClickListener(v -> {
            FolderSelectedActivity.open(getContext(), this::update, mValue);
        });
        // update skips null, so an unset value is cleared here instead.
        if (mValue == null) {
            tv_setting_cell_value.setText("");
        }
        update(mValue);
    }

    @Override
    protected void update(String value) {
        // A null path is ignored, keeping the previous value and text.
        if (value != null) {
            super.update(value);
            tv_setting_cell_value.setText(value);
        }
    }

    private void initView(View view) {
        tv_setting_cell_name = view.findViewById(R.id.tv_setting_cell_name);
        tv_setting_cell_value = view.findViewById(R.id.tv_setting_cell_value);
        btn_setting_cell_folder_selected = view.findViewById(R.id.btn_setting_cell_folder_selected);
        tv_setting_cell_tip = view.findViewById(R.id.tv_setting_cell_tip);
    }
}
