package cn.pririrex.www.functions.advertisement;

import android.content.Context;
import android.widget.TextView;

import cn.pririrex.www.holders.RecyclerViewHolder;

import com.app.vipc.R;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.umeng.analytics.MobclickAgent;

/**
 * Puts the ad kits' adverts into the app's views.
 */
public class AdvertisementManager {

    /**
     * Shows a Toutiao feed ad in a row of item_main_news_ad_small_pic; a click is counted under
     * clickEvent.
     */
    public static void getTTFeedAdView4SmallOrBigPic(Context context, RecyclerViewHolder holder, TTFeedAd ad, String clickEvent) {
        if (ad == null) {
            return;
        }
        ((TextView) holder.itemView.findViewById(R.id.adTitle)).setText(ad.getTitle());
        holder.itemView.setOnClickListener(v -> MobclickAgent.onEvent(context, clickEvent));
    }
}
