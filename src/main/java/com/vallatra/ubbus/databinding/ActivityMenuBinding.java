/*
 * An abstract typed holder for activity_menu with fifteen final, non-null references: four
 * LinearLayout containers, an ImageView, an included banner binding and nine TextViews. A subclass
 * passes the views it located to the protected constructor, which only stores them. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_menu. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.vallatra.ubbus.databinding;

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

import com.vallatra.ubbus.R;

/**
 * Typed references for activity_menu.
 */
public abstract class ActivityMenuBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnInfo;

  @NonNull
  public final LinearLayout btnLine;

  @NonNull
  public final LinearLayout btnStation;

  @NonNull
  public final LinearLayout btnSurvey;

  @NonNull
  public final ImageView imgMain;

  /**
   * A nested binding, not a view, so the banner's own views are reached through its fields.
   */
  @NonNull
  public final IncludeBannerBinding incBanner;

  /**
   * Of the eight tvBtn labels, only Info, Line, Station and Survey have a matching btn container
   * field. Board, Favorites, More and Nearby have none here.
   */
  @NonNull
  public final TextView tvBtnBoard;

  @NonNull
  public final TextView tvBtnFavorites;

  @NonNull
  public final TextView tvBtnInfo;

  @NonNull
  public final TextView tvBtnLine;

  @NonNull
  public final TextView tvBtnMore;

  @NonNull
  public final TextView tvBtnNearby;

  @NonNull
  public final TextView tvBtnStation;

  @NonNull
  public final TextView tvBtnSurvey;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters come in the same order as the fields, which is alphabetical by name. Eleven of them
   * share the types TextView or LinearLayout, so a swapped argument still compiles but misplaces
   * views.
   */
  protected ActivityMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnInfo, LinearLayout btnLine, LinearLayout btnStation, LinearLayout btnSurvey,
      ImageView imgMain, IncludeBannerBinding incBanner, TextView tvBtnBoard,
      TextView tvBtnFavorites, TextView tvBtnInfo, TextView tvBtnLine, TextView tvBtnMore,
      TextView tvBtnNearby, TextView tvBtnStation, TextView tvBtnSurvey, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInfo = btnInfo;
    this.btnLine = btnLine;
    this.btnStation = btnStation;
    this.btnSurvey = btnSurvey;
    this.imgMain = imgMain;
    this.incBanner = incBanner;
    this.tvBtnBoard = tvBtnBoard;
    this.tvBtnFavorites = tvBtnFavorites;
    this.tvBtnInfo = tvBtnInfo;
    this.tvBtnLine = tvBtnLine;
    this.tvBtnMore = tvBtnMore;
    this.tvBtnNearby = tvBtnNearby;
    this.tvBtnStation = tvBtnStation;
    this.tvBtnSurvey = tvBtnSurvey;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMenuBinding>inflateInternal(inflater, R.layout.activity_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the view detached, so the caller must add the root view
    // itself.
    return ViewDataBinding.<ActivityMenuBinding>inflateInternal(inflater, R.layout.activity_menu, null, false, component);
  }

  public static ActivityMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id to the typed binding.
    return (ActivityMenuBinding)bind(component, view, R.layout.activity_menu);
  }
}
