/*
 * Holds typed references to the station map screen, which has only two fields: the included banner
 * binding and the included title bar binding. The static inflate and bind methods tie every
 * instance to R.layout.activity_station_map, and the concrete subclass supplies both bindings
 * through the protected constructor.
 */
package com.vallatra.ubbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallatra.ubbus.R;

public abstract class ActivityStationMapBinding extends ViewDataBinding {
  @NonNull
  public final IncludeBannerBinding incBanner;

  @NonNull
  public final IncludeDetailTitlebarBinding layoutTitle;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed local fields, and both
   * included bindings are stored unchanged.
   */
  protected ActivityStationMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeBannerBinding incBanner, IncludeDetailTitlebarBinding layoutTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incBanner = incBanner;
    this.layoutTitle = layoutTitle;
  }

  /**
   * The view is added to root only when attachToRoot is true, and root may be null.
   */
  @NonNull
  public static ActivityStationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStationMapBinding>inflateInternal(inflater, R.layout.activity_station_map, root, attachToRoot, component);
  }

  /**
   * This overload uses no parent, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityStationMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStationMapBinding>inflateInternal(inflater, R.layout.activity_station_map, null, false, component);
  }

  /**
   * Use this to wrap a view that was already inflated from this layout, using the default
   * component.
   */
  public static ActivityStationMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStationMapBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStationMapBinding)bind(component, view, R.layout.activity_station_map);
  }
}
