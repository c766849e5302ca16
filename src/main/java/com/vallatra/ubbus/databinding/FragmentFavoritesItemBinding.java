/*
 * Gives typed access to the four views of the fragment_favorites_item layout: an ImageView, the
 * LinearLayout root and two TextViews. Static inflate methods build the layout, optionally under a
 * parent, and bind methods wrap a view that already holds it. Each short overload takes
 * DataBindingUtil's default component and calls its deprecated counterpart, which hands the layout
 * id to ViewDataBinding.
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
 * Typed references for fragment_favorites_item.
 */
public abstract class FragmentFavoritesItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgType;

  /**
   * searchItem is the layout's root view rather than a child, so listeners or padding set on it
   * cover the whole item.
   */
  @NonNull
  public final LinearLayout searchItem;

  @NonNull
  public final TextView txtItemName;

  @NonNull
  public final TextView txtItemSubName;

  /**
   * The views must be passed in the declared order; swapping the two TextViews would compile and
   * silently exchange txtItemName and txtItemSubName.
   */
  protected FragmentFavoritesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgType, LinearLayout searchItem, TextView txtItemName, TextView txtItemSubName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgType = imgType;
    this.searchItem = searchItem;
    this.txtItemName = txtItemName;
    this.txtItemSubName = txtItemSubName;
  }

  @NonNull
  public static FragmentFavoritesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFavoritesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false gives the item correct layout parameters without
    // adding it to the parent.
    return ViewDataBinding.<FragmentFavoritesItemBinding>inflateInternal(inflater, R.layout.fragment_favorites_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavoritesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFavoritesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFavoritesItemBinding>inflateInternal(inflater, R.layout.fragment_favorites_item, null, false, component);
  }

  public static FragmentFavoritesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFavoritesItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFavoritesItemBinding)bind(component, view, R.layout.fragment_favorites_item);
  }
}
