package cn.pririrex.www.holders;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a RecyclerViewAdapter. A row made from a binding layout holds its binding in both
 * fields, typed as the adapter's item and header bindings: each view type reads the one that its
 * layout is. A plain layout leaves both null.
 */
public class RecyclerViewHolder<I extends ViewDataBinding, H extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public I itemDataBinding;

    public H headerDataBinding;

    @SuppressWarnings("unchecked")
    public RecyclerViewHolder(View itemView, ViewDataBinding binding) {
        super(itemView);
        itemDataBinding = (I) binding;
        headerDataBinding = (H) binding;
    }
}
