/*
 * An abstract typed holder for activity_line_detail. It keeps final, non-null references to the
 * layout's views, and three of them are nested bindings for included layouts rather than plain
 * views. A subclass locates the views and passes them to the protected constructor, which only
 * stores them. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.activity_line_detail. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.vallatra.ubbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallatra.ubbus.R;

/**
 * Typed references for activity_line_detail.
 */
public abstract class ActivityLineDetailBinding extends ViewDataBinding {
  /**
   * A nested binding, not a view, so the banner's own views are reached through its fields.
   */
  @NonNull
  public final IncludeBannerBinding incBanner;

  @NonNull
  public final LinearLayout layoutDirection;

  /**
   * A nested binding for the included header layout.
   */
  @NonNull
  public final IncludeDetailHeaderBinding layoutHeader;

  /**
   * A nested binding for the included title bar layout.
   */
  @NonNull
  public final IncludeDetailTitlebarBinding layoutTitle;

  @NonNull
  public final RecyclerView rvStation;

  @NonNull
  public final TextView txtEnd;

  @NonNull
  public final TextView txtIntervalContent;

  @NonNull
  public final TextView txtIntervalTitle;

  @NonNull
  public final TextView txtNoSearch;

  @NonNull
  public final TextView txtOperatingContent;

  @NonNull
  public final TextView txtOperatingTitle;

  @NonNull
  public final TextView txtStart;

  /**
   * Only subclasses call this. _localFieldCount is how many observed slots the subclass tracks;
   * the subclass here passes 3, one for each nested binding. Several parameters share the TextView
   * type, so swapping two of them still compiles but misplaces views.
   */
  protected ActivityLineDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeBannerBinding incBanner, LinearLayout layoutDirection,
      IncludeDetailHeaderBinding layoutHeader, IncludeDetailTitlebarBinding layoutTitle,
      RecyclerView rvStation, TextView txtEnd, TextView txtIntervalContent,
      TextView txtIntervalTitle, TextView txtNoSearch, TextView txtOperatingContent,
      TextView txtOperatingTitle, TextView txtStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incBanner = incBanner;
    this.layoutDirection = layoutDirection;
    this.layoutHeader = layoutHeader;
    this.layoutTitle = layoutTitle;
    this.rvStation = rvStation;
    this.txtEnd = txtEnd;
    this.txtIntervalContent = txtIntervalContent;
    this.txtIntervalTitle = txtIntervalTitle;
    this.txtNoSearch = txtNoSearch;
    this.txtOperatingContent = txtOperatingContent;
    this.txtOperatingTitle = txtOperatingTitle;
    this.txtStart = txtStart;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityLineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLineDetailBinding>inflateInternal(inflater, R.layout.activity_line_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root view is created detached and
    // without parent layout parameters.
    return ViewDataBinding.<ActivityLineDetailBinding>inflateInternal(inflater, R.layout.activity_line_detail, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_line_detail.
   */
  public static ActivityLineDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLineDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id and casts the result to the typed
    // binding.
    return (ActivityLineDetailBinding)bind(component, view, R.layout.activity_line_detail);
  }
}
