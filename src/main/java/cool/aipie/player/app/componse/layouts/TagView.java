/*
 * A wrapping layout of clickable text tags. Each addTag call appends a TextView styled with the
 * current colour, font size and side padding, and stores a value on it as the view tag. Styling
 * comes from the defaults or from XML attributes read in the constructor.
 */
package cool.aipie.player.app.componse.layouts;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cool.aipie.player.app.R;
import cool.aipie.player.app.utils.Utils;

public class TagView extends WarpLinearLayout {

    /**
     * These defaults are dip values converted to pixels through Utils.dip2px. XML attributes
     * override them.
     */
    float mFontSize = Utils.dip2px(12);
    int mSpace = Utils.dip2px(0);
    int mBgColor = Color.DKGRAY;

    public TagView(Context context) {
        super(context);
        init();
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 属性下标：0 背景色，1 字体大小，2 间距
        TypedArray ta1 = context.obtainStyledAttributes(attrs, R.styleable.TagView);
        mFontSize = ta1.getDimension(R.styleable.TagView_tag_textSize, mFontSize);
        mSpace = (int) ta1.getDimension(R.styleable.TagView_tag_spacing, mSpace);
        mBgColor = ta1.getColor(R.styleable.TagView_tag_background, mBgColor);
        ta1.recycle();

        init();
    }

    private void init() {

    }

    private View.OnClickListener mOnTagClickListener;

    /**
     * Only one listener is kept, and it is attached when a tag is created, so set it before adding
     * tags; tags added earlier keep the old listener.
     */
    public void addOnTagClickListener(View.OnClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void addTag(String tag, String value) {
        TextView t = new TextView(getContext());
        t.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        t.setText(tag);
        t.setTextColor(Color.WHITE);
        t.setBackgroundColor(mBgColor);
        // The font size is already in pixels, so COMPLEX_UNIT_PX keeps it from being scaled a
        // second time.
        t.setTextSize(TypedValue.COMPLEX_UNIT_PX, mFontSize);
        t.setPadding(mSpace, 0, mSpace, 0);
        t.setOnClickListener(mOnTagClickListener);
        // The click listener can read this value back with getTag() on the clicked view.
        t.setTag(value);
        addView(t);
    }

    public void clear() {
        removeAllViews();
    }
}
