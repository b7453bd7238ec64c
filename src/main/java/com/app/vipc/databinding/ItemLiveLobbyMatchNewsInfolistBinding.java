/*
 * Entry points that give a binding for the item_live_lobby_match_newsinfolist layout. The inflate
 * overloads build the view tree, and the bind overloads wrap a view already inflated from that
 * layout. Overloads without a component argument pass DataBindingUtil's default component on to
 * the deprecated ones, which hand the layout id to ViewDataBinding.
 */
package com.app.vipc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.vipc.R;

/**
 * Holds the root of item_live_lobby_match_newsinfolist. No variables.
 */
public abstract class ItemLiveLobbyMatchNewsInfolistBinding extends ViewDataBinding {
  /**
   * Passes the local field count on to ViewDataBinding; ItemLiveLobbyMatchNewsInfolistBindingImpl
   * passes 0.
   */
  protected ItemLiveLobbyMatchNewsInfolistBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemLiveLobbyMatchNewsInfolistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLiveLobbyMatchNewsInfolistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only supplies layout parameters, and the caller must
    // add the returned root itself.
    return ViewDataBinding.<ItemLiveLobbyMatchNewsInfolistBinding>inflateInternal(inflater, R.layout.item_live_lobby_match_newsinfolist, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveLobbyMatchNewsInfolistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLiveLobbyMatchNewsInfolistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated without a container's layout parameters and is
    // not attached.
    return ViewDataBinding.<ItemLiveLobbyMatchNewsInfolistBinding>inflateInternal(inflater, R.layout.item_live_lobby_match_newsinfolist, null, false, component);
  }

  public static ItemLiveLobbyMatchNewsInfolistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveLobbyMatchNewsInfolistBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLiveLobbyMatchNewsInfolistBinding)bind(component, view, R.layout.item_live_lobby_match_newsinfolist);
  }
}
