/*
 * Base binding for layout_hot_match_item_detail. It exposes seven views of the layout as public
 * final fields and holds two variables, a HotMatchModel and a nullable Boolean. A subclass
 * constructor hands in the views it has already mapped, and callers can then reach them directly.
 * The variable setters are abstract, and the getters return the last stored values, or null before
 * any set. The inflate and bind overloads create or wrap the view tree for this layout.
 */
package com.app.vipc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cai88.entities.HotMatchModel;

import com.app.vipc.R;

/**
 * A hot match of layout_hot_match_item_detail: league, time and the two teams with their
 * pictures; the variables are the match (model) and isFootballCode.
 */
public abstract class LayoutHotMatchItemDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageIv1;

  @NonNull
  public final ImageView imageIv2;

  @NonNull
  public final TextView nameTv1;

  @NonNull
  public final TextView nameTv2;

  @NonNull
  public final TextView tvMatchInfo;

  @NonNull
  public final TextView tvMatchTime;

  @NonNull
  public final TextView tvVs;

  @Nullable
  protected HotMatchModel mModel;

  /**
   * This is a boxed Boolean, so it can be null as well as true or false. A caller must check for
   * null before unboxing it.
   */
  @Nullable
  protected Boolean mIsFootballCode;

  /**
   * Stores each view argument in the field of the same name, in parameter order. Nothing here
   * checks that the views come from this layout.
   */
  protected LayoutHotMatchItemDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageIv1, ImageView imageIv2, TextView nameTv1,
      TextView nameTv2, TextView tvMatchInfo, TextView tvMatchTime, TextView tvVs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIv1 = imageIv1;
    this.imageIv2 = imageIv2;
    this.nameTv1 = nameTv1;
    this.nameTv2 = nameTv2;
    this.tvMatchInfo = tvMatchInfo;
    this.tvMatchTime = tvMatchTime;
    this.tvVs = tvVs;
  }

  /**
   * Abstract: storing the model and scheduling a refresh of the views are up to the subclass.
   */
  public abstract void setModel(@Nullable HotMatchModel model);

  @Nullable
  public HotMatchModel getModel() {
    return mModel;
  }

  public abstract void setIsFootballCode(@Nullable Boolean isFootballCode);

  @Nullable
  public Boolean getIsFootballCode() {
    return mIsFootballCode;
  }

  @NonNull
  public static LayoutHotMatchItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHotMatchItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHotMatchItemDetailBinding>inflateInternal(inflater, R.layout.layout_hot_match_item_detail, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHotMatchItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHotMatchItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the root view itself.
    return ViewDataBinding.<LayoutHotMatchItemDetailBinding>inflateInternal(inflater, R.layout.layout_hot_match_item_detail, null, false, component);
  }

  public static LayoutHotMatchItemDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHotMatchItemDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout, cast to this type.
    return (LayoutHotMatchItemDetailBinding)bind(component, view, R.layout.layout_hot_match_item_detail);
  }
}
