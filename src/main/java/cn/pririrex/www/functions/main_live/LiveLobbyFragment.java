/*
 * Hosts two child match lists under one toolbar and switches between them with a radio group. Each
 * list is created the first time its button is checked; after that it is only shown, and the other
 * list is hidden. The toolbar's filter action is visible only while football is selected and
 * forwards to the football list. When the version check reports false, it requests a floating
 * advert that appears over the lobby and swaps to a second image thirty seconds later. The
 * fragment stays registered on EventBus from onCreate to onDestroy, and a FromHomeBack event
 * reloads the lists.
 */
package cn.pririrex.www.functions.main_live;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentTransaction;

import cn.pririrex.www.callback.ToolbarLeftIconClickListener;
import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.event.FromHomeBack;
import cn.pririrex.www.event.HeartBeatEvent;
import cn.pririrex.www.event.IndicatorEvent;
import cn.pririrex.www.event.NotificationSwitchSettingEvent;
import cn.pririrex.www.fragments.BaseFragment;
import cn.pririrex.www.functions.MainActivity;
import cn.pririrex.www.functions.image_browser.PhotoView;
import cn.pririrex.www.functions.left_side_menu.ToolbarLeftAvatarView;
import cn.pririrex.www.functions.version_check.VersionCheckingManager;
import cn.pririrex.www.manager.MessageCenterManager;
import cn.pririrex.www.utils.AppClickListener;
import cn.pririrex.www.utils.CircleCommonMethod;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.ImageLoaderUtil;
import cn.pririrex.www.utils.MyRetrofitCallback;
import cn.pririrex.www.utils.StringUtils;

import com.app.vipc.R;
import com.umeng.analytics.MobclickAgent;

import data.VipcDataClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class LiveLobbyFragment extends BaseFragment {

    public final static String TAG = "LiveLobbyFragment";

    /**
     * Set in onCreateView, then released and cleared in onDestroy.
     */
    private ToolbarLeftAvatarView toolbarLeftAvatarView;

    /**
     * Each child stays null until its radio button is first checked. After that, the same instance
     * is shown or hidden rather than recreated.
     */
    private MainLiveFootballFragment mMainLiveFootballFragment;
    private MainLiveBasketBallFragment mMainLiveBasketBallFragment;

    /**
     * Loaded only when an advert image is shown. It is played thirty seconds later, and its end
     * swaps in the after-click image.
     */
    private Animation animClose;
    private MenuItem menuItem;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unregistered in onDestroy, so the @Subscribe handlers below run for the whole span
        // between the two.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_live_lobby);
        // Keeps the first item of menu_filter so the radio listener can hide it for basketball. A
        // tap forwards to the football list, which exists by then because football is checked at
        // the end of this method.
        menuItem = initToolbar("", item -> {
            if (item.getItemId() == R.id.action_right1) {
                mMainLiveFootballFragment.startMatchFilterActivity();

                return true;
            }
            return false;
        }, R.menu.menu_filter).getMenu().getItem(0);

        toolbarLeftAvatarView = (ToolbarLeftAvatarView) findViewById(R.id.toolbarAvatar);
        toolbarLeftAvatarView.setMessageCenterManager(MessageCenterManager.Map.TOOLBAR_AVATAR_THREE);
        RadioGroup mRadioGroup = (RadioGroup) findViewById(R.id.radioGroup);

        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Each change builds a new transaction and commits it synchronously, so the added or
            // shown child is in place before the listener continues.
            FragmentTransaction fragTransaction = getChildFragmentManager().beginTransaction();
            // Records which list is shown, 1 for football and 2 for basketball, and stays 0 if
            // neither id matched. The value is sent as the IndicatorEvent.
            int index = 0;

            menuItem.setVisible(checkedId == R.id.football);

            switch (checkedId) {
                case R.id.football:
                    index = 1;
                    MobclickAgent.onEvent(getContext(), "v6_live_list_football");
                    if (mMainLiveFootballFragment == null) {
                        mMainLiveFootballFragment = new MainLiveFootballFragment();
                        // On the first football selection there is nothing to hide, because
                        // football is checked before basketball can be, so the transaction only
                        // adds.
                        fragTransaction.add(R.id.containerLayout, mMainLiveFootballFragment).commitNowAllowingStateLoss();
                    } else {
                        fragTransaction.show(mMainLiveFootballFragment);
                        if (mMainLiveBasketBallFragment != null) {
                            fragTransaction.hide(mMainLiveBasketBallFragment);
                        }
                        fragTransaction.commitNowAllowingStateLoss();
                    }
                    break;
                case R.id.basketball:
                    index = 2;
                    MobclickAgent.onEvent(getContext(), "v6_live_list_basketball");
                    if (mMainLiveBasketBallFragment == null) {
                        mMainLiveBasketBallFragment = new MainLiveBasketBallFragment();
                        // Adding the new list and hiding football share one transaction, so both
                        // lists are never visible at once.
                        fragTransaction.add(R.id.containerLayout, mMainLiveBasketBallFragment);
                        if (mMainLiveFootballFragment != null) {
                            fragTransaction.hide(mMainLiveFootballFragment);
                        }
                        fragTransaction.commitNowAllowingStateLoss();
                    } else {
                        fragTransaction.show(mMainLiveBasketBallFragment);
                        if (mMainLiveFootballFragment != null) {
                            fragTransaction.hide(mMainLiveFootballFragment);
                        }
                        fragTransaction.commitNowAllowingStateLoss();
                    }
                    break;
            }

            // Both the initial check in onCreateView and later taps reach this point. The event is
            // posted only while CURRENT_PAGE is 3.
            if (MainActivity.CURRENT_PAGE == 3) {
                EventBus.getDefault().post(new IndicatorEvent(index));
            }
        });

        // Checking football fires the listener above, which creates the football list and makes
        // the filter item visible.
        mRadioGroup.check(R.id.football);

        // The advert is requested only when the version check reports false.
        if (!VersionCheckingManager.getInstance().getCheckStatus(getContext())) {
            showAdvert();
        }
    }


    /**
     * Reloads only the children that were created and are still attached, so a list never opened
     * is skipped.
     */
    public void onRefreshAll() {
        if (mMainLiveFootballFragment != null && mMainLiveFootballFragment.isAdded()) {
            mMainLiveFootballFragment.getFirstData();
        }

        if (mMainLiveBasketBallFragment != null && mMainLiveBasketBallFragment.isAdded()) {
            mMainLiveBasketBallFragment.getFirstData();
        }
    }

    private void showAdvert() {
        VipcDataClient.getInstance().getSetting().getAdvert("home-live-float").enqueue(new MyRetrofitCallback<AdvertInfo>() {

            @Override
            protected void responseSuccessful(Response<AdvertInfo> response) {

                // Nothing is shown when the body or its content is missing, or when the image is
                // blank.
                if (response.body() == null || response.body().getContent() == null) return;

                final PhotoView datiIv = (PhotoView) findViewById(R.id.datiIv);

                final AdvertInfo.Content content = response.body().getContent();

                if (content != null && StringUtils.isBlank(content.getImage())) return;

                animClose = AnimationUtils.loadAnimation(getActivity(), R.anim.dati_enter_close);

                animClose.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Runs when the close animation ends and replaces the advert with the
                        // after-click image through the same URL conversion.
                        ImageLoaderUtil.loadImage(getApplicationContext(),
                                Common.AnalyseImageURL(content.getAfterClickImage()),
                                R.drawable.default_advert2, 0, datiIv);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                datiIv.setVisibility(View.VISIBLE);

                // The first image uses default_advert1 as its placeholder; the later after-click
                // image uses default_advert2.
                ImageLoaderUtil.loadImage(getApplicationContext(), Common.AnalyseImageURL(content.getImage()),
                        R.drawable.default_advert1, 0, datiIv);

                // AppClickListener is given the advert's app data and the context; this override
                // only adds the analytics event for the click.
                datiIv.setOnClickListener(new AppClickListener(content.getApp(), getApplicationContext()) {
                    @Override
                    public void myAppOnClick(View clickedView) {
                        MobclickAgent.onEvent(clickedView.getContext(), "v6_live_list_advert_right");
                    }
                });

                // 延迟消失
                datiIv.postDelayed(() -> datiIv.startAnimation(animClose), 30 * 1000);
            }

            // Unsuccessful responses and network failures are ignored, and no advert appears.
            @Override
            protected void responseFail(Response<AdvertInfo> response) {

            }

            @Override
            public void onFailure(Call<AdvertInfo> call, Throwable t) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering comes before the avatar view is cleared, because the HeartBeatEvent
        // handler dereferences toolbarLeftAvatarView and must stop receiving events first.
        EventBus.getDefault().unregister(this);
        if (toolbarLeftAvatarView != null) {
            toolbarLeftAvatarView.release(MessageCenterManager.Map.TOOLBAR_AVATAR_THREE);
        }
        toolbarLeftAvatarView = null;
    }

    /**
     * Must be called between onCreateView and onDestroy, while the avatar view exists.
     */
    public void setToolbarLeftIconClickListener(ToolbarLeftIconClickListener listener) {
        toolbarLeftAvatarView.setToolbarLeftIconClickListener(listener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NotificationSwitchSettingEvent event) {
        CircleCommonMethod.settingDialog(getActivity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HeartBeatEvent event) {
        // Stops the avatar view's animations on every heartbeat event.
        toolbarLeftAvatarView.stopAnimations(getContext());
    }

    /**
     * Also receives the IndicatorEvent this fragment posts itself, but does nothing with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IndicatorEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FromHomeBack event) {

        // Any non-null FromHomeBack event reloads every child list that is currently attached.
        if (event != null) {
            onRefreshAll();
        }
    }
}
