/*
 * Binds the station detail layout, whose root LinearLayout holds included title bar, header and
 * banner layouts, a RecyclerView and a TextView. mapBindings fills a six-slot array, and the
 * private constructor passes each slot to the parent by fixed index. It then links all three
 * includes to this binding, stores the binding on the root tag and requests a full rebind. Each
 * later rebind clears mDirtyFlags and runs the includes in the order title bar, header, banner.
 * This binding itself writes no values to the RecyclerView or the TextView.
 */
package com.vallatra.ubbus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vallatra.ubbus.BR;
import com.vallatra.ubbus.R;

public class ActivityStationDetailBindingImpl extends ActivityStationDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The six slots are: 0 the root, 1 the title bar, 2 the header, 3 the banner, 4 rv_line
        // and 5 txt_no_search. setIncludes(0, ...) places all three includes under slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"_include_detail_titlebar", "_include_detail_header", "_include_banner"},
            new int[] {1, 2, 3},
            new int[] {com.vallatra.ubbus.R.layout._include_detail_titlebar, com.vallatra.ubbus.R.layout._include_detail_header, com.vallatra.ubbus.R.layout._include_banner});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_line, 4);
        sViewsWithIds.put(R.id.txt_no_search, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityStationDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityStationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three observed local fields, with ids 0 for incBanner, 1 for layoutHeader and
        // 2 for layoutTitle. These ids match the cases in onFieldChange and the flag bits 0x1, 0x2
        // and 0x4.
        super(bindingComponent, root, 3
            , (com.vallatra.ubbus.databinding.IncludeBannerBinding) bindings[3]
            , (com.vallatra.ubbus.databinding.IncludeDetailHeaderBinding) bindings[2]
            , (com.vallatra.ubbus.databinding.IncludeDetailTitlebarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Linking each include makes its pending bindings run from executeBindings here.
        setContainedBinding(this.incBanner);
        setContainedBinding(this.layoutHeader);
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root tag is cleared after mapping, and setRootTag then stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, the full-rebind bit that sits above the three per-include bits.
                // In the constructor it replaces the all-ones start value.
                mDirtyFlags = 0x8L;
        }
        layoutTitle.invalidateAll();
        layoutHeader.invalidateAll();
        incBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The includes are checked only when no own flag is set, and the first pending one
            // ends the check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        if (layoutHeader.hasPendingBindings()) {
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
        layoutHeader.setLifecycleOwner(lifecycleOwner);
        incBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An unknown local id returns false, so it never triggers a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncBanner((com.vallatra.ubbus.databinding.IncludeBannerBinding) object, fieldId);
            case 1 :
                return onChangeLayoutHeader((com.vallatra.ubbus.databinding.IncludeDetailHeaderBinding) object, fieldId);
            case 2 :
                return onChangeLayoutTitle((com.vallatra.ubbus.databinding.IncludeDetailTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncBanner(com.vallatra.ubbus.databinding.IncludeBannerBinding IncBanner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutHeader(com.vallatra.ubbus.databinding.IncludeDetailHeaderBinding LayoutHeader, int fieldId) {
        // Only BR._all sets bit 0x2 for the header and returns true. Other ids return false and
        // leave the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.vallatra.ubbus.databinding.IncludeDetailTitlebarBinding LayoutTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are reset while the lock is held, and the includes then run outside it, in
            // the same order invalidateAll used.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutTitle);
        executeBindingsOn(layoutHeader);
        executeBindingsOn(incBanner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incBanner
        flag 1 (0x2L): layoutHeader
        flag 2 (0x4L): layoutTitle
        flag 3 (0x8L): null
    flag mapping end*/
}
