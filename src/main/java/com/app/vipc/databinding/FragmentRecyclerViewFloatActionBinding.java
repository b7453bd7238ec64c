/*
 * Gives typed access to five views of fragment_recycler_view_float_action. Static factories build
 * the binding by passing this layout's id to the data-binding runtime. The subclass supplies the
 * views through the constructor. There are no setters, so callers only read the public fields.
 */
package com.app.vipc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oubowu.stickyitemdecoration.StickyHeadContainer;

import com.app.vipc.R;

/**
 * Holds the views of fragment_recycler_view_float_action: the list in its refresh layout and the floating day header. No variables.
 */
public abstract class FragmentRecyclerViewFloatActionBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once, in the constructor, from whatever the subclass
   * passes.
   */
  @NonNull
  public final LinearLayout flowShcView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final StickyHeadContainer shc;

  @NonNull
  public final TextView tvHeader;

  /**
   * The parameters follow field-name order. The subclass casts each one from its own slot in the
   * mapped bindings array.
   */
  protected FragmentRecyclerViewFloatActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout flowShcView,
      RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout,
      StickyHeadContainer shc,
      TextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowShcView = flowShcView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.shc = shc;
    this.tvHeader = tvHeader;
  }

  /**
   * Inflates into root. With attachToRoot true, the new tree is added to root; otherwise root only
   * lends its layout params.
   */
  @NonNull
  public static FragmentRecyclerViewFloatActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument lets a caller use a data-binding component other than the default one.
   */
  @Deprecated
  @NonNull
  public static FragmentRecyclerViewFloatActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecyclerViewFloatActionBinding>inflateInternal(inflater, R.layout.fragment_recycler_view_float_action, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null root and attachToRoot false.
   */
  @NonNull
  public static FragmentRecyclerViewFloatActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecyclerViewFloatActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRecyclerViewFloatActionBinding>inflateInternal(inflater, R.layout.fragment_recycler_view_float_action, null, false, component);
  }

  public static FragmentRecyclerViewFloatActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to an existing view. The cast holds when the view came from this layout.
   */
  @Deprecated
  public static FragmentRecyclerViewFloatActionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRecyclerViewFloatActionBinding)bind(component, view, R.layout.fragment_recycler_view_float_action);
  }
}
