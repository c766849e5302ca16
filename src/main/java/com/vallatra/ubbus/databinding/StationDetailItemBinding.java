/*
 * Holds typed references to the views of the station_detail_item layout and provides static
 * factories that create them. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.station_detail_item, and bind wraps a view that already exists. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The fields are final and set once
 * by the constructor, so callers reach views such as tvTime or tvLastBus directly instead of
 * looking them up by ID.
 */
package com.vallatra.ubbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallatra.ubbus.R;

public abstract class StationDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final Guideline glH1;

  @NonNull
  public final Guideline glH2;

  @NonNull
  public final Guideline glV1;

  @NonNull
  public final Guideline glV10;

  @NonNull
  public final Guideline glV2;

  @NonNull
  public final Guideline glV4;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV6;

  @NonNull
  public final ConstraintLayout searchItem;

  @NonNull
  public final ConstraintLayout subItem;

  @NonNull
  public final TextView tvDirName;

  @NonNull
  public final TextView tvLastBus;

  @NonNull
  public final TextView tvLineName;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvLocText;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNumber1;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeText;

  /**
   * Takes each view that a subclass has already looked up and stores it in the matching field. The
   * argument order must match the field each view belongs to: all guidelines share one type and
   * all text views share another, so a swap would still compile but leave a field pointing at the
   * wrong view.
   */
  protected StationDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline glH1, Guideline glH2, Guideline glV1, Guideline glV10, Guideline glV2,
      Guideline glV4, Guideline glV5, Guideline glV6, ConstraintLayout searchItem,
      ConstraintLayout subItem, TextView tvDirName, TextView tvLastBus, TextView tvLineName,
      TextView tvLoc, TextView tvLocText, TextView tvMessage, TextView tvNumber1, TextView tvTime,
      TextView tvTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glH1 = glH1;
    this.glH2 = glH2;
    this.glV1 = glV1;
    this.glV10 = glV10;
    this.glV2 = glV2;
    this.glV4 = glV4;
    this.glV5 = glV5;
    this.glV6 = glV6;
    this.searchItem = searchItem;
    this.subItem = subItem;
    this.tvDirName = tvDirName;
    this.tvLastBus = tvLastBus;
    this.tvLineName = tvLineName;
    this.tvLoc = tvLoc;
    this.tvLocText = tvLocText;
    this.tvMessage = tvMessage;
    this.tvNumber1 = tvNumber1;
    this.tvTime = tvTime;
    this.tvTimeText = tvTimeText;
  }

  @NonNull
  public static StationDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root and attachToRoot keep their usual LayoutInflater meaning: root supplies layout
    // parameters, and the view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StationDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StationDetailItemBinding>inflateInternal(inflater, R.layout.station_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static StationDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StationDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned view is attached nowhere
    // and no parent layout parameters are applied.
    return ViewDataBinding.<StationDetailItemBinding>inflateInternal(inflater, R.layout.station_detail_item, null, false, component);
  }

  public static StationDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StationDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating a new one; the layout ID tells ViewDataBinding
    // which layout the view is expected to come from.
    return (StationDetailItemBinding)bind(component, view, R.layout.station_detail_item);
  }
}
