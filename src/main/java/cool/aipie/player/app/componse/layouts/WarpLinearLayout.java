/*
 * Arranges visible children in rows, left to right, wrapping before a child that would pass the
 * content width. onMeasure and onLayout apply the same wrapping rule. The first sizes the view;
 * the second collects each row in mRow and hands it to layoutRow, which offsets it by mGravity.
 * The layout-params overrides give every child MarginLayoutParams.
 */
package cool.aipie.player.app.componse.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动换行布局：子 view 横向排列，一行放不下就换到下一行。
 * Padding and the children's margins are respected.
 */
public class WarpLinearLayout extends ViewGroup {
    public static final int GRAVITY_LEFT = 0;
    public static final int GRAVITY_RIGHT = 1;
    public static final int GRAVITY_CENTER = 2;

    /**
     * Values other than GRAVITY_RIGHT and GRAVITY_CENTER place rows at the left.
     */
    private int mGravity = GRAVITY_LEFT;
    /**
     * The row being built in onLayout; layoutRow empties it after placing it.
     */
    private final List<View> mRow = new ArrayList<>();

    public WarpLinearLayout(Context context) {
        super(context);
    }

    public WarpLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 每行的对齐：0 左，1 右，2 居中
     */
    public void setGravity(int gravity) {
        mGravity = gravity;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit nothing ever wraps, so all children form one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, usedWidth = 0, usedHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // No width is counted as used, so each child may measure up to the full content width.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // 放不下则换行；行首的子 view 即使过宽也独占一行
            if (lineWidth > 0 && lineWidth + cw > maxWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                usedHeight += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
        // Closes the last row. E.g. widths 40, 40, 40 with maxWidth 100 give rows of 80 and 40, so
        // usedWidth is 80 and usedHeight is the two row heights summed.
        usedWidth = Math.max(usedWidth, lineWidth);
        usedHeight += lineHeight;
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(usedHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the width actually given, so rows match onMeasure when that width equals the
        // measured one.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        int rowWidth = 0, rowHeight = 0;
        mRow.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (!mRow.isEmpty() && rowWidth + cw > maxWidth) {
                // Places the finished row before this child starts the next one; a lone child
                // wider than maxWidth gives negative free space.
                layoutRow(top, maxWidth - rowWidth);
                top += rowHeight;
                rowWidth = 0;
                rowHeight = 0;
            }
            mRow.add(child);
            rowWidth += cw;
            rowHeight = Math.max(rowHeight, ch);
        }
        layoutRow(top, maxWidth - rowWidth);
    }

    // 按对齐方式排好一行，然后清空 mRow
    private void layoutRow(int top, int freeWidth) {
        int left = getPaddingLeft();
        // Negative free space, from an overflowing row, leaves the row at the left; e.g. free 20
        // with GRAVITY_CENTER shifts it by 10.
        if (freeWidth > 0) {
            if (mGravity == GRAVITY_RIGHT) left += freeWidth;
            else if (mGravity == GRAVITY_CENTER) left += freeWidth / 2;
        }
        for (View child : mRow) {
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int x = left + lp.leftMargin;
            int y = top + lp.topMargin;
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            left = x + child.getMeasuredWidth() + lp.rightMargin;
        }
        mRow.clear();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // onMeasure and onLayout cast every child's params to MarginLayoutParams, so other types
        // are replaced through generateLayoutParams.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Copies margins when the given params have them; otherwise only width and height carry
        // over.
        return p instanceof MarginLayoutParams
                ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }
}
