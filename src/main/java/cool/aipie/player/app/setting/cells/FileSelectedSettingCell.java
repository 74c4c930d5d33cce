/*
 * Shows a settings row holding a file path, with a button that opens FileSelectedActivity so the
 * user can pick a file. The base configure call stores the name, tip, value and listener and then
 * runs init, which binds the views, wires the button and shows the current path. The picker
 * reports its result through update, which stores the path, notifies the listener and refreshes
 * the value text.
 */
package cool.aipie.player.app.setting.cells;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cool.aipie.player.app.R;
import cool.aipie.player.app.componse.FileSelectedActivity;

import java.io.File;

public class FileSelectedSettingCell extends SettingCell<String> {

    private TextView tv_setting_cell_name;
    private TextView tv_setting_cell_value;
    private Button btn_setting_cell_folder_selected;
    private TextView tv_setting_cell_tip;

    public FileSelectedSettingCell(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        initView(LayoutInflater.from(getContext()).inflate(R.layout.layout_setting_cell_folder_selected, this, true));
        tv_setting_cell_name.setText(mName);
        tv_setting_cell_tip.setText(mTip);
        btn_setting_cell_folder_selected.setText("选择文件");
        btn_setting_cell_folder_selected.setOnClickListener(v -> {
            // The picker starts in the directory holding the current file: a value of
            // /sdcard/Movies/a.srt opens /sdcard/Movies, and with no value the starting location
            // is null.
            String parent = null;
            if (mValue != null) {
                File file = new File(mValue);
                parent = file.getParent();
            }
            FileSelectedActivity.open(getContext(), this::update, parent);
        });
        // update ignores null, so the value text has to be cleared here when no path is set yet.
        if (mValue == null) {
            tv_setting_cell_value.setText("");
        }
        update(mValue);
    }

    @Override
    protected void update(String value) {
        // A null path leaves the stored value, the listener and the shown text untouched.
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
