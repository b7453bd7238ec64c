package cn.pririrex.www.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.pririrex.www.holders.RecyclerViewHolder;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of multi-type rows: each row's view type is its item type, and its layout is
 * getItemLayoutId of that type, bound through data binding when it is a binding layout.
 *
 * @param <T> the data a row carries
 * @param <E> the row
 * @param <I> the binding of the match rows
 * @param <H> the binding of the header rows
 * @param <N> the binding of the newer match rows
 * @param <L> the binding of the news list rows
 */
public abstract class RecyclerViewAdapter<T, E extends MultiItemEntity, I extends ViewDataBinding, H extends ViewDataBinding,
        N extends ViewDataBinding, L extends ViewDataBinding> extends RecyclerView.Adapter<RecyclerViewHolder> {

    protected List<E> mData;

    public RecyclerViewAdapter(List<E> data) {
        mData = data != null ? data : new ArrayList<>();
    }

    public abstract int getItemLayoutId(int viewType);

    public abstract void bindData(RecyclerViewHolder<I, H> holder, int viewType, int layoutPos, E item);

    public List<E> getData() {
        return mData;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layoutId = getItemLayoutId(viewType);
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        View view = binding != null ? binding.getRoot() : inflater.inflate(layoutId, parent, false);
        return new RecyclerViewHolder<>(view, binding);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        bindData(holder, getItemViewType(position), position, mData.get(position));
    }

    public void add(int position, E item) {
        mData.add(position, item);
        notifyItemInserted(position);
    }

    /** Appends one row and redraws the whole list. */
    public void addSetChanged(E item) {
        mData.add(item);
        notifyDataSetChanged();
    }

    /** Appends the rows of the next page. */
    public void addMoreData(List<E> data) {
        int start = mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }
}
