/*
 * Shows a paged list of draw results for one game named in the intent extras, with an optional
 * banner ad above the list. RecyclerViewLoadingManager drives loading: getFirstPageData first asks
 * the setting service which banner SDK to use, then enqueues the first-page call. That call's
 * callback, tagged with request type 100, goes through jsonToList, generateAdapter and
 * getFirstPageDataSize. Later pages are keyed on an item's issue and continue while residue is
 * above zero. The banner fields are shared by the ad setup, the adapter and the item count, and a
 * Handler task refreshes one banner kind every 30 seconds between onResume and onPause.
 */
package cn.pririrex.www.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.adapters.ResultlListAdapter;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.AdvertSdkInfo;
import cn.pririrex.www.entities.ResultInfo;
import cn.pririrex.www.entities.ResultListInfo;
import cn.pririrex.www.functions.advertisement.AdvertisementManager;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;
import cn.pririrex.www.utils.MyRetrofitCallback;

import com.app.vipc.R;
import com.baidu.mobads.AdView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.squareup.timessquare.CalendarPickerView;

import data.VipcDataClient;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ResultListActivity extends BaseActivity implements RecyclerViewLoadingManager.RecyclerViewLoadingInterface, CalendarPickerView.OnDateSelectedListener {
    protected AlertDialog theDialog;
    protected UltimateRecyclerView mRecyclerView;
    /**
     * Recreated on each first-page load; jsonToList fills it and returns this same list, so later
     * pages are appended to it.
     */
    protected List<ResultInfo> mList;
    protected String mGame;
    protected String mRealName;
    protected int mCategory;

    /**
     * Remaining count reported by the server with each page; needLoadMore keeps paging only while
     * it is above zero.
     */
    protected int residue;
    protected RecyclerViewLoadingManager mLoadingManager;

    private UnifiedBannerView bannerView;
    private AdView adView;
    /**
     * Time in milliseconds of the last timed banner request; 0 means none has run, which onResume
     * checks before restarting the timer and destroyBannerView restores.
     */
    protected long lastRequestAdTime = 0;

    // 穿山甲
    protected View bannerHeadView_csj;
    /**
     * Created lazily, only for SDK code 5; startRunnable and stopRunnable do nothing while either
     * this or runnable is null.
     */
    protected Handler handler;
    protected Runnable runnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_result_list);
        init();
    }


    /**
     * Game, real name and category stay null, null and 0 when there are no extras. The loading
     * manager must exist before getFirstPageData runs, because every load uses its callback.
     */
    protected void init() {
        if (getIntent().getExtras() != null) {
            mGame = getIntent().getExtras().getString("game");
            mRealName = getIntent().getExtras().getString("real_name", "");
            mCategory = getIntent().getExtras().getInt("categrory");
        }
        Toolbar toolbar = initToolbar(mRealName, null, 0, false, R.id.root);
        toolbar.setNavigationIcon(R.drawable.back_btn);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayUseLogoEnabled(false);
        mRecyclerView = findViewById(R.id.RecyclerView);
        mLoadingManager = new RecyclerViewLoadingManager(this, mRecyclerView, this);
        getFirstPageData(true);
        mRecyclerView.enableDefaultSwipeRefresh(true);
        mRecyclerView.setVerticalScrollBarEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar back arrow closes the screen.
            case android.R.id.home:
                this.finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getFirstPageData(final boolean list) {
        // A fresh list keeps a refresh from appending to the old results.
        mList = new ArrayList<>();

        // 广告
        if (bannerView != null || adView != null || bannerHeadView_csj != null) {
            getRetrofitFirstCall().enqueue(mLoadingManager.getRetrofitCallBack(100));
            return;
        }

        final String POS_ID = AdvertisementManager.AD_POSITION_KJ_HISTORY;
        // The list load is enqueued in every outcome of this callback: success, failed response or
        // network failure. The page therefore loads whatever the ad lookup returns, and a banner
        // may be created while that request is already in flight.
        VipcDataClient.getInstance().getSetting().getAdvertSdkV2(POS_ID, MyApplication.APP_NAME).enqueue(new MyRetrofitCallback<AdvertSdkInfo>() {
            @Override
            protected void responseSuccessful(Response<AdvertSdkInfo> response) {
                // Enqueued before the body is checked, so a null body still loads the list.
                getRetrofitFirstCall().enqueue(mLoadingManager.getRetrofitCallBack(100));
                AdvertSdkInfo advertSdk = response.body();
                if (advertSdk == null) {
                    return;
                }
                if (advertSdk != null && advertSdk.getSdkList().length != 0) {
                    try {
                        // Only the first SDK code in the list is used; codes other than 3, 4 and 5
                        // show no banner.
                        switch (advertSdk.getSdkList()[0]) {
                            case 4:
                                // The callback passed here scrolls the list back to the top when
                                // the banner view calls it.
                                adView = AdvertisementManager.getBaiduBannerView(ResultListActivity.this, POS_ID, () -> mRecyclerView.scrollVerticallyTo(0));
                                break;
                            case 3:
                                // The callback removes the banner before adding it to
                                // bannerContainer, so calling it again never gives the view a
                                // second parent.
                                bannerView = AdvertisementManager.getGdtBannerView(ResultListActivity.this, POS_ID, () -> {
                                    RelativeLayout relativeLayout = findViewById(R.id.bannerContainer);
                                    relativeLayout.removeView(bannerView);
                                    relativeLayout.addView(bannerView);
                                });
                                bannerView.loadAD();
                                break;
                            case 5:
                                // A header view already exists, so the timer is not built twice.
                                if (bannerHeadView_csj != null) return;
                                bannerHeadView_csj = LayoutInflater.from(ResultListActivity.this).inflate(R.layout.item_ad_banner_pic, null, false);

                                if (handler == null) {
                                    handler = new Handler();
                                }

                                if (runnable == null) {
                                    // Each run records the request time and asks for a new ad.
                                    // When the ad arrives, it is bound into the header view inside
                                    // a post on the container, and the task reschedules itself
                                    // 30000 ms later.
                                    runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            lastRequestAdTime = System.currentTimeMillis();
                                            AdvertisementManager.getTTBannerView(ResultListActivity.this, "YOUR_TT_BANNER_CODE_ID", ad -> ((RelativeLayout) findViewById(R.id.bannerContainer)).post(() -> {
                                                AdvertisementManager.executeTTNativeAdView4Banner(ResultListActivity.this, bannerHeadView_csj, ad, new String[]{"ttLotteryOpenChartClicked", "ttLotteryOpenChartExposed"});
                                                ((RelativeLayout) findViewById(R.id.bannerContainer)).removeView(bannerHeadView_csj);
                                                ((RelativeLayout) findViewById(R.id.bannerContainer)).addView(bannerHeadView_csj);
                                            }));

                                            handler.postDelayed(this, 30000);
                                        }
                                    };
                                }

                                // For example, if the last request was 12000 ms ago, the first run
                                // is posted after 18000 ms.
                                long currentTimeMillis = System.currentTimeMillis();
                                long offset = currentTimeMillis - lastRequestAdTime;
                                // Starts at once if no request was ever made or at least 30 s have
                                // passed since the last one, else when 30 s have passed.
                                startRunnable(lastRequestAdTime == 0 || offset >= 30000 ? 0 : 30000 - offset);
                        }
                    } catch (Exception e) {
                        // Any failure while building a banner is only logged; the list request was
                        // already enqueued above.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            protected void responseFail(Response<AdvertSdkInfo> response) {
                getRetrofitFirstCall().enqueue(mLoadingManager.getRetrofitCallBack(100));
            }

            @Override
            public void onFailure(Call<AdvertSdkInfo> call, Throwable t) {
                getRetrofitFirstCall().enqueue(mLoadingManager.getRetrofitCallBack(100));
            }
        });
    }

    @Override
    public Call getRetrofitNextPageCall(int size, int index) {
        // The next page is requested by the issue of the item at index, so the cursor is a list
        // item rather than a page number.
        ResultlListAdapter adapter = (ResultlListAdapter) mRecyclerView.getAdapter();
        ResultInfo info = adapter.getItem(index);
        return VipcDataClient.getInstance().getMainData().getResultListNext(mGame, info.getIssue());
    }

    @Override
    public boolean needLoadMore() {
        return residue > 0;
    }

    @Override
    public List jsonToList(Object obj, int requestType) {
        // Stores the remaining count, clears the list only for type 100, then stamps each result
        // with this screen's game, real name and category before appending it. For example, a
        // first page of 20 followed by a next page of 20 gives one list of 40.
        ResultListInfo listInfo = (ResultListInfo) obj;
        residue = listInfo.getResidue();
        if (mList != null && requestType == 100) {
            mList.clear();
        }
        for (int i = 0; i < listInfo.getList().size(); ++i) {
            ResultInfo info = listInfo.getList().get(i);
            info.setGame(mGame);
            info.setRealName(mRealName);
            info.setCategory(mCategory);
            mList.add(info);
        }

        return mList;
    }

    @Override
    public List jsonToList(String json, int requestType) {
        return null;
    }

    @Override
    public int getFirstPageDataSize() {
        // Adds one slot for the banner row when any banner exists; 20 results plus a banner give
        // 21.
        return mList.size() + ((bannerView != null || adView != null || bannerHeadView_csj != null) ? 1 : 0);
    }

    @Override
    public void showFirstPageNoDataView() {

    }

    @Override
    public void getNextPageData(int requestSize, int requestType) {

    }

    @Override
    public void onNextPageDataLoaded(List list) {
        // After a later page arrives, the whole adapter is redrawn; the list argument is not read.
        ResultlListAdapter adapter = (ResultlListAdapter) mRecyclerView.getAdapter();
        adapter.notifyDataSetChanged();
    }

    @Override
    public RecyclerViewBaseAdapter generateAdapter(List list) {
        // Passes all three banner fields, any of which may be null, so the adapter decides which
        // banner row to show.
        return new ResultlListAdapter(bannerView, adView, bannerHeadView_csj, list, mCategory, mGame);
    }

    @Override
    public Call getRetrofitFirstCall() {
        return VipcDataClient.getInstance().getMainData().getResultListFirst(mGame);
    }

    @Override
    public void onDateSelected(Date date) {
        // theDialog is set by executeCalendar, which must have run before a date can be picked.
        theDialog.dismiss();
    }

    @Override
    public void onDateUnselected(Date date) {

    }

    public void executeCalendar() {
        // Builds a picker that runs from 365 days ago to tomorrow with today selected. The
        // picker's dialog dimensions are fixed only once the dialog is showing.
        final CalendarPickerView calendarPickerView = (CalendarPickerView) getLayoutInflater().inflate(R.layout.calendar_picker_dialog, null, false);
        calendarPickerView.setOnInvalidDateSelectedListener(new CalendarPickerView.OnInvalidDateSelectedListener() {
            @Override
            public void onInvalidDateSelected(Date date) {

            }
        });

        Calendar maxDate = Calendar.getInstance();
        maxDate.add(Calendar.DAY_OF_WEEK, 1);

        Calendar minDate = Calendar.getInstance();
        minDate.add(Calendar.DAY_OF_WEEK, -365);

        calendarPickerView.init(minDate.getTime(), maxDate.getTime()).withSelectedDate(new Date());
        calendarPickerView.setOnDateSelectedListener(this);
        theDialog = new AlertDialog.Builder(this).setView(calendarPickerView).create();
        theDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                calendarPickerView.fixDialogDimens();
            }
        });
        theDialog.show();
    }

    /**
     * Removes any pending timer run; calling it when nothing is pending changes nothing.
     */
    private void stopRunnable() {
        try {
            if (handler != null && runnable != null) {
                handler.removeCallbacks(runnable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the banner timer after delay ms; nothing is scheduled until the SDK code 5 setup has
     * created both the handler and the runnable.
     */
    protected void startRunnable(long delay) {
        try {
            if (handler != null && runnable != null) {
                handler.postDelayed(runnable, delay);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void destroyBannerView() {
        try {
            // Resetting to 0 stops onResume from restarting the timer. The two SDK banner views
            // are then destroyed and cleared, and the inflated header view is left in place.
            lastRequestAdTime = 0;
            stopRunnable();
            if (bannerView != null) {
                bannerView.destroy();
                bannerView = null;
            }
            if (adView != null) {
                adView.destroy();
                adView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Restarts the timer only after a timed request has run, waiting out the rest of the 30 s.
        // For example, returning 45 s after a request posts it at once.
        if (lastRequestAdTime != 0) {
            long currentTimeMillis = System.currentTimeMillis();
            long offset = currentTimeMillis - lastRequestAdTime;
            startRunnable(lastRequestAdTime == 0 || offset >= 30000 ? 0 : 30000 - offset);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the refresh, so no banner is requested while the screen is hidden.
        stopRunnable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyBannerView();
    }
}
