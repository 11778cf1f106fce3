/*
 * Shows an anchor's detail page on top of UserDetailFragment. initViews sets up access to work
 * info, a local broadcast receiver for video purchases and the price text. refreshUi shows a guide
 * overlay at most once, requests the anchor's live status and may load the anchor's videos.
 * loadAvatar rebuilds the photo banner only when its URL list changed. The videoList field is
 * shared with AnchorVideosCallback, which fills it, the purchase receiver, which patches it, and
 * VideoItemClickListener, which reads it. Account data arrives through showAccountInfo and
 * onChange, and both feed applyPrimeLayout; onDestroyView removes what initViews registers.
 */
package com.galtavik.happy.module.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import co.weldania.core.types.AnchorStatus;
import co.weldania.core.types.AnchorVideoInfo;

import com.bumptech.glide.Glide;
import com.hoogo.hoogo.R;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.galtavik.happy.databinding.TwoImageBinding;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.account.AccountInfoListener;
import com.galtavik.happy.module.account.AccountManager;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.account.UnitPriceCache;
import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.dialog.RatingManager;
import com.galtavik.happy.module.live.MiVideoPhotoActivity;
import com.galtavik.happy.module.mine.prime.PrimeActivity;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.prefs.ConfigPreferences;
import com.galtavik.happy.support.rx.RxHelper;
import com.galtavik.happy.ui.widgets.BannerLayout;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.ImageLoader;
import com.galtavik.happy.utility.UIHelper;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AnchorDetailFragment extends UserDetailFragment implements AccountInfoListener {
    /**
     * Filled by WorkInfoResponseCallback and read by WorkInfoClickListener, which is why it is
     * package-private; null until a response carries work info.
     */
    VCProto.WorkInfo workInfo;
    /**
     * URL list from the last banner build; loadAvatar compares the new list against it and skips
     * the rebuild when they match.
     */
    private List<String> lastPhotoUrls;
    /**
     * Set only in showAccountInfo; until then applyPrimeLayout does nothing, so earlier onChange
     * calls leave the layout untouched.
     */
    private boolean primeLayoutVisible;
    /**
     * VIP flag captured in initViews; onChange compares incoming account updates against it to
     * decide whether to reload videos.
     */
    private boolean videoPurchased;
    private BroadcastReceiver purchaseReceiver;

    /**
     * Null until AnchorVideosCallback stores a result; the purchase receiver and
     * VideoItemClickListener both index into this same list.
     */
    List<AnchorVideoInfo> videoList;

    /**
     * The framework rebuilds fragments from their arguments, so jid, source and profile go into
     * the bundle rather than into fields.
     */
    public static AnchorDetailFragment newInstance(String jid, UserProfile user, String source) {
        Bundle args = new Bundle();
        args.putString("jid", jid);
        args.putString("source", source);
        args.putParcelable("user", user);
        AnchorDetailFragment fragment = new AnchorDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void initViews() {
        super.initViews();
        binding.textViewAbout.setVisibility(View.VISIBLE);
        binding.detailGiftsView.setTitleRes(R.string.t7);
        // The work-info item is shown only to authorized users, and it stays disabled until
        // WorkInfoResponseCallback receives non-null work info and enables it.
        if (AppInfoManager.isAuthorized()) {
            binding.userItemView.setVisibility(View.VISIBLE);
            binding.userItemView.setBackgroundResource(R.drawable.eu);
            binding.userItemView.setEnabled(false);
            binding.userItemView.setOnClickListener(new WorkInfoClickListener(this));
            // bindUntilEvent(DESTROY) drops the response once the fragment is destroyed, so the
            // callback never touches a dead view.
            ApiProvider.requestWorkInfo(bindUntilEvent(FragmentEvent.DESTROY), jid, new WorkInfoResponseCallback(this));
        }

        //videos
        IntentFilter filter = new IntentFilter("action_purchase_video_success");
        // The receiver is built once and reused if initViews runs again; it reads videoList at
        // delivery time, so it patches whatever list was loaded last.
        if (purchaseReceiver == null) {
            purchaseReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    AnchorVideoInfo videoInfo = intent.getParcelableExtra("video_info");
                    // A purchase broadcast replaces the list entry whose checksum matches the broadcast's
                    // checksum, then redraws the video list. If nothing matches, nothing changes.
                    if (videoInfo != null && videoList != null) {
                        // Only the first entry with an equal checksum is replaced; for example,
                        // with checksums [a, b, c], a broadcast for b replaces index 1.
                        // TextUtils.equals also treats two null checksums as equal.
                        int index = -1;
                        for (int i = 0; i < AnchorDetailFragment.this.videoList.size(); i++) {
                            if (TextUtils.equals(AnchorDetailFragment.this.videoList.get(i).getCheckSum(), videoInfo.getCheckSum())) {
                                index = i;
                                break;
                            }
                        }
                        if (index != -1) {
                            AnchorDetailFragment.this.videoList.set(index, videoInfo);
                            binding.detailVideoView.setData(AnchorDetailFragment.this.videoList);
                        }
                    }
                }
            };
        }
        // Registration is skipped when the fragment is detached; onDestroyView makes the same
        // check before unregistering.
        if (getActivity() != null)
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(purchaseReceiver, filter);

        // A cached price of 0 hides both the about text and the level image. showAccountInfo later
        // replaces the text only with a positive account price.
        int videoChatPrice = UnitPriceCache.getInstance().getUnitPrice(jid).videoChatPrice;
        binding.textViewAbout.setText(getString(R.string.xw, UnitPriceCache.getInstance().getUnitPrice(jid).videoChatPrice));
        binding.textViewAbout.setVisibility(videoChatPrice == 0 ? View.GONE : View.VISIBLE);
        binding.imageViewLevel.setVisibility(videoChatPrice == 0 ? View.GONE : View.VISIBLE);

        videoPurchased = AccountManager.getInstance().isVip();
        // Removed again in onDestroyView, before the base class tears down the view.
        AppInfoManager.getInstance().addAccountInfoListener(this);
    }

    @Override
    protected final void refreshUi() {
        // The preference flag is stored before the overlay is shown, so only the first refreshUi
        // for a non-anchor viewer shows the guide.
        if (!AppInfoManager.isAnchor() && !ConfigPreferences.getInstance().getBooleanDefault("guide_anchor_detail_show")) {
            AnalyticsEvents.logEvent("event_new_user_guide_star_detail_page_show");
            ConfigPreferences.getInstance().setBoolean("guide_anchor_detail_show", true);
            binding.hollowLayout.setVisibility(View.VISIBLE);
            // The hole is a 48dp band at the bottom of the screen, inset 60dp on each side. At 3x
            // density on a 1920px-high screen: top = 1920 - 144 + 1 = 1777, left = 180, height =
            // 144.
            int top = UIHelper.getScreenHeightWithStatusBar(getActivity()) - com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(48.0F) + 1;
            int left = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(60.0F);
            int width = AppUtils.getScreenWidth() - com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(120.0F);
            int height = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(48.0F);
            RectF rectF = new RectF(left, top, left + width, top + height);
            // The rectangle is in screen coordinates; HollowDrawListener shifts the canvas by the
            // overlay's position on screen before drawing it.
            binding.hollowLayout.setOnDrawHollowListener(new HollowDrawListener(this, rectF));
            binding.hollowLayout.setOnClickListener(new GuideDismissListener(this));
        }
        super.refreshUi();

        List<String> jids = new ArrayList<>();
        jids.add(jid);
        // Status is requested for a single jid and only the first returned entry is used; an empty
        // response changes nothing.
        ApiHelper.requestAnchorStatusByJids(bindUntilEvent(FragmentEvent.DESTROY), jids, new Consumer<List<co.weldania.core.types.AnchorEntry>>() {
            @Override
            public void accept(final List<co.weldania.core.types.AnchorEntry> anchorStatusItems) throws Exception {
                if (anchorStatusItems.size() > 0) {
                    AnchorStatus status = anchorStatusItems.get(0).status;
                    binding.linearLayoutTags.setVisibility(View.VISIBLE);
                    // A status not listed here leaves the avatar image and the text unchanged.
                    switch (status) {
                        case offline:
                            binding.imageViewAvatar.setImageResource(R.drawable.i5);
                            binding.textViewAge.setText(R.string.vq);
                            break;
                        case idle:
                            binding.imageViewAvatar.setImageResource(R.drawable.i6);
                            binding.textViewAge.setText(R.string.vr);
                            break;
                        case busy:
                            binding.imageViewAvatar.setImageResource(R.drawable.i7);
                            binding.textViewAge.setText(R.string.vp);
                            break;
                    }
                    boolean shimmering = anchorStatusItems.get(0).waiting;
                    binding.shimmerLayoutBody.setVisibility(shimmering ? View.VISIBLE : View.GONE);
                    if (shimmering)
                        binding.shimmerLayoutBody.startShimmerAnimation();
                }
            }
        });
        binding.linearLayoutInfo.setVisibility(TextUtils.isEmpty(profile.getTalent()) ? View.GONE : View.VISIBLE);

        // Videos load for the viewer's own page or when the viewer is not an anchor; an anchor
        // viewing another anchor gets no video list.
        if (isSelf() || !AppInfoManager.isAnchor())
            loadAnchorVideos();
    }

    @Override
    protected final void showAccountInfo(VCProto.AccountInfo accountInfo) {
        // Accounts without anchor data change nothing, so the badge, price and prime layout keep
        // their current state.
        if (accountInfo.anchorAccount == null) return;
        AnalyticsEvents.logSuperstarDetailsShow(jid, source, accountInfo.anchorAccount.grade, accountInfo.anchorAccount.superstar);
        setBadge(String.valueOf(accountInfo.anchorAccount.charms), R.drawable.bj, R.drawable.rq);
        // A non-positive price keeps the text set in initViews from the cached unit price.
        if (accountInfo.anchorAccount.videoChatPrice > 0)
            binding.textViewAbout.setText(getString(R.string.xw, accountInfo.anchorAccount.videoChatPrice));
        // Prime styling needs both the app-wide prime feature switch and a positive superstar
        // value on the anchor.
        primeLayoutVisible = AppInfoManager.getInstance().isPrimeFeaturesEnabled() && AccountManager.isPositiveValue(accountInfo.anchorAccount.superstar);
        binding.chatBarView.setAnchorGrade(accountInfo.anchorAccount.grade, accountInfo.anchorAccount.superstar);
        applyPrimeLayout();
    }

    /**
     * Does nothing until showAccountInfo has set primeLayoutVisible. It is called again on each
     * account update, and prices follow the viewer's own prime grade.
     */
    private void applyPrimeLayout() {
        if (primeLayoutVisible) {
            ((LinearLayout.LayoutParams) binding.frameLayoutTop.getLayoutParams()).bottomMargin = 0;
            LinearLayout.LayoutParams cardLayoutParams = (LinearLayout.LayoutParams) binding.cardView.getLayoutParams();
            boolean primePositive = AccountManager.isPositive(AccountManager.getInstance().getPrimeGrade());
            // totalAudioPrice holds the cached per-anchor video chat price, and totalVideoPrice
            // holds the extra gems from main info; their sum is the full price.
            int totalAudioPrice = UnitPriceCache.getInstance().getUnitPrice(jid).videoChatPrice;
            int totalVideoPrice = AppInfoManager.getInstance().getMainInfo().starCallExtraGems;
            binding.imageViewClose.setBackgroundResource(R.drawable.cm);
            binding.imageViewEdit.setBackgroundResource(R.drawable.ck);
            binding.constraintLayoutBottom.setVisibility(View.VISIBLE);
            binding.imageViewLevel.setVisibility(View.GONE);
            binding.textViewAbout.setVisibility(View.GONE);
            binding.shimmerLayoutName.startShimmerAnimation();
            binding.constraintLayoutTop.setVisibility(primePositive ? View.GONE : View.VISIBLE);
            binding.imageViewPlay.setVisibility(primePositive ? View.VISIBLE : View.GONE);
            binding.textViewTalent.setVisibility(primePositive ? View.VISIBLE : View.GONE);
            // With base 60 and extra 40, a prime viewer sees 60 here and a struck-through 100; a
            // non-prime viewer sees 100 here and 60 in textViewHeight.
            binding.textViewHobby.setText(getString(R.string.xw, primePositive ? totalAudioPrice : totalAudioPrice + totalVideoPrice));
            if (primePositive) {
                cardLayoutParams.topMargin = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(8.0F);
                binding.textViewTalent.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                binding.textViewTalent.setText(getString(R.string.xw, totalAudioPrice + totalVideoPrice));
            } else {
                if (totalAudioPrice + totalVideoPrice > 0) {
                    // The integer percentage is the extra's share of the full price, truncated: 40
                    // * 100 / 100 = 40, and 25 * 100 / 85 = 29. A sum of 0 skips the division and
                    // leaves the old text.
                    int discount = totalVideoPrice * 100 / (totalAudioPrice + totalVideoPrice);
                    binding.textViewWeight.setText(String.valueOf(discount));
                }
                cardLayoutParams.topMargin = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(0.0F);
                binding.textViewHeight.setText(getString(R.string.xw, totalAudioPrice));
                binding.shimmerLayoutAvatar.startShimmerAnimation();
                binding.shimmerLayoutAvatar.setOnClickListener(view -> openPrimePage(view));
            }
            UIHelper.setDrawableStartSize(binding.textViewHobby, 16);
            UIHelper.setDrawableStartSize(binding.textViewHeight, 16);
        }
    }

    private void openPrimePage(View view) {
        PrimeActivity.start(getActivity(), "details", getPageSource());
    }

    @Override
    protected final Object[] getGifts(VCProto.AccountInfo accountInfo) {
        if (accountInfo.anchorAccount != null) {
            return accountInfo.anchorAccount.receivedGifts;
        }
        return null;
    }

    @Override
    protected final void loadAvatar() {
        // The base avatar is used when there is no profile, or when there is no video and the
        // album list is null or empty.
        if (profile == null || (profile.getVideo() == null && (profile.getAlbums() == null || profile.getAlbums().isEmpty()))) {
            super.loadAvatar();
            return;
        }
        binding.bannerLayout.setVisibility(View.VISIBLE);
        binding.bannerLayout.setImageLoader(new BannerLayout.ImageLoader() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                Glide.with(context).load(url).into(imageView);
            }
        });

        // The banner is rebuilt only when the URL list differs in size or at any position. For
        // example, [thumb, a, b] against [thumb, a, c] differs at index 2. lastPhotoUrls is
        // updated whenever a difference is found.
        boolean changed = true;
        List<String> photoUrls = new ArrayList<>();
        if (profile.getVideo() != null) {
            photoUrls.add(profile.getVideo().getThumbnailUrl());
        }
        if (profile.getAlbums() != null) {
            photoUrls.addAll(profile.getAlbums());
        }

        if (lastPhotoUrls == null || lastPhotoUrls.size() != photoUrls.size()) {
            lastPhotoUrls = photoUrls;
        } else {
            changed = false;
            for (int i = 0; i < photoUrls.size(); i++) {
                if (!TextUtils.equals(photoUrls.get(i), lastPhotoUrls.get(i))) {
                    lastPhotoUrls = photoUrls;
                    changed = true;
                    break;
                }
            }
        }
        if (!changed) {
            return;
        }

        List<View> bannerViews = new ArrayList<>();
        TwoImageBinding twoImageBinding = DataBindingUtil.
                inflate(LayoutInflater.from(getContext()), R.layout.h5, null, false);
        AnchorVideoInfo videoInfo = profile.getVideo();
        if (videoInfo != null) {
            // imageRight is made visible only on the video's page, so album pages and the video
            // page look different.
            twoImageBinding.imageRight.setVisibility(View.VISIBLE);
            ImageLoader.loadImageIfNotEmpty(twoImageBinding.imageLeft, videoInfo.getThumbnailUrl());
            bannerViews.add(twoImageBinding.getRoot());
        }
        List<String> albums = profile.getAlbums();
        if (albums != null) {
            for (String album : albums) {
                TwoImageBinding twoImageBinding2 = DataBindingUtil.
                        inflate(LayoutInflater.from(getContext()), R.layout.h5, null, false);
                ImageLoader.loadImageIfNotEmpty(twoImageBinding2.imageLeft, album);
                bannerViews.add(twoImageBinding2.getRoot());
            }
        }
        // Pages are reversed for right-to-left layouts after they are built, so the URL comparison
        // above still uses left-to-right order.
        if (AppUtils.isRtl()) Collections.reverse(bannerViews);
        binding.bannerLayout.setViews(bannerViews);
        binding.bannerLayout.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // A fresh copy of the albums is built on each tap, so the started activity gets
                // the albums that are current at tap time.
                ArrayList<String> albums = new ArrayList<>();
                if (profile.getAlbums() != null) {
                    albums.addAll(profile.getAlbums());
                }
                MiVideoPhotoActivity.start(getContext(), i, profile.getVideo(), albums, jid);
            }
        });
    }

    private void loadAnchorVideos() {
        // The result goes to AnchorVideosCallback, which stores it in videoList; it is dropped
        // after DESTROY.
        RxHelper.subscribe(co.weldania.core.ApiServices.getAnchorService().getAnchorVideo(jid),
                bindUntilEvent(FragmentEvent.DESTROY), new AnchorVideosCallback(this));
    }

    @Override
    public final void onDestroyView() {
        AppInfoManager.getInstance().removeAccountInfoListener(this);
        if (purchaseReceiver != null && getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(purchaseReceiver);
        }
        super.onDestroyView();
    }

    @Override
    public final void onChange(VCProto.AccountInfo accountInfo) {
        // applyPrimeLayout runs on every account update that carries user account data, so the prime
        // layout tracks the current prime grade.
        if (accountInfo != null && accountInfo.userAccount != null) {
            // Videos reload only when an update shows VIP and the viewer was not VIP when
            // initViews ran.
            if (!videoPurchased && accountInfo.userAccount.isVip) {
                loadAnchorVideos();
            }
            applyPrimeLayout();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any activity result, whatever its codes, offers the rating prompt with the "details"
        // source.
        RatingManager.Holder.instance.maybeShowRating(getActivity(), 2, "details");
    }
}
