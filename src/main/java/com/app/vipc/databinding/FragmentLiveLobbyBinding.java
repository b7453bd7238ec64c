/*
 * Declares the view fields of the fragment_live_lobby layout and the static entry points that
 * create a binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout. The overloads without a component pass DataBindingUtil.getDefaultComponent(). bind
 * casts the library's lookup for an existing view, and the concrete subclass supplies the views
 * through the constructor.
 */
package com.app.vipc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.pririrex.www.functions.image_browser.PhotoView;

import com.app.vipc.R;

public abstract class FragmentLiveLobbyBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton basketball;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final PhotoView datiIv;

  @NonNull
  public final RadioButton football;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RelativeLayout topViewPlaceHolder;

  /**
   * Receives views that the subclass has already located and cast; the fields are final, so a
   * binding keeps the same view objects for its whole life.
   */
  protected FragmentLiveLobbyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton basketball, FrameLayout containerLayout, PhotoView datiIv,
      RadioButton football, RadioGroup radioGroup, RelativeLayout topViewPlaceHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basketball = basketball;
    this.containerLayout = containerLayout;
    this.datiIv = datiIv;
    this.football = football;
    this.radioGroup = radioGroup;
    this.topViewPlaceHolder = topViewPlaceHolder;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static FragmentLiveLobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveLobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveLobbyBinding>inflateInternal(inflater, R.layout.fragment_live_lobby, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no parent layout
   * parameters.
   */
  @NonNull
  public static FragmentLiveLobbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveLobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveLobbyBinding>inflateInternal(inflater, R.layout.fragment_live_lobby, null, false, component);
  }

  public static FragmentLiveLobbyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveLobbyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of this layout, and the result is cast to this type.
    return (FragmentLiveLobbyBinding)bind(component, view, R.layout.fragment_live_lobby);
  }
}
