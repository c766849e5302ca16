/*
 * Fills the station-detail binding by mapping the layout's view IDs to slots of an array and
 * handing those slots to the parent constructor. The static table gives each ID a slot,
 * mapBindings fills a 19-slot array from the root view, and the private constructor casts each
 * slot into its field. The layout has no variables and no observable fields, so the dirty-flag
 * cycle of invalidateAll, hasPendingBindings and executeBindings only sets and clears a flag.
 */
package com.vallatra.ubbus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vallatra.ubbus.R;

public class StationDetailItemBindingImpl extends StationDetailItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is not listed here, because the constructor reads it as the outer
        // ConstraintLayout. The 18 IDs therefore take slots 1 to 18, and mapBindings is asked for
        // 19 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl_v_1, 1);
        sViewsWithIds.put(R.id.gl_v_2, 2);
        sViewsWithIds.put(R.id.gl_v_10, 3);
        sViewsWithIds.put(R.id.tv_line_name, 4);
        sViewsWithIds.put(R.id.tv_message, 5);
        sViewsWithIds.put(R.id.tv_number1, 6);
        sViewsWithIds.put(R.id.sub_item, 7);
        sViewsWithIds.put(R.id.tv_time, 8);
        sViewsWithIds.put(R.id.tv_time_text, 9);
        sViewsWithIds.put(R.id.tv_loc, 10);
        sViewsWithIds.put(R.id.tv_loc_text, 11);
        sViewsWithIds.put(R.id.tv_dir_name, 12);
        sViewsWithIds.put(R.id.tv_last_bus, 13);
        sViewsWithIds.put(R.id.gl_v_4, 14);
        sViewsWithIds.put(R.id.gl_v_5, 15);
        sViewsWithIds.put(R.id.gl_v_6, 16);
        sViewsWithIds.put(R.id.gl_h_1, 17);
        sViewsWithIds.put(R.id.gl_h_2, 18);
    }

    public StationDetailItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private StationDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not in slot order. For example,
        // R.id.gl_h_1 maps to slot 17, so bindings[17] goes first as glH1. A local field count of
        // zero means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tag on the outer layout view, then setRootTag records this binding on root.
        this.searchItem.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind as soon as it is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since there are no variables that would need other bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any variable ID and any value and reports success without storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags, because there are no variables whose values would have to be
        // written to views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
