/*
 * Fills the detail screen for an anchor's profile. It logs a page-show event, shows charms and the
 * online and live state, and builds a banner from the profile video and album images. It also
 * switches the price area between a plain price and a star-call layout with free and paid
 * variants. videoChatPrice starts at -1 and is set once, from the "price" argument in onInitView
 * or from the first positive server price in updateAnchorInfo, and both price layouts read it.
 * onInitView registers a purchase broadcast receiver and an account listener, and onDestroyView
 * removes both, so the two methods must stay paired. Each account change rebuilds the star layout.
 */
package com.galtavik.happy.module.mine;

import databinding.ItemUserBannerBinding;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import analytics.Analytics;

import co.weldania.core.types.AnchorVideoInfo;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.ui.coin.CoinClickListener;
import com.galtavik.happy.module.live.MiVideoPhotoActivity;
import com.galtavik.happy.ui.widgets.BannerLayout;
import com.galtavik.happy.utility.DimensUtils;
import com.galtavik.happy.utility.LocaleUtils;
import com.galtavik.happy.utility.UIHelper;

import common.AppDataManager;
import common.ImageHelper;
import request.VideoRequests;
import account.AccountInfoListener;
import account.AccountManager;
import account.CoinManager;
import io.reactivex.functions.Consumer;
import guide.GuideStep;
import status.AnchorStatusInfo;
import status.OnlineStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MiUserDetailAnchorFragment extends BaseUserDetailFragment implements AccountInfoListener {

    /**
     * Position of the one status entry read in onFirstShow, which queries a single jid.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * -1 means no price is known yet. updateAnchorInfo copies the server price only while the
     * field is still -1, so a price passed in the arguments wins over later account updates.
     */
    public int videoChatPrice = -1;
    /**
     * Baseline taken once in onInitView; onChange compares it with the incoming account to spot a
     * switch to VIP.
     */
    public boolean isVip;
    /**
     * True only when the star-anchor switch is on and the anchor's superstar value is above 0; it
     * picks the branch in updateStarCallLayout.
     */
    public boolean isStarMode;
    /**
     * Read by the purchase receiver, which does nothing while this is null.
     */
    public List<AnchorVideoInfo> videoList;
    public VCProto.WorkInfo workInfo;
    /**
     * Built on the first onInitView and reused after that, so onDestroyView unregisters the same
     * instance that was registered.
     */
    public BroadcastReceiver purchaseReceiver;
    /**
     * Source list of the last built banner, compared entry by entry in updateBannerView to skip
     * rebuilding views that would not change.
     */
    public ArrayList bannerUrls;

    /**
     * Returns null when the account has no anchor part.
     */
    @Override
    public final Object[] getReceivedGifts(VCProto.AccountInfo accountInfo) {
        if (accountInfo.anchorAccount != null) {
            return accountInfo.anchorAccount.receivedGifts;
        }
        return null;
    }

    /**
     * With no anchor part, only the plain price layout is refreshed, using whatever price is
     * already stored.
     */
    @Override
    public final void updateAnchorInfo(VCProto.AccountInfo accountInfo) {
        if (accountInfo.anchorAccount != null) {
            // 上报详情页展示
            ArrayMap<String, String> params = androidx.activity.result.c_2.d("target_jid", targetJid, "source", source);
            params.put("anchor_grade", String.valueOf(accountInfo.anchorAccount.grade));
            params.put("superstar", String.valueOf(accountInfo.anchorAccount.superstar));
            Analytics.logEvent("event_superstar_details_page_show", params);
            showCharms(R.drawable.bg_corner9_gradient, R.drawable.heart_white, String.valueOf(accountInfo.anchorAccount.charms));
            // 视频通话价格
            if (accountInfo.anchorAccount.videoChatPrice > 0) {
                // The label always takes the server price, but the stored price and the chat bar
                // change only while still unset. For example, an argument price of 60 and a server
                // price of 80 give a label of 80, while the chat bar and star layout keep 60.
                binding.tvPrice.setText(getString(R.string.video_chat_price, accountInfo.anchorAccount.videoChatPrice));

                if (videoChatPrice == -1) {
                    videoChatPrice = accountInfo.anchorAccount.videoChatPrice;
                    binding.chatBarView.setVideoChatPrice(videoChatPrice);
                }
            }
            // 开关打开，且 superstar 大于0才算开启明星主播
            isStarMode = AccountManager.getInstance().isStarAnchorEnabled() && accountInfo.anchorAccount.superstar > 0;

            // The star layout is rebuilt after isStarMode is set, because updateStarCallLayout
            // branches on it.
            binding.chatBarView.setAnchorGrade(accountInfo.anchorAccount.grade, accountInfo.anchorAccount.superstar);
            // 明星主播UI呈现
            updateStarCallLayout();
        } else {
            updateNormalPriceLayout();
        }
    }

    @Override
    public final void onFirstShow() {
        // Without a binding nothing runs, not even the superclass first-show logic.
        if (binding == null) {
            return;
        }
        // Posting defers the guide until contentView has gone through its current UI pass.
        binding.contentView.post(() -> createAnchorGuide(getActivity()));
        super.onFirstShow();
        // 查询在线状态
        ArrayList<String> jids = new ArrayList<>();
        jids.add(targetJid);
        ApiHelper.requestAnchorStatusByJids(getHostActivity(), jids, new Consumer<List<AnchorStatusInfo>>() {
            @Override
            public void accept(List<AnchorStatusInfo> list) throws Exception {
                // An empty reply leaves the status area untouched. A status outside the three
                // cases still shows the layout, but keeps the old icon and text.
                if (list.size() > DEFAULT_INDEX) {
                    // 根据在线状态显示
                    OnlineStatus onlineStatus = list.get(DEFAULT_INDEX).status;
                    binding.statusLayout.setVisibility(View.VISIBLE);
                    switch (onlineStatus) {
                        case offline:
                            binding.ivStatus.setImageResource(R.drawable.dot_gray);
                            binding.tvStatus.setText(R.string.status_offline);
                            break;

                        case idle:
                            binding.ivStatus.setImageResource(R.drawable.dot_green);
                            binding.tvStatus.setText(R.string.status_online);
                            break;
                        case busy:
                            binding.ivStatus.setImageResource(R.drawable.dot_red);
                            binding.tvStatus.setText(R.string.status_busy);
                            break;
                        default:
                            break;
                    }
                    boolean isLive = list.get(DEFAULT_INDEX).isLive;
                    // The shimmer is hidden for non-live anchors and only animated when live.
                    binding.liveShimmer.setVisibility(isLive ? View.VISIBLE : View.GONE);
                    if (isLive) {
                        binding.liveShimmer.startShimmerAnimation();
                    }
                }
            }
        });
        binding.talentView.setVisibility(TextUtils.isEmpty(userProfile.getTalent()) ? View.GONE : View.VISIBLE);
        // Anchor videos are requested for users with anchor access and for users who are not
        // logged in, starting from the cached value AppDataManager holds for this jid.
        if (hasAnchorAccess() || !AccountManager.isLoggedIn()) {
            VideoRequests.requestAnchorVideo(AppDataManager.getInstance().getAnchorVideo(targetJid), getHostActivity(), new AnchorVideoCallback(this));
        }
    }

    @Override
    public final void updateBannerView() {
        // A profile with neither a video nor a non-empty album falls back to the superclass
        // banner.
        boolean hasVideo = userProfile != null && (userProfile.getVideo() != null || (userProfile.getAlbums() != null && !userProfile.getAlbums().isEmpty()));
        if (!hasVideo) {
            super.updateBannerView();
            return;
        }
        binding.bannerLayout.setVisibility(View.VISIBLE);
        // 轮播图
        boolean needChangeBannerView = true;
        // Visibility and the image loader are set on every call, before the check that may skip
        // the rebuild.
        binding.bannerLayout.setImageLoader(new BannerImageLoader());
        ArrayList bannerUrls = new ArrayList();
        // The source list is the video's field a first, then the album entries in order.
        if (userProfile.getVideo() != null) {
            bannerUrls.add(userProfile.getVideo().a);
        }
        if (userProfile.getAlbums() != null)
            bannerUrls.addAll(userProfile.getAlbums());
        // The banner is kept only when sizes match and every position is equal. For example, old
        // [v, p1] against new [v, p1] reaches i = 1 with no mismatch and clears the flag. Old [v,
        // p1] against new [v, p2] stores the new list and rebuilds.
        if (this.bannerUrls != null && this.bannerUrls.size() == bannerUrls.size()) {
            for (int i = 0; i < bannerUrls.size(); i++) {
                if (!TextUtils.equals((CharSequence) bannerUrls.get(i), (CharSequence) this.bannerUrls.get(i))) {
                    this.bannerUrls = bannerUrls;
                    break;
                }
                if (i == bannerUrls.size() - 1) {
                    needChangeBannerView = false;
                }
            }
        } else {
            this.bannerUrls = bannerUrls;
        }
        if (!needChangeBannerView) return;

        // One inflated view per item, with the play icon shown only on the video item.
        ArrayList<View> urls = new ArrayList<>();
        ItemUserBannerBinding bannerBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_user_banner, null, false);
        AnchorVideoInfo video = userProfile.getVideo();
        if (video != null) {
            bannerBinding.ivPlay.setVisibility(View.VISIBLE);
            String url = video.a;
            ImageHelper.load(bannerBinding.ivCover, url);
            urls.add(bannerBinding.d);
        }
        List<String> albums = userProfile.getAlbums();
        if (albums != null) {
            for (String imageUrl : albums) {
                ItemUserBannerBinding bindingAlbum = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_user_banner, null, false);
                ImageHelper.load(bindingAlbum.ivCover, imageUrl);
                urls.add(bindingAlbum.d);
            }
        }
        // In right-to-left locales the view order is reversed.
        if (LocaleUtils.isRtl()) {
            Collections.reverse(urls);
        }
        binding.bannerLayout.setViews(urls);
        binding.bannerLayout.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onBannerItemClick(int position) {
                // Album is copied into a fresh list, left empty when the profile has none, so the
                // extra is never null.
                ArrayList<String> album = new ArrayList<>();
                if (userProfile.getAlbums() != null) {
                    album.addAll(userProfile.getAlbums());
                }
                Context context = getContext();
                AnchorVideoInfo video = userProfile.getVideo();
                String targetJid = MiUserDetailAnchorFragment.this.targetJid;
                Intent intent = new Intent(context, MiVideoPhotoActivity.class);
                intent.putExtra("index", position);
                intent.putExtra("targetJid", targetJid);
                intent.putExtra("anchorVideoInfo", video);
                intent.putStringArrayListExtra("album", album);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request and result codes are ignored; every result shows the same "details" dialog.
        com.galtavik.happy.module.dialog.DialogManager.Holder.INSTANCE.show(getActivity(), "details", 2);
    }

    /**
     * Builds one guide step pointing at the chat bar's first guide view, with position 2 and
     * offset 0. It shows the step inside guideContainer and returns it in a one-element array. The
     * activity passed in must be a FragmentActivity because of the cast.
     */
    public final GuideStep[] createAnchorGuide(Activity activity) {
        GuideStep[] steps = new GuideStep[1];
        GuideStep step = new GuideStep(R.id.anchor_point_chat, binding.chatBarView.getGuideView(0));
        int position = 2;
        int offset = 0;
        step.position = position;
        step.offset = offset;
        FrameLayout root = binding.guideContainer;
        AppDataManager.showGuide(step, (FragmentActivity) activity, root);
        steps[0] = step;
        return steps;
    }

    /**
     * Worked example with a price of 50 and 20 extra gems, giving a star price of 70. When free,
     * the star price shows 50, the struck-through original shows 70, and the top margin is 8dp.
     * When paid, the star price shows 70, the VIP price shows 50, and the discount is 20*100/70 =
     * 28 by integer division.
     */
    public final void updateStarCallLayout() {
        if (isStarMode) {
            LinearLayout.LayoutParams bottomLayoutParams = (LinearLayout.LayoutParams) binding.bottomPriceLayout.getLayoutParams();
            bottomLayoutParams.bottomMargin = 0;

            LinearLayout.LayoutParams topLayoutParams = (LinearLayout.LayoutParams) binding.topPriceLayout.getLayoutParams();
            boolean isStarCallFree = CoinManager.getInstance().isStarCallFree();
            int starCallExtraGems;
            // With no main info the extra is 0, so the star price equals the plain price.
            if (AccountManager.getInstance().getMainInfo() != null) {
                starCallExtraGems = AccountManager.getInstance().getMainInfo().starCallExtraGems;
            } else {
                starCallExtraGems = 0;
            }
            binding.starTopBg.setBackgroundResource(R.drawable.bg_rect_top_gradient_star);
            binding.starBottomBg.setBackgroundResource(R.drawable.bg_rect_bottom_gradient_star);
            binding.starCallLayout.setVisibility(View.VISIBLE);
            binding.priceLayout.setVisibility(View.GONE);
            binding.tvPrice.setVisibility(View.GONE);
            binding.starShimmer.startShimmerAnimation();

            binding.paidStarLayout.setVisibility(isStarCallFree ? View.GONE : View.VISIBLE);
            binding.freeStarLayout.setVisibility(isStarCallFree ? View.VISIBLE : View.GONE);
            binding.tvOriginalPrice.setVisibility(isStarCallFree ? View.VISIBLE : View.GONE);

            int starPrice = videoChatPrice + starCallExtraGems;
            int priceWithFreeUser = isStarCallFree ? videoChatPrice : starPrice;

            binding.tvStarPrice.setText(getString(R.string.video_chat_price, priceWithFreeUser));
            if (isStarCallFree) {
                topLayoutParams.topMargin = DimensUtils.dpToPx(8.0F);
                // 划横线
                binding.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                binding.tvOriginalPrice.setText(getString(R.string.video_chat_price, videoChatPrice + starCallExtraGems));
            } else {
                // The check skips the division when the star price is zero or negative, for
                // example while the price is still -1 with no extra.
                if (starPrice > 0) {
                    int offPercent = starCallExtraGems * 100 / starPrice;
                    binding.tvDiscount.setText(String.valueOf(offPercent));
                }
                topLayoutParams.topMargin = DimensUtils.dpToPx(0.0F);

                binding.tvVipPrice.setText(getString(R.string.video_chat_price, videoChatPrice));
                binding.vipShimmer.startShimmerAnimation();
                binding.vipShimmer.setOnClickListener(new CoinClickListener(this, 6));
            }
            // Drawable sizes are reapplied on every rebuild, in both the free and paid variants.
            UIHelper.setDrawableStartSize(binding.tvStarPrice, 16);
            UIHelper.setDrawableStartSize(binding.tvVipPrice, 16);
        } else {
            updateNormalPriceLayout();
        }
    }

    /**
     * A price of zero or below, including the unset -1, hides both the label and its layout.
     */
    public final void updateNormalPriceLayout() {
        binding.tvPrice.setText(getString(R.string.video_chat_price, videoChatPrice));
        binding.tvPrice.setVisibility(videoChatPrice <= 0 ? View.GONE : View.VISIBLE);
        binding.priceLayout.setVisibility(videoChatPrice <= 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onInitView() {
        super.onInitView();
        if (getArguments() != null) {
            // A missing "price" argument leaves the value at -1, and the chat bar is only told
            // about a real price.
            videoChatPrice = getArguments().getInt("price", -1);
            if (videoChatPrice != -1) {
                binding.chatBarView.setVideoChatPrice(videoChatPrice);
            }
        }
        // The label is forced visible here; updateNormalPriceLayout can hide it again later.
        binding.tvPrice.setVisibility(View.VISIBLE);
        binding.giftsView.setTitleRes(R.string.received_gifts);
        VCProto.MainInfoResponse info = AccountManager.getInstance().getMainInfo();
        boolean isEvaluationUser = info != null && info.authorizationType == 1;
        // Users whose authorization type is 1 get the work button. It starts disabled while the
        // work info is requested.
        if (isEvaluationUser) {
            binding.btnWork.setVisibility(View.VISIBLE);
            binding.btnWork.setBackgroundResource(R.drawable.btn_primary_dark);
            binding.btnWork.setEnabled(false);
            binding.btnWork.setOnClickListener(new PurchaseClickListener(this));
            ApiProvider.requestWorkInfo(getHostActivity(), targetJid, new WorkInfoCallback(this));
        }
        //注册监听
        IntentFilter filter = new IntentFilter("action_purchase_video_success");
        if (purchaseReceiver == null) {
            purchaseReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The first list entry whose field c equals the broadcast one's is replaced
                    // and the list view refreshed. No match, a missing extra or a null list does
                    // nothing.
                    AnchorVideoInfo videoInfo = intent.getParcelableExtra("video_info");
                    if (videoInfo != null && videoList != null) {
                        int index = -1;
                        for (int i = 0; i < videoList.size(); i++) {
                            if (TextUtils.equals(videoList.get(i).c, videoInfo.c)) {
                                index = i;
                                break;
                            }
                        }
                        if (index != -1) {
                            videoList.set(index, videoInfo);
                            binding.videoListView.setData(videoList);
                        }
                    }
                }
            };
        }
        // Registration needs an attached activity, and onDestroyView checks the same before
        // unregistering.
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(purchaseReceiver, filter);
        }
        isVip = android.support.v4.media.a_2.h();
        // The listener added here is removed in onDestroyView.
        AccountManager.getInstance().addAccountListener(this);
    }

    @Override
    public final void onChange(VCProto.AccountInfo accountInfo) {
        // Changes with no user account are ignored. Otherwise the star layout is rebuilt, which
        // picks up new free-call and extra-gem values.
        if (accountInfo != null && accountInfo.userAccount != null) {
            // Anchor videos are requested again only when the stored baseline is non-VIP and the
            // incoming account is VIP.
            if (!isVip && accountInfo.userAccount.isVip) {
                VideoRequests.requestAnchorVideo(AppDataManager.getInstance().getAnchorVideo(targetJid), getHostActivity(), new AnchorVideoCallback(this));
            }
            updateStarCallLayout();
        }
    }

    @Override
    public final void onDestroyView() {
        // Both registrations from onInitView are undone before the superclass tears the view down.
        AccountManager.getInstance().removeAccountListener(this);
        if (purchaseReceiver != null && getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(purchaseReceiver);
        }
        super.onDestroyView();
    }
}
