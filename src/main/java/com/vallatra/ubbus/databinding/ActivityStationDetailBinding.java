/*
 * Holds typed references to the station detail screen: three included bindings for a banner, a
 * detail header and a title bar, plus a RecyclerView and a TextView. The static inflate and bind
 * methods tie every instance to R.layout.activity_station_detail, and the concrete subclass fills
 * the fields through the protected constructor.
 */
package com.vallatra.ubbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallatra.ubbus.R;

public abstract class ActivityStationDetailBinding extends ViewDataBinding {
  @NonNull
  public final IncludeBannerBinding incBanner;

  @NonNull
  public final IncludeDetailHeaderBinding layoutHeader;

  @NonNull
  public final IncludeDetailTitlebarBinding layoutTitle;

  /**
   * This binding sets no adapter or layout manager on rvLine, so the caller has to provide both
   * before the list shows any items.
   */
  @NonNull
  public final RecyclerView rvLine;

  /**
   * No text or visibility is set on txtNoSearch here, so callers control what it shows.
   */
  @NonNull
  public final TextView txtNoSearch;

  /**
   * Each argument is stored unchanged, and _localFieldCount goes on to ViewDataBinding as the
   * number of observed local fields.
   */
  protected ActivityStationDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeBannerBinding incBanner, IncludeDetailHeaderBinding layoutHeader,
      IncludeDetailTitlebarBinding layoutTitle, RecyclerView rvLine, TextView txtNoSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incBanner = incBanner;
    this.layoutHeader = layoutHeader;
    this.layoutTitle = layoutTitle;
    this.rvLine = rvLine;
    this.txtNoSearch = txtNoSearch;
  }

  /**
   * root may be null. The view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityStationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStationDetailBinding>inflateInternal(inflater, R.layout.activity_station_detail, root, attachToRoot, component);
  }

  /**
   * This overload uses no parent and leaves the view unattached.
   */
  @NonNull
  public static ActivityStationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStationDetailBinding>inflateInternal(inflater, R.layout.activity_station_detail, null, false, component);
  }

  /**
   * Use this to bind a view that was already inflated from this layout, using the default
   * component.
   */
  public static ActivityStationDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStationDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStationDetailBinding)bind(component, view, R.layout.activity_station_detail);
  }
}
