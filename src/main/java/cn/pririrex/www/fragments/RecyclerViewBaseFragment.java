package cn.pririrex.www.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pririrex.www.utils.Common;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.HorizontalDividerItemDecoration;

/**
 * A paged list: getLayout is a binding layout with a SwipeRefreshLayout refreshLayout around a
 * RecyclerView recyclerView. Pulling down asks onRefresh for the first page; while load-more is on
 * and nothing is loading, reaching the last row of the shown list asks getNextPageData.
 */
public abstract class RecyclerViewBaseFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    protected RecyclerView recyclerView;

    protected ViewDataBinding viewDataBinding;

    /** Height of the line between rows, in dp. */
    protected double dividerSize = 1;

    private SwipeRefreshLayout refreshLayout;

    private boolean loadMore;

    public abstract int getLayout();

    public abstract void getFirstPageData(boolean isByUser);

    public abstract void getNextPageData(boolean isByUser);

    /** Whether reaching the end pages before the first setLoadMore. */
    protected boolean enableLoadMore() {
        return true;
    }

    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new HorizontalDividerItemDecoration.Builder(getApplicationContext())
                .color(getApplicationContext().getResources().getColor(R.color.newDivider2))
                .size(Common.dip2px(getApplicationContext(), dividerSize)).build();
    }

    @Override
    protected void onCreateView(@Nullable Bundle savedInstanceState) {
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayout(), container, false);
        setContentView(viewDataBinding.getRoot());
        loadMore = enableLoadMore();
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(getDividerItemDecoration());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                loadMoreAtEnd();
            }
        });
    }

    /**
     * A list that becomes the shown page checks its end too (after the subclass has set itself
     * up), as its rows may fill less than the screen.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && recyclerView != null) {
            recyclerView.post(this::loadMoreAtEnd);
        }
    }

    /** Only the list the user sees pages, also when its rows fill less than the screen. */
    private void loadMoreAtEnd() {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (loadMore && getUserVisibleHint() && !refreshLayout.isRefreshing() && adapter != null
                && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
            getNextPageData(false);
        }
    }

    @Override
    public void onRefresh() {
        getFirstPageData(true);
    }

    public void setDataRefreshing(boolean refreshing) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(refreshing);
        }
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }
}
