package cn.pririrex.www.manager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.utils.MyRetrofitCallback;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pages a list screen: its first page (request type 100) gets a new adapter, and while the screen
 * says needLoadMore, reaching the last row asks for the next page, which the screen appends.
 * A pull to refresh asks the screen for its first page again.
 */
public class RecyclerViewLoadingManager {
    public static final int FIRST_PAGE = 100;
    public static final int NEXT_PAGE = 101;

    private final UltimateRecyclerView recyclerView;
    private final RecyclerViewLoadingInterface loadingInterface;
    private boolean loading;

    public interface RecyclerViewLoadingInterface {
        void getFirstPageData(boolean list);

        Call getRetrofitFirstCall();

        /**
         * The call for the page after the first size rows, index being the last of them; null
         * when the screen loads it itself in getNextPageData.
         */
        Call getRetrofitNextPageCall(int size, int index);

        boolean needLoadMore();

        /**
         * The screen's whole list after the body of a response of requestType.
         */
        List jsonToList(Object obj, int requestType);

        List jsonToList(String json, int requestType);

        /**
         * The rows the adapter shows, headers included.
         */
        int getFirstPageDataSize();

        void showFirstPageNoDataView();

        void getNextPageData(int requestSize, int requestType);

        void onNextPageDataLoaded(List list);

        RecyclerViewBaseAdapter generateAdapter(List list);
    }

    public RecyclerViewLoadingManager(Context context, UltimateRecyclerView recyclerView, RecyclerViewLoadingInterface loadingInterface) {
        this.recyclerView = recyclerView;
        this.loadingInterface = loadingInterface;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setDefaultOnRefreshListener(() -> {
            // No next page is asked for until the new first page is in.
            loading = true;
            loadingInterface.getFirstPageData(true);
        });
        recyclerView.setOnLoadMoreListener((itemsCount, maxLastVisiblePosition) -> loadNextPage());
    }

    private void loadNextPage() {
        if (loading || !loadingInterface.needLoadMore()) {
            return;
        }
        int size = loadingInterface.getFirstPageDataSize();
        Call call = loadingInterface.getRetrofitNextPageCall(size, size - 1);
        if (call == null) {
            loadingInterface.getNextPageData(size, NEXT_PAGE);
            return;
        }
        loading = true;
        call.enqueue(getRetrofitCallBack(NEXT_PAGE));
    }

    /**
     * The callback of a page request: it hands the body to jsonToList, then shows the first page
     * in a new adapter or tells the screen that a later page is in.
     */
    public Callback getRetrofitCallBack(final int requestType) {
        return new MyRetrofitCallback<Object>() {
            @Override
            protected void responseSuccessful(Response<Object> response) {
                done();
                Object body = response.body();
                List list = body instanceof String ? loadingInterface.jsonToList((String) body, requestType) : loadingInterface.jsonToList(body, requestType);
                if (requestType != FIRST_PAGE) {
                    loadingInterface.onNextPageDataLoaded(list);
                    return;
                }
                if (list == null || list.isEmpty()) {
                    loadingInterface.showFirstPageNoDataView();
                }
                if (list != null) {
                    recyclerView.setAdapter(loadingInterface.generateAdapter(list));
                }
            }

            @Override
            protected void responseFail(Response<Object> response) {
                done();
                super.responseFail(response);
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                done();
                super.onFailure(call, t);
            }
        };
    }

    private void done() {
        loading = false;
        recyclerView.setRefreshing(false);
    }
}
