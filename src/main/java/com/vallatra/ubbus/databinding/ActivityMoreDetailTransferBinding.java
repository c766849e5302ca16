/*
 * Holds typed references to the views of the transfer detail screen. There are three sections, and
 * each one has a RelativeLayout, an arrow ImageView, a title TextView and a LinearLayout for
 * content. Only sections 1 and 2 also have a content TextView. Two TableLayouts, two plain Views,
 * and the included title bar and banner bindings complete the set. Callers get an instance only
 * through the static inflate and bind methods, which pass R.layout.activity_more_detail_transfer
 * to the ViewDataBinding helpers. The concrete subclass supplies each view through the protected
 * constructor.
 */
package com.vallatra.ubbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallatra.ubbus.R;

public abstract class ActivityMoreDetailTransferBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor, so a view that is replaced at run time is
   * not reflected here.
   */
  @NonNull
  public final ImageView imgArrowSection1;

  @NonNull
  public final ImageView imgArrowSection2;

  @NonNull
  public final ImageView imgArrowSection3;

  /**
   * incBanner and layoutTitle hold the bindings of the included layouts rather than views, and
   * their inner views are reached through those bindings' own fields.
   */
  @NonNull
  public final IncludeBannerBinding incBanner;

  @NonNull
  public final TableLayout layoutNormalFareTable;

  @NonNull
  public final RelativeLayout layoutSection1;

  @NonNull
  public final LinearLayout layoutSection1Content;

  @NonNull
  public final RelativeLayout layoutSection2;

  @NonNull
  public final LinearLayout layoutSection2Content;

  @NonNull
  public final RelativeLayout layoutSection3;

  @NonNull
  public final LinearLayout layoutSection3Content;

  @NonNull
  public final TableLayout layoutSpecialFareTable;

  @NonNull
  public final IncludeDetailTitlebarBinding layoutTitle;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView txtSection1Content;

  @NonNull
  public final TextView txtSection1Title;

  @NonNull
  public final TextView txtSection2Content;

  @NonNull
  public final TextView txtSection2Title;

  @NonNull
  public final TextView txtSection3Title;

  /**
   * The parameters follow the field order of this class, not the slot order of the view array, and
   * the subclass does that mapping. _localFieldCount goes to ViewDataBinding as the number of
   * observed local fields.
   */
  protected ActivityMoreDetailTransferBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgArrowSection1, ImageView imgArrowSection2,
      ImageView imgArrowSection3, IncludeBannerBinding incBanner,
      TableLayout layoutNormalFareTable, RelativeLayout layoutSection1,
      LinearLayout layoutSection1Content, RelativeLayout layoutSection2,
      LinearLayout layoutSection2Content, RelativeLayout layoutSection3,
      LinearLayout layoutSection3Content, TableLayout layoutSpecialFareTable,
      IncludeDetailTitlebarBinding layoutTitle, View line1, View line2,
      TextView txtSection1Content, TextView txtSection1Title, TextView txtSection2Content,
      TextView txtSection2Title, TextView txtSection3Title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArrowSection1 = imgArrowSection1;
    this.imgArrowSection2 = imgArrowSection2;
    this.imgArrowSection3 = imgArrowSection3;
    this.incBanner = incBanner;
    this.layoutNormalFareTable = layoutNormalFareTable;
    this.layoutSection1 = layoutSection1;
    this.layoutSection1Content = layoutSection1Content;
    this.layoutSection2 = layoutSection2;
    this.layoutSection2Content = layoutSection2Content;
    this.layoutSection3 = layoutSection3;
    this.layoutSection3Content = layoutSection3Content;
    this.layoutSpecialFareTable = layoutSpecialFareTable;
    this.layoutTitle = layoutTitle;
    this.line1 = line1;
    this.line2 = line2;
    this.txtSection1Content = txtSection1Content;
    this.txtSection1Title = txtSection1Title;
    this.txtSection2Content = txtSection2Content;
    this.txtSection2Title = txtSection2Title;
    this.txtSection3Title = txtSection3Title;
  }

  /**
   * Inflates the layout using the default binding component. Following LayoutInflater's meaning,
   * the new view is added to root only when attachToRoot is true, and root may be null.
   */
  @NonNull
  public static ActivityMoreDetailTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMoreDetailTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument lets a caller supply its own binding component in place of the
    // default one.
    return ViewDataBinding.<ActivityMoreDetailTransferBinding>inflateInternal(inflater, R.layout.activity_more_detail_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMoreDetailTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMoreDetailTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMoreDetailTransferBinding>inflateInternal(inflater, R.layout.activity_more_detail_transfer, null, false, component);
  }

  /**
   * Use this for a view that has already been inflated from this layout, rather than inflating a
   * new one. It uses the default component.
   */
  public static ActivityMoreDetailTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMoreDetailTransferBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMoreDetailTransferBinding)bind(component, view, R.layout.activity_more_detail_transfer);
  }
}
