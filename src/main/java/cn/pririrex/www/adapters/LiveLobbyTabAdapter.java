/*
 * Backs a RecyclerView lobby list of live matches that mixes section headers, match rows in two
 * layouts, news articles and ad rows, with the row kind chosen by an integer view type. Bookmark
 * state is kept per match in preferences under the key from getKey. setMark reads that state and
 * moves bookmarked entries ahead of the first section header. markMatch and unMarkMatch flip the
 * flag at once, post the change to the server, then either persist it or roll it back, and
 * announce the outcome on the default EventBus. refreshData merges live score updates into the
 * cached entries by the same key. The static BindingAdapter methods turn a LiveMatchInfo into the
 * scores, times, colours and images that the data-binding layouts show.
 */
package cn.pririrex.www.adapters;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.entities.BookmarkInfo;
import cn.pririrex.www.entities.LiveMatchInfo;
import cn.pririrex.www.entities.StickyHeadEntity;
import cn.pririrex.www.entities.home.NewArticlesListItemInfo;
import cn.pririrex.www.event.BookMatchChanged;
import cn.pririrex.www.event.IndicatorEvent;
import cn.pririrex.www.event.MainActcityEvent;
import cn.pririrex.www.event.NotifyDataSetChange;
import cn.pririrex.www.functions.advertisement.AdvertisementManager;
import cn.pririrex.www.functions.liveroom.LiveRoomActivity;
import cn.pririrex.www.functions.liveroom.LiveRoomDigitLotteryActivity;
import cn.pririrex.www.functions.liveroom.LiveRoomForSpecialEventActivity;
import cn.pririrex.www.functions.version_check.VersionCheckingManager;
import cn.pririrex.www.holders.RecyclerViewHolder;
import cn.pririrex.www.utils.AppClickListener;
import cn.pririrex.www.utils.CircleCommonMethod;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.ImageLoaderUtil;
import cn.pririrex.www.utils.PhoneInfoUtil;
import cn.pririrex.www.utils.PreferencesUtils;
import cn.pririrex.www.utils.StringUtils;
import cn.pririrex.www.utils.ToastUtils;

import com.app.vipc.R;
import com.app.vipc.databinding.ItemLiveLobbyMatchBinding;
import com.app.vipc.databinding.ItemLiveLobbyMatchNewBinding;
import com.app.vipc.databinding.ItemLiveLobbyMatchNewsInfolistBinding;
import com.app.vipc.databinding.LayoutLiveLobbyHeaderBinding;
import com.app.vipc.databinding.MainLiveNewsItemBinding;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.JsonObject;
import com.oubowu.stickyitemdecoration.FullSpanUtil;
import com.umeng.analytics.MobclickAgent;

import data.VipcDataClient;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.SubscriberImpl;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveLobbyTabAdapter extends
        RecyclerViewAdapter<LiveMatchInfo, StickyHeadEntity<LiveMatchInfo>, ItemLiveLobbyMatchBinding, LayoutLiveLobbyHeaderBinding, ItemLiveLobbyMatchNewBinding, ItemLiveLobbyMatchNewsInfolistBinding> {
    /**
     * Tab identifier. It is appended to the mini-program analytics event name in advert rows, and
     * it is carried in the IndicatorEvent that the type 8 "more" row posts.
     */
    private String tag;
    /**
     * Source for the type 7 advert row. Only its second item is read, and when this field or that
     * item is null the row is left unbound.
     */
    private AdvertInfo mAdvertInfo;
    /**
     * Feed ad that AdvertisementManager draws into type 9 rows. It is supplied through
     * setTtFeedAd.
     */
    private TTFeedAd ttFeedAd;

    /**
     * Runs setMark on mData, so bookmark flags come from preferences and bookmarked entries are
     * moved forward before the first bind.
     */
    public LiveLobbyTabAdapter(List<StickyHeadEntity<LiveMatchInfo>> data, String tag) {
        super(data);
        this.tag = tag;
        setMark(mData);
    }

    /**
     * The value 2 passed here is the section header view type, the same type setMark looks for
     * when placing bookmarked entries.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        //占满全部可用列数 RecyclerView GridLayoutManager mSpanCount
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, 2);
    }

    /**
     * Counterpart of onAttachedToRecyclerView for staggered grids. It is applied per attached
     * holder with the same header type 2.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerViewHolder viewHolder) {
        super.onViewAttachedToWindow(viewHolder);
        //占满全部可用列数，onViewAttachedToWindow加入staggGridLayoutManager
        FullSpanUtil.onViewAttachedToWindow(viewHolder, this, 2);
    }

    /**
     * Works in place on the list it is given, and touches mData only when mData itself is passed.
     * A first pass sets each entry's mark flag. A second pass collects the marked entries so they
     * can be moved. Entries without data, model or match id are never flagged by this method and
     * stay where they are.
     */
    public void setMark(List<StickyHeadEntity<LiveMatchInfo>> data) {
        List<StickyHeadEntity<LiveMatchInfo>> markList = new ArrayList<>();
        Observable.from(data)
                .doOnNext(liveMatchInfoStickyHeadEntity -> {
                    LiveMatchInfo liveMatchInfo = liveMatchInfoStickyHeadEntity.getData();
                    if (liveMatchInfo != null
                            && liveMatchInfo.getModel() != null
                            && liveMatchInfo.getModel().getMatchId() != null) {

                        // Entries from the bookmark tab count as marked without a preference
                        // lookup. The return ends only the handling of this one element.
                        if ("bookmark".equalsIgnoreCase(liveMatchInfo.getTabTag())) {
                            liveMatchInfo.getModel().setMark(true);
                            return;
                        }

                        // markMatch writes the match id under this key after a successful server
                        // call, and unMarkMatch removes it. This comparison therefore reflects the
                        // last confirmed bookmark state, ignoring case.
                        boolean isMark = PreferencesUtils.getString(MyApplication.context, getKey(liveMatchInfo), "")
                                .equalsIgnoreCase(liveMatchInfo.getModel().getMatchId());
                        liveMatchInfo.getModel().setMark(isMark);
                    }
                }).subscribe(liveMatchInfoStickyHeadEntity -> {
            LiveMatchInfo liveMatchInfo = liveMatchInfoStickyHeadEntity.getData();
            if (liveMatchInfo != null
                    && liveMatchInfo.getModel() != null
                    && liveMatchInfo.getModel().getMatchId() != null
                    && liveMatchInfo.getModel().isMark()) {
                markList.add(liveMatchInfoStickyHeadEntity);
            }
        });

        // move marked matches in front of the first section header
        for (StickyHeadEntity<LiveMatchInfo> header : markList) {
            // Removing first, by object equality, keeps a marked entry from appearing twice once
            // addAll reinserts it.
            data.remove(header);
        }
        // If no type 2 header exists, pos stays 0 and marked entries go to the top. Example:
        // [A(type 1), H(type 2), B(type 1, marked)] becomes [A, H] after removal; the header is
        // found at 1, so the result is [A, B, H].
        int pos = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getItemType() == 2) {
                pos = i;
                break;
            }
        }
        data.addAll(pos, markList);
    }

    /**
     * Copies the mark flag from info onto every entry in mData whose key matches,
     * case-insensitively. A null info does nothing.
     */
    public void updateBookMark(LiveMatchInfo info) {
        if (info == null)
            return;


        // The copy is taken on the calling thread, so emission and the filter run on an io thread
        // without walking mData. onNext, which sets the flag and notifies, runs on the main
        // thread, once per matching entry.
        Observable.from(new ArrayList<>(mData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(liveMatchInfoStickyHeadEntity -> getKey(info).equalsIgnoreCase(getKey(liveMatchInfoStickyHeadEntity.getData())))
                .subscribe(new SubscriberImpl<StickyHeadEntity<LiveMatchInfo>>() {
                    @Override
                    public void onNext(StickyHeadEntity<LiveMatchInfo> liveMatchInfoStickyHeadEntity) {
                        liveMatchInfoStickyHeadEntity.getData().getModel().setMark(info.getModel().isMark());
                        notifyDataSetChanged();
                    }
                });
    }

    /**
     * Joins the match id and the type, so id "1001" with type "football" gives "1001football". The
     * same key names the preference entry and identifies a match across lists. A null info or
     * model yields an empty key.
     */
    @NonNull
    public static String getKey(LiveMatchInfo info) {
        if (info != null && info.getModel() != null)
            return info.getModel().getMatchId() + info.getType();
        return "";
    }

    /**
     * setMark runs on the incoming list before it is copied, so both the flags and the reordering
     * reach mData.
     */
    public void resetAllData(List<StickyHeadEntity<LiveMatchInfo>> data) {
        setMark(data);
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * The new page is appended in the order given. setMark then flags the same entry objects now
     * held by mData, but its reordering changes only the caller's list.
     */
    public void addNextData(List<StickyHeadEntity<LiveMatchInfo>> data) {
        mData.addAll(data);
        setMark(data);
        notifyDataSetChanged();
    }

    /**
     * Considers only match rows (types 1 and 5). For each one it scans the whole update list and
     * copies live fields when the keys match, so the cost is rows times updates. Mark state and
     * the other fields are left alone, so bookmarks survive a refresh. The subscription is
     * synchronous, and a single notifyDataSetChanged follows once all copies are done.
     */
    public void refreshData(List<LiveMatchInfo> data) {
        Observable.from(mData)
                .filter(liveMatchInfoStickyHeadEntity -> liveMatchInfoStickyHeadEntity.getItemType() == 1 || liveMatchInfoStickyHeadEntity.getItemType() == 5)
                .subscribe(new SubscriberImpl<StickyHeadEntity<LiveMatchInfo>>() {
                    @Override
                    public void onNext(StickyHeadEntity<LiveMatchInfo> liveMatchInfoStickyHeadEntity) {
                        Observable.from(data).subscribe(new SubscriberImpl<LiveMatchInfo>() {
                            @Override
                            public void onNext(LiveMatchInfo liveMatchInfo) {
                                LiveMatchInfo cache = liveMatchInfoStickyHeadEntity.getData();
                                // This key comparison is case-sensitive, unlike the
                                // equalsIgnoreCase match in updateBookMark.
                                if (!getKey(liveMatchInfo).equals(getKey(cache))) return;
                                cache.getModel().setHomeScore(liveMatchInfo.getModel().getHomeScore());
                                cache.getModel().setGuestScore(liveMatchInfo.getModel().getGuestScore());
                                cache.getModel().setHomeCorner(liveMatchInfo.getModel().getHomeCorner());
                                cache.getModel().setGuestCorner(liveMatchInfo.getModel().getGuestCorner());
                                cache.getModel().setDisplayState(liveMatchInfo.getModel().getDisplayState());
                                cache.getModel().setTime(liveMatchInfo.getModel().getTime());
                                cache.getModel().setHasHighlights(liveMatchInfo.getModel().isHasHighlights());

                                // Assigns the state only when it differs. Either way the cached
                                // entry ends with the incoming match state.
                                if (cache.getModel().getMatchState() != liveMatchInfo.getModel().getMatchState()) {
                                    cache.getModel().setMatchState(liveMatchInfo.getModel().getMatchState());
                                }
                            }
                        });
                    }
                });
        notifyDataSetChanged();
    }

    /**
     * The match type picks the screen. "fucai" and "ticai" open the digit lottery room, "other"
     * opens the special event room, and any other type opens the general live room.
     */
    private static void startLiveRoom(LiveMatchInfo info) {
        Intent intent;
        switch (info.getType()) {
            case "fucai":
            case "ticai":
                intent = new Intent(MyApplication.context, LiveRoomDigitLotteryActivity.class);
                break;
            case "other":
                intent = new Intent(MyApplication.context, LiveRoomForSpecialEventActivity.class);
                break;
            default:
                intent = new Intent(MyApplication.context, LiveRoomActivity.class);
                break;
        }
        // Passes the match id, the type and the current mark flag as extras, so the opened screen
        // gets the same bookmark state the row showed.
        intent.putExtra("matchId", info.getModel().getMatchId());
        intent.putExtra("type", info.getType());
        intent.putExtra("mark", info.getModel().isMark());
        // The activity is started from the application context rather than an Activity, and
        // Android requires FLAG_ACTIVITY_NEW_TASK for that.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.context.startActivity(intent);
    }

    /**
     * Dispatches on the view type and casts the holder's binding to the class inflated for that
     * type in getItemLayoutId. Types 2, 3, 6 and 8 use headerDataBinding; the others use
     * itemDataBinding. A cast that does not match the inflated layout fails at bind time.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        StickyHeadEntity<LiveMatchInfo> item = mData.get(position);
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 9:
                // The whole type 9 row is rendered by the manager, which also gets the analytics
                // event name to report on clicks.
                AdvertisementManager.getTTFeedAdView4SmallOrBigPic(holder.itemView.getContext(), holder, ttFeedAd, "ttLiveLobbyClicked");
                break;

            case 7:
                AdvertInfo.Content advertiseContent = mAdvertInfo != null ? mAdvertInfo.getSecondItem() : null;
                // Without a second advert item, the row gets no title, image or click handler in
                // this bind.
                if (advertiseContent == null) return;
                MainLiveNewsItemBinding binding = (MainLiveNewsItemBinding) holder.itemDataBinding;
                NewArticlesListItemInfo articlesListItemInfo = new NewArticlesListItemInfo();
                articlesListItemInfo.setTitle(mAdvertInfo.getSecondItem().getTitle());
                articlesListItemInfo.setAdvertNews(true);
                // The advert label text is set only when getCheckStatus returns false.
                if (!VersionCheckingManager.getInstance().getCheckStatus(holder.itemDataBinding.getRoot().getContext()))
                    articlesListItemInfo.setTag("广告");
                binding.setInfo(articlesListItemInfo);
                // INVISIBLE rather than GONE keeps the advert row's layout the same as a news row
                // that shows a count.
                binding.commentCount.setVisibility(View.INVISIBLE);
                ImageLoaderUtil.loadImage(holder.itemDataBinding.getRoot().getContext(), Common.AnalyseImageURL(mAdvertInfo.getSecondItem().getImage()), R.drawable.news_image_place_holder, 0, binding.newsImage);

                // AppClickListener handles the click through its own myAppOnClick. The override
                // adds an analytics event suffixed with the tab tag, but only for apps of type
                // "weixinApp".
                holder.itemView.setOnClickListener(new AppClickListener(advertiseContent.getApp(), holder.itemView.getContext()) {
                    @Override
                    public void myAppOnClick(View view) {
                        super.myAppOnClick(view);
                        if (advertiseContent.getApp() != null && "weixinApp".equals(advertiseContent.getApp().getType())) {
                            MobclickAgent.onEvent(view.getContext(), "adWeixinApp_" + LiveLobbyTabAdapter.this.tag);
                        }
                    }
                });
                break;

            case 4:
                MainLiveNewsItemBinding newsItemBinding = (MainLiveNewsItemBinding) holder.itemDataBinding;

                // newsInfoList is indexed by the adapter position itself, so for every type 4 row
                // the list must hold an entry at that same position.
                NewArticlesListItemInfo newsInfo = (NewArticlesListItemInfo) newsInfoList.get(holder.getAdapterPosition());
                newsItemBinding.setInfo(newsInfo);
                ImageLoaderUtil.loadImage(holder.itemDataBinding.getRoot().getContext(), Common.AnalyseImageURL(newsInfo.getThumbnail()), R.drawable.news_image_place_holder, 0, newsItemBinding.newsImage);
                // Any count above -1 is shown, including 0. Only negative counts hide the field.
                newsItemBinding.commentCount.setVisibility(newsInfo.getCommentCount() > -1 ? View.VISIBLE : View.INVISIBLE);
                holder.itemView.setOnClickListener(new AppClickListener(newsInfo.getApp(), holder.itemView.getContext()) {
                    @Override
                    public void myAppOnClick(View view) {
                        super.myAppOnClick(view);
                        // The article's own analytics event is logged only when it is not blank.
                        if (StringUtils.isNotBlank(newsInfo.getUmengEvent()))
                            MobclickAgent.onEvent(view.getContext(), newsInfo.getUmengEvent());
                    }
                });
                break;
            // Type 6 restyles the header, giving it grey text, a white background and a height of
            // 100dp converted to pixels. There is no break, so it falls through into types 3 and 2
            // and also gets the header text and icon.
            case 6:
                LayoutLiveLobbyHeaderBinding headerBinding = (LayoutLiveLobbyHeaderBinding) holder.headerDataBinding;
                headerBinding.tvHeader.setTextColor(MyApplication.context.getResources().getColor(R.color.textGrey));
                headerBinding.root.setBackgroundResource(R.color.White);

                // The params object is changed and then set back, so the view lays out again with
                // the new height.
                ViewGroup.LayoutParams lp = headerBinding.root.getLayoutParams();
                lp.height = Common.dip2px(MyApplication.context, 100);
                headerBinding.root.setLayoutParams(lp);

            // Type 3 only adds grey text, then falls into type 2 for the text and icon.
            case 3:
                ((LayoutLiveLobbyHeaderBinding) holder.headerDataBinding).tvHeader.setTextColor(MyApplication.context.getResources().getColor(R.color.textGrey));
            case 2:
                LayoutLiveLobbyHeaderBinding dateHeaderBinding = (LayoutLiveLobbyHeaderBinding) holder.headerDataBinding;
                // With data, the date description is appended after a space, for example "Name"
                // plus " " plus the date text. Without data, only the header name is shown.
                if (item.getData() != null) {
                    dateHeaderBinding.tvHeader.setText(item.getStickyHeadName() + " " + item.getData().getDateDesc());
                } else {
                    dateHeaderBinding.tvHeader.setText(item.getStickyHeadName());
                }
                if (item.isHideDataIcon())
                    dateHeaderBinding.dateIcon.setVisibility(View.GONE);
                else
                    dateHeaderBinding.dateIcon.setVisibility(View.VISIBLE);
                // executePendingBindings applies the binding changes now instead of on the next
                // frame, so the recycled header does not briefly show old content.
                holder.headerDataBinding.executePendingBindings();
                break;
            // The "more" row logs the item's analytics event, then posts IndicatorEvent with this
            // tab's tag and MainActcityEvent(1) on the default EventBus. Its date icon is always
            // hidden.
            case 8:
                LayoutLiveLobbyHeaderBinding moreBinding = (LayoutLiveLobbyHeaderBinding) holder.headerDataBinding;
                moreBinding.tvHeader.setTextColor(MyApplication.context.getResources().getColor(R.color.textGrey));
                moreBinding.tvHeader.setText(item.getStickyHeadName());
                moreBinding.root.setBackgroundResource(R.color.White);
                moreBinding.root.setOnClickListener(v -> {
                    MobclickAgent.onEvent(v.getContext(), item.getUmengEvent());
                    EventBus.getDefault().post(new IndicatorEvent(tag));
                    EventBus.getDefault().post(new MainActcityEvent(1));
                });
                moreBinding.dateIcon.setVisibility(View.GONE);
                holder.headerDataBinding.executePendingBindings();
                break;
            // Older match layout. The bookmark button is active only while matchState is 0; in any
            // other state its listener is cleared and it cannot be clicked.
            case 5:
                ItemLiveLobbyMatchBinding oldBinding = (ItemLiveLobbyMatchBinding) holder.itemDataBinding;
                oldBinding.setInfo(item.getData());
                if (item.getData().getModel().getMatchState() == 0) {
                    oldBinding.btnYuyue.setClickable(true);
                    // The listener is chosen from the mark flag at bind time. After markMatch or
                    // unMarkMatch flips the flag, the row must be rebound to swap the listener and
                    // the icon.
                    if (item.getData().getModel().isMark()) {
                        oldBinding.btnYuyue.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                unMarkMatch(item.getData(), false);
                            }
                        });
                    } else {
                        oldBinding.btnYuyue.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // With notifications disabled, the settings dialog is shown and no
                                // bookmark request is sent.
                                if (!Common.isNotifyEnabled()) {
                                    CircleCommonMethod.settingDialog(view.getContext());
                                } else {
                                    markMatch(item.getData(), false);
                                }

                            }
                        });
                    }
                } else {
                    oldBinding.btnYuyue.setOnClickListener(null);
                    oldBinding.btnYuyue.setClickable(false);
                }
                oldBinding.executePendingBindings();
                // The whole row opens the live room. This is separate from the button's own click
                // handler.
                Common.setRxClicks(oldBinding.getRoot(), o -> {
                    startLiveRoom(item.getData());
                });
                break;
            // Newer match layout. Eligibility for the bookmark button comes from isEnableYuyue
            // instead of the match state. An ineligible button is made INVISIBLE so the row keeps
            // its width. isCheck comes from the version check status and is passed to the layout.
            case 1:
                ItemLiveLobbyMatchNewBinding newBinding = (ItemLiveLobbyMatchNewBinding) holder.itemDataBinding;
                newBinding.setInfo(item.getData());
                newBinding.setIsCheck(VersionCheckingManager.getInstance().getCheckStatus(holder.itemView.getContext()));
                if (item.getData().isEnableYuyue()) {
                    newBinding.btnYuyue.setClickable(true);
                    newBinding.btnYuyue.setVisibility(View.VISIBLE);
                    if (item.getData().getModel().isMark()) {
                        newBinding.btnYuyue.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                unMarkMatch(item.getData(), false);
                            }
                        });
                    } else {
                        newBinding.btnYuyue.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!Common.isNotifyEnabled()) {
                                    CircleCommonMethod.settingDialog(v.getContext());
                                } else {
                                    markMatch(item.getData(), false);
                                }
                            }
                        });
                    }
                } else {
                    newBinding.btnYuyue.setOnClickListener(null);
                    newBinding.btnYuyue.setClickable(false);
                    newBinding.btnYuyue.setVisibility(View.INVISIBLE);
                }
                newBinding.executePendingBindings();
                Common.setRxClicks(newBinding.getRoot(), o2 -> {
                    startLiveRoom(item.getData());
                });

                break;
        }
    }

    /**
     * Older binding path that handles only types 3, 2 and 1. Its type 1 uses
     * ItemLiveLobbyMatchBinding with the match-state rule, which is the same logic
     * onBindViewHolder applies to type 5. Type 3 falls through into 2, as it does there.
     */
    @Override
    @Deprecated
    public void bindData(RecyclerViewHolder<ItemLiveLobbyMatchBinding,
            LayoutLiveLobbyHeaderBinding> holder, int viewType, int layoutPos,
                         StickyHeadEntity<LiveMatchInfo> item) {
        switch (viewType) {
            case 3:
                holder.headerDataBinding.tvHeader.setTextColor(MyApplication.context.getResources().getColor(R.color.textGrey));
            case 2:
                if (item.getData() != null) {
                    holder.headerDataBinding.tvHeader.setText(item.getStickyHeadName() + " " + item.getData().getDateDesc());
                } else {
                    holder.headerDataBinding.tvHeader.setText(item.getStickyHeadName());
                }

                if (item.isHideDataIcon())
                    holder.headerDataBinding.dateIcon.setVisibility(View.GONE);
                else
                    holder.headerDataBinding.dateIcon.setVisibility(View.VISIBLE);
                holder.headerDataBinding.executePendingBindings();
                break;
            case 1:
                holder.itemDataBinding.setInfo(item.getData());
                if (item.getData().getModel().getMatchState() == 0) {
                    holder.itemDataBinding.btnYuyue.setClickable(true);
                    if (item.getData().getModel().isMark()) {
                        holder.itemDataBinding.btnYuyue.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                unMarkMatch(item.getData(), false);
                            }
                        });
                    } else {
                        holder.itemDataBinding.btnYuyue.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!Common.isNotifyEnabled()) {
                                    CircleCommonMethod.settingDialog(view.getContext());
                                } else {
                                    markMatch(item.getData(), false);
                                }

                            }
                        });
                    }
                } else {
                    holder.itemDataBinding.btnYuyue.setOnClickListener(null);
                    holder.itemDataBinding.btnYuyue.setClickable(false);
                }
                holder.itemDataBinding.executePendingBindings();
                Common.setRxClicks(holder.itemDataBinding.getRoot(), o -> {
                    startLiveRoom(item.getData());
                });

                break;
        }


    }

    /**
     * Fills one score slot. Type 1 is the left slot, type 2 the right slot, and type 3 the
     * combined text. "VS" stays when no branch below sets a value.
     */
    @BindingAdapter({"android:score", "android:type"})
    public static void setScore(TextView tv, LiveMatchInfo liveMatchInfo, int type) {
        try {
            String score = "VS";
            int matchState = liveMatchInfo.getModel().getMatchState();

            // These states show real scores: -1, -3, -12, -13 and any positive state. Example:
            // football, home 2, guest 1, type 3 gives "2 : 1". Types other than football and
            // basketball keep "VS" here.
            if (matchState == -1 || matchState > 0 || matchState == -3 || matchState == -12 || matchState == -13) {
                switch (liveMatchInfo.getType()) {
                    case "football":
                        if (type == 1) {
                            score = "" + liveMatchInfo.getModel().getHomeScore();
                        } else if (type == 2) {
                            score = "" + liveMatchInfo.getModel().getGuestScore();
                        } else if (type == 3) {
                            score = liveMatchInfo.getModel().getHomeScore() + " : " + liveMatchInfo.getModel().getGuestScore();
                        }
                        break;
                    case "basketball":
                        // CBA is detected with contains, so any league text holding "CBA" keeps
                        // home first. Other basketball leagues put the guest score in slot 1.
                        // Example: guest 85, home 90, type 3 gives "85 : 90".
                        if (liveMatchInfo.getModel().getLeague() != null && liveMatchInfo.getModel().getLeague().contains("CBA")) {
                            if (type == 1) {
                                score = "" + liveMatchInfo.getModel().getHomeScore();
                            }
                            if (type == 2) {
                                score = "" + liveMatchInfo.getModel().getGuestScore();
                            }
                            if (type == 3) {
                                score = liveMatchInfo.getModel().getHomeScore() + " : " + (liveMatchInfo.getModel().getGuestScore());
                            }
                        } else {
                            if (type == 1) {
                                score = "" + liveMatchInfo.getModel().getGuestScore();
                            }
                            if (type == 2) {
                                score = "" + liveMatchInfo.getModel().getHomeScore();
                            }
                            if (type == 3) {
                                score = liveMatchInfo.getModel().getGuestScore() + " : " + (liveMatchInfo.getModel().getHomeScore());
                            }
                        }
                        break;
                }
            } else {
                // State 0 is not below zero, so it keeps "VS". The remaining negative states show
                // "-- : --" for football and basketball.
                if (matchState < 0) {
                    if ("football".equals(liveMatchInfo.getType())
                            || "basketball".equals(liveMatchInfo.getType())) {
                        score = "-- : --";
                    }
                }

            }

            tv.setText(score);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * The "android:needPlaceHolder" attribute carries the LiveMatchInfo, which decides whether an
     * image is loaded.
     */
    @BindingAdapter({"android:image", "android:place_holder", "android:needPlaceHolder"})
    public static void imageLoader(ImageView view, String url, Drawable placeholder, LiveMatchInfo info) {
        // "ticai" and "fucai" are compared ignoring case, but "other" is compared exactly.
        if ("ticai".equalsIgnoreCase(info.getType())
                || "fucai".equalsIgnoreCase(info.getType())
                || "other".equals(info.getType())) {
            if (info.getModel().getGuest() == null
                    || info.getModel().getHome() == null) {
                // Resource id 0 clears the image when either team is missing.
                view.setImageResource(0);
            } else {
                ImageLoaderUtil.loadImage(view.getContext(), Common.AnalyseImageURL(url), placeholder, view);
            }

        } else {
            ImageLoaderUtil.loadImage(view.getContext(), Common.AnalyseImageURL(url), placeholder, view);
        }


    }


    /**
     * Optimistic bookmark. The flag is set and NotifyDataSetChange is posted before the request,
     * so the list can update at once. The request sends the unique device id and remove=false for
     * this match. isHead does not affect the request.
     */
    public static void markMatch(LiveMatchInfo matchInfo, boolean isHead) {
        JsonObject params = new JsonObject();
        params.addProperty("imei", PhoneInfoUtil.getUniqueId(MyApplication.context));
        params.addProperty("remove", "false");
        matchInfo.getModel().setMark(true);
        EventBus.getDefault().post(new NotifyDataSetChange());

        VipcDataClient.getInstance().getILive().postBookMarkMatch(matchInfo.getType(), matchInfo.getModel().getMatchId(), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberImpl<BookmarkInfo>() {
                    @Override
                    public void onNext(BookmarkInfo bookmarkInfo) {
                        // Any result other than ok == 1 is treated as a failure and rolled back.
                        if (bookmarkInfo.getOk() != 1) {
                            setMatchUnMark();
                        } else {
                            // This preference write is what setMark reads on later loads.
                            // BookMatchChanged then carries the confirmed match to any
                            // subscribers.
                            PreferencesUtils.putString(MyApplication.context, getKey(matchInfo), matchInfo.getModel().getMatchId());
                            BookMatchChanged changed = new BookMatchChanged();
                            changed.setMatchInfo(matchInfo);
                            EventBus.getDefault().post(changed);
                            ToastUtils.show(MyApplication.context, "预约成功");
                        }
                    }

                    // Rollback: it clears the flag, posts NotifyDataSetChange again and shows the
                    // failure toast.
                    private void setMatchUnMark() {
                        matchInfo.getModel().setMark(false);
                        EventBus.getDefault().post(new NotifyDataSetChange());
                        ToastUtils.show(MyApplication.context, "预约失败");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        setMatchUnMark();
                    }
                });
    }

    /**
     * Mirror of markMatch with remove=true. It clears the flag first, removes the preference key
     * on success, and restores the flag on failure or error.
     */
    public static void unMarkMatch(LiveMatchInfo matchInfo, boolean isHead) {
        JsonObject params = new JsonObject();
        params.addProperty("imei", PhoneInfoUtil.getUniqueId(MyApplication.context));
        params.addProperty("remove", "true");
        matchInfo.getModel().setMark(false);
        EventBus.getDefault().post(new NotifyDataSetChange());
        VipcDataClient.getInstance().getILive().postBookMarkMatch(matchInfo.getType(), matchInfo.getModel().getMatchId(), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberImpl<BookmarkInfo>() {
                    @Override
                    public void onNext(BookmarkInfo bookmarkInfo) {
                        if (bookmarkInfo.getOk() != 1) {
                            setMatchMark();
                        } else {
                            // With the key gone, setMark leaves this entry unmarked on the next
                            // load.
                            PreferencesUtils.remove(MyApplication.context, getKey(matchInfo));
                            BookMatchChanged changed = new BookMatchChanged();
                            changed.setMatchInfo(matchInfo);
                            EventBus.getDefault().post(changed);
                            ToastUtils.show(MyApplication.context, "已取消预约");
                        }
                    }

                    private void setMatchMark() {
                        matchInfo.getModel().setMark(true);
                        EventBus.getDefault().post(new NotifyDataSetChange());
                        ToastUtils.show(MyApplication.context, "取消失败");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        setMatchMark();
                    }
                });
    }


    /**
     * Drawable for a bookmarked match. setUnMark below supplies the other one.
     */
    private static void setMark(ImageView view) {
        view.setImageResource(R.drawable.yuyue);
    }

    private static void setUnMark(ImageView view) {
        view.setImageResource(R.drawable.yuyue2);
    }


    /**
     * Shows the period text only for basketball in a state other than -1, 0 or 50. Any other case
     * hides the view. Null info, model or type leaves the view untouched.
     */
    @BindingAdapter("android:liveSection")
    public static void setLiveSection(TextView view, LiveMatchInfo info) {
        if (info == null || info.getModel() == null || info.getType() == null)
            return;
        int matchState = info.getModel().getMatchState();
        if ("basketball".equals(info.getType()) && matchState != -1 && matchState != 0 && matchState != 50) {
            view.setVisibility(View.VISIBLE);
            view.setText(info.getModel().getDisplayState());
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the part of the league text before the first space, so "A B" gives "A". League text
     * without a space clears the view.
     */
    @BindingAdapter("android:matchNum")
    public static void setMatchNum(TextView view, LiveMatchInfo info) {
        if (info == null || info.getModel() == null || info.getModel().getLeague() == null)
            return;
        String league = info.getModel().getLeague();
        if (league.contains(" ")) {
            String[] mat = league.split(" ");
            if (mat.length > 0)
                view.setText(mat[0]);
        } else {
            view.setText("");
        }
    }

    /**
     * Shows the part after the first space, so "A B" gives "B". League text without a space is
     * shown whole.
     */
    @BindingAdapter("android:matchLeague")
    public static void setMatchLeague(TextView view, LiveMatchInfo info) {
        if (info == null || info.getModel() == null || info.getModel().getLeague() == null)
            return;
        String league = info.getModel().getLeague();
        if (league.contains(" ")) {
            String[] mat = league.split(" ");
            if (mat.length > 1)
                view.setText(mat[1]);
        } else {
            view.setText(league);
        }
    }

    /**
     * States 50 and 2 get one colour. State 0 and the listed negative states get grey. State -1
     * gets its own colour. Any other state, such as a positive in-play state, keeps the default.
     */
    @BindingAdapter("android:statusColor")
    public static void setStatusColor(TextView view, LiveMatchInfo liveMatchInfo) {
        if (liveMatchInfo == null || liveMatchInfo.getModel() == null)
            return;
        int colorId = R.color.color_339966;
        switch (liveMatchInfo.getModel().getMatchState()) {
            case 50:
            case 2:

                colorId = R.color.color_6699cc;
                break;
            case 0:
            case -2:
            case -3:
            case -4:
            case -5:
            case -10:
            case -11:
            case -12:
            case -13:
            case -14:
                colorId = R.color.color_gray_999999;
                break;
            case -1:
                colorId = R.color.color_fd3535;
                break;
        }

        view.setTextColor(MyApplication.context.getResources().getColor(colorId));
    }

    /**
     * Same state grouping as setStatusColor. Resource 0 removes the background for the grey group,
     * and states not listed keep the default underway background.
     */
    @BindingAdapter("android:scoreBgColor")
    public static void setScoreBgColor(TextView view, LiveMatchInfo liveMatchInfo) {
        if (liveMatchInfo == null || liveMatchInfo.getModel() == null)
            return;
        int bgId = R.drawable.bg_game_underway;
        switch (liveMatchInfo.getModel().getMatchState()) {
            case 50:
            case 2:

                bgId = R.drawable.bg_game_midfield;
                break;
            case 0:
            case -2:
            case -3:
            case -4:
            case -5:
            case -10:
            case -11:
            case -12:
            case -13:
            case -14:
                bgId = 0;
                break;
            case -1:
                bgId = R.drawable.bg_game_finish;
                break;
        }

        view.setBackgroundResource(bgId);
    }

    /**
     * Shows a sport-specific animation icon when the model label equals the fixed text, for
     * football and basketball only. Any other label clears the image.
     */
    @BindingAdapter("android:animLive")
    public static void setAnimLive(ImageView view, LiveMatchInfo info) {
        if (info == null || info.getModel() == null || info.getType() == null)
            return;
        if ("动画直播".equals(info.getModel().getLabel())) {
            switch (info.getType()) {
                case "football":
                    view.setImageResource(R.drawable.anim_live_football);
                    break;
                case "basketball":
                    view.setImageResource(R.drawable.anim_live_basketball);
                    break;
                default:
                    break;
            }

        } else {
            view.setImageResource(0);
        }

    }

    @BindingAdapter("android:liveTime")
    public static void setLiveTime(TextView view, LiveMatchInfo liveMatchInfo) {
        if (liveMatchInfo == null || liveMatchInfo.getModel() == null)
            return;
        // The time is written first and then overridden by state, so states not listed, such as
        // most positive ones, keep the time. A recycled view is shown again; for type other, any
        // state but 0 hides it.
        view.setText(liveMatchInfo.getModel().getTime());
        view.setVisibility(View.VISIBLE);
        switch (liveMatchInfo.getModel().getMatchState()) {
            // State -1 and state 0 each get a fixed one-character text. The listed negative
            // states, 50 and 2 show the model's displayState.
            case -1:
                view.setText("完");
                break;
            case -14:
            case -13:
            case -12:
            case -11:
            case -10:
            case -5:
            case -4:
            case -3:
            case -2:
                view.setVisibility(View.VISIBLE);
                view.setText(liveMatchInfo.getModel().getDisplayState());
                break;

            case 0:
                view.setText("未");
                break;

            case 50:
                view.setText(liveMatchInfo.getModel().getDisplayState());
                break;
            case 2:
                view.setText(liveMatchInfo.getModel().getDisplayState());
                break;

        }
        if ("other".equals(liveMatchInfo.getType())) {
            if (liveMatchInfo.getModel().getMatchState() != 0) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The two filtered just() chains run synchronously and act as case-insensitive checks on the
     * type. Football shows half-time score and corners. Basketball shows the total, so 98 and 87
     * give 185. Other types keep their earlier text.
     */
    @BindingAdapter("android:matchResult")
    public static void getMatchResult(TextView textView, LiveMatchInfo matchInfo) {
        Observable.just(matchInfo.getType())
                .filter(s -> "football".equalsIgnoreCase(s))
                .subscribe(new SubscriberImpl<String>() {
                    @Override
                    public void onNext(String s) {
                        textView.setText("半(" + matchInfo.getModel().getHomeHalfScore() +
                                ":" + matchInfo.getModel().getGuestHalfScore() + ") 角(" + matchInfo.getModel().getHomeCorner() + ":"
                                + matchInfo.getModel().getGuestCorner() + ")");
                    }
                });

        Observable.just(matchInfo.getType())
                .filter(s -> "basketball".equalsIgnoreCase(s))
                .subscribe(new SubscriberImpl<String>() {
                    @Override
                    public void onNext(String s) {
                        textView.setText("总分:" + (matchInfo.getModel().getHomeScore() + matchInfo.getModel().getGuestScore()));
                    }
                });

        // For fucai and ticai the result line is hidden once the state is -1. Any other type or
        // state shows it.
        if ("fucai".equalsIgnoreCase(matchInfo.getType()) || "ticai".equalsIgnoreCase(matchInfo.getType())) {
            if (matchInfo.getModel().getMatchState() == -1) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
            }
        } else {
            textView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Hidden when the state is 0 or below, unless it is -1 without highlights. Trace: 0 is hidden;
     * -1 without highlights shows grey text on a transparent background; -1 with highlights is
     * hidden; 3 shows white text on the red box.
     */
    @BindingAdapter(value = {"android:matchState", "android:state", "android:hasHighlights"})
    public static void setMatchState(TextView textView, int matchState, String displayState, boolean hasHighlights) {
        if (matchState <= 0 && (matchState != -1 || hasHighlights)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setTextColor(textView.getContext().getResources().getColor(matchState == -1 ? R.color.textGrey : R.color.White));
            textView.setBackgroundResource(matchState == -1 ? R.color.Transparent : R.drawable.shape_rectangular_box_red_solid);
            textView.setText(displayState);
        }
    }

    /**
     * Hidden for state 0 or whenever highlights exist. Otherwise -1 shows grey text and every
     * other state shows the red theme colour.
     */
    @BindingAdapter(value = {"android:matchState2", "android:state", "android:hasHighlights"})
    public static void setMatchState2(TextView textView, int matchState, String displayState, boolean hasHighlights) {
        if (matchState == 0 || hasHighlights) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setTextColor(textView.getContext().getResources().getColor(matchState == -1 ? R.color.textGrey : R.color.NewRedTheme));
            textView.setText(displayState);
        }
    }

    /**
     * Characters 11 to 16 of a "yyyy-MM-dd HH:mm..." string are the "HH:mm" part. Strings shorter
     * than 16 characters leave the text unchanged.
     */
    @BindingAdapter("android:matchTime")
    public static void getSubMatchTime(TextView textView, LiveMatchInfo matchInfo) {
        if (matchInfo.getModel().getMatchTime() != null && matchInfo.getModel().getMatchTime().length() >= 16)
            textView.setText(matchInfo.getModel().getMatchTime().substring(11, 16));
    }

    /**
     * ticai and fucai show the display name. Other types show the hint in the listed states and a
     * score in all others.
     */
    @BindingAdapter({"android:liveBf", "android:hint"})
    public static void setBf(TextView textView, LiveMatchInfo info, String hint) {
        if (info == null || info.getModel() == null)
            return;
        switch (info.getType()) {
            case "ticai":
            case "fucai":
                textView.setText(info.getModel().getDisplayName());
                break;
            default:
                String score;
                // Unlike setScore, states -3, -12 and -13 are not in this hint list, so they show
                // a score here.
                switch (info.getModel().getMatchState()) {
                    case -14:
                    case -11:
                    case -10:
                    case -5:
                    case -4:
                    case -2:
                    case 0:
                        score = hint;
                        break;
                    default: {

                        // The order follows isHome. For non-CBA basketball with home 90 and guest
                        // 85, the text is "85 : 90".
                        score = isHome(info) ? info.getModel().getHomeScore() + " : " + info.getModel().getGuestScore() : info.getModel().getGuestScore() + " : " + info.getModel().getHomeScore();

                    }

                }
                textView.setText(score);
                break;
        }

    }

    /**
     * Returns false for null input.
     */
    public static boolean isHome(LiveMatchInfo info) {
        if (info == null || info.getModel() == null)
            return false;
        boolean isHome = true;
        if ("ticai".equalsIgnoreCase(info.getType()) ||
                "fucai".equalsIgnoreCase(info.getType()) ||
                "other".equals(info.getType())) {
            // For lottery and "other" types, the home-first layout is used only when both team
            // names are present.
            if (StringUtils.isEmpty(info.getModel().getHome())
                    || StringUtils.isEmpty(info.getModel().getGuest()))
                isHome = false;
        } else {
            // basketball lists the guest team first, except for CBA
            if ("basketball".equalsIgnoreCase(info.getType())
                    && !"CBA".equalsIgnoreCase(info.getModel().getLeague())) {
                isHome = false;
            }
        }

        return isHome;
    }

    /**
     * Picks the icon from the mark flag alone. The model must be non-null, since no check is made.
     */
    @BindingAdapter({"android:markMatch"})
    public static void markMatch(ImageView view, LiveMatchInfo info) {
        if (info.getModel().isMark()) {
            setMark(view);
        } else {
            setUnMark(view);
        }
    }

    /**
     * Items for type 4 rows. onBindViewHolder reads it by adapter position, not by a separate
     * article index.
     */
    private List<MultiItemEntity> newsInfoList = new ArrayList<>();

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * affect it. Null just clears it. No notify call is made here.
     */
    public void setNewsInfoList(List<MultiItemEntity> newsInfoList) {
        this.newsInfoList.clear();
        if (newsInfoList != null) {
            this.newsInfoList.addAll(newsInfoList);
        }
    }

    /**
     * Count of the stored article items, whatever their positions in the adapter.
     */
    public int getArticleCount() {
        return newsInfoList != null ? newsInfoList.size() : 0;
    }

    public void setAdvertInfo(AdvertInfo advertInfo) {
        this.mAdvertInfo = advertInfo;
    }

    public void setTtFeedAd(TTFeedAd ttFeedAd) {
        this.ttFeedAd = ttFeedAd;
    }

    /**
     * Types 2, 3, 6 and 8 share the header layout, and types 4 and 7 share the news layout. An
     * unknown type returns 0.
     */
    @Override
    public int getItemLayoutId(int viewType) {
        int layoutId = 0;
        switch (viewType) {
            case 9:
                layoutId = R.layout.item_main_news_ad_small_pic;
                break;
            case 8:
            case 6:
            case 3:
            case 2:
                layoutId = R.layout.layout_live_lobby_header;
                break;
            case 5:
                layoutId = R.layout.item_live_lobby_match;
                break;
            case 1:
                layoutId = R.layout.item_live_lobby_match_new;
                break;
            case 4:
            case 7:
                layoutId = R.layout.main_live_news_item;
                break;
        }
        return layoutId;
    }

}
