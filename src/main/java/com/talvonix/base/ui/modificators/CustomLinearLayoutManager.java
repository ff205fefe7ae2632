/*
 * Linear layout manager that sizes the list from its items instead of only from the parent's
 * constraints. onMeasure runs measureChild for every adapter position; measureChild takes the view
 * from the recycler, measures it against the manager's padding, writes width and height plus
 * margins into the shared measuredSize array, and recycles the view.
 */
package com.talvonix.base.ui.modificators;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class CustomLinearLayoutManager extends LinearLayoutManager {

    private static final String TAG = "CustomLinearLayoutManager";
    /**
     * Reused for every item: slot 0 holds width, slot 1 height, both including margins.
     */
    private int[] measuredSize = new int[2];

    // Sizes the list to its items: summed along the orientation, first item's size across it.
    @Override public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec,
            int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;

        // Measures all items on each pass, so cost grows with getItemCount; zero items give a 0 by
        // 0 size unless a spec is EXACTLY.
        for (int i = 0; i < getItemCount(); i++) {
            measureChild(recycler, i,
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    measuredSize);
            if (getOrientation() == LinearLayoutManager.HORIZONTAL){
                width += measuredSize[0];
                if (i == 0)
                    height = measuredSize[1];
            } else {
                height += measuredSize[1];
                if (i == 0)
                    width = measuredSize[0];
            }
        }

        // Only EXACTLY overrides the content size; under AT_MOST the summed size is used even past
        // the limit. Example: vertical, item heights 40, 50 and 60, first width 100, AT_MOST 120
        // height gives 100 by 150.
        width = widthMode == View.MeasureSpec.EXACTLY ? widthSize : width;
        height = heightMode == View.MeasureSpec.EXACTLY ? heightSize : height;

        setMeasuredDimension(width, height);
    }

    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec,
            int heightSpec, int[] measuredDimension) {
        try {
            View view = recycler.getViewForPosition(position);
            if (null != view) {
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                        getPaddingLeft()
                                + getPaddingRight(), p.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                        getPaddingTop()
                                + getPaddingBottom(), p.height);
                view.measure(childWidthSpec, childHeightSpec);

                measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                recycler.recycleView(view);
            }
        } catch (Exception e) {
            // A failure is only logged; measuredSize then keeps the previous item's values, which
            // onMeasure still adds.
            e.printStackTrace();
        }
    }

    protected CustomLinearLayoutManager() {
        super(null);
    }
}
