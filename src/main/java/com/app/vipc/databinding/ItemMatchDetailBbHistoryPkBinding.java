/*
 * Base binding for item_match_detail_bb_history_pk. It stores one match entry, a result string and
 * three int text colors. The setters are abstract, so storing a value and refreshing the views are
 * left to a subclass; the getters here read the protected fields back. The static inflate and bind
 * overloads create or wrap the view tree for this layout and fill in DataBindingUtil's default
 * component when none is passed.
 */
package com.app.vipc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.pririrex.www.entities.MatchDetailBbHistoryInfo;

import com.app.vipc.R;

/**
 * A past basketball meeting of item_match_detail_bb_history_pk. Its views have no ids; the
 * variables are the match (pk), the result and the three text colors.
 */
public abstract class ItemMatchDetailBbHistoryPkBinding extends ViewDataBinding {
  /**
   * Stays 0 until a subclass's setResultTextColor stores a value; the home and guest colors behave
   * the same way.
   */
  protected int mResultTextColor;

  @Nullable
  protected String mResult;

  protected int mHomeTextColor;

  /**
   * Null until a subclass's setPk stores an entry, so getPk can return null.
   */
  @Nullable
  protected MatchDetailBbHistoryInfo.ListEntity mPk;

  protected int mGuestTextColor;

  /**
   * Passes the local field count through unchanged; this class exposes no view fields to assign.
   */
  protected ItemMatchDetailBbHistoryPkBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setResultTextColor(int resultTextColor);

  public int getResultTextColor() {
    return mResultTextColor;
  }

  public abstract void setResult(@Nullable String result);

  @Nullable
  public String getResult() {
    return mResult;
  }

  public abstract void setHomeTextColor(int homeTextColor);

  public int getHomeTextColor() {
    return mHomeTextColor;
  }

  public abstract void setPk(@Nullable MatchDetailBbHistoryInfo.ListEntity pk);

  @Nullable
  public MatchDetailBbHistoryInfo.ListEntity getPk() {
    return mPk;
  }

  public abstract void setGuestTextColor(int guestTextColor);

  public int getGuestTextColor() {
    return mGuestTextColor;
  }

  @NonNull
  public static ItemMatchDetailBbHistoryPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMatchDetailBbHistoryPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMatchDetailBbHistoryPkBinding>inflateInternal(inflater, R.layout.item_match_detail_bb_history_pk, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMatchDetailBbHistoryPkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMatchDetailBbHistoryPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller places the root view itself.
    return ViewDataBinding.<ItemMatchDetailBbHistoryPkBinding>inflateInternal(inflater, R.layout.item_match_detail_bb_history_pk, null, false, component);
  }

  public static ItemMatchDetailBbHistoryPkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchDetailBbHistoryPkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout, cast to this type.
    return (ItemMatchDetailBbHistoryPkBinding)bind(component, view, R.layout.item_match_detail_bb_history_pk);
  }
}
