/*
 * Gives typed access to the survey screen's layout: nested bindings for the included banner and
 * title bar, and a WebView. The protected constructor stores what a subclass passes, and the
 * static factories inflate activity_more_detail_survey or bind an existing tree, filling in
 * DataBindingUtil's default component when none is given.
 */
package com.vallatra.ubbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMoreDetailSurveyBinding extends ViewDataBinding {
    @NonNull
    public final IncludeBannerBinding incBanner;
    @NonNull
    public final IncludeDetailTitlebarBinding layoutTitle;
    /**
     * The WebView is exposed as a field only; nothing here loads content into it.
     */
    @NonNull
    public final WebView webView;
    protected ActivityMoreDetailSurveyBinding(Object _bindingComponent, View _root,
        int _localFieldCount, IncludeBannerBinding incBanner,
        IncludeDetailTitlebarBinding layoutTitle, WebView webView) {
        // _localFieldCount sizes the observer table held by the superclass; the three references
        // are stored without null checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.incBanner = incBanner;
        this.layoutTitle = layoutTitle;
        this.webView = webView;
    }
    @NonNull
    public static ActivityMoreDetailSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMoreDetailSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches the inflated tree to root only when attachToRoot is true.
        return (ActivityMoreDetailSurveyBinding)ViewDataBinding.<ActivityMoreDetailSurveyBinding>inflateInternal(inflater, com.vallatra.ubbus.R.layout.activity_more_detail_survey, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMoreDetailSurveyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMoreDetailSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach; the caller must place the returned root in a
        // hierarchy.
        return (ActivityMoreDetailSurveyBinding)ViewDataBinding.<ActivityMoreDetailSurveyBinding>inflateInternal(inflater, com.vallatra.ubbus.R.layout.activity_more_detail_survey, null, false, component);
    }
    public static ActivityMoreDetailSurveyBinding bind(@NonNull View view) {
        // Binds a tree already inflated from the survey layout; the cast assumes that layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMoreDetailSurveyBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMoreDetailSurveyBinding)bind(component, view, com.vallatra.ubbus.R.layout.activity_more_detail_survey);
    }
}
