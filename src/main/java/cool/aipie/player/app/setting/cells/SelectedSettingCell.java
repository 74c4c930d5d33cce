/*
 * Shows a settings row whose value is chosen from a list of strings in a SelectorWindow.
 * configureSelector builds the entries, and the button shows them on click. A choice goes through
 * onSelected into update, which stores the string, notifies the listener and shows it.
 */
package cool.aipie.player.app.setting.cells;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cool.aipie.player.app.R;
import cool.aipie.player.app.architecture.window.selector.SelectorData;
import cool.aipie.player.app.architecture.window.selector.SelectorWindow;

import java.util.ArrayList;
import java.util.List;

public class SelectedSettingCell extends SettingCell<String> {

    protected TextView tv_setting_cell_name;
    protected TextView tv_setting_cell_value;
    protected Button btn_setting_cell_selected;
    protected TextView tv_setting_cell_tip;
    /**
     * Entries are read only when the button is clicked, so configureSelector can run before or
     * after configure; each call appends, so repeating a list duplicates its entries.
     */
    protected List<SelectorData> mData = new ArrayList<>();

    public SelectedSettingCell(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        initView(LayoutInflater.from(getContext()).inflate(R.layout.layout_setting_cell_selected, this, true));
        tv_setting_cell_name.setText(mName);
        tv_setting_cell_tip.setText(mTip);
        btn_setting_cell_selected.setOnClickListener(v -> {
            // The whole current entry list is passed on every click.
            SelectorWindow.get().show(getContext(), mData);
        });
        // update skips null, so an unset value is cleared here instead.
        if (mValue == null) {
            tv_setting_cell_value.setText("");
        }
        update(mValue);
    }

    public SettingCell<String> configureSelector(List<String> list) {
        for (String s : list) {
            // Each entry captures its own string, so choosing it reports exactly that string.
            mData.add(new SelectorData(s, (dialog, which) -> {
                this.onSelected(s);
            }));
        }
        return this;
    }

    /**
     * This sits between a choice and update, so subclasses can override it to change what happens
     * when an entry is picked.
     */
    protected void onSelected(String s) {
        this.update(s);
    }

    @Override
    protected void update(String value) {
        // A null value keeps the previous value, listener state and text.
        if (value != null) {
            super.update(value);
            tv_setting_cell_value.setText(value);
        }
    }

    private void initView(View view) {
        tv_setting_cell_name = view.findViewById(R.id.tv_setting_cell_name);
        tv_setting_cell_value = view.findViewById(R.id.tv_setting_cell_value);
        btn_setting_cell_selected = view.findViewById(R.id.btn_setting_cell_selected);
        tv_setting_cell_tip = view.findViewById(R.id.tv_setting_cell_tip);
    }
}
