/*
 * Custom title bar that inflates a fixed layout with a left icon, a title and a right icon into
 * itself. Both constructors first set the final configuration fields, from defaults or from the
 * SimpleActionBar XML attributes, and then call init, which reads those fields, so init must stay
 * last. When isActivity is set, the left icon finishes the hosting activity by default; callers
 * can replace either icon's click handler and change visibility or title afterwards.
 */
package cool.aipie.appsdk.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cool.aipie.appsdk.R;

public class SimpleActionBar extends RelativeLayout {
    private ImageView iv_common_actionbar_left;       // 左侧按钮
    private TextView tvcommon_actionbar_title;       // 标题
    private ImageView iv_common_actionbar_right;      // 右侧按钮

    private final String mTitle;
    private boolean mShowLeftIcon;
    private boolean mShowRightIcon;
    private final boolean mIsActivity;
    private final int mTextColor;
    private final int mLeftIconResId;
    private final int mRightIconResId;

    /**
     * Code-created instance: empty title, both icons shown, white text, and the ic_arrow_left and
     * ic_set drawables.
     */
    public SimpleActionBar(Context context) {
        super(context);

        mTitle = "";
        mShowLeftIcon = true;
        mShowRightIcon = true;
        mIsActivity = false;
        mTextColor = Color.WHITE;
        mLeftIconResId = R.drawable.ic_arrow_left;
        mRightIconResId = R.drawable.ic_set;
        this.init();
    }

    public SimpleActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray type_array = context.obtainStyledAttributes(attrs, R.styleable.SimpleActionBar);
        // getString yields null when sab_title is not set; setTitle(String) later turns that into
        // an empty title.
        mTitle = type_array.getString(R.styleable.SimpleActionBar_sab_title);
        mShowLeftIcon = type_array.getBoolean(R.styleable.SimpleActionBar_sab_showLeftIcon, true);
        mShowRightIcon = type_array.getBoolean(R.styleable.SimpleActionBar_sab_showRightIcon, true);
        mIsActivity = type_array.getBoolean(R.styleable.SimpleActionBar_sab_isActivity, false);
        mTextColor = type_array.getColor(R.styleable.SimpleActionBar_sab_textColor, Color.WHITE);
        mLeftIconResId = type_array.getResourceId(R.styleable.SimpleActionBar_sab_leftIcon, R.drawable.ic_arrow_left);
        mRightIconResId = type_array.getResourceId(R.styleable.SimpleActionBar_sab_rightIcon, R.drawable.ic_set);
        // Recycle only after every attribute has been read, because the TypedArray must not be
        // used afterwards.
        type_array.recycle();
        this.init();
    }

    private void init() {
        // attachToRoot is true, so the inflated children are added under this view and the
        // findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_common_actionbar, this, true);

        this.iv_common_actionbar_left = this.findViewById(R.id.iv_common_actionbar_left);
        this.tvcommon_actionbar_title = this.findViewById(R.id.tvcommon_actionbar_title);
        this.iv_common_actionbar_right = this.findViewById(R.id.iv_common_actionbar_right);
        this.iv_common_actionbar_left.setVisibility(mShowLeftIcon ? View.VISIBLE : View.GONE);
        this.iv_common_actionbar_right.setVisibility(mShowRightIcon ? View.VISIBLE : View.GONE);

        this.iv_common_actionbar_left.setImageResource(mLeftIconResId);
        this.iv_common_actionbar_right.setImageResource(mRightIconResId);

        iv_common_actionbar_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes only for an activity bar, and then the view's context must itself be a
                // FragmentActivity, otherwise the cast throws ClassCastException.
                if (mIsActivity) {
                    FragmentActivity activity = (FragmentActivity) getContext();
                    activity.finish();
                }
            }
        });
        tvcommon_actionbar_title.setTextColor(mTextColor);
        // Goes through setTitle(String), so a missing XML title is shown as empty text.
        this.setTitle(mTitle);
    }

    /**
     * 设置左侧按钮是否可见
     * @param show 是否可见
     */
    public void setLeftIconShow(boolean show) {
        mShowLeftIcon = show;
        // Uses GONE rather than INVISIBLE, so a hidden icon takes no space in the layout.
        this.iv_common_actionbar_left.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置右侧按钮是否可见
     * @param show 是否可见
     */
    public void setRightIconShow(boolean show) {
        mShowRightIcon = show;
        this.iv_common_actionbar_right.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置标题
     * @param title_id 标题id
     */
    public void setTitle(int title_id) {
        // title_id is a string resource id, which TextView.setText resolves.
        tvcommon_actionbar_title.setText(title_id);
    }

    /**
     * 设置标题
     * @param title_name 标题文字
     */
    public void setTitle(String title_name) {
        title_name = title_name == null ? "" : title_name;
        tvcommon_actionbar_title.setText(title_name);
    }

    /**
     * 设置右侧按钮的点击事件
     * @param clickListener 点击事件
     */
    public void setRightIconClickListener(OnClickListener clickListener) {
        iv_common_actionbar_right.setOnClickListener(clickListener);
    }

    /**
     * 设置左侧按钮的点击事件
     * @param clickListener 点击事件
     */
    public void setLeftIconClickListener(OnClickListener clickListener) {
        // Replaces the default finish-on-click handler set in init, so isActivity no longer has
        // any effect.
        iv_common_actionbar_left.setOnClickListener(clickListener);
    }
}
