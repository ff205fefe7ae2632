// Stand-in for the RecyclerView divider library the app calls as com.divider.decoration.DividerItemDecoration (not served by the registry): only the members this app calls.
package com.divider.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A divider between the rows of a list (none after the last): a line of the given colour and
 * thickness, or with {@link Builder#asSpace()} just that much empty space. A vertical list gets
 * horizontal lines, a horizontal list vertical ones.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int size;
    private final Paint paint;

    private DividerItemDecoration(int size, Paint paint) {
        this.size = size;
        this.paint = paint;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** Adds this divider to the list (once). */
    public void addTo(RecyclerView recyclerView) {
        recyclerView.removeItemDecoration(this);
        recyclerView.addItemDecoration(this);
    }

    private static boolean isHorizontal(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL;
    }

    private static boolean isLast(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter adapter = parent.getAdapter();
        return position == RecyclerView.NO_POSITION || adapter == null || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (isHorizontal(parent)) {
            outRect.set(0, 0, size, 0);
        } else {
            outRect.set(0, 0, 0, size);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (paint == null) {
            return;
        }
        boolean horizontal = isHorizontal(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            float x = child.getTranslationX();
            float y = child.getTranslationY();
            if (horizontal) {
                float left = child.getRight() + params.rightMargin + x;
                canvas.drawRect(left, child.getTop() + y, left + size, child.getBottom() + y, paint);
            } else {
                float top = child.getBottom() + params.bottomMargin + y;
                canvas.drawRect(child.getLeft() + x, top, child.getRight() + x, top + size, paint);
            }
        }
    }

    public static final class Builder {
        private final Context context;
        private int colorRes;
        private int sizeRes;
        private boolean space;

        private Builder(Context context) {
            this.context = context;
        }

        /** The divider's colour and thickness, as a colour resource and a dimension resource. */
        public Builder drawable(int colorRes, int sizeRes) {
            this.colorRes = colorRes;
            this.sizeRes = sizeRes;
            return this;
        }

        /** Leave the space only; draw nothing. */
        public Builder asSpace() {
            this.space = true;
            return this;
        }

        public DividerItemDecoration build() {
            int size = sizeRes != 0 ? context.getResources().getDimensionPixelSize(sizeRes) : 1;
            Paint paint = null;
            if (!space) {
                paint = new Paint();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(colorRes != 0 ? ContextCompat.getColor(context, colorRes) : 0xFFDDDDDD);
            }
            return new DividerItemDecoration(size, paint);
        }
    }
}
