/*
 * A concrete binding with three slots: the root LinearLayout and two includes, a title bar and a
 * banner. No further views are collected, so mapBindings records only the root and the includes.
 * Two observed fields use dirty bits 0x1 and 0x2, and bit 0x4 forces a pass. executeBindings
 * clears the mask and then flushes both nested bindings in the same order that invalidateAll uses.
 */
package com.vallatra.ubbus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vallatra.ubbus.BR;

public class ActivityStationMapBindingImpl extends ActivityStationMapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 3 slots: 0 is the root, 1 the title bar include and 2 the banner include.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Both includes are direct children of the root at slot 0. Each name pairs with the slot
        // and layout id at the same array position.
        sIncludes.setIncludes(0, 
            new String[] {"_include_detail_titlebar", "_include_banner"},
            new int[] {1, 2},
            new int[] {com.vallatra.ubbus.R.layout._include_detail_titlebar, com.vallatra.ubbus.R.layout._include_banner});
        // Null means no extra views are collected, so the bindings array holds only the root and
        // the two includes.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityStationMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the three found objects for the
        // private constructor to cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityStationMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the observed field count. The banner (slot 2) is passed before the title bar
        // (slot 1) to match the base constructor's parameter order.
        super(bindingComponent, root, 2
            , (com.vallatra.ubbus.databinding.IncludeBannerBinding) bindings[2]
            , (com.vallatra.ubbus.databinding.IncludeDetailTitlebarBinding) bindings[1]
            );
        // Makes this binding the container of both nested bindings, so their rebind requests go
        // through this one.
        setContainedBinding(this.incBanner);
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must come last, because it calls into incBanner and layoutTitle and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, the bit with no field, then invalidates each nested binding
                // directly, so the next pass finds work at every level.
                mDirtyFlags = 0x4L;
        }
        layoutTitle.invalidateAll();
        incBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true as soon as this mask or either nested binding has pending work. The nested
        // checks run only when the mask is zero.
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
        // Forwarded to both nested bindings so the whole tree shares one owner.
        super.setLifecycleOwner(lifecycleOwner);
        layoutTitle.setLifecycleOwner(lifecycleOwner);
        incBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is incBanner and id 1 is layoutTitle, which set bits 0x1 and 0x2. Any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncBanner((com.vallatra.ubbus.databinding.IncludeBannerBinding) object, fieldId);
            case 1 :
                return onChangeLayoutTitle((com.vallatra.ubbus.databinding.IncludeDetailTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncBanner(com.vallatra.ubbus.databinding.IncludeBannerBinding IncBanner, int fieldId) {
        // Only BR._all marks the bit. Any other property id returns false.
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
            // Cleared before the flush, so a change raised while the nested bindings run sets a
            // new bit and is kept.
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
