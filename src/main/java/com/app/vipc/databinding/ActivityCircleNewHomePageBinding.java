/*
 * Declares the typed view references and variable fields for the activity_circle_new_home_page
 * layout, and leaves the three variable setters abstract for a subclass. The static inflate and
 * bind methods all pass this layout's id to ViewDataBinding, so the data-binding runtime creates
 * the instance; callers do not call the constructor themselves.
 */
package com.app.vipc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.pririrex.www.entities.CircleUserInfo;
import cn.pririrex.www.views.CircleImageView;

import com.app.vipc.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * A user's circle home page of activity_circle_new_home_page: the collapsing header with avatar,
 * follow and fan counts, and the pages below; the variables are userInfo, isMySheet and newFans.
 */
public abstract class ActivityCircleNewHomePageBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView fans;

  @NonNull
  public final TextView focus;

  @NonNull
  public final CircleImageView personalHeadPortrait;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Null until setUserInfo stores a value, so getUserInfo may return null.
   */
  @Nullable
  protected CircleUserInfo mUserInfo;

  /**
   * These are primitives, so before their setters run they read false and 0.
   */
  protected boolean mIsMySheet;

  protected int mNewFans;

  /**
   * A subclass calls this with views already located in the inflated tree. The six views after
   * _localFieldCount must arrive in this signature's order.
   */
  protected ActivityCircleNewHomePageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, TextView fans, TextView focus,
      CircleImageView personalHeadPortrait, CollapsingToolbarLayout toolbarLayout,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.fans = fans;
    this.focus = focus;
    this.personalHeadPortrait = personalHeadPortrait;
    this.toolbarLayout = toolbarLayout;
    this.viewpager = viewpager;
  }

  public abstract void setUserInfo(@Nullable CircleUserInfo userInfo);

  @Nullable
  public CircleUserInfo getUserInfo() {
    return mUserInfo;
  }

  public abstract void setIsMySheet(boolean isMySheet);

  public boolean getIsMySheet() {
    return mIsMySheet;
  }

  public abstract void setNewFans(int newFans);

  public int getNewFans() {
    return mNewFans;
  }

  /**
   * Takes the component set through DataBindingUtil, if any, and hands off to the four-argument
   * form.
   */
  @NonNull
  public static ActivityCircleNewHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCircleNewHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCircleNewHomePageBinding>inflateInternal(inflater, R.layout.activity_circle_new_home_page, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityCircleNewHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCircleNewHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCircleNewHomePageBinding>inflateInternal(inflater, R.layout.activity_circle_new_home_page, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityCircleNewHomePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCircleNewHomePageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from activity_circle_new_home_page.
    return (ActivityCircleNewHomePageBinding)bind(component, view, R.layout.activity_circle_new_home_page);
  }
}
