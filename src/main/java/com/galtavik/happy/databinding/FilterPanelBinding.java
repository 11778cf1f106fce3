/*
 * Binds a filter panel of three selectable option rows, a fourth row and three text views to two
 * variables: an int position and a MatchBar filter. The setters record a dirty bit and request a
 * rebind. executeBindings then gives the option matching position the c7 background and the others
 * d9, attaches the click listeners, and wires the fourth row to a FilterClickListener. Clicks on
 * the first three rows come back through onPositionClick, which forwards an option value to the
 * filter's onOptionSelected. Clicks on the fourth row open a RechargeDialogFragment bound to the
 * same filter.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.click.PositionClickListener;
import com.galtavik.happy.module.billing.coin.RechargeDialogFragment;
import com.galtavik.happy.random.MatchBar;
import com.galtavik.happy.random.MatchFilterDismissListener;
import com.galtavik.happy.random.MatchFilterSaveListener;

public final class FilterPanelBinding extends FilterPanelBindingBase implements PositionClickListener.PositionClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 5 to 7 get a view through an id here. Slots 1 to 4, which the constructor reads
     * as the option rows, are filled by mapBindings without an entry in this table. Slot 0 is the
     * root, so the array has 8 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.a2l, 5);
        sViewsWithIds.put(R.id.ix, 6);
        sViewsWithIds.put(R.id.a22, 7);
    }
    private final LinearLayout mRootView;
    /**
     * The three row listeners are PositionClickListeners built with source ids 3, 2 and 1.
     * onPositionClick switches on those ids, so these numbers and its cases have to change
     * together.
     */
    private final View.OnClickListener onAnyClick;
    private final View.OnClickListener onFemaleClick;
    private final View.OnClickListener onMaleClick;
    /**
     * Created on the first bind that finds a non-null filter. Later binds reuse the same object
     * and only update its filter field.
     */
    private FilterClickListener filterClickListener;
    /**
     * Bit 0x1 means position changed, 0x2 means filter changed and 0x4 means full invalidate. The
     * initial -1 marks everything pending.
     */
    private long mDirtyFlags = -1;

    public FilterPanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FilterPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 becomes titleView, slots 2, 3, 4 and 1 become the first to fourth option rows,
        // slot 7 becomes footerView and slot 5 becomes headerView.
        super(bindingComponent, root, 0
                , (TextView) bindings[6]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
        );
        // Clears the tags of the four option rows, as is done for the root view.
        this.firstOption.setTag(null);
        this.secondOption.setTag(null);
        this.thirdOption.setTag(null);
        this.fourthOption.setTag(null);
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // The listeners are built before invalidateAll, so they exist when the first bind attaches
        // them.
        onAnyClick = new PositionClickListener(this, 3);
        onFemaleClick = new PositionClickListener(this, 2);
        onMaleClick = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 rather than ORing it in. 0x4 lies in both masks used by executeBindings
            // (0x5 and 0x6), so this alone triggers every part of the bind.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 67 is sent to setPosition and id 2 to setFilter. The value is cast without a check,
        // so a wrong type for either id throws ClassCastException. Unboxing null for id 67 throws
        // NullPointerException.
        switch (variableId) {
            case 67:
                setPosition((int) variable);
                break;
            case 2:
                setFilter((MatchBar) variable);
                break;
            default:
                // Returning false tells the caller this binding does not declare the given
                // variable id.
                return false;
        }
        return true;
    }

    @Override
    public final void setPosition(int position) {
        // The field is written before the bit is set, so any bind pass that sees bit 0x1 also
        // reads the new position.
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public final void setFilter(MatchBar filter) {
        // Setting the filter to null is allowed. The next bind then removes the fourth row's click
        // listener.
        this.filter = filter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset in one locked step. A setter that runs during the
            // pass sets a bit for the next pass instead of losing its change.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int fieldPosition = position;
        MatchBar fieldFilter = filter;
        boolean positionInt2 = false;
        boolean positionInt0 = false;
        Drawable positionInt0SecondOptionAndroidDrawableDrawableInStr = null;
        boolean positionInt1 = false;
        Drawable positionInt1ThirdOptionAndroidDrawableDrawableInStr = null;
        Drawable positionInt2FirstOptionAndroidDrawableDrawableInStr = null;

        // Mask 0x5 means position changed or full invalidate. In either case all three backgrounds
        // are recomputed from the current position.
        if ((dirtyFlags & 0x5L) != 0) {
            positionInt2 = (fieldPosition == 2);
            positionInt0 = (fieldPosition == 0);
            positionInt1 = (fieldPosition == 1);
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= ((positionInt2) ? (0x10L) : (0x8L));
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= ((positionInt0) ? (0x40L) : (0x20L));
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= ((positionInt1) ? (0x100L) : (0x80L));
            }

            // the option matching the current position gets the selected background
            positionInt1ThirdOptionAndroidDrawableDrawableInStr = (positionInt1) ? (getDrawableFromResource(this.thirdOption, R.drawable.c7)) : (getDrawableFromResource(this.thirdOption, R.drawable.d9));
            // Each row is highlighted for one position value: the first row for 2, the second for
            // 0 and the third for 1. With position 0, for example, the second row gets c7 and the
            // first and third get d9. Any position outside 0 to 2 leaves all three on d9.
            positionInt2FirstOptionAndroidDrawableDrawableInStr = (positionInt2) ? (getDrawableFromResource(this.firstOption, R.drawable.c7)) : (getDrawableFromResource(this.firstOption, R.drawable.d9));
            positionInt0SecondOptionAndroidDrawableDrawableInStr = (positionInt0) ? (getDrawableFromResource(this.secondOption, R.drawable.c7)) : (getDrawableFromResource(this.secondOption, R.drawable.d9));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.firstOption, positionInt2FirstOptionAndroidDrawableDrawableInStr);
            ViewBindingAdapter.setBackground(this.secondOption, positionInt0SecondOptionAndroidDrawableDrawableInStr);
            ViewBindingAdapter.setBackground(this.thirdOption, positionInt1ThirdOptionAndroidDrawableDrawableInStr);
        }
        // The row listeners never change after construction, so they are attached only on a full
        // invalidate (0x4).
        if ((dirtyFlags & 0x4L) != 0) {
            this.firstOption.setOnClickListener(onMaleClick);
            this.secondOption.setOnClickListener(onFemaleClick);
            this.thirdOption.setOnClickListener(onAnyClick);
        }
        // Mask 0x6 means filter changed or full invalidate.
        if ((dirtyFlags & 0x6L) != 0) {
            FilterClickListener fourthOptionListener = null;
            if (fieldFilter != null) {
                if (filterClickListener == null) {
                    filterClickListener = new FilterClickListener();
                }
                filterClickListener.filter = fieldFilter;
                fourthOptionListener = filterClickListener;
            }
            // If the filter is null, a null listener is set, so the fourth row's previous listener
            // is removed.
            this.fourthOption.setOnClickListener(fourthOptionListener);
        }
    }

    @Override
    public final void onPositionClick(int sourceId, View callbackArg_0) {
        // Maps each source id to an option value. Id 1 (first row) sends 2, id 2 (second row)
        // sends 0 and id 3 (third row) sends 1. Each row therefore reports the same value that
        // executeBindings uses to highlight it; tapping the first row sends 2, and position 2 is
        // what marks the first row.
        switch (sourceId) {
            case 1: {
                MatchBar filter0 = filter;
                boolean filterJavaLangObjectNull10 = false;
                // The filter field is read into a local and checked once, so a click while no
                // filter is set does nothing.
                filterJavaLangObjectNull10 = (filter0) != (null);
                if (filterJavaLangObjectNull10) {
                    filter0.onOptionSelected(callbackArg_0, 2);
                }
                break;
            }
            case 2: {
                MatchBar filter1 = filter;
                boolean filterJavaLangObjectNull01 = false;
                filterJavaLangObjectNull01 = (filter1) != (null);
                if (filterJavaLangObjectNull01) {
                    filter1.onOptionSelected(callbackArg_0, 0);
                }
                break;
            }
            case 3: {
                MatchBar filter2 = filter;
                boolean filterJavaLangObjectNull2 = false;
                filterJavaLangObjectNull2 = (filter2) != (null);
                if (filterJavaLangObjectNull2) {
                    filter2.onOptionSelected(callbackArg_0, 1);
                }
                break;
            }
            default:
                break;
        }
    }

    // Opens the recharge dialog for the match filter.
    public static final class FilterClickListener implements View.OnClickListener {
        /**
         * Set by executeBindings, and only when a non-null filter is present, before this listener
         * is attached to the fourth row.
         */
        MatchBar filter;

        @Override
        public final void onClick(View callbackArg_0) {
            // Builds the dialog from a fixed key string and the filter's source.
            MatchBar matchBar = filter;
            RechargeDialogFragment dialog = RechargeDialogFragment.newInstance("quick_match_filter_condition_dialog",
                    matchBar.source);
            // Both listeners are attached before show, so the dialog has them from the moment it
            // appears. It is shown through the filter's fragment.
            dialog.callback = new MatchFilterDismissListener(matchBar);
            dialog.billingSession = new MatchFilterSaveListener(matchBar);
            dialog.show(matchBar.fragment, "tag_purchase_private_video");
        }

    }
}
