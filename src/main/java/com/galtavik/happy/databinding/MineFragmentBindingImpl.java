/*
 * Binds the profile screen, whose two variables are a presenter of the listener interface and a
 * UserProfile, set through ids 55 and 77 or the typed setters. Each setter stores its value, sets
 * a dirty bit (0x4 presenter, 0x1 profile), notifies observers and asks for a rebind;
 * invalidateAll sets 0x8 for everything. executeBindings takes a snapshot of the bits, wraps the
 * presenter in cached per-view click listeners, hands the profile and presenter to the included
 * header binding and then runs that binding in the same pass. The UserProfile is observed as local
 * field 0 and the header binding as local field 1, so their changes set bits 0x1 and 0x2.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.ui.widgets.MineItemView;
import com.galtavik.happy.ui.widgets.PhoneBindingItemView;

public final class MineFragmentBindingImpl extends MineFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The included user layout sits inside the view at slot 1, and its binding lands in slot
        // 10, the one cast to BaseUserProfileBinding.
        sIncludes.setIncludes(1, new String[]{"layout_user"}, new int[]{10}, new int[]{R.layout.hv});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a4d, 11);
        sViewsWithIds.put(R.id.a1f, 12);
        sViewsWithIds.put(R.id.a6j, 13);
        // These four views, found by id, fill slots 11 to 14; the other slots of the 15 come from
        // tagged views and the include.
        sViewsWithIds.put(R.id.v1, 14);
    }
    // views
    private final ScrollView scrollView;
    /**
     * These MineItemView rows come from slots 7 to 9 and only ever receive click listeners in
     * executeBindings.
     */
    private final MineItemView itemOne;
    private final MineItemView itemTwo;
    private final MineItemView itemThree;
    // listeners
    private WalletClickListener walletListener;
    private AvatarClickListener avatarListener;
    private ProfileClickListener profileListener;
    private SettingsClickListener settingsListener;
    private LogoutClickListener logoutListener;
    private GiftClickListener giftListener;
    private CoinsClickListener coinsListener;
    private VipClickListener vipListener;
    /**
     * Bits: 0x1 profile, 0x2 header binding changed, 0x4 presenter, 0x8 full refresh. The initial
     * -1 marks everything pending before the constructor runs invalidateAll.
     */
    private long dirtyFlags = -1L;

    public MineFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MineFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: id 0 is the observed UserProfile and id 1 the header binding, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (CardView) bindings[3]
            , (CardView) bindings[2]
            , (BaseUserProfileBinding) bindings[10]
            , (LinearLayout) bindings[1]
            , (MineItemView) bindings[4]
            , (PhoneBindingItemView) bindings[6]
            , (MineItemView) bindings[5]
            , (View) bindings[14]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (View) bindings[13]
            );
        // Resets the tags that mapBindings used to find these views, so they no longer carry
        // layout metadata.
        this.cardView1.setTag(null);
        this.cardView2.setTag(null);
        this.itemsLayout.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.itemOne = (MineItemView) bindings[7];
        this.itemOne.setTag(null);
        this.itemTwo = (MineItemView) bindings[8];
        this.itemTwo.setTag(null);
        this.itemThree = (MineItemView) bindings[9];
        this.itemThree.setTag(null);
        this.item1.setTag(null);
        this.phoneBindingItem.setTag(null);
        this.item2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Sets only the full-refresh bit; both masks in executeBindings include 0x8, so
                // every setter branch runs.
                dirtyFlags = 0x8L;
        }
        // The header binding is invalidated too, so a full refresh reaches the included layout.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending for this binding.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (55 == variableId) {
            // The fully qualified interface name is needed because the nested class
            // ProfileClickListener below has the same simple name.
            setPresenter((com.galtavik.happy.module.mine.listener.ProfileClickListener) variable);
        }
        else if (77 == variableId) {
            setUserProfile((UserProfile) variable);
        }
        else {
            // Unknown ids leave fields and flags unchanged and return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setPresenter(com.galtavik.happy.module.mine.listener.ProfileClickListener Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public final void setUserProfile(UserProfile UserProfile) {
        // Registers the profile as observed local field 0 before storing it, which drops the
        // observer from any previous profile; a null profile just unregisters.
        updateRegistration(0, UserProfile);
        this.userProfile = UserProfile;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Changes from the observed profile and from the header binding are routed by
                // local field id; any other id is ignored.
                return onProfileChanged((UserProfile) object, fieldId);
            case 1 :
                return onUserInfoChanged((BaseUserProfileBinding) object, fieldId);
        }
        return false;
    }
    private boolean onProfileChanged(UserProfile Profile, int fieldId) {
        // Only fieldId 0 marks the profile dirty; other field ids return false and schedule
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onUserInfoChanged(BaseUserProfileBinding UserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x2 is in neither mask in executeBindings, so a header change alone
                    // applies no setters here, though executeBindingsOn still runs the header.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock, so changes made during binding set
            // fresh bits and trigger their own rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserProfile profile = userProfile;
        com.galtavik.happy.module.mine.listener.ProfileClickListener presenterObj = presenter;
        // Each local stays null unless a presenter is set, so a null presenter clears every click
        // listener below and gives the header a null handler.
        LogoutClickListener presenterOnFansClickAndroidViewViewOnClickListener = null;
        SettingsClickListener presenterOnPhotoClickAndroidViewViewOnClickListener1 = null;
        GiftClickListener presenterOnVipClickAndroidViewViewOnClickListener2 = null;
        CoinsClickListener presenterOnLogoutClickAndroidViewViewOnClickListener3 = null;
        VipClickListener presenterOnFriendsClickAndroidViewViewOnClickListener4 = null;
        WalletClickListener presenterOnSettingsClickAndroidViewViewOnClickListener5 = null;
        AvatarClickListener presenterOnPhotoClickAndroidViewViewOnClickListener6 = null;
        ProfileClickListener presenterOnLevelClickAndroidViewViewOnClickListener7 = null;

        // 0xc covers presenter (0x4) and full refresh (0x8). For example, after setPresenter the
        // flags hold 0x4, and 0x4 & 0xc is 4, so the listeners are rebuilt.
        if ((dirtyFlags & 0xcL) != 0) {

                if (presenterObj != null) {
                    presenterOnFansClickAndroidViewViewOnClickListener = (logoutListener == null) ? (logoutListener = new LogoutClickListener()) : logoutListener;
                    presenterOnFansClickAndroidViewViewOnClickListener.viewModel = presenterObj;
                    presenterOnPhotoClickAndroidViewViewOnClickListener1 = (settingsListener == null) ? (settingsListener = new SettingsClickListener()) : settingsListener;
                    presenterOnPhotoClickAndroidViewViewOnClickListener1.viewModel = presenterObj;
                    presenterOnVipClickAndroidViewViewOnClickListener2 = (giftListener == null) ? (giftListener = new GiftClickListener()) : giftListener;
                    presenterOnVipClickAndroidViewViewOnClickListener2.viewModel = presenterObj;
                    presenterOnLogoutClickAndroidViewViewOnClickListener3 = (coinsListener == null) ? (coinsListener = new CoinsClickListener()) : coinsListener;
                    presenterOnLogoutClickAndroidViewViewOnClickListener3.viewModel = presenterObj;
                    presenterOnFriendsClickAndroidViewViewOnClickListener4 = (vipListener == null) ? (vipListener = new VipClickListener()) : vipListener;
                    presenterOnFriendsClickAndroidViewViewOnClickListener4.viewModel = presenterObj;
                    presenterOnSettingsClickAndroidViewViewOnClickListener5 = (walletListener == null) ? (walletListener = new WalletClickListener()) : walletListener;
                    presenterOnSettingsClickAndroidViewViewOnClickListener5.viewModel = presenterObj;
                    presenterOnPhotoClickAndroidViewViewOnClickListener6 = (avatarListener == null) ? (avatarListener = new AvatarClickListener()) : avatarListener;
                    presenterOnPhotoClickAndroidViewViewOnClickListener6.viewModel = presenterObj;
                    presenterOnLevelClickAndroidViewViewOnClickListener7 = (profileListener == null) ? (profileListener = new ProfileClickListener()) : profileListener;
                    presenterOnLevelClickAndroidViewViewOnClickListener7.viewModel = presenterObj;
                }
        }
        // Resulting targets: cardView1 calls onPhotoClick, cardView2 onAlbumClick, itemOne
        // onSettingsClick, itemTwo onLevelClick, itemThree onFansClick, item1 onVipClick,
        // phoneBindingItem onFriendsClick and item2 onLogoutClick.
        if ((dirtyFlags & 0xcL) != 0) {

            this.cardView1.setOnClickListener(presenterOnPhotoClickAndroidViewViewOnClickListener6);
            this.cardView2.setOnClickListener(presenterOnPhotoClickAndroidViewViewOnClickListener1);
            // The header receives the presenter itself rather than a listener wrapper.
            this.headerBinding.setMineHandler(presenterObj);
            this.itemOne.setOnClickListener(presenterOnSettingsClickAndroidViewViewOnClickListener5);
            this.itemTwo.setOnClickListener(presenterOnLevelClickAndroidViewViewOnClickListener7);
            this.itemThree.setOnClickListener(presenterOnFansClickAndroidViewViewOnClickListener);
            this.item1.setOnClickListener(presenterOnVipClickAndroidViewViewOnClickListener2);
            this.phoneBindingItem.setOnClickListener(presenterOnFriendsClickAndroidViewViewOnClickListener4);
            this.item2.setOnClickListener(presenterOnLogoutClickAndroidViewViewOnClickListener3);
        }
        // 0x9 is profile (0x1) plus full refresh (0x8); a presenter change alone (0x4) does not
        // resend the profile.
        if ((dirtyFlags & 0x9L) != 0) {

            this.headerBinding.setProfile(profile);
        }
        // Sits outside every mask, so the header's own pending work runs each time this binding
        // executes.
        executeBindingsOn(headerBinding);
    }
    // Listener Stub Implementations
    public static final class LogoutClickListener implements android.view.View.OnClickListener{
        /**
         * executeBindings sets this before attaching the stub; onClick forwards the clicked view
         * to viewModel.onFansClick.
         */
        com.galtavik.happy.module.mine.listener.ProfileClickListener viewModel;
        @Override
        public final void onClick(android.view.View arg0) {
            viewModel.onFansClick(arg0); 
        }
    }
    public static final class SettingsClickListener implements android.view.View.OnClickListener{
        /**
         * executeBindings sets this before attaching the stub; onClick forwards to
         * viewModel.onAlbumClick.
         */
        com.galtavik.happy.module.mine.listener.ProfileClickListener viewModel;
        @Override
        public final void onClick(android.view.View arg0) {
            viewModel.onAlbumClick(arg0); 
        }
    }
    public static final class GiftClickListener implements android.view.View.OnClickListener{
        com.galtavik.happy.module.mine.listener.ProfileClickListener viewModel;
        @Override
        public final void onClick(android.view.View arg0) {
            viewModel.onVipClick(arg0); 
        }
    }
    public static final class CoinsClickListener implements android.view.View.OnClickListener{
        com.galtavik.happy.module.mine.listener.ProfileClickListener viewModel;
        @Override
        public final void onClick(android.view.View arg0) {
            viewModel.onLogoutClick(arg0); 
        }
    }
    public static final class VipClickListener implements android.view.View.OnClickListener{
        /**
         * executeBindings sets this before attaching the stub; onClick forwards to
         * viewModel.onFriendsClick.
         */
        com.galtavik.happy.module.mine.listener.ProfileClickListener viewModel;
        @Override
        public final void onClick(android.view.View arg0) {
            viewModel.onFriendsClick(arg0); 
        }
    }
    public static final class WalletClickListener implements android.view.View.OnClickListener{
        com.galtavik.happy.module.mine.listener.ProfileClickListener viewModel;
        @Override
        public final void onClick(android.view.View arg0) {
            viewModel.onSettingsClick(arg0); 
        }
    }
    public static final class AvatarClickListener implements android.view.View.OnClickListener{
        com.galtavik.happy.module.mine.listener.ProfileClickListener viewModel;
        @Override
        public final void onClick(android.view.View arg0) {
            viewModel.onPhotoClick(arg0); 
        }
    }
    public static final class ProfileClickListener implements android.view.View.OnClickListener{
        com.galtavik.happy.module.mine.listener.ProfileClickListener viewModel;
        @Override
        public final void onClick(android.view.View arg0) {
            viewModel.onLevelClick(arg0); 
        }
    }
}
