// Stand-in for ultimaterecyclerview's UltimateRecyclerView (not served): a RecyclerView inside a
// pull-to-refresh layout that tells its load-more listener when the last row comes into view.
// Only the members the app calls.
package com.marshalchen.ultimaterecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Puts a RecyclerView inside a SwipeRefreshLayout that stays disabled until
 * enableDefaultSwipeRefresh is called. loadMore runs on each scroll event while the last row is
 * visible, so it can run many times at the end of the list. It never runs without a listener,
 * without an adapter, or when the layout manager is not a LinearLayoutManager.
 */
public class UltimateRecyclerView extends FrameLayout {

    public interface OnLoadMoreListener {
        void loadMore(int itemsCount, int maxLastVisiblePosition);
    }

    public final RecyclerView mRecyclerView;
    private final SwipeRefreshLayout mSwipeRefreshLayout;
    private OnLoadMoreListener onLoadMoreListener;

    public UltimateRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mSwipeRefreshLayout = new SwipeRefreshLayout(context);
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout.addView(mRecyclerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mSwipeRefreshLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (onLoadMoreListener == null || adapter == null || !(layoutManager instanceof LinearLayoutManager)) {
                    return;
                }
                int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                if (adapter.getItemCount() > 0 && last == adapter.getItemCount() - 1) {
                    onLoadMoreListener.loadMore(adapter.getItemCount(), last);
                }
            }
        });
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public RecyclerView.Adapter getAdapter() {
        return mRecyclerView.getAdapter();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void enableDefaultSwipeRefresh(boolean isSwipeRefresh) {
        mSwipeRefreshLayout.setEnabled(isSwipeRefresh);
    }

    public void setDefaultOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        mSwipeRefreshLayout.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        mSwipeRefreshLayout.setRefreshing(refreshing);
    }

    /**
     * Scrolls the list so that its content's y offset is y.
     */
    public void scrollVerticallyTo(int y) {
        mRecyclerView.scrollBy(0, y - mRecyclerView.computeVerticalScrollOffset());
    }
}
