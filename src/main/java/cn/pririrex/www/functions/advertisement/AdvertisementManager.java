package cn.pririrex.www.functions.advertisement;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.pririrex.www.holders.RecyclerViewHolder;

import com.app.vipc.R;
import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * Makes the SDK adverts the screens show. A banner is made for one of the app's ad positions and
 * tells its listener when its ad is in; when no ad comes, the SDK's failure callback only logs.
 */
public class AdvertisementManager {
    private static final String TAG = "AdvertisementManager";

    /** The banner of the lottery results history (开奖历史). */
    public static final String AD_POSITION_KJ_HISTORY = "kj-history";

    /** Told when a banner's ad is in. */
    public interface BannerListener {
        void onAdReceived();
    }

    /** Told of the ad a Toutiao banner request got. */
    public interface TTBannerListener {
        void onAdLoaded(TTFeedAd ad);
    }

    public static AdView getBaiduBannerView(Activity activity, String posId, final BannerListener listener) {
        AdView adView = new AdView(activity, posId);
        adView.setListener(new AdViewListener() {
            @Override
            public void onAdShow() {
                listener.onAdReceived();
            }

            @Override
            public void onAdFailed(String reason) {
                Log.d(TAG, "baidu banner " + posId + ": " + reason);
            }
        });
        return adView;
    }

    /**
     * The caller starts the load with loadAD().
     */
    public static UnifiedBannerView getGdtBannerView(Activity activity, String posId, final BannerListener listener) {
        return new UnifiedBannerView(activity, posId, new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
                listener.onAdReceived();
            }

            @Override
            public void onNoAD(AdError error) {
                Log.d(TAG, "gdt banner " + posId + ": " + error.getErrorCode() + " " + error.getErrorMsg());
            }
        });
    }

    public static void getTTBannerView(Activity activity, String codeId, final TTBannerListener listener) {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setImageAcceptedSize(640, 100).build();
        TTAdSdk.getAdManager().createAdNative(activity).loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "tt banner " + codeId + ": " + code + " " + message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                if (ads != null && !ads.isEmpty()) {
                    listener.onAdLoaded(ads.get(0));
                }
            }
        });
    }

    /**
     * Shows a Toutiao ad in bannerView (an item_ad_banner_pic), which is on screen: events are the
     * analytics events of a click and of the show.
     */
    public static void executeTTNativeAdView4Banner(final Activity activity, View bannerView, TTFeedAd ad, final String[] events) {
        ((TextView) bannerView.findViewById(R.id.ad_banner_title)).setText(ad.getTitle());
        bannerView.setVisibility(View.VISIBLE);
        bannerView.setOnClickListener(v -> MobclickAgent.onEvent(activity, events[0]));
        MobclickAgent.onEvent(activity, events[1]);
    }

    /**
     * Shows a Toutiao feed ad in a list row of item_main_news_ad_small_pic; a click is counted
     * under clickEvent.
     */
    public static void getTTFeedAdView4SmallOrBigPic(Context context, RecyclerViewHolder holder, TTFeedAd ad, String clickEvent) {
        if (ad == null) {
            return;
        }
        ((TextView) holder.itemView.findViewById(R.id.adTitle)).setText(ad.getTitle());
        holder.itemView.setOnClickListener(v -> MobclickAgent.onEvent(context, clickEvent));
    }
}
