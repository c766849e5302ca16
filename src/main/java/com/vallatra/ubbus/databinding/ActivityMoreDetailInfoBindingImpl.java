/*
 * Builds the concrete binding for the detail information screen: mapBindings walks the inflated
 * tree once and fills a 28-slot array from the static include and id tables, and the private
 * constructor hands those slots to the abstract parent's fields. The title bar and banner bindings
 * are linked to this one. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each act on this binding first, then on layoutTitle, then on incBanner. mDirtyFlags, read and
 * written under synchronized(this), carries the change state between these methods, and
 * setVariable accepts any id while keeping nothing.
 */
package com.vallatra.ubbus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallatra.ubbus.BR;

public class ActivityMoreDetailInfoBindingImpl extends ActivityMoreDetailInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slots 1 and 2 hold the included title bar and banner, and the 25 ids
        // below take slots 3 to 27, giving 28.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"_include_detail_titlebar", "_include_banner"},
            new int[] {1, 2},
            new int[] {com.vallatra.ubbus.R.layout._include_detail_titlebar,
                com.vallatra.ubbus.R.layout._include_banner});
        // Each id maps to a fixed slot that the private constructor reads back by number, so slot
        // 4 becomes imgArrowSection1; changing one side without the other would cast the wrong
        // view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.vallatra.ubbus.R.id.layout_section1, 3);
        sViewsWithIds.put(com.vallatra.ubbus.R.id.img_arrow_section1, 4);
        sViewsWithIds.put(com.vallatra.ubbus.R.id.txt_section1_title, 5);
        sViewsWithIds.put(com.vallatra.ubbus.R.id.layout_section1_content, 6);
        sViewsWithIds.put(com.vallatra.ubbus.R.id.txt_section1_content, 7);
        sViewsWithIds.put(com.vallatra.ubbus.R.id.line1, 8);
        sViewsWithIds.put(com.vallatra.ubbus.R.id.layout_section2, 9);
        sViewsWithIds.put(com.vallatra.ubbus.R.id.img_arrow_section2, 10);
        sViewsWithIds.put(com.vallatra.ubbus.R.id.txt_section2_title, 11);
        sViewsWithIds.put(com.vallatra.ubbus.R.id.layout_section2_content, 12);
        sViewsWithIds.put(com.vallatra.ubbus.R.id.txt_section2_content, 13);
        sViewsWithIds.put(com.vallatra.ubbus.R.id.line2, 14);
        sViewsWithIds.put(com.vallatra.ubbus.R.id.layout_section3, 15);
        sViewsWithIds.put(com.vallatra.ubbus.R.id.img_arrow_section3, 16);
        sViewsWithIds.put(com.vallatra.ubbus.R.id.txt_section3_title, 17);
        sViewsWithIds.put(com.vallatra.ubbus.R.id.layout_section3_content, 18);
        sViewsWithIds.put(com.vallatra.ubbus.R.id.txt_section3_content, 19);
        sViewsWithIds.put(com.vallatra.ubbus.R.id.line3, 20);
        sViewsWithIds.put(com.vallatra.ubbus.R.id.layout_section4, 21);
        sViewsWithIds.put(com.vallatra.ubbus.R.id.img_arrow_section4, 22);
        sViewsWithIds.put(com.vallatra.ubbus.R.id.txt_section4_title, 23);
        sViewsWithIds.put(com.vallatra.ubbus.R.id.layout_section4_content, 24);
        sViewsWithIds.put(com.vallatra.ubbus.R.id.txt_section4_content, 25);
        sViewsWithIds.put(com.vallatra.ubbus.R.id.layout_section8_content, 26);
        sViewsWithIds.put(com.vallatra.ubbus.R.id.txt_section8_content, 27);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Bits: 0x1 banner changed, 0x2 title bar changed, 0x4 full invalidation; -1L starts with
     * every bit set, so work is pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityMoreDetailInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 28 passed here must equal the slot count the static tables were built for.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityMoreDetailInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves one observed slot for each nested binding; arguments follow
        // the parent constructor's order, so slot 2 (banner) is passed fifth and slot 1 (title
        // bar) fifteenth.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[22]
            , (com.vallatra.ubbus.databinding.IncludeBannerBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[26]
            , (com.vallatra.ubbus.databinding.IncludeDetailTitlebarBinding) bindings[1]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            );
        // Both nested bindings are linked so rebind requests they raise are routed through this
        // binding.
        setContainedBinding(this.incBanner);
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's lookup tag, then stores this binding on the root so it can be found
        // from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with 0x4 alone; the nested bindings are invalidated
                // separately just below.
                mDirtyFlags = 0x4L;
        }
        layoutTitle.invalidateAll();
        incBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Short-circuits: own dirty bits are checked first, then the title bar, then the
            // banner.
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
        // Both nested bindings receive the same owner after the superclass has stored it.
        layoutTitle.setLifecycleOwner(lifecycleOwner);
        incBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the banner and title bar, within the count of 2 given to the superclass;
        // an unknown id returns false and requests nothing.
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
                    // Set under the same lock as every other flag write, so it cannot interleave
                    // with the reset in executeBindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.vallatra.ubbus.databinding.IncludeDetailTitlebarBinding LayoutTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Only a BR._all change marks the title bar bit and returns true for a rebind;
                    // single-property changes return false.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The reset happens before the nested passes, so changes raised while they run set new
            // bits instead of being wiped.
            mDirtyFlags = 0;
        }
        // Title bar first, then banner, the same order used throughout this class; nothing else is
        // bound here.
        executeBindingsOn(layoutTitle);
        executeBindingsOn(incBanner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set while the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }
}
