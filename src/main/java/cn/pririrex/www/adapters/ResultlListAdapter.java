/*
 * Shows a game's draws below an optional banner. The constructor picks one banner view, and
 * headerCount turns its presence into 0 or 1. getItemCount, getItemViewType and getItem all shift
 * by that count, so draws sit at positions headerCount onward. The banner holder is a plain
 * RelativeLayout built in code, and binding moves the single banner view into whichever holder
 * shows it.
 */
package cn.pririrex.www.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.pririrex.www.entities.ResultInfo;

import com.app.vipc.R;
import com.baidu.mobads.AdView;
import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.List;

/**
 * The draws of one game: the banner ad, when there is one, in a header row (bannerContainer),
 * then one row per draw with its issue, date and numbers.
 */
public class ResultlListAdapter extends RecyclerViewBaseAdapter<ResultInfo> {
    private static final int TYPE_BANNER = 0;
    private static final int TYPE_RESULT = 1;

    private final View banner;

    public ResultlListAdapter(UnifiedBannerView bannerView, AdView adView, View bannerHeadView, List<ResultInfo> list, int category, String game) {
        super(list);
        // The first non-null of bannerView, adView and bannerHeadView wins; if all three are null
        // there is no header row.
        banner = bannerView != null ? bannerView : adView != null ? adView : bannerHeadView;
    }

    private int headerCount() {
        return banner != null ? 1 : 0;
    }

    /**
     * The draw shown at the adapter position.
     */
    public ResultInfo getItem(int position) {
        // Example: with a banner, adapter position 3 reads mList index 2; without one, it reads
        // index 3.
        return mList.get(position - headerCount());
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + headerCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position < headerCount() ? TYPE_BANNER : TYPE_RESULT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_BANNER) {
            view = new RelativeLayout(parent.getContext());
            view.setId(R.id.bannerContainer);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_result_list, parent, false);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_BANNER) {
            RelativeLayout container = (RelativeLayout) holder.itemView;
            // A View can have only one parent, so when the header is bound into a new container,
            // the banner is first taken off its old parent. Adding it while it is still attached
            // would throw IllegalStateException. If it is already in this container, nothing is
            // done.
            if (banner.getParent() != container) {
                if (banner.getParent() != null) {
                    ((ViewGroup) banner.getParent()).removeView(banner);
                }
                container.addView(banner);
            }
            return;
        }
        ResultInfo info = getItem(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.result_issue)).setText(view.getContext().getString(R.string.result_issue, info.getIssue()));
        ((TextView) view.findViewById(R.id.result_date)).setText(info.getDate());
        ((TextView) view.findViewById(R.id.result_numbers)).setText(info.getResult());
    }
}
