/*
 * Builds the live-score tab pager and connects each tab to a LiveListDataPresenter backed by a
 * MainLiveTabsPresenter that reports back to this fragment. Which tabs appear depends on the
 * subclass tag, the version-check status and the app channel. First-page data reaches
 * receiveFirstPageData and is broadcast to every fragment registered with the LiveListDataManager.
 * After that, a repeating 10-second status refresh of the all tab runs while the fragment is
 * resumed, and onResume and onPause start and stop it. startRequesting and stopRequesting pass the
 * loading state on to every tab view.
 */
package cn.pririrex.www.functions.main_live;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.pririrex.www.entities.LiveLobbyInfo;
import cn.pririrex.www.entities.home.LiveLobbyArticlesModel;
import cn.pririrex.www.fragments.BaseFragment;
import cn.pririrex.www.functions.database.DatabaseFragment;
import cn.pririrex.www.functions.main_live.data_source.LiveListDataManager;
import cn.pririrex.www.functions.version_check.VersionCheckingManager;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.views.indicators.RedFgWhiteBgIndicator;

import com.app.vipc.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public abstract class MainLiveTabsBaseFragment extends BaseFragment implements MainLiveTabsContract.View {
    protected ViewPager mViewPager;
    protected RedFgWhiteBgIndicator mIndicator;
    private LiveListDataPresenter mRealtimePresenter;
    private LiveListDataPresenter mLiveResultPresenter;
    /**
     * These two presenters exist only for the football tag when the version-check status is false;
     * otherwise they stay null, which is why every use checks them.
     */
    private LiveListDataPresenter mRealTimeBDPresenter, mRealTimeJCPresenter;
    private LiveListDataManager dataManager;
    private ScheduledExecutorService mScheduledExecutorService;
    private ScheduledFuture mScheduledFuture;
    /**
     * Lets onResume and receiveFirstPageData both call startLooping while keeping at most one
     * executor; stopLooping clears it so the next resume can start again.
     */
    private boolean loopHasStarted = false;

    /**
     * Supplied by the subclass; it becomes each tab's "tag" argument and the type passed to every
     * lobby request and status refresh.
     */
    protected abstract String getTagString();

    @Override
    protected void onCreateView(@Nullable Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_main_live_tabs);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mIndicator = (RedFgWhiteBgIndicator) findViewById(R.id.indicator);
        // At most five tabs are added (two extra, all, results, database), so a limit of 5 keeps
        // every tab page alive while switching.
        mViewPager.setOffscreenPageLimit(5);

        ArrayList<BaseFragment> fragments;
        ArrayList<String> names;

        dataManager = new LiveListDataManager();

        names = new ArrayList<>();
        fragments = new ArrayList<>();
        // The same Bundle instance is given to the realtime, BD, JC and result fragments, so they
        // all see the same tag and getdata flag; the database tab gets none.
        final Bundle bundle = new Bundle();
        bundle.putString("tag", getTagString());
        bundle.putBoolean("getdata", false);


        // The two extra tabs are inserted first, so when present they occupy positions 0 and 1 and
        // push the others right; each gets its own MainLiveTabsPresenter.
        if ("football".equals(getTagString()) && !VersionCheckingManager.getInstance().getCheckStatus(getActivity())) {
            LiveRealTimeBDFragment bdFragment = new LiveRealTimeBDFragment();
            bdFragment.setArguments(bundle);
            mRealTimeBDPresenter = new LiveListDataPresenter(bdFragment, new MainLiveTabsPresenter(this));
            fragments.add(bdFragment);

            LiveRealTimeJCFragment jcFragment = new LiveRealTimeJCFragment();
            jcFragment.setArguments(bundle);
            mRealTimeJCPresenter = new LiveListDataPresenter(jcFragment, new MainLiveTabsPresenter(this));
            fragments.add(jcFragment);

            names.add("北单");
            names.add("竞彩");
            dataManager.registerObserver(bdFragment);
            dataManager.registerObserver(jcFragment);
        }

        LiveRealTimeFragment realTimeFragment = new LiveRealTimeFragment();
        realTimeFragment.setArguments(bundle);
        MainLiveResultFragment liveResultFragment = new MainLiveResultFragment();
        // The all and result tabs share one MainLiveTabsPresenter, so both report back through
        // this fragment in the same way.
        MainLiveTabsPresenter livePresenter = new MainLiveTabsPresenter(this);

        mRealtimePresenter = new LiveListDataPresenter(realTimeFragment, livePresenter);
        mLiveResultPresenter = new LiveListDataPresenter(liveResultFragment, livePresenter);
        liveResultFragment.setArguments(bundle);
        // Both are registered before the channel check, so the all-tab fragment still receives
        // broadcasts even when it is not added to the pager.
        dataManager.registerObserver(realTimeFragment);
        dataManager.registerObserver(liveResultFragment);

        // Names are appended in step with fragments, because TabsAdapter pairs titles and pages
        // purely by index.
        if (!"Vipc-Mtsougou".equals(Common.getChannelID(getContext()))) {
            fragments.add(realTimeFragment);
            names.add("全部");
        }
        fragments.add(liveResultFragment);
        fragments.add(new DatabaseFragment());

        names.add(getString(R.string.liveResults));
        names.add(getString(R.string.liveDataBase));
        TabsAdapter mAdapter = new TabsAdapter(getChildFragmentManager(), names, fragments);

        mViewPager.setAdapter(mAdapter);
        mIndicator.setCustomView(false);

        mIndicator.setViewPager(mViewPager);
    }

    @Override
    public void receiveFirstPageData(@Nullable LiveLobbyInfo liveLobbyInfo, @Nullable LiveLobbyArticlesModel articlesModel) {
        // Broadcasting happens before the loop starts. With the football extras, getFirstData
        // issues up to three requests, so this runs several times, but loopHasStarted keeps a
        // single loop.
        dataManager.notifyObserver(liveLobbyInfo, articlesModel);
        // While paused, the loop waits for onResume, so no executor outlives the fragment.
        if (isResumed()) {
            startLooping();
        }
    }

    private void startLooping() {
        if (!loopHasStarted) {
            // Only one task is ever scheduled on this pool.
            mScheduledExecutorService = Executors.newScheduledThreadPool(5);
            // The first refresh runs 10 seconds after start and then every 10 seconds, on an
            // executor thread rather than the main thread.
            mScheduledFuture = mScheduledExecutorService.scheduleAtFixedRate(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (mRealtimePresenter != null) {
                                mRealtimePresenter.onStatusRefresh(getTagString());
                            }
                        }
                    }, 10, 10, TimeUnit.SECONDS);
            loopHasStarted = true;
        }
    }

    public void getFirstData() {
        // isAdded skips requests when the fragment is not attached to an activity; each call goes
        // through MainLiveTabsPresenter and ends in startRequesting, then stopRequesting.
        if (mRealTimeBDPresenter != null && isAdded()) {
            mRealTimeBDPresenter.getFirstPageData(getTagString());
        }
        if (mRealTimeJCPresenter != null && isAdded()) {
            mRealTimeJCPresenter.getFirstPageData(getTagString());
        }
        if (mRealtimePresenter != null && isAdded()) {
            mRealtimePresenter.getFirstPageData(getTagString());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopLooping();
    }

    private void stopLooping() {
        // cancel(true) interrupts a refresh in progress, and shutdown lets the pool threads end;
        // the service is nulled so the next startLooping builds a new one.
        loopHasStarted = false;
        mScheduledFuture.cancel(true);
        mScheduledExecutorService.shutdown();
        mScheduledExecutorService = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        startLooping();
    }

    /**
     * getItem and getPageTitle index two parallel lists, so names and fragments must have equal
     * length and matching order.
     */
    class TabsAdapter extends FragmentPagerAdapter {
        private List<String> mNames;
        private List<BaseFragment> mFragments;

        public TabsAdapter(FragmentManager fm, List<String> names, List<BaseFragment> fragments) {
            super(fm);
            mNames = names;
            mFragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mNames.get(position);
        }
    }

    @Override
    public void startRequesting() {
        // Posting to the ViewPager runs the calls on the UI thread's queue whatever thread calls
        // this.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                // The result and all presenters are always created in onCreateView, so only the
                // optional BD and JC presenters need a null check.
                mLiveResultPresenter.getView().startRequesting();
                mRealtimePresenter.getView().startRequesting();
                if (mRealTimeBDPresenter != null) {
                    mRealTimeBDPresenter.getView().startRequesting();
                }
                if (mRealTimeJCPresenter != null) {
                    mRealTimeJCPresenter.getView().startRequesting();
                }
            }
        });
    }

    @Override
    public void stopRequesting() {
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                mLiveResultPresenter.getView().stopRequesting();
                mRealtimePresenter.getView().stopRequesting();
                if (mRealTimeBDPresenter != null) {
                    mRealTimeBDPresenter.getView().stopRequesting();
                }
                if (mRealTimeJCPresenter != null) {
                    mRealTimeJCPresenter.getView().stopRequesting();
                }
            }
        });
    }

    public void startMatchFilterActivity() {
        // Tab positions follow the insertion order in onCreateView. Without the extra two tabs, 0
        // is the all tab and 1 is results. With them, they are at 2 and 3. A channel without the
        // all tab has every later tab one position to the left, so those positions move up one.
        int allTabSkipped = "Vipc-Mtsougou".equals(Common.getChannelID(getContext())) ? 1 : 0;
        if (VersionCheckingManager.getInstance().getCheckStatus(getActivity()) || !"football".equals(getTagString())) {
            // Example without the extra tabs on the channel that skips the all tab: the pages are
            // results and database. Item 0 becomes 1 and opens the results filter; item 1 becomes
            // 2 and falls to the all presenter.
            switch (mViewPager.getCurrentItem() + allTabSkipped) {
                case 0:
                    mRealtimePresenter.startMatchFilterActivity();
                    break;
                case 1:
                    mLiveResultPresenter.startMatchFilterActivity();
                    break;
                default:
                    mRealtimePresenter.startMatchFilterActivity();
                    break;
            }
        } else {
            // Example with the extra tabs on the channel that skips the all tab: BD 0, JC 1,
            // results 2, database 3. Item 2 becomes 3 and opens the results filter; item 3 becomes
            // 4 and falls to the default.
            switch (mViewPager.getCurrentItem() < 2 ? mViewPager.getCurrentItem() : mViewPager.getCurrentItem() + allTabSkipped) {
                case 0:
                    if (mRealTimeBDPresenter != null) {
                        mRealTimeBDPresenter.startMatchFilterActivity();
                    }
                    break;
                case 1:
                    if (mRealTimeJCPresenter != null) {
                        mRealTimeJCPresenter.startMatchFilterActivity();
                    }
                    break;
                case 2:
                    mRealtimePresenter.startMatchFilterActivity();
                    break;
                case 3:
                    mLiveResultPresenter.startMatchFilterActivity();
                    break;
                default:
                    mRealtimePresenter.startMatchFilterActivity();
                    break;
            }
        }
    }

    @Override
    public Context getViewModelContext() {
        // Returns the application context, not the activity, so the presenter's debug report does
        // not depend on the activity still being alive.
        return getApplicationContext();
    }
}
