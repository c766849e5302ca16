/*
 * Exposes the views of the activity_more_detail_service layout as public fields: one arrow image,
 * a RelativeLayout with its LinearLayout content container, a title and a content text, plus
 * nested bindings for the included banner and title bar. The protected constructor only stores
 * what a subclass passes in. The static inflate and bind methods produce an instance from the
 * layout resource or from an already inflated tree, supplying DataBindingUtil's default component
 * when none is given.
 */
package com.vallatra.ubbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMoreDetailServiceBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgArrowSection1;
    /**
     * Nested binding objects, not views; the banner and title bar views are reached through their
     * own fields.
     */
    @NonNull
    public final IncludeBannerBinding incBanner;
    @NonNull
    public final RelativeLayout layoutSection1;
    @NonNull
    public final LinearLayout layoutSection1Content;
    @NonNull
    public final IncludeDetailTitlebarBinding layoutTitle;
    @NonNull
    public final TextView txtSection1Content;
    @NonNull
    public final TextView txtSection1Title;
    protected ActivityMoreDetailServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgArrowSection1, IncludeBannerBinding incBanner, RelativeLayout layoutSection1,
        LinearLayout layoutSection1Content, IncludeDetailTitlebarBinding layoutTitle,
        TextView txtSection1Content, TextView txtSection1Title) {
        // The local field count sizes the superclass's observer table; the view arguments are
        // stored without null checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgArrowSection1 = imgArrowSection1;
        this.incBanner = incBanner;
        this.layoutSection1 = layoutSection1;
        this.layoutSection1Content = layoutSection1Content;
        this.layoutTitle = layoutTitle;
        this.txtSection1Content = txtSection1Content;
        this.txtSection1Title = txtSection1Title;
    }
    @NonNull
    public static ActivityMoreDetailServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMoreDetailServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the service layout into root and attaches it only if attachToRoot is true.
        return (ActivityMoreDetailServiceBinding)ViewDataBinding.<ActivityMoreDetailServiceBinding>inflateInternal(inflater, com.vallatra.ubbus.R.layout.activity_more_detail_service, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMoreDetailServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMoreDetailServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the returned root has no parent and root-level layout
        // params are not applied.
        return (ActivityMoreDetailServiceBinding)ViewDataBinding.<ActivityMoreDetailServiceBinding>inflateInternal(inflater, com.vallatra.ubbus.R.layout.activity_more_detail_service, null, false, component);
    }
    public static ActivityMoreDetailServiceBinding bind(@NonNull View view) {
        // Binds a tree already inflated from the service layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMoreDetailServiceBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which binding to build for the view; the cast assumes
        // the view came from that layout.
        return (ActivityMoreDetailServiceBinding)bind(component, view, com.vallatra.ubbus.R.layout.activity_more_detail_service);
    }
}
