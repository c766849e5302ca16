/*
 * A concrete binding for activity_main with four slots: the root, the banner include, the tabs and
 * the pager. Only the banner binding is observed. Bit 0x1 tracks the banner and bit 0x2 forces a
 * pass. With no variables, a pass just clears the mask and flushes the banner binding.
 */
package com.vallatra.ubbus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vallatra.ubbus.BR;
import com.vallatra.ubbus.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 4 slots: 0 is the root, 1 the banner include, 2 the tabs and 3 the viewPager.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The banner is a direct child of the root at slot 0 and fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"_include_banner"},
            new int[] {1},
            new int[] {com.vallatra.ubbus.R.layout._include_banner});
        sViewsWithIds = new SparseIntArray();
        // The private constructor reads slots 2 and 3 back, so changing one side without the other
        // misplaces the views.
        sViewsWithIds.put(R.id.tabs, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, incBanner at id 0, which sets bit 0x1 in
        // onChangeIncBanner.
        super(bindingComponent, root, 1
            , (com.vallatra.ubbus.databinding.IncludeBannerBinding) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (com.vallatra.ubbus.common.SwipeViewPager) bindings[3]
            );
        // Makes this binding the container of the banner binding, so the banner's rebind requests
        // go through this one.
        setContainedBinding(this.incBanner);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, because it calls into incBanner and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the bit with no field. That alone keeps hasPendingBindings true
                // until the next pass.
                mDirtyFlags = 0x2L;
        }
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
        // Reached only when this mask is already zero.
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
        incBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncBanner((com.vallatra.ubbus.databinding.IncludeBannerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncBanner(com.vallatra.ubbus.databinding.IncludeBannerBinding IncBanner, int fieldId) {
        // Returns true only for BR._all. Other property ids leave the mask unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the banner is flushed, so a change raised during the flush sets a new
            // bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(incBanner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incBanner
        flag 1 (0x2L): null
    flag mapping end*/
}
