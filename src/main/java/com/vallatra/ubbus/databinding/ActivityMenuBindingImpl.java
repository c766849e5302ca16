/*
 * Connects the menu screen's inflated view tree to typed fields and keeps the included banner
 * binding in step with it. The public constructor lets mapBindings fill a 16-slot array from the
 * static include and id tables, and the private constructor casts those slots into the superclass
 * fields. mDirtyFlags, guarded by synchronized(this), records what changed; invalidateAll,
 * onChangeIncBanner and executeBindings set and clear its bits. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also pass the call on to incBanner.
 */
package com.vallatra.ubbus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallatra.ubbus.BR;

public class ActivityMenuBindingImpl extends ActivityMenuBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root layout and slot 1 holds the banner included from it; the ids below
        // fill slots 2 to 15, so 16 slots in all.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"_include_banner"},
            new int[] {1},
            new int[] {com.vallatra.ubbus.R.layout._include_banner});
        // Maps each view id to its slot in the bindings array, so mapBindings knows where to store
        // a view it finds by id; these slot numbers must match the indexes the private constructor
        // reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.vallatra.ubbus.R.id.img_main, 2);
        sViewsWithIds.put(com.vallatra.ubbus.R.id.tv_title, 3);
        sViewsWithIds.put(com.vallatra.ubbus.R.id.btn_line, 4);
        sViewsWithIds.put(com.vallatra.ubbus.R.id.tv_btn_line, 5);
        sViewsWithIds.put(com.vallatra.ubbus.R.id.btn_station, 6);
        sViewsWithIds.put(com.vallatra.ubbus.R.id.tv_btn_station, 7);
        sViewsWithIds.put(com.vallatra.ubbus.R.id.btn_info, 8);
        sViewsWithIds.put(com.vallatra.ubbus.R.id.tv_btn_info, 9);
        sViewsWithIds.put(com.vallatra.ubbus.R.id.btn_survey, 10);
        sViewsWithIds.put(com.vallatra.ubbus.R.id.tv_btn_survey, 11);
        sViewsWithIds.put(com.vallatra.ubbus.R.id.tv_btn_favorites, 12);
        sViewsWithIds.put(com.vallatra.ubbus.R.id.tv_btn_nearby, 13);
        sViewsWithIds.put(com.vallatra.ubbus.R.id.tv_btn_board, 14);
        sViewsWithIds.put(com.vallatra.ubbus.R.id.tv_btn_more, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Bit 0x1 marks a change in the banner binding and 0x2 a full invalidation; starting at -1L
     * sets every bit, so hasPendingBindings reports true until the first executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1L;

    public ActivityMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, one slot for the included banner; the array slots are
        // passed in the superclass parameter order, not slot order, so slot 8 goes first and slot
        // 1 sixth.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (com.vallatra.ubbus.databinding.IncludeBannerBinding) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            );
        // Links the banner to this binding so rebind requests raised by the banner are routed
        // through this one.
        setContainedBinding(this.incBanner);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root layout that mapBindings used to find it, then setRootTag
        // stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass so the banner is bound without waiting for a change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: any earlier bits are replaced by the single
                // full-invalidation bit, which still leaves the flags non-zero.
                mDirtyFlags = 0x2L;
        }
        incBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit or, failing that, if the included banner
            // still has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (incBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the banner observes with the same lifecycle as this binding.
        incBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included banner, the only observed field given the count of 1
        // passed to the superclass; any other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeIncBanner((com.vallatra.ubbus.databinding.IncludeBannerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncBanner(com.vallatra.ubbus.databinding.IncludeBannerBinding IncBanner, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true, asking for a rebind;
        // a change to a single property of the banner returns false here.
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
            // The flags are cleared under the lock before the pass, so a change that arrives
            // during it sets fresh bits rather than being wiped by this reset.
            mDirtyFlags = 0;
        }
        // No expressions are evaluated here; the pass only runs the pending bindings of the
        // banner.
        executeBindingsOn(incBanner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and value without storing or using the value.
        boolean variableSet = true;
            return variableSet;
    }
}
