/*
 * Base binding for layout_live_lobby_header. It exposes the layout's date icon, its text view and
 * its LinearLayout root as fields and has no variables to set. The inflate overloads create the
 * view tree, and bind wraps an existing one; both pass DataBindingUtil's default component when
 * none is given.
 */
package com.app.vipc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.vipc.R;

/**
 * Holds the views of layout_live_lobby_header, the row of a day header, the footer and the more-news row. No variables.
 */
public abstract class LayoutLiveLobbyHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dateIcon;

  /**
   * LayoutLiveLobbyHeaderBindingImpl fills this from slot 0 of its mapped views, which is the
   * layout's root.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvHeader;

  /**
   * The parameter root is the LinearLayout for the field, while _root is the view handed to
   * ViewDataBinding; they are separate arguments.
   */
  protected LayoutLiveLobbyHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dateIcon,
      LinearLayout root,
      TextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateIcon = dateIcon;
    this.root = root;
    this.tvHeader = tvHeader;
  }

  @NonNull
  public static LayoutLiveLobbyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLiveLobbyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLiveLobbyHeaderBinding>inflateInternal(inflater, R.layout.layout_live_lobby_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLiveLobbyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLiveLobbyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached.
    return ViewDataBinding.<LayoutLiveLobbyHeaderBinding>inflateInternal(inflater, R.layout.layout_live_lobby_header, null, false, component);
  }

  public static LayoutLiveLobbyHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLiveLobbyHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding registered for the view to this type.
    return (LayoutLiveLobbyHeaderBinding)bind(component, view, R.layout.layout_live_lobby_header);
  }
}
