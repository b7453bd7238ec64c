/*
 * Declares the seven views of item_live_lobby_match and the bindable info variable, whose setter a
 * subclass implements. The static inflate and bind methods create the binding through
 * ViewDataBinding with this layout's id. A caller gets an instance that way and then calls setInfo
 * to fill the row.
 */
package com.app.vipc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.pririrex.www.entities.LiveMatchInfo;

import com.app.vipc.R;

/**
 * Holds the views of item_live_lobby_match, the row of an other-type event; its variable is the match (info).
 */
public abstract class ItemLiveLobbyMatchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnYuyue;

  @NonNull
  public final TextView displayState;

  @NonNull
  public final TextView hcName;

  @NonNull
  public final TextView tvMatchLeague;

  @NonNull
  public final TextView tvMatchTime;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView vcName;

  @Bindable
  protected LiveMatchInfo mInfo;

  /**
   * The seven views arrive in field-name order: one ImageView, then six TextViews. Swapping two of
   * the TextViews would still compile and wire the wrong view.
   */
  protected ItemLiveLobbyMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnYuyue,
      TextView displayState,
      TextView hcName,
      TextView tvMatchLeague,
      TextView tvMatchTime,
      TextView tvScore,
      TextView vcName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnYuyue = btnYuyue;
    this.displayState = displayState;
    this.hcName = hcName;
    this.tvMatchLeague = tvMatchLeague;
    this.tvMatchTime = tvMatchTime;
    this.tvScore = tvScore;
    this.vcName = vcName;
  }

  /**
   * Implemented by the subclass, which also schedules the row's rebind.
   */
  public abstract void setInfo(@Nullable LiveMatchInfo info);

  @Nullable
  public LiveMatchInfo getInfo() {
    return mInfo;
  }

  /**
   * Uses the default component. root supplies layout params and, with attachToRoot true, also
   * receives the row.
   */
  @NonNull
  public static ItemLiveLobbyMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLiveLobbyMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLiveLobbyMatchBinding>inflateInternal(inflater, R.layout.item_live_lobby_match, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveLobbyMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLiveLobbyMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLiveLobbyMatchBinding>inflateInternal(inflater, R.layout.item_live_lobby_match, null, false, component);
  }

  /**
   * For a view already inflated from item_live_lobby_match, such as a reused row.
   */
  public static ItemLiveLobbyMatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveLobbyMatchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLiveLobbyMatchBinding)bind(component, view, R.layout.item_live_lobby_match);
  }
}
