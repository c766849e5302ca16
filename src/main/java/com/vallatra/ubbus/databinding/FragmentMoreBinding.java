/*
 * Holds typed references to the thirteen views of the fragment_more layout: four RelativeLayout
 * sections, a SwitchCompat and eight TextViews. The protected constructor takes them all in one
 * fixed order and stores them in final fields, so the concrete subclass decides which inflated
 * view goes into which field. Static inflate and bind methods create or attach a binding.
 * Overloads without a component fetch DataBindingUtil's default one and defer to deprecated
 * variants, which pass the fragment_more layout id to ViewDataBinding.
 */
package com.vallatra.ubbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallatra.ubbus.R;

/**
 * Typed references for fragment_more.
 */
public abstract class FragmentMoreBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutSection1;

  @NonNull
  public final RelativeLayout layoutSection2;

  @NonNull
  public final RelativeLayout layoutSection3;

  /**
   * The section fields run 1, 2, 3 and 5, and there is no layoutSection4 field.
   */
  @NonNull
  public final RelativeLayout layoutSection5;

  /**
   * The binding stores no checked state for the switch; callers read the view and attach listeners
   * to it directly.
   */
  @NonNull
  public final SwitchCompat switch1;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvLanguageTitle;

  @NonNull
  public final TextView tvPolicyTitle;

  @NonNull
  public final TextView tvServiceTitle;

  @NonNull
  public final TextView tvTransferFareTitle;

  @NonNull
  public final TextView tvVersionTitle;

  @NonNull
  public final TextView txtLanguage;

  @NonNull
  public final TextView txtVersion;

  /**
   * Arguments follow field-name order, not screen position, and the subclass's casts must follow
   * it exactly, because the many TextView arguments could be swapped without a compile error.
   */
  protected FragmentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutSection1, RelativeLayout layoutSection2, RelativeLayout layoutSection3,
      RelativeLayout layoutSection5, SwitchCompat switch1, TextView tvInfoTitle,
      TextView tvLanguageTitle, TextView tvPolicyTitle, TextView tvServiceTitle,
      TextView tvTransferFareTitle, TextView tvVersionTitle, TextView txtLanguage,
      TextView txtVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSection1 = layoutSection1;
    this.layoutSection2 = layoutSection2;
    this.layoutSection3 = layoutSection3;
    this.layoutSection5 = layoutSection5;
    this.switch1 = switch1;
    this.tvInfoTitle = tvInfoTitle;
    this.tvLanguageTitle = tvLanguageTitle;
    this.tvPolicyTitle = tvPolicyTitle;
    this.tvServiceTitle = tvServiceTitle;
    this.tvTransferFareTitle = tvTransferFareTitle;
    this.tvVersionTitle = tvVersionTitle;
    this.txtLanguage = txtLanguage;
    this.txtVersion = txtVersion;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated LinearLayout root is added to root at once or only
    // given its layout parameters.
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, null, false, component);
  }

  public static FragmentMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMoreBinding)bind(component, view, R.layout.fragment_more);
  }
}
