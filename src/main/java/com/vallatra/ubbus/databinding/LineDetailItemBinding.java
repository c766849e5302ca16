/*
 * Abstract binding for line_detail_item with a single TextView, txtItemName. Static inflate
 * overloads without a component fill in DataBindingUtil's default component and forward to
 * deprecated overloads that inflate R.layout.line_detail_item via inflateInternal. bind attaches a
 * binding to a view already inflated from that layout.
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

import com.vallatra.ubbus.R;

/**
 * Typed references for line_detail_item.
 */
public abstract class LineDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtItemName;

  /**
   * LineDetailItemBindingImpl calls this with a local field count of 0 and the view from slot 1.
   */
  protected LineDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtItemName = txtItemName;
  }

  @NonNull
  public static LineDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only sets layout params unless attachToRoot is true, in which case the new view is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LineDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LineDetailItemBinding>inflateInternal(inflater, R.layout.line_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static LineDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LineDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LineDetailItemBinding>inflateInternal(inflater, R.layout.line_detail_item, null, false, component);
  }

  public static LineDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LineDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this type, which assumes view came from line_detail_item.
    return (LineDetailItemBinding)bind(component, view, R.layout.line_detail_item);
  }
}
