/*
 * Binds the survey detail screen's layout, whose root RelativeLayout holds an included title bar,
 * an included banner and a web view. The constructor has mapBindings walk the inflated tree into a
 * four-slot array and unpacks it by fixed index. It then links the two included bindings to this
 * one and calls invalidateAll. Each later rebind clears mDirtyFlags and then runs the included
 * bindings, title bar first and banner second. This binding sets no view values of its own, and
 * every access to mDirtyFlags happens inside synchronized(this).
 */
package com.vallatra.ubbus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vallatra.ubbus.BR;
import com.vallatra.ubbus.R;

public class ActivityMoreDetailSurveyBindingImpl extends ActivityMoreDetailSurveyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots: 0 is the root, 1 and 2 are the includes, and 3 is the web view.
        // setIncludes(0, ...) says both includes sit under slot 0, with their tags matched to
        // slots 1 and 2 in that order.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"_include_detail_titlebar", "_include_banner"},
            new int[] {1, 2},
            new int[] {com.vallatra.ubbus.R.layout._include_detail_titlebar, com.vallatra.ubbus.R.layout._include_banner});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMoreDetailSurveyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMoreDetailSurveyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: id 0 is incBanner and id 1 is layoutTitle,
        // the same ids onFieldChange switches on.
        super(bindingComponent, root, 2
            , (com.vallatra.ubbus.databinding.IncludeBannerBinding) bindings[2]
            , (com.vallatra.ubbus.databinding.IncludeDetailTitlebarBinding) bindings[1]
            , (android.webkit.WebView) bindings[3]
            );
        // Links each included binding to this one, so that their bindings are run from
        // executeBindings here through executeBindingsOn.
        setContainedBinding(this.incBanner);
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared once mapping is done, and setRootTag then stores this binding
        // on the root so a later bind on the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, which has no field of its own and stands for a full rebind. In
                // the constructor this also replaces the all-ones start value, because the field
                // initializer runs before the constructor body.
                mDirtyFlags = 0x4L;
        }
        layoutTitle.invalidateAll();
        incBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        if (incBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutTitle.setLifecycleOwner(lifecycleOwner);
        incBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncBanner((com.vallatra.ubbus.databinding.IncludeBannerBinding) object, fieldId);
            case 1 :
                return onChangeLayoutTitle((com.vallatra.ubbus.databinding.IncludeDetailTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncBanner(com.vallatra.ubbus.databinding.IncludeBannerBinding IncBanner, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0 and returns true. Any other field id
        // returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.vallatra.ubbus.databinding.IncludeDetailTitlebarBinding LayoutTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are reset under the lock, and the lock is released before the included
            // bindings run.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutTitle);
        executeBindingsOn(incBanner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incBanner
        flag 1 (0x2L): layoutTitle
        flag 2 (0x4L): null
    flag mapping end*/
}
