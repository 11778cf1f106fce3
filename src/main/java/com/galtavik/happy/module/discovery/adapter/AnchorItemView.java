/*
 * Renders one discovery-list entry as a fixed-height card built from the h6 data-binding layout.
 * bindData takes an AnchorInfo and either hides most rows when it carries no User, or fills photo,
 * online status, age, country flag and gem badge from that User. A shimmer overlay marks entries
 * flagged as waiting; it is started on bind and on attach and stopped on detach, so it runs only
 * while the view is on screen. Age is measured against serverTime, read once from the app's
 * main-info response when the view is built.
 */
package com.galtavik.happy.module.discovery.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import co.weldania.core.dao.User;
import co.weldania.core.types.AnchorStatus;

import com.hoogo.hoogo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.galtavik.happy.databinding.UserProfileBinding;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.account.AccountManager;
import com.galtavik.happy.module.discovery.listener.OnUserClickListener;
import com.galtavik.happy.module.discovery.model.AnchorInfo;
import com.galtavik.happy.module.mine.edit.CountryFlags;
import com.galtavik.happy.utility.ImageLoader;
import com.galtavik.happy.utility.TimeUtils;

public class AnchorItemView extends FrameLayout implements View.OnClickListener {

    private UserProfileBinding mBinding;
    private AnchorInfo mAnchorInfo;
    private OnUserClickListener mOnUserClickListener;
    private Context mContext;
    /**
     * Stays 0 when no main-info response was available at construction, and is never refreshed
     * afterwards, so every age shown by this view uses the same reference time.
     */
    private long serverTime;

    public AnchorItemView(Context context) {
        super(context);
        mContext = context;
        init();
        VCProto.MainInfoResponse mainInfo = AppInfoManager.getInstance().getMainInfo();
        if (mainInfo != null) {
            serverTime = mainInfo.serverTime;
        }
    }

    public void init() {
        // Width fills the parent and height comes from the shared UserSizeProvider, so every card
        // in the list gets the same pixel height.
        ViewGroup.LayoutParams layoutParams = new SmartRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UserSizeProvider.getInstance().computerUserItemPhotoHeight());
        this.setLayoutParams(layoutParams);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.h6, this, true);
        // Caps the last-seen text at half the card height so a long value cannot push the other
        // views in the card out of place.
        mBinding.lastSeen.setMaxWidth(UserSizeProvider.getInstance().computerUserItemPhotoHeight() / 2);
        // The two literals never match, so the long-click handler is never installed and tagsRow
        // stays hidden.
        if (TextUtils.equals("B1", "B0")) {
            setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mBinding.tagsRow.setVisibility(VISIBLE);
                    return false;
                }
            });
        }
    }

    public void registerClickListener(OnUserClickListener listener) {
        this.setOnClickListener(this);
        mOnUserClickListener = listener;
    }

    /**
     * A null info returns before touching any view, so the card keeps whatever was bound before;
     * mAnchorInfo is still set to null, which makes the attach and detach hooks skip shimmer
     * handling.
     */
    public void bindData(AnchorInfo info) {
        mAnchorInfo = info;
        if (mAnchorInfo == null) {
            return;
        }
        User user = mAnchorInfo.user;
        if (user == null) {
            mBinding.lastSeen.setVisibility(GONE);
            mBinding.age.setVisibility(GONE);
            mBinding.infoRow.setVisibility(GONE);
            mBinding.actionsRow.setVisibility(GONE);
            // INVISIBLE rather than GONE keeps the stats row's space, so a card without a user has
            // the same inner layout as one with a user.
            mBinding.statsRow.setVisibility(INVISIBLE);
            mBinding.badge.setVisibility(GONE);
            ImageLoader.loadImageWithPlaceholder(mBinding.photo, null);
        } else {
            mBinding.lastSeen.setVisibility(VISIBLE);
            mBinding.age.setVisibility(VISIBLE);
            mBinding.infoRow.setVisibility(VISIBLE);
            mBinding.actionsRow.setVisibility(VISIBLE);
            mBinding.statsRow.setVisibility(VISIBLE);
            // The badge appears only when AccountManager.isPositiveValue accepts the entry's gems
            // value.
            mBinding.badge.setVisibility(AccountManager.isPositiveValue(mAnchorInfo.gems) ? VISIBLE : GONE);

            // setAnchorStatus runs after the rows above are made visible, so its choice of
            // statsRow visibility wins over the one set a few lines earlier.
            mBinding.setUser(user);
            loadIcon(user);
            setAnchorStatus(user);
            setAge(user);
            setCountry(user);
        }
        // Runs for both the user and no-user branches, so the shimmer state always follows the
        // current entry's waiting flag.
        showWaitMode();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Views can be detached and reattached as the list scrolls; the animation stopped in
        // onDetachedFromWindow is restarted here if the entry is still waiting.
        if (mAnchorInfo == null || mBinding == null) {
            return;
        }
        showWaitMode();
    }

    /**
     * Requires mAnchorInfo to be non-null; both callers check this before calling it.
     */
    private void showWaitMode() {
        if (mAnchorInfo.waiting) {
            mBinding.shimmer.setVisibility(VISIBLE);
            mBinding.shimmer.startShimmerAnimation();
        } else {
            mBinding.shimmer.setVisibility(GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnchorInfo == null || mBinding == null) {
            return;
        }
        // Only stops the animation when the shimmer is showing, which is the only case in which
        // showWaitMode started it.
        if (mBinding.shimmer.getVisibility() == VISIBLE) {
            mBinding.shimmer.stopShimmerAnimation();
        }
    }

    private void setCountry(User profile) {
        String countryCode = profile.getCountryCode();
        // The flag drawable is looked up from the user's country code and shown in the
        // verifiedIcon view.
        mBinding.verifiedIcon.setImageResource(CountryFlags.getFlagResId(countryCode));
    }

    private void loadIcon(User user) {
        String url = null;
        // The first album image is preferred, then the avatar URL; when neither exists, url stays
        // null and the loader shows its placeholder.
        if (user.getAlbums() != null && !user.getAlbums().isEmpty()) {
            url = user.getAlbums().get(0);
        } else if (user.getAvatarURL() != null) {
            url = user.getAvatarURL();
        }
        ImageLoader.loadImageWithPlaceholder(mBinding.photo, url);
    }

    private void setAnchorStatus(User user) {
        AnchorStatus anchorStatus = mAnchorInfo.status;
        // Entity ids starting with "user" hide the stats row; ids starting with "anchor" show it
        // with an icon and label for the status. Any other id, or an anchor with no status, leaves
        // the row as bindData set it.
        if (!TextUtils.isEmpty(user.getEntityID()) && user.getEntityID().startsWith("user")) {
            mBinding.statsRow.setVisibility(INVISIBLE);
            return;
        }
        if (!TextUtils.isEmpty(user.getEntityID()) && user.getEntityID().startsWith("anchor")) {
            if (anchorStatus == null) {
                return;
            }
            mBinding.statsRow.setVisibility(VISIBLE);
            switch (anchorStatus) {
                case offline:
                    mBinding.status.setImageResource(R.drawable.ic_status_offline);
                    mBinding.distance.setText(R.string.status_offline);
                    break;
                case idle:
                    mBinding.status.setImageResource(R.drawable.ic_status_idle);
                    mBinding.distance.setText(R.string.status_idle);
                    break;
                case busy:
                    mBinding.status.setImageResource(R.drawable.ic_status_busy);
                    mBinding.distance.setText(R.string.status_busy);
                    break;
                // Other status values change neither the icon nor the text, so the card keeps
                // whatever status it showed before.
                default:
                    break;
            }
        }
    }

    /**
     * Any exception from parsing or age calculation leaves age at 0, and any age of 0 or less
     * hides the age view, just as an empty date of birth does.
     */
    private void setAge(User user) {
        String dateOfBirth = user.getDateOfBirth();
        if (!TextUtils.isEmpty(dateOfBirth)) {
            int age = 0;
            try {
                UserProfile.Birthday birthday = UserProfile.Birthday.parseFormatedString(dateOfBirth);
                age = TimeUtils.getAge(serverTime, birthday);
            } catch (Exception e) {
            }
            if (age > 0) {
                mBinding.age.setText(String.valueOf(age));
                mBinding.age.setVisibility(VISIBLE);
            } else {
                mBinding.age.setVisibility(GONE);
            }
        } else {
            mBinding.age.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Nothing in this class undoes these changes, so a card keeps the golden background, rounded
     * photo and separator after later binds.
     */
    public void showGoldenBg() {
        mBinding.container.setBackgroundResource(R.drawable.bg_golden_item);
        mBinding.photo.setCornerRadius(DensityUtil.dp2px(8.0F));
        mBinding.separator.setVisibility(VISIBLE);
    }
}
