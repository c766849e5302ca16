/*
 * Gives typed access to the three views of the fragment_search_item layout: a Button, a
 * LinearLayout and a TextView. The protected constructor stores them in final fields, and static
 * inflate and bind methods produce a binding. Each overload without a component fetches
 * DataBindingUtil's default and forwards to a deprecated variant, which passes the layout id to
 * ViewDataBinding.
 */
package com.vallatra.ubbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallatra.ubbus.R;

/**
 * Typed references for fragment_search_item.
 */
public abstract class FragmentSearchItemBinding extends ViewDataBinding {
  @NonNull
  public final Button btnMap;

  /**
   * Has the same name as the field in the favorites item binding, but it is a separate view in a
   * separate layout.
   */
  @NonNull
  public final LinearLayout searchItem;

  @NonNull
  public final TextView txtItemName;

  protected FragmentSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnMap, LinearLayout searchItem, TextView txtItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMap = btnMap;
    this.searchItem = searchItem;
    this.txtItemName = txtItemName;
  }

  @NonNull
  public static FragmentSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchItemBinding>inflateInternal(inflater, R.layout.fragment_search_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout parameters from a container; the
    // overload that takes a parent with attachToRoot false keeps those parameters without
    // attaching the view.
    return ViewDataBinding.<FragmentSearchItemBinding>inflateInternal(inflater, R.layout.fragment_search_item, null, false, component);
  }

  public static FragmentSearchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchItemBinding)bind(component, view, R.layout.fragment_search_item);
  }
}
