package cn.pririrex.www.adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base of the adapters that RecyclerViewLoadingManager pages: one row per item of the screen's
 * list, which the screen keeps and fills.
 */
public abstract class RecyclerViewBaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final List<T> mList;

    public RecyclerViewBaseAdapter(List<T> list) {
        mList = list;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
