/*
 * Gives typed, public access to the views of the activity_more_detail_info layout and to the two
 * layouts included in it, the banner and the detail title bar. The class is abstract: a subclass
 * passes already-found views into the protected constructor, which only stores them. The static
 * inflate methods create the view tree from the layout resource and return its binding, while bind
 * attaches a binding to a tree that is already inflated. The variants without a component argument
 * fill in DataBindingUtil's default component and delegate to the deprecated ones.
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

public abstract class ActivityMoreDetailInfoBinding extends ViewDataBinding {
    /**
     * Four arrow images, one for each of sections 1 to 4; section 8 has no arrow, no
     * RelativeLayout and no title.
     */
    @NonNull
    public final ImageView imgArrowSection1;
    @NonNull
    public final ImageView imgArrowSection2;
    @NonNull
    public final ImageView imgArrowSection3;
    @NonNull
    public final ImageView imgArrowSection4;
    /**
     * Binding of the included banner layout rather than a view; its own fields reach the views
     * inside the include.
     */
    @NonNull
    public final IncludeBannerBinding incBanner;
    /**
     * Sections 1 to 4 each have a RelativeLayout and a separate LinearLayout content container;
     * section 8 has only the content container.
     */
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
    public final RelativeLayout layoutSection4;
    @NonNull
    public final LinearLayout layoutSection4Content;
    @NonNull
    public final LinearLayout layoutSection8Content;
    /**
     * Binding of the included title bar layout, exposed like incBanner as a nested binding.
     */
    @NonNull
    public final IncludeDetailTitlebarBinding layoutTitle;
    /**
     * Typed only as View, so only View methods are available on these three lines without a cast.
     */
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final View line3;
    /**
     * Content and title text for each of sections 1 to 4, plus content text alone for section 8.
     */
    @NonNull
    public final TextView txtSection1Content;
    @NonNull
    public final TextView txtSection1Title;
    @NonNull
    public final TextView txtSection2Content;
    @NonNull
    public final TextView txtSection2Title;
    @NonNull
    public final TextView txtSection3Content;
    @NonNull
    public final TextView txtSection3Title;
    @NonNull
    public final TextView txtSection4Content;
    @NonNull
    public final TextView txtSection4Title;
    @NonNull
    public final TextView txtSection8Content;
    protected ActivityMoreDetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgArrowSection1, ImageView imgArrowSection2, ImageView imgArrowSection3,
        ImageView imgArrowSection4, IncludeBannerBinding incBanner, RelativeLayout layoutSection1,
        LinearLayout layoutSection1Content, RelativeLayout layoutSection2,
        LinearLayout layoutSection2Content, RelativeLayout layoutSection3,
        LinearLayout layoutSection3Content, RelativeLayout layoutSection4,
        LinearLayout layoutSection4Content, LinearLayout layoutSection8Content,
        IncludeDetailTitlebarBinding layoutTitle, View line1, View line2, View line3,
        TextView txtSection1Content, TextView txtSection1Title, TextView txtSection2Content,
        TextView txtSection2Title, TextView txtSection3Content, TextView txtSection3Title,
        TextView txtSection4Content, TextView txtSection4Title, TextView txtSection8Content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgArrowSection1 = imgArrowSection1;
        this.imgArrowSection2 = imgArrowSection2;
        this.imgArrowSection3 = imgArrowSection3;
        this.imgArrowSection4 = imgArrowSection4;
        this.incBanner = incBanner;
        this.layoutSection1 = layoutSection1;
        this.layoutSection1Content = layoutSection1Content;
        this.layoutSection2 = layoutSection2;
        this.layoutSection2Content = layoutSection2Content;
        this.layoutSection3 = layoutSection3;
        this.layoutSection3Content = layoutSection3Content;
        this.layoutSection4 = layoutSection4;
        this.layoutSection4Content = layoutSection4Content;
        this.layoutSection8Content = layoutSection8Content;
        this.layoutTitle = layoutTitle;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.txtSection1Content = txtSection1Content;
        this.txtSection1Title = txtSection1Title;
        this.txtSection2Content = txtSection2Content;
        this.txtSection2Title = txtSection2Title;
        this.txtSection3Content = txtSection3Content;
        this.txtSection3Title = txtSection3Title;
        this.txtSection4Content = txtSection4Content;
        this.txtSection4Title = txtSection4Title;
        this.txtSection8Content = txtSection8Content;
    }
    @NonNull
    public static ActivityMoreDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMoreDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout resource under root, attaching it only when attachToRoot is true,
        // and casts the result to this binding type.
        return (ActivityMoreDetailInfoBinding)ViewDataBinding.<ActivityMoreDetailInfoBinding>inflateInternal(inflater, com.vallatra.ubbus.R.layout.activity_more_detail_info, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMoreDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root view is not attached anywhere, root-level layout
        // params are not applied, and the caller must add it to a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMoreDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityMoreDetailInfoBinding)ViewDataBinding.<ActivityMoreDetailInfoBinding>inflateInternal(inflater, com.vallatra.ubbus.R.layout.activity_more_detail_info, null, false, component);
    }
    public static ActivityMoreDetailInfoBinding bind(@NonNull View view) {
        // Binds a view tree that has already been inflated from activity_more_detail_info, using
        // the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMoreDetailInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the expected layout id so the base class can build the binding for that layout;
        // the cast assumes the view came from it.
        return (ActivityMoreDetailInfoBinding)bind(component, view, com.vallatra.ubbus.R.layout.activity_more_detail_info);
    }
}
