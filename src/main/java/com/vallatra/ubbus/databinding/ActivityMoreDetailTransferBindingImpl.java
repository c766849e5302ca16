/*
 * Binds the transfer detail layout. mapBindings fills a 21-slot array from the inflated tree: slot
 * 0 is the root RelativeLayout, slots 1 and 2 are the included title bar and banner, and slots 3
 * to 20 are views found by id. The private constructor casts each slot and hands it to the parent
 * constructor in that class's parameter order. It then links both includes to this binding, stores
 * the binding on the root and requests a full rebind. Later rebinds only clear mDirtyFlags and run
 * the included bindings, title bar first. No view of this layout gets a value from here.
 */
package com.vallatra.ubbus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallatra.ubbus.BR;
import com.vallatra.ubbus.R;

public class ActivityMoreDetailTransferBindingImpl extends ActivityMoreDetailTransferBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count of 21 must match the count passed to mapBindings in the public
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"_include_detail_titlebar", "_include_banner"},
            new int[] {1, 2},
            new int[] {com.vallatra.ubbus.R.layout._include_detail_titlebar, com.vallatra.ubbus.R.layout._include_banner});
        sViewsWithIds = new android.util.SparseIntArray();
        // Within sections 1 and 2 the slots run in the order layout, arrow, title, content
        // container, content text, line View. For example, section 1 uses slots 3 to 8 and section
        // 2 uses slots 9 to 14. Section 3 has no text or line View, so it takes 15 to 18, and the
        // two tables take 19 and 20.
        sViewsWithIds.put(R.id.layout_section1, 3);
        sViewsWithIds.put(R.id.img_arrow_section1, 4);
        sViewsWithIds.put(R.id.txt_section1_title, 5);
        sViewsWithIds.put(R.id.layout_section1_content, 6);
        sViewsWithIds.put(R.id.txt_section1_content, 7);
        sViewsWithIds.put(R.id.line1, 8);
        sViewsWithIds.put(R.id.layout_section2, 9);
        sViewsWithIds.put(R.id.img_arrow_section2, 10);
        sViewsWithIds.put(R.id.txt_section2_title, 11);
        sViewsWithIds.put(R.id.layout_section2_content, 12);
        sViewsWithIds.put(R.id.txt_section2_content, 13);
        sViewsWithIds.put(R.id.line2, 14);
        sViewsWithIds.put(R.id.layout_section3, 15);
        sViewsWithIds.put(R.id.img_arrow_section3, 16);
        sViewsWithIds.put(R.id.txt_section3_title, 17);
        sViewsWithIds.put(R.id.layout_section3_content, 18);
        sViewsWithIds.put(R.id.layout_normal_fare_table, 19);
        sViewsWithIds.put(R.id.layout_special_fare_table, 20);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMoreDetailTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityMoreDetailTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order. For example,
        // imgArrowSection1 takes bindings[4], imgArrowSection2 takes bindings[10], and
        // layoutNormalFareTable takes bindings[19]. Adding a view needs a slot here and a matching
        // parameter in the parent constructor.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (com.vallatra.ubbus.databinding.IncludeBannerBinding) bindings[2]
            , (android.widget.TableLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TableLayout) bindings[20]
            , (com.vallatra.ubbus.databinding.IncludeDetailTitlebarBinding) bindings[1]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            );
        // Linking each include makes its bindings run from this binding's executeBindings.
        setContainedBinding(this.incBanner);
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the full-rebind bit that has no field of its own. Run from the
                // constructor, this replaces the all-ones initial value.
                mDirtyFlags = 0x4L;
        }
        layoutTitle.invalidateAll();
        incBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first, and each include is asked only when no
            // own flag is set.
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
        // Local field id 0 is the banner and id 1 is the title bar, matching the count of 2 passed
        // to the parent constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeIncBanner((com.vallatra.ubbus.databinding.IncludeBannerBinding) object, fieldId);
            case 1 :
                return onChangeLayoutTitle((com.vallatra.ubbus.databinding.IncludeDetailTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncBanner(com.vallatra.ubbus.databinding.IncludeBannerBinding IncBanner, int fieldId) {
        // Only BR._all sets bit 0x1 and returns true. Any other id returns false without touching
        // the flags.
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
            // The flags are reset under the lock, and the lock is released before the include
            // bindings execute.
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
