/*
 * Concrete binding for the line_detail_item_tmp row: a RelativeLayout root holding twelve bus
 * ImageViews, a number TextView and a name TextView. A single mapBindings pass fills fifteen
 * slots, which the constructor reorders into the base class's alphabetical parameters. The root
 * doubles as the searchItem field, so its tag is cleared through that field before the binding is
 * attached. As this binding holds no variables, rebinding only clears the dirty flag.
 */
package com.vallatra.ubbus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vallatra.ubbus.R;

public class LineDetailItemTmpBindingImpl extends LineDetailItemTmpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // img_bus1 to img_bus12 take slots 1 to 12 in order, then txt_item_number takes 13 and
        // txt_item_name takes 14. The highest slot plus one gives the 15 passed to mapBindings.
        sViewsWithIds.put(R.id.img_bus1, 1);
        sViewsWithIds.put(R.id.img_bus2, 2);
        sViewsWithIds.put(R.id.img_bus3, 3);
        sViewsWithIds.put(R.id.img_bus4, 4);
        sViewsWithIds.put(R.id.img_bus5, 5);
        sViewsWithIds.put(R.id.img_bus6, 6);
        sViewsWithIds.put(R.id.img_bus7, 7);
        sViewsWithIds.put(R.id.img_bus8, 8);
        sViewsWithIds.put(R.id.img_bus9, 9);
        sViewsWithIds.put(R.id.img_bus10, 10);
        sViewsWithIds.put(R.id.img_bus11, 11);
        sViewsWithIds.put(R.id.img_bus12, 12);
        sViewsWithIds.put(R.id.txt_item_number, 13);
        sViewsWithIds.put(R.id.txt_item_name, 14);
    }

    public LineDetailItemTmpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LineDetailItemTmpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 1, 10, 11, 12, then 2 to 9, to match imgBus1, imgBus10, imgBus11,
        // imgBus12, imgBus2 and so on. The last two arguments are txtItemName from slot 14 and
        // txtItemNumber from slot 13.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        // searchItem is the root from slot 0, so no separate mboundView0 field is kept.
        this.searchItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ignores variableId and variable and reports success for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
