/*
 * Exposes the single WebView of the fragment_lineweb layout, together with the static ways to get
 * a binding for it. A caller can inflate the layout, with or without a parent, or bind to an
 * existing view. Short overloads supply DataBindingUtil's default component and forward to
 * deprecated ones, which pass the layout id to ViewDataBinding.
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
 * Typed references for fragment_lineweb.
 */
public abstract class FragmentLinewebBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor; nothing in the binding loads content into the WebView
   * or changes its settings, so that is left to the code holding the binding.
   */
  @NonNull
  public final WebView webView;

  protected FragmentLinewebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static FragmentLinewebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLinewebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLinewebBinding>inflateInternal(inflater, R.layout.fragment_lineweb, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLinewebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLinewebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the tree is inflated detached, so the caller adds getRoot() to a container
    // itself.
    return ViewDataBinding.<FragmentLinewebBinding>inflateInternal(inflater, R.layout.fragment_lineweb, null, false, component);
  }

  public static FragmentLinewebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLinewebBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLinewebBinding)bind(component, view, R.layout.fragment_lineweb);
  }
}
