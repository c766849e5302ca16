/*
 * Abstract binding for _include_detail_header, exposing two ImageViews and two TextViews.
 * Constructor parameters arrive in alphabetical field order rather than slot order, so the
 * subclass must map each slot to the right parameter. The inflate overloads without a component
 * pass DataBindingUtil's default to the deprecated overloads, which inflate the layout through
 * inflateInternal. bind wraps a view already inflated from it.
 */
package com.vallatra.ubbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallatra.ubbus.R;

/**
 * Typed references for _include_detail_header.
 */
public abstract class IncludeDetailHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnFavorites;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtType;

  /**
   * Swapping two same-typed arguments, such as txtName and txtType, still compiles but wires the
   * wrong view to each field.
   */
  protected IncludeDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnFavorites, ImageView imgIcon, TextView txtName, TextView txtType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFavorites = btnFavorites;
    this.imgIcon = imgIcon;
    this.txtName = txtName;
    this.txtType = txtType;
  }

  @NonNull
  public static IncludeDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeDetailHeaderBinding>inflateInternal(inflater, R.layout._include_detail_header, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the header is returned unattached.
    return ViewDataBinding.<IncludeDetailHeaderBinding>inflateInternal(inflater, R.layout._include_detail_header, null, false, component);
  }

  public static IncludeDetailHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For callers that pass their own component; the one-argument bind above uses the default.
   */
  @Deprecated
  public static IncludeDetailHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeDetailHeaderBinding)bind(component, view, R.layout._include_detail_header);
  }
}
