/*
 * Offers language codes in a selector, showing each as a localized name while storing and
 * reporting the code itself. It reuses the parent's layout, button and entry list, and only
 * changes how entries and the value text are labelled.
 */
package cool.aipie.player.app.setting.cells;

import android.content.Context;

import cool.aipie.player.app.R;
import cool.aipie.player.app.architecture.window.selector.SelectorData;

import java.util.List;

public class SelectedLangSettingCell extends SelectedSettingCell {
    public SelectedLangSettingCell(Context context) {
        super(context);
    }

    @Override
    public SettingCell<String> configureSelector(List<String> lang) {
        for (String s : lang) {
            mData.add(new SelectorData(getLangString(s), (dialog, which) -> {
                this.onSelected(s);
            }));
        }
        return this;
    }

    @Override
    protected void update(String value) {
        if (value != null) {
            super.update(value);
            // super.update first writes the raw code; this replaces it with the localized label.
            tv_setting_cell_value.setText(getLangString(value));
        }
    }

    /**
     * Maps zh, en, jp and se to string resources; any other code, including null, gets the English
     * label.
     */
    private String getLangString(String s) {
        if ("zh".equals(s)) {
            return getContext().getString(R.string.lang_zh);
        }
        else if ("en".equals(s)) {
            return getContext().getString(R.string.lang_en);
        }
        else if ("jp".equals(s)) {
            return getContext().getString(R.string.lang_jp);
        }
        else if ("se".equals(s)) {
            return getContext().getString(R.string.lang_se);
        }
        return getContext().getString(R.string.lang_en);
    }
}
