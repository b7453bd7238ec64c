/*
 * Shows one tab of a date-grouped live match list, with the tab picked by the "tag" argument; data
 * reaches it from the presenter through updateData, receiveNextDateData and receiveNextPreData.
 * Each batch is first filtered off the main thread by filterLiveMatchInfo, then flattened by
 * getStickyHeadEntities into match entries plus date head entries, recording each league in
 * filterList on the way. A first page builds a new adapter, adds article, placeholder and ad rows,
 * and resetLiveList installs it and copies its entries into matchInfoList, the unfiltered list
 * that later filter events re-filter. EventBus events refresh bookmarks, match states and the
 * league filter, and view setup waits until the fragment is visible.
 */
package cn.pririrex.www.functions.main_live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import cai88.common.Callback;
import cai88.common.StrUtil;

import cn.pririrex.www.adapters.LiveLobbyTabAdapter;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.entities.LiveItemInfo;
import cn.pririrex.www.entities.LiveLobbyInfo;
import cn.pririrex.www.entities.LiveMatchInfo;
import cn.pririrex.www.entities.MatchFilterEntity;
import cn.pririrex.www.entities.StickyHeadEntity;
import cn.pririrex.www.entities.home.LiveLobbyArticlesModel;
import cn.pririrex.www.entities.home.NewArticlesListItemInfo;
import cn.pririrex.www.event.BookMatchChanged;
import cn.pririrex.www.event.MatchLiveFilter;
import cn.pririrex.www.event.NotifyDataSetChange;
import cn.pririrex.www.event.ReceiveMatchStatusRefresh;
import cn.pririrex.www.fragments.RecyclerViewBaseFragment;
import cn.pririrex.www.functions.liveroom.MatchFilterActivity;
import cn.pririrex.www.functions.main_live.data_source.LiveListDataObserver;
import cn.pririrex.www.functions.splash.TTAdManagerHolder;
import cn.pririrex.www.functions.version_check.VersionCheckingManager;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.MyRetrofitCallback;

import com.app.vipc.R;
import com.app.vipc.databinding.FragmentRecyclerViewFloatActionBinding;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.HorizontalDividerItemDecoration;
import com.oubowu.stickyitemdecoration.StickyHeadContainer;
import com.oubowu.stickyitemdecoration.StickyItemDecoration;

import data.VipcDataClient;

import io.reactivex.Observer;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;
import rx.SubscriberImpl;
import rx.functions.Func1;

public class LiveRealTimeFragment extends RecyclerViewBaseFragment implements LiveListDataObserver, LiveListDataContract.View {
    private static final String TAG = "LiveRealTimeFragment";
    /**
     * Set through setPresenter; most callers dereference it without a null check, so it must be
     * set before refresh, paging or filter events arrive.
     */
    protected LiveListDataPresenter mPresenter;
    protected String tag;
    /**
     * Cursor from the latest page's next date, passed to the presenter for paging; in real-time
     * mode null means no more pages and addFooterView ends loading.
     */
    private String nextDate;
    /**
     * Cursor from the page's prev date; in non-real-time mode null ends loading, and
     * receiveNextPreData falls back to the next date when prev is null.
     */
    protected String prevDate;

    /**
     * Kept only when view setup is deferred, so loadViewLazy can hand it to onCreateViewLazy
     * later.
     */
    private Bundle savedInstanceState;
    /**
     * 只加载一次数据的情况下，懒加载当前Fragment
     */
    private boolean isViewInit = false;

    /**
     * When true, leagues first met while flattening are added to filterList unselected, so a
     * league the user never saw stays hidden under an active filter.
     */
    private boolean isFilterRefresh = false;

    /**
     * Set from a filter event whose type is "1" and passed to every presenter filter call.
     */
    private boolean isJingcaiFilter = false;

    /**
     * Unfiltered entries currently loaded; filter events re-filter from here rather than from
     * adapter data, so deselected matches can come back.
     */
    protected List<StickyHeadEntity<LiveMatchInfo>> matchInfoList = new ArrayList<>();

    /**
     * League filter state keyed by league id as a string; filled while flattening, replaced by
     * filter events and cleared on refresh.
     */
    private HashMap<String, MatchFilterEntity> filterList = new HashMap<>();

    private FragmentRecyclerViewFloatActionBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so events can arrive while the view is gone;
        // handlers therefore check recyclerView and the adapter first.
        EventBus.getDefault().register(this);
        // Needs an arguments bundle; a fragment created without one fails here.
        tag = getArguments().getString("tag", "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected HorizontalDividerItemDecoration getDividerItemDecoration() {
        return new HorizontalDividerItemDecoration.Builder(getApplicationContext()).color(getApplicationContext().getResources().getColor(R.color.newDivider2)).size(Common.dip2px(MyApplication.context, dividerSize)).build();

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_recycler_view_float_action;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so that the next view creation runs lazy setup again.
        isViewInit = false;

    }

    /**
     * 刷新后显示我的关注角标
     *
     * @param event 关注比赛状态改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BookMatchChanged event) {
        if (recyclerView == null) return;
        LiveLobbyTabAdapter adapter = (LiveLobbyTabAdapter) recyclerView.getAdapter();
        if (adapter == null) return;
        // Switching on a null String throws, so tag is set in onCreate, before any list data
        // arrives.
        switch (tag) {
            case "bookmark":
                // The bookmark is updated only when the changed match itself belongs to the
                // bookmark tab.
                if (event.getMatchInfo().getTabTag() != null && event.getMatchInfo().getTabTag().equalsIgnoreCase("bookmark")) {
                    adapter.updateBookMark(event.getMatchInfo());
                }
                // The bookmark tab then reloads its first page in every case, since its contents
                // depend on the bookmark set.
                getFirstPageData(true);
                return;
            default:
                // Other tabs keep their data and only recompute marks over the current entries
                // before redrawing.
                adapter.setMark(adapter.getData());
                adapter.notifyDataSetChanged();

        }

    }


    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        dividerSize =0.6d;
        super.onCreateView(savedInstanceState);
        // Visible and not yet set up means set up now; otherwise setUserVisibleHint finishes setup
        // when the tab becomes visible.
        if (getUserVisibleHint() && !isViewInit) {
            onCreateViewLazy(savedInstanceState);
        } else {
            this.savedInstanceState = savedInstanceState;
        }


    }

    /**
     * 懒加载实现
     */
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        // Marked first so a repeated visibility callback does not run setup twice.
        isViewInit = true;
        tag = getArguments().getString("tag", "");
        binding = (FragmentRecyclerViewFloatActionBinding) viewDataBinding;
        // The container reports the position of the entry whose header should float; setHeaderText
        // fills and shows or hides it.
        binding.shc.setDataCallback(new StickyHeadContainer.DataCallback() {
            @Override
            public void onDataChange(int pos) {
                setHeaderText(pos);
            }
        });
        // The 2 here is the same item type that getStickyHeadEntities gives date head entries.
        StickyItemDecoration itemDecoration = new StickyItemDecoration(binding.shc, 2);
        recyclerView.addItemDecoration(itemDecoration);
        // Only the initial load is gated; onRefresh calls the presenter without this check.
        if (getFirstData()) {
            if (mPresenter != null) {
                mPresenter.getFirstPageData(tag);
            }
        }


    }

    /**
     * 篮球标签或版本检查状态为 true 时才取首页数据
     */
    public boolean getFirstData() {
        if ("basketball".equals(tag)) {
            return true;
        }
        // All tags but basketball follow the version check status for the given activity.
        return VersionCheckingManager.getInstance().getCheckStatus(getActivity());

    }

    @Override
    public void onRefresh() {
        // A pull refresh drops all league and jingcai filter state, so leagues are rebuilt as
        // selected from the new data.
        filterList.clear();
        isJingcaiFilter = false;
        isFilterRefresh = false;
        getFirstPageData(true);
        Log.e(TAG, "onRefresh: " + "getFirstPageData");
    }

    @Override
    public void getFirstPageData(boolean isByUser) {
        mPresenter.getFirstPageData(tag);
    }

    /**
     * 初始化比赛信息
     */
    private void initFirstData(LiveLobbyInfo result, List<MultiItemEntity> newsArticlesInfoList) {
        // The callback runs on the main thread with a filtered copy, so the cursors and adapter
        // below are built from that copy, not from result.
        filterLiveMatchInfo(result, new Callback<LiveLobbyInfo>() {
            @Override
            public void onCallback(LiveLobbyInfo filterResult) {
                prevDate = filterResult.getPrev();
                nextDate = filterResult.getNext();
                List<StickyHeadEntity<LiveMatchInfo>> liveMatchInfoList = getStickyHeadEntities(filterResult);
                // A fresh adapter per first page; it replaces the old one only when
                // getAdvertArticle reaches resetLiveList.
                LiveLobbyTabAdapter adapter = new LiveLobbyTabAdapter(liveMatchInfoList, tag);
                // Article rows are added only when articles exist and isRealTime holds, which
                // subclasses can switch off.
                if (newsArticlesInfoList != null && newsArticlesInfoList.size() > 0 && isRealTime()) {
                    for (int i = 0; i < newsArticlesInfoList.size(); i++) {
                        // Every article item is cast to NewArticlesListItemInfo, so any other item
                        // type here throws.
                        NewArticlesListItemInfo articlesListItemInfo = (NewArticlesListItemInfo) newsArticlesInfoList.get(i);
                        // The event string uses the article index, e.g. tag "football", index 0
                        // gives "ttLiveLobbyNews_football_0".
                        articlesListItemInfo.setUmengEvent(getUmengEventStr(String.valueOf(i)));
                    }
                    adapter.setNewsInfoList(newsArticlesInfoList);
                    // For the two channel IDs listed, the article list is still set on the adapter
                    // but no placeholder rows are added.
                    if (!"Vipc-Mtsougou".equals(Common.getChannelID(getContext())) && !"Vipc-Mtvivo".equals(Common.getChannelID(getContext()))) {
                        for (int i = 0; i < newsArticlesInfoList.size(); i++) {
                            // One type-4 placeholder per article, inserted at positions 0 to n-1,
                            // so article rows lead the list.
                            adapter.add(i, new StickyHeadEntity<>(new LiveMatchInfo(), 4, null));
                        }
                    }
                    // The type-8 row with the "more" text goes at the index the adapter's article
                    // count gives.
                    adapter.add(adapter.getArticleCount(), new StickyHeadEntity<>(new LiveMatchInfo(), 8, "查看更多资讯", true, getUmengEventStr("more")));
                }
                // The adapter is installed only after the advert request ends, whichever way it
                // ends.
                getAdvertArticle(adapter);
            }
        });

    }

    private boolean isFootballTag() {
        return "football".equals(tag);
    }

    private boolean isBasketballTag() {
        return "basketball".equals(tag);
    }

    private String getUmengEventStr(String index) {
        // && binds before ||, so this reads (real-time and football) or basketball or "hot"; a
        // basketball tag gets "ttLiveLobbyNews_basketball_3" even when not real-time, other tags
        // get "".
        return isRealTime() && isFootballTag() || isBasketballTag() || "hot".equals(tag) ? "ttLiveLobbyNews_" + tag + "_" + index : "";
    }

    /**
     * Installs the adapter, sets the footer and replaces matchInfoList with all adapter entries,
     * article, placeholder and ad rows included; an exception leaves later steps undone.
     */
    private void resetLiveList(LiveLobbyTabAdapter adapter) {
        try {
            recyclerView.setAdapter(adapter);
            addFooterView(adapter);
            matchInfoList.clear();
            matchInfoList.addAll(adapter.getData());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadTTFeedAd() {

        // The code ID is picked by tag: football, basketball, or a shared value for all other
        // tags.
        String adNumber = isFootballTag() ? "FEED_AD_CODE_ID_FOOTBALL" : isBasketballTag() ? "FEED_AD_CODE_ID_BASKETBALL" : "FEED_AD_CODE_ID_OTHER";
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adNumber)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .build();
        TTAdManagerHolder.get().createAdNative(getActivity().getApplicationContext()).loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.e("iws", s);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                try {
                    if (list != null && !list.isEmpty()) {
                        TTFeedAd mAd = list.get(0);
                        if (mAd != null) {
                            final int imageMode = mAd.getImageMode();
                            // Ads in any image mode other than 2, 3 or 4 are ignored and nothing
                            // is inserted.
                            if (imageMode == 2 || imageMode == 3 || imageMode == 4) {
                                final LiveLobbyTabAdapter adapter = (LiveLobbyTabAdapter) recyclerView.getAdapter();
                                adapter.setTtFeedAd(mAd);
                                // Drops an earlier type-9 entry; the break matters because
                                // removing inside a for-each loop and then iterating further
                                // throws ConcurrentModificationException.
                                for (StickyHeadEntity<LiveMatchInfo> stickyHeadEntity : adapter.getData()) {
                                    if (stickyHeadEntity.getItemType() == 9) {
                                        adapter.getData().remove(stickyHeadEntity);
                                        break;
                                    }
                                }
                                // The ad entry sits at the adapter's article count, right where
                                // the article rows end.
                                adapter.add(adapter.getArticleCount(), new StickyHeadEntity<>(new LiveMatchInfo(), 9, null));
                                // For the "digit" tag the floating header is hidden once the ad
                                // row is in place.
                                if ("digit".equals(tag)) {
                                    binding.flowShcView.setVisibility(View.GONE);
                                }
                                return;
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    private void getAdvertArticle(final LiveLobbyTabAdapter adapter) {
        HashMap querys = new HashMap<>();
        // The "spaces" query holds a single space name chosen by tag.
        String[] spaces = {isBasketballTag() ? "home-live-top-basketball" : isFootballTag() ? "home-live-top-football" : "home-live-top"};
        querys.put("spaces", spaces);
        VipcDataClient.getInstance().getSetting().getAdvertList2(querys).enqueue(new MyRetrofitCallback<AdvertInfo>() {
            @Override
            public void onFailure(Call<AdvertInfo> call, Throwable t) {
                // Failure paths still install the list, so matches show without the advert row,
                // then try a feed ad.
                resetLiveList(adapter);
                loadTTFeedAd();
            }

            @Override
            protected void responseFail(Response<AdvertInfo> response) {
                resetLiveList(adapter);
                loadTTFeedAd();
            }

            @Override
            protected void responseSuccessful(Response<AdvertInfo> response) {
                super.responseSuccessful(response);
                // The advert row is used only when the body has a second item and the version
                // check is false; otherwise a feed ad is tried instead.
                if (response.body() != null && response.body().getSecondItem() != null && !VersionCheckingManager.getInstance().getCheckStatus(getActivity())) {
                    adapter.setAdvertInfo(response.body());
                    adapter.add(adapter.getArticleCount(), new StickyHeadEntity<>(new LiveMatchInfo(), 7, null));
                } else {
                    loadTTFeedAd();
                }
                // Installed after the advert row is added, so matchInfoList includes that row too.
                resetLiveList(adapter);
            }
        });
    }


    /**
     * 根据列表数据封装组合成StickyHeadEntity
     */

    @NonNull
    protected List<StickyHeadEntity<LiveMatchInfo>> getStickyHeadEntities(LiveLobbyInfo result) {
        // All day and match entries in display order; the return value.
        final List<StickyHeadEntity<LiveMatchInfo>> liveMatchInfoList = new ArrayList<>();
        final List<StickyHeadEntity<LiveMatchInfo>> liveMatchInfoDayList = new ArrayList<>();
        // One-element arrays act as mutable holders the anonymous classes can change: the previous
        // day's date and date text, and the index of the current day.
        final String[] prevHeadInfo = {"", ""};
        final int[] i = {0};
        Observable.from(result.getItems()).flatMap(new Func1<LiveItemInfo, Observable<LiveMatchInfo>>() {
            @Override
            public Observable<LiveMatchInfo> call(LiveItemInfo liveItemInfo) {
                // The rx1 flatMap subscribes to each day's matches at once, so when a day arrives
                // the day list still holds the previous day's kept matches and its header can be
                // placed.
                if (liveMatchInfoDayList.size() > 0) {
                    LiveMatchInfo matchInfo = new LiveMatchInfo();
                    matchInfo.setDateDesc(prevHeadInfo[1]);
                    if (!isRealTime()) {
                        liveMatchInfoList.add(new StickyHeadEntity<>(matchInfo, 2, prevHeadInfo[0]));
                    } else {
                        // Real-time puts the previous day's header before its matches; items A
                        // with 2 matches and B with 1 give [hA, A1, A2, hB, B1].
                        liveMatchInfoList.add(liveMatchInfoList.size() - liveMatchInfoDayList.size(), new StickyHeadEntity<>(matchInfo, 2, prevHeadInfo[0]));
                    }
                }
                // The last day's header is appended before its matches are emitted, so it precedes
                // them even when that day keeps no matches.
                if (i[0] == result.getItems().size() - 1) {
                    if (isRealTime()) {
                        LiveMatchInfo matchInfo = new LiveMatchInfo();
                        matchInfo.setDateDesc(liveItemInfo.getDateDesc());
                        liveMatchInfoList.add(new StickyHeadEntity<>(matchInfo, 2, liveItemInfo.getDate()));
                    }
                }
                prevHeadInfo[0] = liveItemInfo.getDate();
                prevHeadInfo[1] = liveItemInfo.getDateDesc();
                liveMatchInfoDayList.clear();
                i[0] = i[0] + 1;
                return Observable.from(liveItemInfo.getMatches());
            }
        }).filter(new Func1<LiveMatchInfo, Boolean>() {
            @Override
            public Boolean call(LiveMatchInfo match) {
                try {
                    // Each league is recorded by id; an entry with a blank jingcai id is replaced
                    // each time the league is met, so a later match can fill it in.
                    String key = "" + match.getModel().getLeagueId();
                    MatchFilterEntity entity = filterList.get(key);
                    if (entity == null || StrUtil.isBlank(entity.getJingcaiId())) {
                        filterList.put(key, new MatchFilterEntity(key, ("-1".equals(key) ? "其他" : match.getModel().getLeagueName()),
                                match.getModel().getJingcaiId(), !isFilterRefresh));
                    }
                    // Whether the match stays is up to getFiltersResult; any exception above, such
                    // as a missing model, keeps the match.
                    return getFiltersResult(match.getModel().getMatchState());

                } catch (Exception e) {

                    e.printStackTrace();
                }
                return true;
            }
        }).subscribe(new SubscriberImpl<LiveMatchInfo>() {

            @Override
            public void onNext(LiveMatchInfo liveMatchInfo) {
                liveMatchInfo.setTabTag(tag);
                liveMatchInfoDayList.add(new StickyHeadEntity<>(liveMatchInfo, !"other".equals(liveMatchInfo.getType()) ? 1 : 5, null));
                liveMatchInfoList.add(new StickyHeadEntity<>(liveMatchInfo, "other".equals(liveMatchInfo.getType()) ? 5 : 1, null));
            }
        });

        // Non-real-time lists hold each header after its day's matches; the last day's header is
        // appended, then the list is reversed, e.g. [A1, A2, hA, B1, hB] becomes [hB, B1, hA, A2,
        // A1].
        if (this instanceof MainLiveResultFragment) {
            LiveMatchInfo matchInfo = new LiveMatchInfo();
            matchInfo.setDateDesc(prevHeadInfo[1]);
            liveMatchInfoList.add(new StickyHeadEntity<>(matchInfo, 2, prevHeadInfo[0]));
            Collections.reverse(liveMatchInfoList);
            try {
                // Match entries carry no head name, so two named entries in a row means the last
                // day kept no matches; its header is dropped. Fewer than two entries throw and are
                // caught.
                if (liveMatchInfoList.get(0).getStickyHeadName() != null && liveMatchInfoList.get(1).getStickyHeadName() != null) {
                    liveMatchInfoList.remove(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return liveMatchInfoList;

    }

    /**
     * 判断比赛时候要显示
     */
    public boolean getFiltersResult(int matchState) {
        // Matches with a negative state are hidden; subclasses can override this rule.
        return matchState >= 0;
    }

    public void onStatusRefresh() {
        mPresenter.onStatusRefresh(tag);
    }

    @Override
    public void getNextPageData(boolean isByUser) {
        // Always passes the stored next date; when it is null, addFooterView has already turned
        // loading off.
        mPresenter.getNextDateData(nextDate, tag);
    }

    @Override
    protected boolean enableLoadMore() {
        return false;
    }

    /**
     * 构造footer的数据
     */
    private void addFooterView(LiveLobbyTabAdapter adapter) {
        // The end test depends on mode: real-time ends on a null next date, other modes on a null
        // prev date.
        if ((isRealTime() && nextDate == null) || (!isRealTime() && prevDate == null)) {
            stopRequesting();
            // Adds the type-3 footer with the all-loaded text only if the last entry is not one
            // already, so repeated calls don't stack footers.
            if (adapter.getItemViewType(adapter.getItemCount() - 1) != 3) {
                adapter.addSetChanged(new StickyHeadEntity<LiveMatchInfo>(null, 3, "已经全部加载完毕", true));
            }
            setLoadMore(false);
        } else {
            setLoadMore(true);
        }
    }

    /**
     * 设置当前的悬浮头部
     */
    public void setHeaderText(int pos) {
        LiveLobbyTabAdapter adapter = (LiveLobbyTabAdapter) recyclerView.getAdapter();
        // Head entries carry the date as head name and the date text in their data; entries with
        // no head name hide the floating header.
        if (TextUtils.isEmpty(adapter.getData().get(pos).getStickyHeadName())) {
            binding.flowShcView.setVisibility(View.GONE);
        } else {
            binding.flowShcView.setVisibility(View.VISIBLE);
        }
        binding.tvHeader.setText(adapter.getData().get(pos).getStickyHeadName() + " " + adapter.getData().get(pos).getData().getDateDesc());

    }

    private String getActionFrom() {
        // The same string goes to the filter screen as "actionFrom" and is matched against filter
        // events, so a tab applies only its own results; "football" gives
        // "LiveLobbyTabFragmentfootball".
        return "LiveLobbyTabFragment" + tag;
    }

    /**
     * 筛选
     *
     * @param event 筛选完成后重新更新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MatchLiveFilter event) {
        if (getActionFrom().equals(event.getFrom())) {
            // The event's map replaces the local one, so later pages are filtered and recorded
            // against the user's choice.
            filterList = event.getMap();
            isJingcaiFilter = "1".equals(event.getFilterType());
            // Any deselected league marks a filter refresh, so leagues first seen later start
            // deselected; with every league selected again they start selected.
            isFilterRefresh = false;
            for (MatchFilterEntity entity : filterList.values()) {
                if (!entity.isSelected()) {
                    isFilterRefresh = true;
                    break;
                }
            }
            LiveLobbyTabAdapter adapter = (LiveLobbyTabAdapter) recyclerView.getAdapter();
            // Filters the full unfiltered list and swaps it into the adapter in one step.
            List<StickyHeadEntity<LiveMatchInfo>> filterData = mPresenter.filterLiveMatchList(matchInfoList, filterList, isJingcaiFilter);
            adapter.resetAllData(filterData);

        }


    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Rechecks the hint after the base class stores it, so the same value drives lazy setup.
        loadViewLazy(getUserVisibleHint());
    }

    public void loadViewLazy(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // The content view must exist; a hint that comes before view creation is handled later
            // by onCreateView.
            if (!isViewInit && getContentView() != null) {
                onCreateViewLazy(savedInstanceState);
            }
        }
    }

    @Override
    public void updateData(LiveLobbyInfo data, LiveLobbyArticlesModel model) {
        if (model != null) {
            initFirstData(data, model.getItemList());
        } else {
            initFirstData(data, null);
        }
    }


    @Override
    public void setPresenter(LiveListDataContract.Presenter presenter) {
        mPresenter = (LiveListDataPresenter) presenter;
    }

    @Override
    public void receiveStatusRefresh(LiveLobbyInfo result) {
        // Events can arrive after the view is destroyed, so it returns early then.
        if (recyclerView == null) return;
        final LiveLobbyTabAdapter adapter = (LiveLobbyTabAdapter) recyclerView.getAdapter();
        Observable.from(result.getItems()).subscribe(new SubscriberImpl<LiveItemInfo>() {
            @Override
            public void onNext(LiveItemInfo itemInfo) {
                List<LiveMatchInfo> matches = itemInfo.getMatches();
                if (matches == null || matches.size() == 0) return;
                if (adapter != null) {
                    // Both the shown adapter and the unfiltered list get the new states, so
                    // re-filtering later keeps them.
                    adapter.refreshData(matches);
                }
                // Runs even without an adapter, so matchInfoList stays current.
                mPresenter.refreshStatusData(matchInfoList, matches);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed update sends debug data in place of changing the list.
                Common.sendDebugLiveData(getApplicationContext());

            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NotifyDataSetChange event) {
        if (recyclerView != null && recyclerView.getAdapter() != null)
            recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReceiveMatchStatusRefresh event) {
        receiveStatusRefresh(event.getLiveLobbyInfo());
    }


    @Override
    public void receiveNextDateData(LiveLobbyInfo result) {
        final LiveLobbyTabAdapter adapter = (LiveLobbyTabAdapter) recyclerView.getAdapter();
        if (adapter == null) return;
        filterLiveMatchInfo(result, new Callback<LiveLobbyInfo>() {
            @Override
            public void onCallback(LiveLobbyInfo filterResult) {
                // A page with no matches after filtering ends paging: both cursors cleared, footer
                // added, loading off.
                if (filterResult.getItems().isEmpty()) {
                    prevDate = null;
                    nextDate = null;
                    adapter.addSetChanged(new StickyHeadEntity<>(null, 3, "已经全部加载完毕", true));
                    setLoadMore(false);
                } else {
                    nextDate = filterResult.getNext();
                    List<StickyHeadEntity<LiveMatchInfo>> matchInfos = getStickyHeadEntities(filterResult);
                    // The unfiltered list gets the whole page; only the filtered part goes to the
                    // adapter.
                    matchInfoList.addAll(matchInfos);
                    List<StickyHeadEntity<LiveMatchInfo>> filterData = mPresenter.filterLiveMatchList(matchInfos, filterList, isJingcaiFilter);
                    adapter.addNextData(filterData);
                    addFooterView(adapter);
                }

            }
        });

    }

    /**
     * 是否为实时比分
     *
     * @return true 实时比分；否则false
     */
    public boolean isRealTime() {
        // Subclasses override this to change header placement, article rows, event names and the
        // end condition.
        return true;
    }


    @Override
    public void receiveNextPreData(LiveLobbyInfo result, boolean isFirst) {
        if (isFirst) matchInfoList.clear();
        // prevDate becomes null only when both prev and next are null.
        prevDate = result.getPrev() != null ? result.getPrev() : result.getNext();
        // Reverses the caller's item list in place before it is flattened.
        Collections.reverse(result.getItems());
        List<StickyHeadEntity<LiveMatchInfo>> stickyHeadEntities = getStickyHeadEntities(result);
        matchInfoList.addAll(stickyHeadEntities);
        LiveLobbyTabAdapter adapter = (LiveLobbyTabAdapter) recyclerView.getAdapter();
        List<StickyHeadEntity<LiveMatchInfo>> filterData = mPresenter.filterLiveMatchList(stickyHeadEntities, filterList, isJingcaiFilter);
        adapter.addMoreData(filterData);
    }

    @Override
    public void stopRequesting() {
        setDataRefreshing(false);
    }

    @Override
    public void startRequesting() {
        setDataRefreshing(true);
    }

    @Override
    public void startMatchFilterActivity() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("matchList", filterList);
        bundle.putBoolean("isSoccer", isFootballTag());
        bundle.putString("actionFrom", getActionFrom());
        bundle.putBoolean("showjingcaiFilter", true);
        startActivity(new Intent(getActivity(), MatchFilterActivity.class).putExtras(bundle));
    }


    @Override
    public Context getViewModelContext() {
        return getApplicationContext();
    }

    @SuppressLint("CheckResult")
    private void filterLiveMatchInfo(LiveLobbyInfo data, Callback<LiveLobbyInfo> callback) {
        io.reactivex.Observable.create((ObservableEmitter<LiveLobbyInfo> emitter) -> {
            Gson gson = new Gson();
            // A Gson round trip builds a separate copy, so the filtering below leaves the caller's
            // data unchanged.
            LiveLobbyInfo model = gson.fromJson(gson.toJson(data), LiveLobbyInfo.class);
            for (LiveItemInfo liveItemInfo : model.getItems()) { // 每一个日期
                final List<LiveMatchInfo> list = new ArrayList<>();
                // A day with no match list is treated as empty and dropped below.
                io.reactivex.Observable.fromIterable(liveItemInfo.getMatches() == null ? new ArrayList<LiveMatchInfo>() : liveItemInfo.getMatches())
                        .filter(this::doFilterLiveMatchInfo)
                        .subscribe(new Observer<LiveMatchInfo>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(LiveMatchInfo value) {
                                list.add(value);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {
                                // The inner subscription runs at once, so each day's list is
                                // replaced before the loop moves on.
                                liveItemInfo.setMatches(list);
                            }
                        });
            }

            // remove empty matches
            List<LiveItemInfo> items = new ArrayList<>();
            for (LiveItemInfo item : model.getItems()) {
                // Every day now holds a non-null list, so days whose matches were all rejected are
                // dropped here.
                if (!item.getMatches().isEmpty()) {
                    items.add(item);
                }
            }
            model.setItems(items);

            // Emits one filtered copy and never completes; the consumer gets it on the main
            // thread.
            emitter.onNext(model);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LiveLobbyInfo>() {
                    @Override
                    public void accept(LiveLobbyInfo liveLobbyInfo) throws Exception {
                        callback.onCallback(liveLobbyInfo);
                    }
                });

    }

    /**
     * 继承的子类可覆盖此方法实现过滤LiveMatchInfo
     * @param liveMatchInfo
     * @return 保留的数据返回 true，否则 false
     */
    protected boolean doFilterLiveMatchInfo(LiveMatchInfo liveMatchInfo) {
        // The base keeps every match; overriding subclasses decide per match, off the main thread.
        return true;
    }

}
