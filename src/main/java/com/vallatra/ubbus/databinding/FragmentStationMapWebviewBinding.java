/*
 * Abstract binding for fragment_station_map_webview that exposes its WebView and offers static
 * ways to create one. Each inflate overload without a component argument supplies
 * DataBindingUtil's default component and forwards to the deprecated form, which calls
 * inflateInternal with the layout id. bind wraps a view already inflated from that layout.
 * FragmentStationMapWebviewBindingImpl calls the constructor with the WebView it found.
 */
package com.vallatra.ubbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallatra.ubbus.R;

/**
 * Typed references for fragment_station_map_webview.
 */
public abstract class FragmentStationMapWebviewBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * FragmentStationMapWebviewBindingImpl passes 0.
   */
  protected FragmentStationMapWebviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  /**
   * With attachToRoot true the inflated view is added to root; otherwise root only supplies layout
   * params.
   */
  @NonNull
  public static FragmentStationMapWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStationMapWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStationMapWebviewBinding>inflateInternal(inflater, R.layout.fragment_station_map_webview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStationMapWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStationMapWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view comes back detached and without parent layout params.
    return ViewDataBinding.<FragmentStationMapWebviewBinding>inflateInternal(inflater, R.layout.fragment_station_map_webview, null, false, component);
  }

  public static FragmentStationMapWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStationMapWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStationMapWebviewBinding)bind(component, view, R.layout.fragment_station_map_webview);
  }
}
