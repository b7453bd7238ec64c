/*
 * Binds a mixed list to two row layouts. ITEM rows show a person's avatar, name, hit-rate text,
 * price and title, and open a web page when tapped. EMPTY rows show a fixed no-recommendation
 * message. Each entry reports its type through MultiItemEntity, and convert switches on the same
 * two constants to decide how to fill the row. The tid given at construction goes with every page
 * opened from a row.
 */
package cn.pririrex.www.functions.liveroom.daren;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.entities.LiveRoomDarenInfo;
import cn.pririrex.www.utils.ImageLoaderUtil;
import cn.pririrex.www.views.CircleImageView;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class LiveRoomDarenAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public final static int ITEM = 1;

    public final static int EMPTY = 2;

    /**
     * Set once by the constructor and sent as the "tid" extra with each page opened from an ITEM
     * row.
     */
    private String tid = "";

    public LiveRoomDarenAdapter(List<MultiItemEntity> data, String tid) {
        super(data);
        this.tid = tid;
        // Maps each type constant to its row layout, so an entry's reported type decides which
        // layout convert receives.
        addItemType(ITEM, R.layout.item_daren_forecast);
        addItemType(EMPTY, R.layout.data_empty_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case ITEM:

                // Only ITEM rows reach this cast, so every entry reporting type ITEM must be a
                // LiveRoomDarenItemInfo, or a ClassCastException is thrown.
                LiveRoomDarenInfo.ModelBean.LiveRoomDarenItemInfo darenItemInfo =
                        (LiveRoomDarenInfo.ModelBean.LiveRoomDarenItemInfo) item;

                Context ctx = helper.itemView.getContext();
                CircleImageView avatar = helper.getView(R.id.avatar);

                ImageLoaderUtil.loadImage(ctx, darenItemInfo.getPic(),
                        R.drawable.new_avatar_place_holder, 0, avatar);

                helper.setText(R.id.nameTv, darenItemInfo.getNickname());

                TextView zhanjiTv = helper.getView(R.id.zhanjiTv);

                // getItem2 fills zhanjiTv and getItem1 fills infoTv3 under the fixed "命中率" label.
                // All three views are written only when the forecast text exists.
                if (darenItemInfo.getForecasttext() != null) {
                    zhanjiTv.setText(darenItemInfo.getForecasttext().getItem2());
                    helper.setText(R.id.infoTv2, "命中率");
                    helper.setText(R.id.infoTv3, darenItemInfo.getForecasttext().getItem1());
                }

                helper.setText(R.id.payMoneyTv, darenItemInfo.getPrice());

                helper.setText(R.id.titleTv, darenItemInfo.getTitle());

                // The listener captures this row's URL and the adapter's tid. Each bind sets a new
                // listener, so a reused view always opens the URL of the entry it currently shows.
                helper.itemView.setOnClickListener(v -> ctx.startActivity(new Intent(ctx, BrowserWebviewActivity.class)
                        .putExtra("webview_params", darenItemInfo.getUrl()).putExtra("tid", tid)));

                break;

            case EMPTY:
                helper.setText(R.id.text, "本场比赛暂无专家推荐");
                break;

            default:
                break;
        }
    }
}
