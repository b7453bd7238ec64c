/*
 * Base binding for main_live_news_item. It exposes four views (a comment count text, an image, a
 * tag text and a title) and one bindable NewArticlesListItemInfo variable. A subclass constructor
 * supplies the mapped views. setInfo is abstract; in MainLiveNewsItemBindingImpl it stores the
 * value and schedules a rebind, and getInfo returns what was stored. The inflate and bind
 * overloads create or wrap the view tree.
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

import cn.pririrex.www.entities.home.NewArticlesListItemInfo;

import com.app.vipc.R;

/**
 * Holds the views of main_live_news_item, an article or advert row; its variable is the article (info).
 */
public abstract class MainLiveNewsItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView commentCount;

  /**
   * MainLiveNewsItemBindingImpl only maps this view by id and never sets its content, so other
   * code must fill the image.
   */
  @NonNull
  public final ImageView newsImage;

  @NonNull
  public final TextView newsTag;

  @NonNull
  public final TextView newsTitle;

  /**
   * MainLiveNewsItemBindingImpl reports changes to this field under id 18 through
   * notifyPropertyChanged.
   */
  @Bindable
  protected NewArticlesListItemInfo mInfo;

  protected MainLiveNewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commentCount,
      ImageView newsImage,
      TextView newsTag,
      TextView newsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentCount = commentCount;
    this.newsImage = newsImage;
    this.newsTag = newsTag;
    this.newsTitle = newsTitle;
  }

  public abstract void setInfo(@Nullable NewArticlesListItemInfo info);

  @Nullable
  public NewArticlesListItemInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static MainLiveNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainLiveNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainLiveNewsItemBinding>inflateInternal(inflater, R.layout.main_live_news_item, root, attachToRoot, component);
  }

  @NonNull
  public static MainLiveNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainLiveNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached.
    return ViewDataBinding.<MainLiveNewsItemBinding>inflateInternal(inflater, R.layout.main_live_news_item, null, false, component);
  }

  public static MainLiveNewsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainLiveNewsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding registered for the view to this type.
    return (MainLiveNewsItemBinding)bind(component, view, R.layout.main_live_news_item);
  }
}
