/*
 * Binds a user profile layout to a UserProfile and a ProfileClickListener, and reapplies only what
 * has changed. Setters and profile field notifications set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock, then rebuilds only the click
 * listeners, the name text or the gender drawable whose masks the bits hit. The profile is
 * registered as observable local field 0, so its change notifications arrive through onFieldChange
 * and updateProfileFlags. Four small listener classes hold the current handler and forward each
 * click to one of its methods.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.mine.listener.ProfileClickListener;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public final class UserProfileBinding2 extends BaseUserProfileBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Keeps the views the base class has no field for: the root, the name text and two clickable
     * action containers.
     */
    private final ConstraintLayout rootLayout;
    private final TextView nameText;
    private final LinearLayout thirdActionView;
    private final LinearLayout fourthActionView;
    /**
     * These four listeners are created on the first pass with a non-null handler and then reused;
     * each later pass only replaces the handler stored inside them.
     */
    private FirstClickListener firstClickListener;
    private SecondClickListener secondClickListener;
    private ThirdClickListener thirdClickListener;
    private FourthClickListener fourthClickListener;
    /* dirty flags
        0x1L: profile
        0x2L: mineHandler
        0x4L: profile field 33 (rebinds the name)
        0x8L: profile field 42 (rebinds the gender drawable)
        0x10L: full rebind
        0x20L / 0x40L: gender is not 2 / is 2
    */
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // Slots 7 to 15 are found by view id. Slots 0 to 6 are filled by mapBindings without
        // entries here: root, avatar, name, gender text, action text and the two action
        // containers.
        sViewsWithIds.put(R.id.j7, 7);
        sViewsWithIds.put(R.id.o9, 8);
        sViewsWithIds.put(R.id.q1, 9);
        sViewsWithIds.put(R.id.nn, 10);
        sViewsWithIds.put(R.id.a2c, 11);
        sViewsWithIds.put(R.id.cy, 12);
        sViewsWithIds.put(R.id.a24, 13);
        sViewsWithIds.put(R.id.a23, 14);
        sViewsWithIds.put(R.id.a1b, 15);
    }

    public UserProfileBinding2(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots, 0 to 15, one per view the constructor uses.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private UserProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot in which setProfile
        // registers the profile.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[12]
                , (FrameLayout) bindings[7]
                , (RoundedImageView) bindings[1]
                , (ImageView) bindings[10]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[3]
                , (TextView) bindings[15]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
                , (TextView) bindings[11]
                , (TextView) bindings[4]
        );
        // Tags are cleared on the seven views from slots 0 to 6, the ones not found by view id.
        this.avatarView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.thirdActionView = (LinearLayout) bindings[5];
        this.thirdActionView.setTag(null);
        this.fourthActionView = (LinearLayout) bindings[6];
        this.fourthActionView.setTag(null);
        this.genderText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // Sets 0x10, so the first pass builds listeners, name and drawable. With no profile and no
        // handler yet, that means a null name, no click listeners, and the drawable for gender 0,
        // which is R.drawable.kf.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 0x10 lies inside all three masks (0x12, 0x15, 0x19), so
            // other pending bits would add nothing.
            mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        // 55 selects the handler and 77 the profile. Any other id returns false, and a value of
        // the wrong type throws ClassCastException.
        if (55 == variableId) {
            setMineHandler((ProfileClickListener) variable);
        } else if (77 == variableId) {
            setProfile((UserProfile) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setMineHandler(ProfileClickListener mineHandler) {
        this.mineHandler = mineHandler;
        synchronized (this) {
            // Sets only 0x2, so the next pass rebuilds and reattaches the listeners but leaves the
            // name and the drawable alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public final void setProfile(UserProfile profile) {
        // Registers the new profile as local field 0 before storing it, so its field notifications
        // reach onFieldChange. A different profile moves the registration to that object, and null
        // removes it.
        updateRegistration(0, profile);
        this.profile = profile;
        synchronized (this) {
            // 0x1 lies in both the name mask 0x15 and the drawable mask 0x19, so a new profile
            // refreshes both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return updateProfileFlags((UserProfile) object, fieldId);
        }
        return false;
    }

    /**
     * Turns a profile notification into a dirty bit: field id 0 (the whole object) sets 0x1, 33
     * sets 0x4 and 42 sets 0x8. Any other id returns false and marks nothing. For example, field
     * 33 leaves 0x4, which hits 0x15 but not 0x19, so only the name is reapplied.
     */
    private boolean updateProfileFlags(UserProfile profile, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 33: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 42: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter or notification that arrives
            // during this pass sets new bits and requests its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults hold when the profile is null: gender 0, which is not 2, and a null name.
        int genderCount = 0;
        boolean genderFemale = false;
        ProfileClickListener mineHandler = this.mineHandler;
        java.lang.String name = null;
        Drawable genderTextViewAndroidDrawableLeftComHoogoHoogoRDrawableGenderFemaleGenderTextViewAndroidDrawableLeftComHoogoHoogoRDrawableGenderMaleDrawableFemaleDrawableMale = null;
        UserProfile profile = this.profile;
        FirstClickListener mineHandlerOnAvatarClickAndroidViewViewAvatarViewAndroidDatabindingInverseBindingListenerDeterminantAvatarViewAndroidDatabindingInverseBindingListenerFAndroidDatabindingInverseBindingListenerFAndroidDatabindingInverseBindingListenerFFirstClickListener = null;
        SecondClickListener mineHandlerOnGiftsClickAndroidViewViewAvatarViewAndroidDatabindingInverseBindingListenerDeterminantAvatarViewAndroidDatabindingInverseBindingListenerFAndroidDatabindingInverseBindingListenerFAndroidDatabindingInverseBindingListenerFSecondClickListener = null;
        ThirdClickListener mineHandlerOnNameClickAndroidViewViewAvatarViewAndroidDatabindingInverseBindingListenerDeterminantAvatarViewAndroidDatabindingInverseBindingListenerFAndroidDatabindingInverseBindingListenerFAndroidDatabindingInverseBindingListenerFThirdClickListener = null;
        FourthClickListener mineHandlerOnCoinsClickAndroidViewViewAvatarViewAndroidDatabindingInverseBindingListenerDeterminantAvatarViewAndroidDatabindingInverseBindingListenerFAndroidDatabindingInverseBindingListenerFAndroidDatabindingInverseBindingListenerFFourthClickListener = null;

        // 0x12 is mineHandler (0x2) or full rebind (0x10). With a null handler the four locals
        // stay null, so the later setOnClickListener calls remove the listeners.
        if ((dirtyFlags & 0x12L) != 0) {
            if (mineHandler != null) {
                mineHandlerOnAvatarClickAndroidViewViewAvatarViewAndroidDatabindingInverseBindingListenerDeterminantAvatarViewAndroidDatabindingInverseBindingListenerFAndroidDatabindingInverseBindingListenerFAndroidDatabindingInverseBindingListenerFFirstClickListener = (firstClickListener == null) ? (firstClickListener = new FirstClickListener()) : firstClickListener;
                mineHandlerOnGiftsClickAndroidViewViewAvatarViewAndroidDatabindingInverseBindingListenerDeterminantAvatarViewAndroidDatabindingInverseBindingListenerFAndroidDatabindingInverseBindingListenerFAndroidDatabindingInverseBindingListenerFSecondClickListener = (secondClickListener == null) ? (secondClickListener = new SecondClickListener()) : secondClickListener;
                mineHandlerOnNameClickAndroidViewViewAvatarViewAndroidDatabindingInverseBindingListenerDeterminantAvatarViewAndroidDatabindingInverseBindingListenerFAndroidDatabindingInverseBindingListenerFAndroidDatabindingInverseBindingListenerFThirdClickListener = (thirdClickListener == null) ? (thirdClickListener = new ThirdClickListener()) : thirdClickListener;
                mineHandlerOnCoinsClickAndroidViewViewAvatarViewAndroidDatabindingInverseBindingListenerDeterminantAvatarViewAndroidDatabindingInverseBindingListenerFAndroidDatabindingInverseBindingListenerFAndroidDatabindingInverseBindingListenerFFourthClickListener = (fourthClickListener == null) ? (fourthClickListener = new FourthClickListener()) : fourthClickListener;


                // The listener objects outlive a single pass, so assigning handler here is what
                // makes later clicks reach the current handler.
                mineHandlerOnAvatarClickAndroidViewViewAvatarViewAndroidDatabindingInverseBindingListenerDeterminantAvatarViewAndroidDatabindingInverseBindingListenerFAndroidDatabindingInverseBindingListenerFAndroidDatabindingInverseBindingListenerFFirstClickListener.handler = mineHandler;


                mineHandlerOnGiftsClickAndroidViewViewAvatarViewAndroidDatabindingInverseBindingListenerDeterminantAvatarViewAndroidDatabindingInverseBindingListenerFAndroidDatabindingInverseBindingListenerFAndroidDatabindingInverseBindingListenerFSecondClickListener.handler = mineHandler;


                mineHandlerOnNameClickAndroidViewViewAvatarViewAndroidDatabindingInverseBindingListenerDeterminantAvatarViewAndroidDatabindingInverseBindingListenerFAndroidDatabindingInverseBindingListenerFAndroidDatabindingInverseBindingListenerFThirdClickListener.handler = mineHandler;


                mineHandlerOnCoinsClickAndroidViewViewAvatarViewAndroidDatabindingInverseBindingListenerDeterminantAvatarViewAndroidDatabindingInverseBindingListenerFAndroidDatabindingInverseBindingListenerFAndroidDatabindingInverseBindingListenerFFourthClickListener.handler = mineHandler;
            }
        }
        // 0x1d covers profile (0x1), field 33 (0x4), field 42 (0x8) and full rebind (0x10); each
        // inner mask narrows this to the one value that bit affects.
        if ((dirtyFlags & 0x1dL) != 0) {


            // Profile, field 33 or full rebind (0x15) reread the name.
            if ((dirtyFlags & 0x15L) != 0) {

                if (profile != null) {
                    name = profile.getName();
                }
            }
            // Profile, field 42 or full rebind (0x19) reread the gender.
            if ((dirtyFlags & 0x19L) != 0) {

                if (profile != null) {
                    genderCount = profile.getGender();
                }
                // Gender 2 picks R.drawable.kh and any other value picks R.drawable.kf. For
                // example, flags 0x8 with gender 1 give 0x8 & 0x19 = 0x8, so kf is set, while 0x8
                // & 0x15 = 0, so the name stays as it is.
                if ((genderCount) == (2)) {
                    if ((dirtyFlags & 0x19L) != 0) {
                        dirtyFlags |= 0x40L;
                    }
                    genderFemale = true;
                } else {
                    if ((dirtyFlags & 0x19L) != 0) {
                        dirtyFlags |= 0x20L;
                    }
                    genderFemale = false;
                }
            if (genderFemale) {
                        genderTextViewAndroidDrawableLeftComHoogoHoogoRDrawableGenderFemaleGenderTextViewAndroidDrawableLeftComHoogoHoogoRDrawableGenderMaleDrawableFemaleDrawableMale = getDrawableFromResource(genderText, R.drawable.kh);
            } else {
                        genderTextViewAndroidDrawableLeftComHoogoHoogoRDrawableGenderFemaleGenderTextViewAndroidDrawableLeftComHoogoHoogoRDrawableGenderMaleDrawableFemaleDrawableMale = getDrawableFromResource(genderText, R.drawable.kf);
            }
        }
        }
        // Uses the same 0x12 mask as building the listeners. The pairing is: avatarView to
        // onAvatarClick, thirdActionView to onNameClick, fourthActionView to onCoinsClick and
        // actionText to onGiftsClick.
        if ((dirtyFlags & 0x12L) != 0) {

            this.avatarView.setOnClickListener(mineHandlerOnAvatarClickAndroidViewViewAvatarViewAndroidDatabindingInverseBindingListenerDeterminantAvatarViewAndroidDatabindingInverseBindingListenerFAndroidDatabindingInverseBindingListenerFAndroidDatabindingInverseBindingListenerFFirstClickListener);
            this.thirdActionView.setOnClickListener(mineHandlerOnNameClickAndroidViewViewAvatarViewAndroidDatabindingInverseBindingListenerDeterminantAvatarViewAndroidDatabindingInverseBindingListenerFAndroidDatabindingInverseBindingListenerFAndroidDatabindingInverseBindingListenerFThirdClickListener);
            this.fourthActionView.setOnClickListener(mineHandlerOnCoinsClickAndroidViewViewAvatarViewAndroidDatabindingInverseBindingListenerDeterminantAvatarViewAndroidDatabindingInverseBindingListenerFAndroidDatabindingInverseBindingListenerFAndroidDatabindingInverseBindingListenerFFourthClickListener);
            this.actionText.setOnClickListener(mineHandlerOnGiftsClickAndroidViewViewAvatarViewAndroidDatabindingInverseBindingListenerDeterminantAvatarViewAndroidDatabindingInverseBindingListenerFAndroidDatabindingInverseBindingListenerFAndroidDatabindingInverseBindingListenerFSecondClickListener);
        }
        // Runs for 0x1, 0x4 or 0x10, and passes null when there is no profile.
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
        }
        // Runs for 0x1, 0x8 or 0x10. Because 0x19 lies within 0x1d, the drawable has been chosen
        // above whenever this block runs.
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.genderText, genderTextViewAndroidDrawableLeftComHoogoHoogoRDrawableGenderFemaleGenderTextViewAndroidDrawableLeftComHoogoHoogoRDrawableGenderMaleDrawableFemaleDrawableMale);
        }
    }

    /**
     * Sends clicks to the handler's onAvatarClick. It is attached to avatarView only while a
     * non-null handler is bound, and executeBindings sets handler before attaching it.
     */
    public static final class FirstClickListener implements android.view.View.OnClickListener {
        ProfileClickListener handler;

        @Override
        public final void onClick(android.view.View arg0) {
            this.handler.onAvatarClick(arg0);
        }
    }

    /**
     * Attached to actionText; sends clicks to the handler's onGiftsClick.
     */
    public static final class SecondClickListener implements android.view.View.OnClickListener {
        ProfileClickListener handler;

        @Override
        public final void onClick(android.view.View arg0) {
            this.handler.onGiftsClick(arg0);
        }
    }

    /**
     * Attached to thirdActionView; sends clicks to the handler's onNameClick.
     */
    public static final class ThirdClickListener implements android.view.View.OnClickListener {
        ProfileClickListener handler;

        @Override
        public final void onClick(android.view.View arg0) {
            this.handler.onNameClick(arg0);
        }
    }

    /**
     * Attached to fourthActionView; sends clicks to the handler's onCoinsClick.
     */
    public static final class FourthClickListener implements android.view.View.OnClickListener {
        ProfileClickListener handler;

        @Override
        public final void onClick(android.view.View arg0) {
            this.handler.onCoinsClick(arg0);
        }
    }
}
