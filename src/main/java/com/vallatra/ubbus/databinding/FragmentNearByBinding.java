/*
 * Exposes the single MapView of the fragment_near_by layout, together with static factories that
 * inflate the layout or bind to an existing view of it. Factories without a component use
 * DataBindingUtil's default and forward to deprecated overloads, which pass the layout id to
 * ViewDataBinding.
 */
package com.vallatra.ubbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.vallatra.ubbus.R;

/**
 * Typed references for fragment_near_by.
 */
public abstract class FragmentNearByBinding extends ViewDataBinding {
  /**
   * The binding only holds the MapView; nothing here forwards lifecycle calls to it, which a
   * MapView needs from its owner.
   */
  @NonNull
  public final MapView googleMap;

  protected FragmentNearByBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView googleMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.googleMap = googleMap;
  }

  @NonNull
  public static FragmentNearByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNearByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false sizes the root FrameLayout from the parent's layout
    // parameters without adding it.
    return ViewDataBinding.<FragmentNearByBinding>inflateInternal(inflater, R.layout.fragment_near_by, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNearByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNearByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNearByBinding>inflateInternal(inflater, R.layout.fragment_near_by, null, false, component);
  }

  public static FragmentNearByBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNearByBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNearByBinding)bind(component, view, R.layout.fragment_near_by);
  }
}
