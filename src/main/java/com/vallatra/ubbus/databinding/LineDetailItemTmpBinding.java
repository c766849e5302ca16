/*
 * Abstract binding for line_detail_item_tmp, a row built from a RelativeLayout with two TextViews
 * and twelve ImageViews named imgBus1 through imgBus12. The constructor only stores the views it
 * receives, and it takes them in alphabetical name order, so imgBus10 to imgBus12 come right after
 * imgBus1 and before imgBus2. Static inflate overloads supply DataBindingUtil's default component
 * when none is given and inflate R.layout.line_detail_item_tmp through inflateInternal. bind wraps
 * an existing view of that layout.
 */
package com.vallatra.ubbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallatra.ubbus.R;

/**
 * Typed references for line_detail_item_tmp.
 */
public abstract class LineDetailItemTmpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBus1;

  @NonNull
  public final ImageView imgBus10;

  @NonNull
  public final ImageView imgBus11;

  @NonNull
  public final ImageView imgBus12;

  @NonNull
  public final ImageView imgBus2;

  @NonNull
  public final ImageView imgBus3;

  @NonNull
  public final ImageView imgBus4;

  @NonNull
  public final ImageView imgBus5;

  @NonNull
  public final ImageView imgBus6;

  @NonNull
  public final ImageView imgBus7;

  @NonNull
  public final ImageView imgBus8;

  @NonNull
  public final ImageView imgBus9;

  /**
   * The row's root, passed from slot 0 of the binding array rather than looked up by id.
   */
  @NonNull
  public final RelativeLayout searchItem;

  @NonNull
  public final TextView txtItemName;

  /**
   * Filled from the txt_item_number id, which is slot 13.
   */
  @NonNull
  public final TextView txtItemNumber;

  /**
   * With twelve same-typed ImageView parameters, a slip in order still compiles. The subclass
   * passes slots 1, 10, 11, 12, then 2 to 9, matching the alphabetical names.
   */
  protected LineDetailItemTmpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBus1, ImageView imgBus10, ImageView imgBus11, ImageView imgBus12,
      ImageView imgBus2, ImageView imgBus3, ImageView imgBus4, ImageView imgBus5, ImageView imgBus6,
      ImageView imgBus7, ImageView imgBus8, ImageView imgBus9, RelativeLayout searchItem,
      TextView txtItemName, TextView txtItemNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBus1 = imgBus1;
    this.imgBus10 = imgBus10;
    this.imgBus11 = imgBus11;
    this.imgBus12 = imgBus12;
    this.imgBus2 = imgBus2;
    this.imgBus3 = imgBus3;
    this.imgBus4 = imgBus4;
    this.imgBus5 = imgBus5;
    this.imgBus6 = imgBus6;
    this.imgBus7 = imgBus7;
    this.imgBus8 = imgBus8;
    this.imgBus9 = imgBus9;
    this.searchItem = searchItem;
    this.txtItemName = txtItemName;
    this.txtItemNumber = txtItemNumber;
  }

  @NonNull
  public static LineDetailItemTmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. root supplies layout params and receives the view only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LineDetailItemTmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LineDetailItemTmpBinding>inflateInternal(inflater, R.layout.line_detail_item_tmp, root, attachToRoot, component);
  }

  @NonNull
  public static LineDetailItemTmpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LineDetailItemTmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LineDetailItemTmpBinding>inflateInternal(inflater, R.layout.line_detail_item_tmp, null, false, component);
  }

  public static LineDetailItemTmpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated path taking an explicit component. The cast assumes view was inflated from
   * line_detail_item_tmp.
   */
  @Deprecated
  public static LineDetailItemTmpBinding bind(@NonNull View view, @Nullable Object component) {
    return (LineDetailItemTmpBinding)bind(component, view, R.layout.line_detail_item_tmp);
  }
}
