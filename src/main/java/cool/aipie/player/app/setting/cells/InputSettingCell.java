/*
 * Shows a settings row with a text field whose content is the setting's value. init binds the
 * views, fills the field and reports the starting value once. After that, every edit sends the
 * field's full text to the listener through the base update.
 */
package cool.aipie.player.app.setting.cells;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import cool.aipie.player.app.R;

public class InputSettingCell extends SettingCell<String> {

    private TextView tv_setting_cell_name;
    private AppCompatEditText et_setting_cell;
    private TextView tv_setting_cell_tip;

    public InputSettingCell(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        initView(LayoutInflater.from(getContext()).inflate(R.layout.layout_setting_cell_input, this, true));
        tv_setting_cell_name.setText(mName);
        tv_setting_cell_tip.setText(mTip);
        // The text is set before the watcher is added, so the starting value is not reported as an
        // edit.
        et_setting_cell.setText(mValue);
        et_setting_cell.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change reports the whole current text, not the edit: typing "ab" into an
                // empty field reports "a" and then "ab".
                update(s.toString());
            }
        });
        // update is not overridden here, so a null starting value reaches the listener as null.
        update(mValue);
    }

    private void initView(View view) {
        tv_setting_cell_name = view.findViewById(R.id.tv_setting_cell_name);
        et_setting_cell = view.findViewById(R.id.et_setting_cell);
        tv_setting_cell_tip = view.findViewById(R.id.tv_setting_cell_tip);
    }
}
