/*
 * Abstract binding for _include_detail_titlebar, exposing two Buttons and a title TextView. The
 * constructor only stores the views it is given. The static inflate overloads either supply
 * DataBindingUtil's default component or take one explicitly, and all inflate
 * R.layout._include_detail_titlebar through inflateInternal. bind wraps an existing view of that
 * layout.
 */
package com.vallatra.ubbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallatra.ubbus.R;

/**
 * Typed references for _include_detail_titlebar.
 */
public abstract class IncludeDetailTitlebarBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPrev;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final TextView txtTitle;

  /**
   * btnPrev and btnRefresh share a type, so the compiler cannot catch them being passed in swapped
   * order. IncludeDetailTitlebarBindingImpl passes slots 1 and 3 respectively.
   */
  protected IncludeDetailTitlebarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPrev, Button btnRefresh, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPrev = btnPrev;
    this.btnRefresh = btnRefresh;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static IncludeDetailTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout params for the inflated bar.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeDetailTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeDetailTitlebarBinding>inflateInternal(inflater, R.layout._include_detail_titlebar, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeDetailTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeDetailTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeDetailTitlebarBinding>inflateInternal(inflater, R.layout._include_detail_titlebar, null, false, component);
  }

  /**
   * The cast in the two-argument bind assumes view was inflated from _include_detail_titlebar.
   */
  public static IncludeDetailTitlebarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeDetailTitlebarBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeDetailTitlebarBinding)bind(component, view, R.layout._include_detail_titlebar);
  }
}
