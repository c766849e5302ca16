/*
 * A concrete binding for activity_line_detail. Its static tables tell mapBindings which of the 13
 * slots in the bindings array each included layout and each id-bearing view fills. The private
 * constructor hands those slots to the base class. The remaining methods keep the three included
 * bindings in step with this one. The bitmask mDirtyFlags records pending work, and invalidateAll,
 * the onChange handlers and executeBindings change it only while holding this object's lock.
 * Because no variables are declared, a binding pass only clears the mask and flushes the nested
 * bindings.
 */
package com.vallatra.ubbus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vallatra.ubbus.BR;
import com.vallatra.ubbus.R;

public class ActivityLineDetailBindingImpl extends ActivityLineDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 13 slots: slot 0 is the root LinearLayout, slots 1 to 3 are the includes, and
        // slots 4 to 12 are the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // All three includes are direct children of the root at slot 0. Each name pairs with the
        // slot number and layout id at the same array position, so the title bar goes to slot 1,
        // the header to 2 and the banner to 3.
        sIncludes.setIncludes(0, 
            new String[] {"_include_detail_titlebar", "_include_detail_header", "_include_banner"},
            new int[] {1, 2, 3},
            new int[] {com.vallatra.ubbus.R.layout._include_detail_titlebar, com.vallatra.ubbus.R.layout._include_detail_header, com.vallatra.ubbus.R.layout._include_banner});
        // These slot numbers must agree with the indexes the private constructor reads from
        // bindings. For example, rv_station is put at 11 and read back as bindings[11].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_operating_title, 4);
        sViewsWithIds.put(R.id.txt_operating_content, 5);
        sViewsWithIds.put(R.id.txt_interval_title, 6);
        sViewsWithIds.put(R.id.txt_interval_content, 7);
        sViewsWithIds.put(R.id.layout_direction, 8);
        sViewsWithIds.put(R.id.txt_start, 9);
        sViewsWithIds.put(R.id.txt_end, 10);
        sViewsWithIds.put(R.id.rv_station, 11);
        sViewsWithIds.put(R.id.txt_no_search, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLineDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 13 found objects, which the
        // private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityLineDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the observed field count, matching onFieldChange ids 0 to 2. Arguments follow
        // the base constructor's order, not slot order: rvStation is slot 11 but the fifth
        // argument.
        super(bindingComponent, root, 3
            , (com.vallatra.ubbus.databinding.IncludeBannerBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (com.vallatra.ubbus.databinding.IncludeDetailHeaderBinding) bindings[2]
            , (com.vallatra.ubbus.databinding.IncludeDetailTitlebarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        // Makes this binding the container of each nested binding, so their rebind requests go
        // through this one.
        setContainedBinding(this.incBanner);
        setContainedBinding(this.layoutHeader);
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // setRootTag then stores this binding on the root view, so a later bind() on that view can
        // find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must come last, because it calls into the nested fields assigned above and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8, the bit that stands for no field and just forces a pass. The
                // nested bindings are invalidated directly instead of through their own bits.
                mDirtyFlags = 0x8L;
        }
        layoutTitle.invalidateAll();
        layoutHeader.invalidateAll();
        incBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this mask first and then each nested binding in turn, so the result is true if
        // any level still has work.
        synchronized(this) {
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
        // Forwarded to every nested binding so the whole tree shares one owner.
        super.setLifecycleOwner(lifecycleOwner);
        layoutTitle.setLifecycleOwner(lifecycleOwner);
        layoutHeader.setLifecycleOwner(lifecycleOwner);
        incBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 2 map to incBanner, layoutHeader and layoutTitle, which set bits 0x1, 0x2
        // and 0x4. Any other id returns false.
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
        // Only a whole-object change (BR._all) sets the bit. Any other property id returns false
        // and marks nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutHeader(com.vallatra.ubbus.databinding.IncludeDetailHeaderBinding LayoutHeader, int fieldId) {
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
            // The mask is cleared before the flush, so a change raised during the flush sets a new
            // bit and is kept for the next pass.
            mDirtyFlags = 0;
        }
        // Runs each nested binding's pending work now, in the same order that invalidateAll uses.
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
