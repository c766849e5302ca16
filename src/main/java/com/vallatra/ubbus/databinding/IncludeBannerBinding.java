/*
 * Abstract binding for the _include_banner layout, exposing its ImageView as imgDefault. inflate
 * overloads that lack a component fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads, which inflate R.layout._include_banner through inflateInternal. bind
 * instead wraps an existing view from that layout and casts the result.
 */
package com.vallatra.ubbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallatra.ubbus.R;

/**
 * Typed references for _include_banner.
 */
public abstract class IncludeBannerBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view that IncludeBannerBindingImpl maps to slot 1.
   */
  @NonNull
  public final ImageView imgDefault;

  protected IncludeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgDefault) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDefault = imgDefault;
  }

  @NonNull
  public static IncludeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeBannerBinding>inflateInternal(inflater, R.layout._include_banner, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeBannerBinding>inflateInternal(inflater, R.layout._include_banner, null, false, component);
  }

  /**
   * Use this when the view was inflated elsewhere. The cast in the two-argument overload assumes
   * the view was inflated from _include_banner.
   */
  public static IncludeBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeBannerBinding)bind(component, view, R.layout._include_banner);
  }
}
