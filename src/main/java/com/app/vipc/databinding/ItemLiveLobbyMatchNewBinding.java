/*
 * Declares the twenty-one views of item_live_lobby_match_new and two bindable variables, info and
 * isCheck, whose setters a subclass implements. The static inflate and bind methods create an
 * instance through ViewDataBinding with this layout's id, and a caller then sets the variables.
 */
package com.app.vipc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.pririrex.www.entities.LiveMatchInfo;

import com.app.vipc.R;

/**
 * Holds the views of item_live_lobby_match_new, a match row; its variables are the match (info) and the review status (isCheck).
 */
public abstract class ItemLiveLobbyMatchNewBinding extends ViewDataBinding {
  /**
   * View fields are final and public. Each one is set exactly once, in the constructor.
   */
  @NonNull
  public final LinearLayout analysisPnl;

  @NonNull
  public final TextView btnPlay;

  @NonNull
  public final ImageView btnYuyue;

  @NonNull
  public final TextView compTime;

  @NonNull
  public final TextView displayState;

  @NonNull
  public final RelativeLayout displayStatePnl;

  @NonNull
  public final TextView hcName;

  @NonNull
  public final TextView hcScore;

  @NonNull
  public final ImageView ivAnimLive;

  @NonNull
  public final LinearLayout markbookPnl;

  @NonNull
  public final RelativeLayout matchPnl;

  @NonNull
  public final RelativeLayout namePnl;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView tvAnalysisCount;

  @NonNull
  public final TextView tvMatchLeague;

  @NonNull
  public final TextView tvMatchResult;

  @NonNull
  public final TextView tvMatchSection;

  @NonNull
  public final TextView tvMatchTime;

  @NonNull
  public final TextView vcName;

  /**
   * A boxed Boolean with three states: null before setIsCheck runs or when null is passed,
   * otherwise true or false. Unboxing it while it is null throws.
   */
  @Bindable
  protected Boolean mIsCheck;

  /**
   * Null until setInfo stores a match.
   */
  @Bindable
  protected LiveMatchInfo mInfo;

  /**
   * The twenty-one views come in field-name order. Fourteen of them are TextViews, so two swapped
   * arguments would still compile and wire the wrong view.
   */
  protected ItemLiveLobbyMatchNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout analysisPnl,
      TextView btnPlay,
      ImageView btnYuyue,
      TextView compTime,
      TextView displayState,
      RelativeLayout displayStatePnl,
      TextView hcName,
      TextView hcScore,
      ImageView ivAnimLive,
      LinearLayout markbookPnl,
      RelativeLayout matchPnl,
      RelativeLayout namePnl,
      TextView state,
      TextView time,
      TextView tipTv,
      TextView tvAnalysisCount,
      TextView tvMatchLeague,
      TextView tvMatchResult,
      TextView tvMatchSection,
      TextView tvMatchTime,
      TextView vcName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.analysisPnl = analysisPnl;
    this.btnPlay = btnPlay;
    this.btnYuyue = btnYuyue;
    this.compTime = compTime;
    this.displayState = displayState;
    this.displayStatePnl = displayStatePnl;
    this.hcName = hcName;
    this.hcScore = hcScore;
    this.ivAnimLive = ivAnimLive;
    this.markbookPnl = markbookPnl;
    this.matchPnl = matchPnl;
    this.namePnl = namePnl;
    this.state = state;
    this.time = time;
    this.tipTv = tipTv;
    this.tvAnalysisCount = tvAnalysisCount;
    this.tvMatchLeague = tvMatchLeague;
    this.tvMatchResult = tvMatchResult;
    this.tvMatchSection = tvMatchSection;
    this.tvMatchTime = tvMatchTime;
    this.vcName = vcName;
  }

  public abstract void setIsCheck(@Nullable Boolean isCheck);

  @Nullable
  public Boolean getIsCheck() {
    return mIsCheck;
  }

  public abstract void setInfo(@Nullable LiveMatchInfo info);

  @Nullable
  public LiveMatchInfo getInfo() {
    return mInfo;
  }

  /**
   * Forwards with the default component to the four-argument form, which inflates
   * item_live_lobby_match_new through inflateInternal.
   */
  @NonNull
  public static ItemLiveLobbyMatchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLiveLobbyMatchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLiveLobbyMatchNewBinding>inflateInternal(inflater, R.layout.item_live_lobby_match_new, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: root is null and the tree is not attached.
   */
  @NonNull
  public static ItemLiveLobbyMatchNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLiveLobbyMatchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLiveLobbyMatchNewBinding>inflateInternal(inflater, R.layout.item_live_lobby_match_new, null, false, component);
  }

  /**
   * Turns an existing item_live_lobby_match_new view into a binding, using the default component.
   */
  public static ItemLiveLobbyMatchNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Form that takes an explicit component. The cast holds only for a view of this layout.
   */
  @Deprecated
  public static ItemLiveLobbyMatchNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLiveLobbyMatchNewBinding)bind(component, view, R.layout.item_live_lobby_match_new);
  }
}
