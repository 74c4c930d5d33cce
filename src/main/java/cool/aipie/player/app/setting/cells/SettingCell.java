/*
 * Base class for settings rows that holds a name, tip, value and change listener. configure stores
 * these and then calls the subclass's init to build the row. Subclasses call update to store a new
 * value and notify the listener.
 */
package cool.aipie.player.app.setting.cells;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class SettingCell<T> extends ConstraintLayout {

    protected String mName;
    protected T mValue;
    protected OnValueChangedListener<T> mOnValueChangedListener;
    protected String mTip;

    public SettingCell(Context context) {
        super(context);
    }

    /**
     * The fields are assigned before init because every subclass's init reads them; returning this
     * allows chained setup.
     */
    public SettingCell<T> configure(String name, String tip, T value, OnValueChangedListener<T> onValueChangedListener) {
        mName = name;
        mValue = value;
        mOnValueChangedListener = onValueChangedListener;
        mTip = tip;
        init();
        return this;
    }

    /**
     * Stores the value and then notifies the listener, so the listener must be non-null whenever a
     * subclass calls this.
     */
    protected void update(T value) {
        this.mValue = value;
        mOnValueChangedListener.onChanged(value);
    }

    protected abstract void init();

    public interface OnValueChangedListener<T> {
        void onChanged(T value);
    }
}
