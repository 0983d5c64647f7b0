/*
 * Lays children out left to right and starts a new row when the next child would pass the right
 * padding edge. onMeasure does all the placement: it measures each child, stores its left and top
 * in the child's FlowLayout.LayoutParams, and sizes the group from the widest row and the row
 * heights. onLayout only applies those stored positions, so it relies on a measure pass having run
 * first.
 */
package com.baidu.mawmd.corelib.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mawmd.corelib.R;

/**
 * 流式布局，子视图按行排列，超出宽度时换行
 *
 */
public class FlowLayout extends ViewGroup {

    private int spacing;//每项之间的垂直间隙
    private Paint paint;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        //获取FlowLayout的属性
        TypedArray flowLayoutAttrs = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        try {
            //通过属性数组获取FlowLayout的每项之间的垂直间隙，默认30像素值
            spacing = flowLayoutAttrs.getDimensionPixelSize(R.styleable.FlowLayout_verticalSpacing, 30);
        } finally {
            flowLayoutAttrs.recycle();
        }

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0xffff0000);
        paint.setStrokeWidth(2);
    }

    protected FlowLayout.LayoutParams createDefaultParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public LayoutParams createLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * Converted parameters keep only width and height; horizontalSpacing stays 0, so such children
     * use no gap instead of inheriting one.
     */
    protected FlowLayout.LayoutParams copyLayoutParams(ViewGroup.LayoutParams lp) {
        return new FlowLayout.LayoutParams(lp.width, lp.height);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof FlowLayout.LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return createDefaultParams();
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return createLayoutParams(attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return copyLayoutParams(lp);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; ++i) {
            View child = getChildAt(i);
            FlowLayout.LayoutParams lp = (FlowLayout.LayoutParams) child.getLayoutParams();
            // Positions are relative to this view, so the bounds l, t, r and b are not needed.
            child.layout(lp.left, lp.top, lp.left + child.getMeasuredWidth(), lp.top + child.getMeasuredHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight();
        // With an UNSPECIFIED width there is no limit to wrap against, so every child goes on one
        // row.
        boolean lineWrap = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int offsetY = getPaddingTop();
        int offsetX = getPaddingLeft();
        int nextSpacing = 0;
        int lineHeight = 0;
        int lineRight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; ++i) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // A child without its own spacing (-1, the XML default) reuses the spacing of the
            // child before it; the first such child gets 0.
            int childHorizontalSpacing = lp.horizontalSpacing >= 0 ? lp.horizontalSpacing : nextSpacing;

            // Worked case, with no padding, width 100, spacing 10 on each child and three children
            // 40 wide: they get x 0 and 50, then 100+40 > 100 wraps the third to x 0 one row down
            // and records a row right edge of 100-10=90.
            if (lineWrap && offsetX + child.getMeasuredWidth() > desiredWidth) {
                // The next row starts below the tallest child of the finished row plus the
                // vertical spacing.
                offsetY += lineHeight + spacing;
                lineRight = Math.max(lineRight, offsetX - childHorizontalSpacing);
                offsetX = getPaddingLeft();
                lineHeight = 0;
            }

            lp.left = offsetX;
            lp.top = offsetY;

            offsetX += child.getMeasuredWidth() + childHorizontalSpacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());

            nextSpacing = childHorizontalSpacing;
        }
        // The gap after the last child is dropped; in the case above max(90, 50-10) gives a width
        // of 90 before padding.
        int measuredWidth = Math.max(lineRight, offsetX - nextSpacing) + getPaddingRight();
        int measuredHeight = offsetY + lineHeight + getPaddingBottom();
        setMeasuredDimension(resolveSize(measuredWidth, widthMeasureSpec),
                resolveSize(measuredHeight, heightMeasureSpec));
    }

    /**
     * FlowLayout子视图的布局参数
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {

        public int horizontalSpacing;
        /**
         * Filled in by onMeasure and read by onLayout; never set from XML.
         */
        int left;
        int top;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);

            TypedArray array = c.obtainStyledAttributes(attrs, R.styleable.FlowLayout_LayoutParams);
            try {
                horizontalSpacing = array.getDimensionPixelSize(
                        R.styleable.FlowLayout_LayoutParams_layout_horizontalSpacing, -1);
            } finally {
                array.recycle();
            }
        }
    }

    public void setKyeWords() {

    }

}
