/*
 * A concrete binding for fragment_board. mapBindings fills three slots, the root, the title bar
 * include and the WebView, and the private constructor passes them up in the base class's order.
 * The title bar binding is the single observed field and uses dirty bit 0x1, while bit 0x2 forces
 * a pass. With no variables, a pass clears the mask and flushes the title bar binding.
 */
package com.vallatra.ubbus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vallatra.ubbus.BR;
import com.vallatra.ubbus.R;

public class FragmentBoardBindingImpl extends FragmentBoardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 3 slots: 0 is the root, 1 the title bar include and 2 the WebView.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"_include_detail_titlebar"},
            new int[] {1},
            new int[] {com.vallatra.ubbus.R.layout._include_detail_titlebar});
        sViewsWithIds = new SparseIntArray();
        // Slot 2 must match the bindings[2] that the private constructor casts to WebView.
        sViewsWithIds.put(R.id.web_view, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, layoutTitle at id 0, which sets bit 0x1.
        super(bindingComponent, root, 1
            , (com.vallatra.ubbus.databinding.IncludeDetailTitlebarBinding) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        // Makes this binding the container of the title bar binding, so its rebind requests go
        // through this one.
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must come last, because it calls into layoutTitle and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the bit with no field, which is enough to make the next pass run.
                mDirtyFlags = 0x2L;
        }
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this mask first and asks the title bar binding only when the mask is zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitle.hasPendingBindings()) {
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
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle((com.vallatra.ubbus.databinding.IncludeDetailTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.vallatra.ubbus.databinding.IncludeDetailTitlebarBinding LayoutTitle, int fieldId) {
        // Only BR._all marks bit 0x1. Other property ids return false and mark nothing.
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
            // Cleared before the flush, so a change raised during it sets a new bit and is kept.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
