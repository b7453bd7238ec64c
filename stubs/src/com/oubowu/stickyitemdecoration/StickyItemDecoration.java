// Stands in for StickyItemDecoration of the stickyitemdecoration library (not on Maven Central):
// keeps the header of the section at the top of a list shown in a StickyHeadContainer.
package com.oubowu.stickyitemdecoration;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * On each draw finds the last row of the sticky view type at or above the first visible row and
 * hands it to the container; the next such row, when it reaches the container, pushes it up.
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {

    private final StickyHeadContainer mContainer;
    private final int mStickyHeadType;

    public StickyItemDecoration(StickyHeadContainer container, int stickyHeadType) {
        mContainer = container;
        mStickyHeadType = stickyHeadType;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter == null || !(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int first = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        int header = -1;
        for (int i = Math.min(first, adapter.getItemCount() - 1); i >= 0; i--) {
            if (adapter.getItemViewType(i) == mStickyHeadType) {
                header = i;
                break;
            }
        }
        if (header < 0) {
            mContainer.reset();
            return;
        }
        mContainer.showHeader(header);
        int offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos > first && pos != RecyclerView.NO_POSITION && adapter.getItemViewType(pos) == mStickyHeadType) {
                offset = Math.min(0, child.getTop() - mContainer.getHeight());
                break;
            }
        }
        mContainer.scrollChild(offset);
    }
}
