/*
 * Resolves a CardView-rooted layout, including an included layout bound through learnMore, into
 * ViewPagerBinding's fields and drives both bindings through one rebind cycle. Dirty bit 0x1
 * records a change reported by learnMore, and bit 0x2 records a full invalidation. invalidateAll
 * and hasPendingBindings also reach into learnMore, and each executeBindings pass clears this
 * binding's flags and then runs learnMore's pending bindings.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.CircleIndicatorEx;
import com.galtavik.happy.ui.widgets.WrapContentViewPager;

public final class ViewPagerBindingImpl extends ViewPagerBinding {

    /**
     * 9 matches the size of the bindings array passed to mapBindings.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds;
    static {
        // Records that the view in slot 1 contains an include of layout R.layout.hy, tagged
        // learn_more_content_no_title, whose binding goes to slot 2.
        sIncludes.setIncludes(1,new String[]{"learn_more_content_no_title"},new int[]{2},new int[]{R.layout.hy});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a6i, 3);
        sViewsWithIds.put(R.id.mh, 4);
        sViewsWithIds.put(R.id.lp, 5);
        sViewsWithIds.put(R.id.a6s, 6);
        sViewsWithIds.put(R.id.vj, 7);
        sViewsWithIds.put(R.id.uk, 8);
    }
    // views
    private final CardView cardView;
    private final FrameLayout frameLayout;

    public ViewPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves local field 0 for learnMore, which is why onFieldChange
        // handles id 0. Slot 3 (R.id.a6i) becomes the pager and slot 8 (R.id.uk) the progress bar.
        super(bindingComponent, root, 1
            , (ButtonContainerBaseBinding) bindings[2]
            , (CircleIndicatorEx) bindings[5]
            , (ImageView) bindings[4]
            , (ProgressBar) bindings[8]
            , (RecyclerView) bindings[7]
            , (WrapContentViewPager) bindings[3]
            , (ViewSwitcher) bindings[6]
            );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        // frameLayout is in slot 1, which no id maps to, so it was placed by its tag; that tag is
        // cleared as for the root.
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Passes the invalidation down so the included layout is fully rebound too; requestRebind
        // then schedules this binding's own pass.
        learnMore.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in learnMore alone still makes this return true, even when this
        // binding's own flags are 0.
        if (learnMore.hasPendingBindings()) {
                    return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, learnMore, is handled; any other id returns false.
                return onChangeLearnMore((ButtonContainerBaseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLearnMore(ButtonContainerBaseBinding LearnMore, int fieldId) {
        // fieldId 0 sets bit 0x1 and returns true; any other field id returns false and leaves the
        // flags unchanged.
        switch (fieldId) {
            // 0 stands for a change of all fields
            case 0:
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs learnMore's bindings after this binding's flags are cleared, so the included views
        // are updated in the same pass.
        executeBindingsOn(learnMore);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): learnMore
        flag 1 (0x2L): null
    flag mapping end*/
}
