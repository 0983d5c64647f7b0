/*
 * A StaggeredGridLayoutManager that, before each measure pass, marks as full-span every item whose
 * span size from a GridLayoutManager.SpanSizeLookup exceeds 1, then measures as usual. The lookup
 * is called for every item, so it must be set through setSpanSizeLookup before any measure pass
 * with items.
 */
package com.baidu.mawmd.corelib.widgets.pullview.core;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 *
 * StaggeredGridLayoutManager工具
 *
 */

public class ExStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public ExStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
    private final String simpleName = getClass().getSimpleName();

    GridLayoutManager.SpanSizeLookup spanSizeLookup;

    public void setSpanSizeLookup(GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        this.spanSizeLookup = spanSizeLookup;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state,
            int widthSpec, int heightSpec) {
        for (int i = 0; i < getItemCount(); i++) {
            // Any span size above 1 becomes full-span, e.g. a lookup returning 2 in a three-span
            // grid yields a full-width item rather than two columns.
            if(spanSizeLookup.getSpanSize(i)>1){
                try {
                    View view = recycler.getViewForPosition(i);
                    if(null != view){
                        ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).setFullSpan(true);
                    }
                }catch (Exception e){
                    // A failure to obtain or cast a view is printed, and the loop moves on to the
                    // next position.
                    e.printStackTrace();
                }
            }
        }
        super.onMeasure(recycler, state,widthSpec, heightSpec);
    }

}
