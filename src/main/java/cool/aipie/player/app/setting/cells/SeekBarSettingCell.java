/*
 * Shows a float setting in the range from mMin to mMax as a seek bar, mapped linearly onto a
 * progress scale of 0 to 100. configureSeekBar must run before configure, because init already
 * converts the starting value using the bounds. While the user drags, only the label changes;
 * releasing the thumb sends the progress through update, which converts it back and notifies the
 * listener.
 */
package cool.aipie.player.app.setting.cells;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import cool.aipie.player.app.R;

public class SeekBarSettingCell extends SettingCell<Float> {
    private TextView tv_setting_cell_name;
    private TextView tv_setting_cell_value;
    private SeekBar sb_setting_cell_seek_bar;
    /**
     * Both bounds stay 0 until configureSeekBar sets them.
     */
    private float mMin;
    private float mMax;
    private TextView tv_setting_cell_tip;

    public SeekBarSettingCell(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        initView(LayoutInflater.from(getContext()).inflate(R.layout.layout_setting_cell_seek_bar, this, true));
        tv_setting_cell_name.setText(mName);
        tv_setting_cell_tip.setText(mTip);
        // mValue is unboxed for formatting, and %.2f shows two decimals, so 1.25 appears as 1.25
        // and 1.0 as 1.00.
        tv_setting_cell_value.setText(String.format("%.2f", mValue));
        sb_setting_cell_seek_bar.setProgress(value2Progress(mValue));
        sb_setting_cell_seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Changes made in code are skipped; only the user's drag updates the label, and
                // the value is stored only on release.
                if (fromUser) {
                    tv_setting_cell_value.setText(String.format("%.2f", progressToValue(progress)));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Passes the raw progress, not the value; the overridden update does the
                // conversion.
                update((float) seekBar.getProgress());
            }
        });
    }

    public SettingCell<Float> configureSeekBar(float min, float max) {
        mMin = min;
        mMax = max;
        return this;
    }

    private int value2Progress(float value) {
        // With min 0.5, max 2.0 and value 1.25: (0.75 * 100) / 1.5 = 50; the int cast truncates
        // toward zero.
        return (int) ((value - mMin) * 100 / (mMax - mMin));
    }

    private float progressToValue(float progress) {
        // The parameter is a float, so progress / 100 is not integer division; progress 50 with
        // the bounds above gives 0.5 + 1.5 * 0.5 = 1.25.
        return mMin + (mMax - mMin) * (progress / 100);
    }

    @Override
    protected void update(Float progress) {
        float value = progressToValue(progress);
        super.update(value);
        tv_setting_cell_value.setText(String.format("%.2f", value));
    }

    private void initView(View view) {
        tv_setting_cell_name = view.findViewById(R.id.tv_setting_cell_name);
        tv_setting_cell_value = view.findViewById(R.id.tv_setting_cell_value);
        sb_setting_cell_seek_bar = view.findViewById(R.id.sb_setting_cell_seek_bar);
        tv_setting_cell_tip = view.findViewById(R.id.tv_setting_cell_tip);
    }
}
