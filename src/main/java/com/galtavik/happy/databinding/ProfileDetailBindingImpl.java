/*
 * Fills the profile detail screen from a UserProfile. setProfile and property-change callbacks set
 * bits in mDirtyFlags, and executeBindings later reads and clears those bits and updates only the
 * views whose bits are set. Bit 1 stands for the whole profile, bits 4, 8, 16 and 32 for single
 * profile properties, and bit 64 for a full invalidate. Each view group has a mask that joins its
 * property bit with bits 1 and 64. So replacing the profile or invalidating refreshes every group,
 * while a single property change refreshes one.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.mine.listener.ProfileClickListener;
import com.galtavik.happy.ui.widgets.BannerLayout;
import com.galtavik.happy.ui.widgets.ChatBarView;
import com.galtavik.happy.ui.widgets.CountDownView;
import com.galtavik.happy.ui.widgets.DetailGiftsView;
import com.galtavik.happy.ui.widgets.DetailToolbar;
import com.galtavik.happy.ui.widgets.DetailVideoView;
import com.galtavik.happy.ui.widgets.HollowLayout;
import com.galtavik.happy.ui.widgets.ObservableScrollView;
import com.galtavik.happy.ui.widgets.ShimmerLayout;
import com.galtavik.happy.ui.widgets.UserItemView;

public final class ProfileDetailBindingImpl extends ProfileDetailBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final TextView mTextAbout;
    private final TextView mTextTalent;
    private final FrameLayout mRootFrame;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The map starts at slot 6 because slot 0 is the root and slots 1 to 5 are the views that
        // receive bound values. The array is sized 43 so it reaches slot 42.
        sViewsWithIds.put(R.id.tb, 6);
        sViewsWithIds.put(R.id.j0, 7);
        sViewsWithIds.put(R.id.c1, 8);
        sViewsWithIds.put(R.id.mq, 9);
        sViewsWithIds.put(R.id.mp, 10);
        sViewsWithIds.put(R.id.a2i, 11);
        sViewsWithIds.put(R.id.y_, 12);
        sViewsWithIds.put(R.id.xv, 13);
        sViewsWithIds.put(R.id.oa, 14);
        sViewsWithIds.put(R.id.pg, 15);
        sViewsWithIds.put(R.id.m7, 16);
        sViewsWithIds.put(R.id.a10, 17);
        sViewsWithIds.put(R.id.ep, 18);
        sViewsWithIds.put(R.id.o2, 19);
        sViewsWithIds.put(R.id.a34, 20);
        sViewsWithIds.put(R.id.mr, 21);
        sViewsWithIds.put(R.id.a2z, 22);
        sViewsWithIds.put(R.id.eo, 23);
        sViewsWithIds.put(R.id.md, 24);
        sViewsWithIds.put(R.id.m8, 25);
        sViewsWithIds.put(R.id.ms, 26);
        sViewsWithIds.put(R.id.a1z, 27);
        sViewsWithIds.put(R.id.a15, 28);
        sViewsWithIds.put(R.id.h1, 29);
        sViewsWithIds.put(R.id.a3r, 30);
        sViewsWithIds.put(R.id.a2c, 31);
        sViewsWithIds.put(R.id.nm, 32);
        sViewsWithIds.put(R.id.a33, 33);
        sViewsWithIds.put(R.id.qa, 34);
        sViewsWithIds.put(R.id.hf, 35);
        sViewsWithIds.put(R.id.br, 36);
        sViewsWithIds.put(R.id.a4r, 37);
        sViewsWithIds.put(R.id.jb, 38);
        sViewsWithIds.put(R.id.a0i, 39);
        sViewsWithIds.put(R.id.dz, 40);
        sViewsWithIds.put(R.id.e0, 41);
        sViewsWithIds.put(R.id.ki, 42);
    }

    public ProfileDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }

    private ProfileDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is passed: the observed profile, at index 0. The casts pick slots from
        // the id map above, in the superclass parameter order, so editing either side means
        // rechecking the other. Slots 1, 2 and 5 become textViewName, textViewGender and
        // detailToolbar.
        super(bindingComponent, root, 1, (DetailVideoView) bindings[36], (BannerLayout) bindings[8], (ChatBarView) bindings[40], (CountDownView) bindings[41], (ConstraintLayout) bindings[23], (ConstraintLayout) bindings[18], (CardView) bindings[29], (DetailGiftsView) bindings[35], (FrameLayout) bindings[7], (FrameLayout) bindings[38], (HollowLayout) bindings[42], (ImageView) bindings[16], (ImageView) bindings[25], (ShimmerLayout) bindings[24], (ImageView) bindings[10], (ImageView) bindings[9], (ImageView) bindings[21], (ImageView) bindings[26], (ImageView) bindings[32], (ShimmerLayout) bindings[19], (ImageView) bindings[14], (LinearLayout) bindings[15], (LinearLayout) bindings[34], (ObservableScrollView) bindings[6], (ShimmerLayout) bindings[13], (View) bindings[12], (DetailToolbar) bindings[5], (View) bindings[39], (TextView) bindings[2], (TextView) bindings[17], (TextView) bindings[28], (TextView) bindings[27], (TextView) bindings[31], (TextView) bindings[11], (TextView) bindings[1], (TextView) bindings[22], (TextView) bindings[33], (TextView) bindings[20], (TextView) bindings[30], (UserItemView) bindings[37]);
        this.mDirtyFlags = -1L;
        this.mRootFrame = (FrameLayout) bindings[0];
        // Once mapBindings has placed the root and the five bound views in the array, their tags
        // are cleared.
        this.mRootFrame.setTag(null);
        this.mTextAbout = (TextView) bindings[3];
        this.mTextAbout.setTag(null);
        this.mTextTalent = (TextView) bindings[4];
        this.mTextTalent.setTag(null);
        this.detailToolbar.setTag(null);
        this.textViewGender.setTag(null);
        this.textViewName.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the -1 set above with 64, so the first executeBindings updates
        // every view group.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 64 belongs to every view mask (69, 73, 81 and 97). Assigning it instead of OR-ing it
            // in therefore loses no pending group.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 55 stores the listener directly, without setting a dirty bit or requesting a rebind.
        // Id 77 goes through setProfile so that the profile is observed. Any other id returns
        // false.
        if (55 == variableId) {
            this.listener = (ProfileClickListener) variable;
        } else if (77 == variableId) {
            setProfile((UserProfile) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setProfile(UserProfile Profile) {
        // Registers the new profile as local field 0, so its property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Profile);
        this.profile = Profile;
        synchronized (this) {
            // Bit 1 is in every view mask, so setting a new profile, even null, refreshes name,
            // gender, about and talent.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the only registered local field, the profile.
        switch (localFieldId) {
            case 0:
                return onChangeProfile((UserProfile) object, fieldId);
            default:
                return false;
        }
    }

    // Marks the dirty bit belonging to the changed profile property.
    private boolean onChangeProfile(UserProfile profile, int fieldId) {
        // fieldId 0 sets bit 1, the same bit as replacing the profile, so every group refreshes.
        // Each other id maps to one group: 33 sets 4, which only mask 69 (name) holds; 42 sets 8,
        // only in 73 (gender); 5 sets 16, only in 81 (about); 10 sets 32, only in 97 (talent).
        // Unlisted ids mark nothing and return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 33) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 42) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 5) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId != 10) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives during the
            // update then sets fresh bits for a later pass instead of being wiped out.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UserProfile userProfile = this.profile;
        boolean aboutIsEmpty = false;
        String strName;
        Drawable genderDrawable;
        String strTalent;
        String strAbout;
        // 125 is the union of bits 1, 4, 8, 16, 32 and 64. When none is set, every value stays
        // null, and no view is written because each setter below checks its own mask.
        if ((dirtyFlags & 125) != 0) {
            if ((dirtyFlags & 69) != 0 && userProfile != null) {
                strName = userProfile.getName();
            } else {
                strName = null;
            }
            if ((dirtyFlags & 73) != 0) {
                // A null profile counts as gender 0. It therefore gets the same drawable as any
                // gender other than 2: gender 2 picks kh, while 0 or 1 picks kf.
                boolean female = (userProfile != null ? userProfile.getGender() : 0) == 2;
                if ((dirtyFlags & 73) != 0) {
                    if (female) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                int drawable = female ? R.drawable.kh : R.drawable.kf;
                genderDrawable = getDrawableFromResource(this.textViewGender, drawable);
            } else {
                genderDrawable = null;
            }
            // Talent is read only when mask 97 matches. Otherwise it is null, and the talent
            // setter skips it for the same reason.
            strTalent = (dirtyFlags & 97) != 0 && userProfile != null ? userProfile.getTalent() : null;
            if ((dirtyFlags & 81) != 0) {
                strAbout = userProfile != null ? userProfile.getAbout() : null;
                // TextUtils.isEmpty treats both null and a zero-length string as empty, so either
                // case triggers the fallback below.
                aboutIsEmpty = TextUtils.isEmpty(strAbout);
                if ((dirtyFlags & 81) != 0) {
                    if (aboutIsEmpty) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
            } else {
                strAbout = null;
            }
        } else {
            strAbout = null;
            strName = null;
            genderDrawable = null;
            strTalent = null;
        }
        // Falls back to a placeholder text when the profile has no about text.
        String aboutText = (dirtyFlags & 81) != 0
                ? (aboutIsEmpty ? this.mTextAbout.getResources().getString(R.string.hi) : strAbout)
                : null;
        // Each view is written only when its mask matches. Example: dirtyFlags 16 matches 81 but
        // not 69, 73 or 97, so only mTextAbout changes.
        if ((dirtyFlags & 81) != 0) {
            TextViewBindingAdapter.setText(this.mTextAbout, aboutText);
        }
        if ((dirtyFlags & 97) != 0) {
            TextViewBindingAdapter.setText(this.mTextTalent, strTalent);
        }
        if ((dirtyFlags & 69) != 0) {
            // The name drives both the toolbar title and the name text view, so the two stay in
            // step.
            this.detailToolbar.setTbTitle(strName);
            TextViewBindingAdapter.setText(this.textViewName, strName);
        }
        if ((dirtyFlags & 73) != 0) {
            // The gender icon is applied as the gender text view's background, not as a compound
            // drawable.
            ViewBindingAdapter.setBackground(this.textViewGender, genderDrawable);
        }
    }
}
