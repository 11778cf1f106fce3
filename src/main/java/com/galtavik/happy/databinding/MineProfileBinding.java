/*
 * Binds a profile screen. It shows five properties of an observable UserProfile as right-hand
 * texts of item views and wires eight click listeners that forward to a MenuClickListener. Setters
 * and profile property changes OR bits into mDirtyFlags and request a rebind. executeBindings then
 * snapshots and clears the flags and updates only the views whose bits are set. The profile is
 * observed in local field slot 0, so its property changes arrive through onFieldChange and
 * onProfileFieldChanged.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.mine.listener.MenuClickListener;
import com.galtavik.happy.ui.widgets.AlbumPublicVideoView;
import com.galtavik.happy.ui.widgets.AlbumVideoView;
import com.galtavik.happy.ui.widgets.AlbumView;
import com.galtavik.happy.ui.widgets.ProfileRadioGroup;
import com.galtavik.happy.ui.widgets.Toolbar;
import com.galtavik.happy.ui.widgets.UserItemHintView;
import com.galtavik.happy.ui.widgets.UserItemView;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public final class MineProfileBinding extends EditProfileBinding{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * One cached OnClickListener per action, each holding the current MenuClickListener in its
     * handler field; only executeBindings creates them and sets their handler.
     */
    private MineActionClickListener8 blockClickListener;
    private MineActionClickListener7 shareClickListener;
    private MineActionClickListener6 callClickListener;
    private MineActionClickListener5 reportClickListener;
    private MineActionClickListener4 editClickListener;
    private MineActionClickListener3 messageClickListener;
    private MineActionClickListener2 followClickListener;
    private MineActionClickListener1 giftClickListener;
    private final LinearLayout topLayout;
    private final LinearLayout bottomLayout;
    /**
     * Bit layout: 0x1 whole profile, 0x4 view model, 0x8 name, 0x10 birthday, 0x20 about, 0x40
     * talent, 0x80 welcome, 0x100 full invalidation. Higher bits are only ORed into the local copy
     * inside executeBindings. All bits are set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0-0x1;

    static {
        // Only slots 9 to 17 are found by id. Slots 0 to 8 hold the two linear layouts and the
        // item views that receive listeners or texts, and the constructor clears their tags once
        // they are mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a0h, 9);
        sViewsWithIds.put(R.id.a2w, 10);
        sViewsWithIds.put(R.id.a13, 11);
        sViewsWithIds.put(R.id.m9, 12);
        sViewsWithIds.put(R.id.pf, 13);
        sViewsWithIds.put(R.id.bv, 14);
        sViewsWithIds.put(R.id.uo, 15);
        sViewsWithIds.put(R.id.uc, 16);
        sViewsWithIds.put(R.id.tx, 17);
    }

    public MineProfileBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 18, MineProfileBinding.sIncludes, MineProfileBinding.sViewsWithIds));
    }

    private MineProfileBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Passes 1 as the observed-field count because the profile, watched in slot 0, is the only
        // observable.
        super(dataBindingComponent, view, 1, (AlbumView)array[14], (RoundedImageView)array[12], (LinearLayout)array[13], (ProfileRadioGroup)array[17], (AlbumVideoView)array[16], (AlbumPublicVideoView)array[15], (Toolbar)array[9], (TextView)array[11], (TextView)array[10], (UserItemView)array[5], (UserItemView)array[4], (UserItemView)array[7], (UserItemView)array[3], (UserItemView)array[2], (UserItemView)array[6], (UserItemHintView)array[8]);
        this.topLayout = (LinearLayout) array[0];
        this.topLayout.setTag((Object)null);
        this.bottomLayout = (LinearLayout) array[1];
        this.bottomLayout.setTag((Object)null);
        this.userItemNickname.setTag((Object)null);
        this.userItemAge.setTag((Object)null);
        this.userItemGender.setTag((Object)null);
        this.userItemHeight.setTag((Object)null);
        this.userItemJob.setTag((Object)null);
        this.userItemLocation.setTag((Object)null);
        this.userItemHintView.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is 0x100, a bit contained in every mask that executeBindings tests, so an
            // invalidation refreshes all listeners and all texts.
            this.mDirtyFlags = 256L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen under one lock, so bits set by another thread after this
            // point stay in the field and drive the next pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final MenuClickListener viewModel = this.viewModel;
        final UserProfile profile = this.profile;
        MineActionClickListener8 blockListener;
        MineActionClickListener7 shareListener;
        MineActionClickListener6 callListener;
        MineActionClickListener5 reportListener;
        MineActionClickListener4 editListener;
        MineActionClickListener3 messageListener;
        MineActionClickListener2 followListener;
        MineActionClickListener1 giftListener;
        // 0x104 is the view-model bit plus the full-invalidation bit. With a non-null view model,
        // each listener is fetched or created and pointed at it. Otherwise all eight stay null,
        // and the views below get their click listeners cleared. For example, after only
        // setViewModel the flags are 0x4, so this block runs while every text mask is 0 and no
        // text is rewritten.
        if ((mDirtyFlags & 0x104L) != 0L && viewModel != null) {
            // A listener is created only the first time it is needed and kept for the binding's
            // lifetime; later passes just repoint its handler.
            if (this.blockClickListener == null) {
                blockListener = new MineActionClickListener8();
                this.blockClickListener = blockListener;
            } else {
                blockListener = this.blockClickListener;
            }
            blockListener.handler = viewModel;
            if (viewModel == null) {
                blockListener = null;
            }
            if (this.shareClickListener == null) {
                shareListener = new MineActionClickListener7();
                this.shareClickListener = shareListener;
            } else {
                shareListener = this.shareClickListener;
            }
            shareListener.handler = viewModel;
            if (viewModel == null) {
                shareListener = null;
            }
            if (this.callClickListener == null) {
                callListener = new MineActionClickListener6();
                this.callClickListener = callListener;
            } else {
                callListener = this.callClickListener;
            }
            callListener.handler = viewModel;
            if (viewModel == null) {
                callListener = null;
            }
            if (this.reportClickListener == null) {
                reportListener = new MineActionClickListener5();
                this.reportClickListener = reportListener;
            } else {
                reportListener = this.reportClickListener;
            }
            reportListener.handler = viewModel;
            if (viewModel == null) {
                reportListener = null;
            }
            if (this.editClickListener == null) {
                editListener = new MineActionClickListener4();
                this.editClickListener = editListener;
            } else {
                editListener = this.editClickListener;
            }
            editListener.handler = viewModel;
            if (viewModel == null) {
                editListener = null;
            }
            if (this.messageClickListener == null) {
                messageListener = new MineActionClickListener3();
                this.messageClickListener = messageListener;
            } else {
                messageListener = this.messageClickListener;
            }
            messageListener.handler = viewModel;
            if (viewModel == null) {
                messageListener = null;
            }
            if (this.followClickListener == null) {
                followListener = new MineActionClickListener2();
                this.followClickListener = followListener;
            } else {
                followListener = this.followClickListener;
            }
            followListener.handler = viewModel;
            if (viewModel == null) {
                followListener = null;
            }
            if (this.giftClickListener == null) {
                giftListener = new MineActionClickListener1();
                this.giftClickListener = giftListener;
            } else {
                giftListener = this.giftClickListener;
            }
            giftListener.handler = viewModel;
            if (viewModel == null) {
                giftListener = null;
            }
        } else {
            giftListener = null;
            blockListener = null;
            shareListener = null;
            followListener = null;
            callListener = null;
            reportListener = null;
            editListener = null;
            messageListener = null;
        }
        String name;
        boolean nameEmpty;
        UserProfile.Birthday birthday;
        boolean birthdayMissing;
        String talent;
        boolean talentEmpty;
        String about;
        boolean aboutEmpty;
        boolean welcomeEmpty;
        String welcome;
        // 0x1f9 is the union of the profile bit, the five per-property bits and the invalidation
        // bit, so no profile value is read when none of them is set. Each property below has its
        // own mask, 0x1 plus 0x100 plus that property's bit, so a change to one property re-reads
        // only that property.
        if ((mDirtyFlags & 0x1f9L) != 0L) {
            if ((mDirtyFlags & 0x109L) != 0L) {
                // A null profile gives a null name, which TextUtils.isEmpty treats as empty, so
                // the shown text becomes "" rather than null.
                if (profile != null) {
                    name = profile.getName();
                } else {
                    name = null;
                }
                nameEmpty = TextUtils.isEmpty(name);
                if ((mDirtyFlags & 0x109L) != 0L) {
                    if (nameEmpty) {
                        mDirtyFlags |= 0x40000L;
                    } else {
                        mDirtyFlags |= 0x20000L;
                    }
                }
            } else {
                name = null;
                nameEmpty = false;
            }
            if ((mDirtyFlags & 0x111L) != 0L) {
                if (profile != null) {
                    birthday = profile.getBirthday();
                } else {
                    birthday = null;
                }
                birthdayMissing = birthday == null;
                if ((mDirtyFlags & 0x111L) != 0L) {
                    // 0x200 marks that a birthday is present and must be formatted
                    if (birthdayMissing) {
                        mDirtyFlags |= 0x400L;
                    } else {
                        mDirtyFlags |= 0x200L;
                    }
                }
            } else {
                birthday = null;
                birthdayMissing = false;
            }
            if ((mDirtyFlags & 0x141L) != 0L) {
                if (profile != null) {
                    talent = profile.getTalent();
                } else {
                    talent = null;
                }
                talentEmpty = TextUtils.isEmpty(talent);
                if ((mDirtyFlags & 0x141L) != 0L) {
                    if (talentEmpty) {
                        mDirtyFlags |= 0x10000L;
                    } else {
                        mDirtyFlags |= 0x8000L;
                    }
                }
            } else {
                talent = null;
                talentEmpty = false;
            }
            if ((mDirtyFlags & 0x121L) != 0L) {
                if (profile != null) {
                    about = profile.getAbout();
                } else {
                    about = null;
                }
                aboutEmpty = TextUtils.isEmpty(about);
                if ((mDirtyFlags & 0x121L) != 0L) {
                    if (aboutEmpty) {
                        mDirtyFlags |= 0x1000L;
                    } else {
                        mDirtyFlags |= 0x800L;
                    }
                }
            } else {
                about = null;
                aboutEmpty = false;
            }
            if ((mDirtyFlags & 0x181L) != 0L) {
                if (profile != null) {
                    welcome = profile.getWelcome();
                } else {
                    welcome = null;
                }
                welcomeEmpty = TextUtils.isEmpty(welcome);
                if ((mDirtyFlags & 0x181L) != 0L) {
                    if (welcomeEmpty) {
                        mDirtyFlags |= 0x4000L;
                    } else {
                        mDirtyFlags |= 0x2000L;
                    }
                }
            } else {
                welcome = null;
                welcomeEmpty = false;
            }
        } else {
            welcome = null;
            welcomeEmpty = false;
            name = null;
            nameEmpty = false;
            birthday = null;
            birthdayMissing = false;
            talent = null;
            talentEmpty = false;
            about = null;
            aboutEmpty = false;
        }
        // Each display text stays null when its mask is clear. It is then never passed to a view,
        // because the same mask guards the setter call.
        String aboutText;
        if ((mDirtyFlags & 0x121L) != 0L) {
            aboutText = aboutEmpty ? "" : about;
        } else {
            aboutText = null;
        }
        // Formatting runs only when 0x200 was set above in this pass and the birthday is non-null.
        // For example, with 0x10 dirty and a birthday present, 0x200 is added and the formatted
        // string becomes ageText; with no birthday, 0x400 is added instead and ageText is "".
        final String birthdayText = (mDirtyFlags & 0x200L) != 0L && birthday != null ? birthday.toFormatedString() : null;
        // welcome is reused as its own display text: it becomes "" when empty, stays as read when
        // not, and is nulled when its mask is clear.
        if ((mDirtyFlags & 0x181L) != 0L) {
            if (welcomeEmpty) {
                welcome = "";
            }
        } else {
            welcome = null;
        }
        String talentText;
        if ((mDirtyFlags & 0x141L) != 0L) {
            talentText = talentEmpty ? "" : talent;
        } else {
            talentText = null;
        }
        String nameText;
        if ((mDirtyFlags & 0x109L) != 0L) {
            nameText = nameEmpty ? "" : name;
        } else {
            nameText = null;
        }
        String ageText;
        if ((mDirtyFlags & 0x111L) != 0L) {
            ageText = birthdayMissing ? "" : birthdayText;
        } else {
            ageText = null;
        }
        // Listener targets as wired here: bottom layout edit, nickname report, age call, gender
        // message, height gift, job share, location block, hint view follow. All eight are set
        // together whenever 0x104 is dirty.
        if ((mDirtyFlags & 0x104L) != 0L) {
            this.bottomLayout.setOnClickListener(editListener);
            this.userItemNickname.setOnClickListener(reportListener);
            this.userItemAge.setOnClickListener(callListener);
            this.userItemGender.setOnClickListener(messageListener);
            this.userItemHeight.setOnClickListener(giftListener);
            this.userItemJob.setOnClickListener(shareListener);
            this.userItemLocation.setOnClickListener(blockListener);
            this.userItemHintView.setOnClickListener(followListener);
        }
        // Text targets as wired here: the nickname item gets the about text, age the birthday
        // text, job the name, location the talent and the hint view the welcome text.
        if ((mDirtyFlags & 0x121L) != 0L) {
            this.userItemNickname.setRightText(aboutText);
        }
        if ((mDirtyFlags & 0x111L) != 0L) {
            this.userItemAge.setRightText(ageText);
        }
        if ((mDirtyFlags & 0x109L) != 0L) {
            this.userItemJob.setRightText(nameText);
        }
        if ((mDirtyFlags & 0x141L) != 0L) {
            this.userItemLocation.setRightText(talentText);
        }
        if ((mDirtyFlags & 0x181L) != 0L) {
            this.userItemHintView.setRightText(welcome);
        }
    }

    /**
     * Id 38 writes the birthday field directly, with no dirty bit or rebind. 55 goes through
     * setViewModel and 77 through setProfile, and both of those mark bits and schedule a rebind.
     * Any other id returns false.
     */
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        Label_0040: {
            if (38 == n) {
                this.birthday = (UserProfile.Birthday)o;
            }
            else if (55 == n) {
                this.setViewModel((MenuClickListener)o);
            }
            else {
                if (77 != n) {
                    b = false;
                    break Label_0040;
                }
                this.setProfile((UserProfile)o);
            }
            b = true;
        }
        return b;
    }

    @Override
    public void setViewModel(final MenuClickListener spitProgressPublisher) {
        this.viewModel = spitProgressPublisher;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        super.notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setProfile(final UserProfile profile) {
        // updateRegistration moves the change listener in local slot 0 from the previous profile
        // to this one, so later property changes of this object reach onFieldChange with n equal
        // to 0.
        this.updateRegistration(0, profile);
        this.profile = profile;
        synchronized (this) {
            // 0x1 is part of every text mask but not of 0x104, so a new profile recomputes all
            // five texts and leaves the listeners alone.
            this.mDirtyFlags |= 0x1L;
        }
        super.notifyPropertyChanged(77);
        super.requestRebind();
    }

    /**
     * Translates a UserProfile property id into a dirty bit: 0 gives 0x1, 33 name, 38 birthday, 5
     * about, 10 talent, 16 welcome. Returning true lets the base class schedule a rebind, and
     * unknown ids return false. For example, property 10 sets 0x40, and the next pass matches only
     * mask 0x141, rewriting the location item's text.
     */
    private boolean onProfileFieldChanged(final UserProfile userProfile, int n) {
        final boolean b = true;
        switch (n) {
            case 5: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                    return true;
                }
            }
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                    return true;
                }
            }
            case 33: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                    return true;
                }
            }
            case 16: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x80L;
                    return true;
                }
            }
            case 10: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x40L;
                    return true;
                }
            }
            case 38: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                    return b;
                }
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onProfileFieldChanged((UserProfile)o, n2);
            }
        }
    }

    /**
     * Forwards a click to onGiftClick. The listener is attached, to the height item, only after
     * handler has been set to a non-null view model.
     */
    public static final class MineActionClickListener1 implements View.OnClickListener {
        MenuClickListener handler;

        public void onClick(final View view) {
            this.handler.onGiftClick(view);
        }
    }

    /**
     * Forwards to onFollowClick; attached to the hint view.
     */
    public static final class MineActionClickListener2 implements View.OnClickListener {
        MenuClickListener handler;

        public void onClick(final View view) {
            this.handler.onFollowClick(view);
        }
    }

    /**
     * Forwards to onMessageClick; attached to the gender item.
     */
    public static final class MineActionClickListener3 implements View.OnClickListener {
        MenuClickListener handler;

        public void onClick(final View view) {
            this.handler.onMessageClick(view);
        }
    }

    /**
     * Forwards to onEditClick; attached to the bottom layout.
     */
    public static final class MineActionClickListener4 implements View.OnClickListener {
        MenuClickListener handler;

        public void onClick(final View view) {
            this.handler.onEditClick(view);
        }
    }

    /**
     * Forwards to onReportClick; attached to the nickname item.
     */
    public static final class MineActionClickListener5 implements View.OnClickListener {
        MenuClickListener handler;

        public void onClick(final View view) {
            this.handler.onReportClick(view);
        }
    }

    /**
     * Forwards to onCallClick; attached to the age item.
     */
    public static final class MineActionClickListener6 implements View.OnClickListener {
        MenuClickListener handler;

        public void onClick(final View view) {
            this.handler.onCallClick(view);
        }
    }

    /**
     * Forwards to onShareClick; attached to the job item.
     */
    public static final class MineActionClickListener7 implements View.OnClickListener {
        MenuClickListener handler;

        public void onClick(final View view) {
            this.handler.onShareClick(view);
        }
    }

    /**
     * Forwards to onBlockClick; attached to the location item.
     */
    public static final class MineActionClickListener8 implements View.OnClickListener {
        MenuClickListener handler;

        public void onClick(final View view) {
            this.handler.onBlockClick(view);
        }
    }
}
