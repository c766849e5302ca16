/*
 * Builds the concrete binding for the service detail screen by letting mapBindings fill an 8-slot
 * array and passing those slots to the parent's fields. It links the title bar and banner bindings
 * to itself and tracks changes in mDirtyFlags under synchronized(this). invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each handle this binding first, then
 * layoutTitle, then incBanner.
 */
package com.vallatra.ubbus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallatra.ubbus.BR;

public class ActivityMoreDetailServiceBindingImpl extends ActivityMoreDetailServiceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 the title bar, 2 the banner, and 3 to 7 the five ids below, giving
        // 8 slots.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"_include_detail_titlebar", "_include_banner"},
            new int[] {1, 2},
            new int[] {com.vallatra.ubbus.R.layout._include_detail_titlebar,
                com.vallatra.ubbus.R.layout._include_banner});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.vallatra.ubbus.R.id.layout_section1, 3);
        sViewsWithIds.put(com.vallatra.ubbus.R.id.img_arrow_section1, 4);
        sViewsWithIds.put(com.vallatra.ubbus.R.id.txt_section1_title, 5);
        sViewsWithIds.put(com.vallatra.ubbus.R.id.layout_section1_content, 6);
        sViewsWithIds.put(com.vallatra.ubbus.R.id.txt_section1_content, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Bits: 0x1 banner changed, 0x2 title bar changed, 0x4 full invalidation; -1L marks everything
     * dirty until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityMoreDetailServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMoreDetailServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 gives one observed local field per nested binding; slot 4 goes first and
        // slot 1 fifth, following the parent's parameter order.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (com.vallatra.ubbus.databinding.IncludeBannerBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (com.vallatra.ubbus.databinding.IncludeDetailTitlebarBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Routes rebind requests from both nested bindings through this binding.
        setContainedBinding(this.incBanner);
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the lookup tag from the root, then records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the full-invalidation bit rather than OR-ing it in.
                mDirtyFlags = 0x4L;
        }
        layoutTitle.invalidateAll();
        incBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags first; the nested bindings are asked only when these are clear.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutTitle.setLifecycleOwner(lifecycleOwner);
        incBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the banner and 1 the title bar; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncBanner((com.vallatra.ubbus.databinding.IncludeBannerBinding) object, fieldId);
            case 1 :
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
    private boolean onChangeLayoutTitle(com.vallatra.ubbus.databinding.IncludeDetailTitlebarBinding LayoutTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // A BR._all change on the title bar sets 0x2 and returns true so a rebind is
                    // scheduled; other field ids return false.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the nested passes keeps changes raised during them from being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutTitle);
        executeBindingsOn(incBanner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and discards the value.
        boolean variableSet = true;
            return variableSet;
    }
}
