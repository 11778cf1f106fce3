/*
 * Plays an anchor's preview video behind an overlay that offers to unlock it. onActivityCreated
 * fills a VideoPurchasePresenter from the arguments set by newInstance, registers it for purchase
 * broadcasts and account changes, and loads the thumbnail twice: rounded for the overlay cover and
 * plain as a placeholder behind the player. The ViewStateListener callbacks set the path, start,
 * pause, stop and show the overlay, and onPause and onDestroy reach them through presenter.view.
 * Player callbacks restart playback on completion and hide the placeholder at the first frame.
 * onDestroy undoes the registrations and releases the player.
 */
package com.galtavik.happy.module.live.fragment;

import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import co.weldania.core.types.AnchorVideoInfo;

import com.hoogo.hoogo.R;
import com.galtavik.happy.base.BaseFragment;
import com.galtavik.happy.databinding.LiveVideoOverlayBinding;
import com.galtavik.happy.databinding.VideoBindingBase;
import com.galtavik.happy.module.account.AccountManager;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.billing.CountDownManager;
import com.galtavik.happy.module.billing.DismissManager;
import com.galtavik.happy.module.billing.coin.RechargeDialogFragment;
import com.galtavik.happy.module.billing.vip.VipDialogFragment;
import com.galtavik.happy.module.live.LiveHelper;
import com.galtavik.happy.module.live.present.VideoPurchasePresenter;
import com.galtavik.happy.module.live.view.ViewStateListener;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.ImageLoader;
import com.galtavik.happy.utility.ViewAnimationHelper;

import java.util.Locale;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class LiveVideoFragment extends BaseFragment<VideoBindingBase> implements View.OnClickListener, ViewStateListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnInfoListener {
	/**
	 * Makes sure play analytics are sent at most once per fragment.
	 */
	private boolean statsReported = false;
	/**
	 * Once true, thumbnails that load late no longer fade in over playing video.
	 */
	boolean firstFrameRendered;
	/**
	 * Created on first visibility; until then the rounded cover bitmap is dropped.
	 */
	LiveVideoOverlayBinding overlayBinding;
	VideoPurchasePresenter presenter;

	public static LiveVideoFragment newInstance(AnchorVideoInfo videoInfo, String liveId, String source) {
		LiveVideoFragment fragment = new LiveVideoFragment();
		Bundle args = new Bundle();
		args.putParcelable("video_info", videoInfo);
		// The live id is stored under "EXTRA_CONTACT" and read back from there as
		// presenter.liveId.
		args.putString("EXTRA_CONTACT", liveId);
		args.putString("source", source);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.f4;
	}

	@Override
	public final void initViews() {
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		presenter = new VideoPurchasePresenter(getActivity(), this, getChildFragmentManager(), getRootName());
		// The arguments are expected to come from newInstance; missing arguments would fail at the
		// next line.
		Bundle args = getArguments();
		presenter.liveId = args.getString("EXTRA_CONTACT");
		presenter.videoInfo = (AnchorVideoInfo) args.getParcelable("video_info");
		presenter.source = args.getString("source");
		presenter.updateVideoInfo();
		// Unregistered in onDestroy.
		LocalBroadcastManager.getInstance(presenter.activity).registerReceiver(presenter.purchaseReceiver, new IntentFilter("action_purchase_video_success"));
		presenter.currentUser = AppInfoManager.getInstance().getUserInfo();
		AppInfoManager.getInstance().addAccountInfoListener(presenter);
		binding.videoView.setOnInfoListener(this);
		binding.videoView.setOnCompletionListener(this);

		// Test builds show the player's HUD table.
		if (AppUtils.isTestBuild()) {
			binding.tableLayout.setVisibility(View.VISIBLE);
			binding.videoView.setHudView(binding.tableLayout);
		}

		ImageLoader.loadRoundedBitmap(getContext(), presenter.videoInfo.getThumbnailUrl(), 80, new com.bumptech.glide.request.target.SimpleTarget() {
			@Override
			public final void onResourceReady(Object res, com.bumptech.glide.request.transition.Transition glideAnimation) {
				Bitmap b = (Bitmap) res;
				if (b != null) {
					if (overlayBinding != null) {
                        overlayBinding.coverImage.setImageBitmap(b);
                        if (!firstFrameRendered) {
							ViewAnimationHelper.setFadeVisibility(overlayBinding.coverImage, true);
						}
					}
				}
			}
		});

		// The plain thumbnail is used as the placeholder only when the video has a URL.
		ImageLoader.loadBitmap(getContext(), presenter.videoInfo.getThumbnailUrl(), new com.bumptech.glide.request.target.SimpleTarget() {
			@Override
			public final void onResourceReady(Object res, com.bumptech.glide.request.transition.Transition glideAnimation) {
				Bitmap b = (Bitmap) res;
				if (b != null) {
					if (!TextUtils.isEmpty(presenter.videoInfo.getVideoUrl())) {
						binding.imageView.setImageBitmap(b);
						if (!firstFrameRendered) {
							ViewAnimationHelper.setFadeVisibility(binding.imageView, true);
						}
					}
				}
			}
		});

		DismissManager.getInstance().addListener(purchaseListener);
	}


	/**
	 * On a dismiss, the countdown activity opens only while a payment is pending.
	 */
	private DismissManager.DismissListener purchaseListener = new DismissManager.DismissListener() {
		@Override
		public void onDismiss(String type) {
			launchBillingFlow(type);
		}
	};

	private void launchBillingFlow(String type) {
		if (DismissManager.getInstance().isPaymentPending()) {
			CountDownManager.getInstance().showCountDownActivity(getActivity());
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Passes the current visibility hint, so a page that is not visible stays not shown after
		// a resume.
		presenter.setShown(getUserVisibleHint());
	}

	@Override
	public final void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// The hint can arrive before onActivityCreated has created the presenter.
		if (presenter != null) {
			new StringBuilder("setUserVisibleHint:").append(isVisibleToUser).append("\t").append(presenter.videoInfo.getVideoUrl());
			presenter.setShown(isVisibleToUser);
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
		// Clearing shown first keeps onOpen and onCompletion from restarting the video while the
		// fragment is paused.
		presenter.shown = false;
		presenter.view.onReset();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// The empty catch keeps a presenter teardown failure, for example a null presenter, from
		// skipping the player release below.
		try {
            LiveHelper.disposeAll(presenter.disposables);
            presenter.view.onClose();
            LocalBroadcastManager.getInstance(presenter.activity).unregisterReceiver(presenter.purchaseReceiver);
            AppInfoManager.getInstance().removeAccountInfoListener(presenter);
        } catch (Exception e) {
        }
		if (binding != null && binding.videoView != null) {
			binding.videoView.setOnInfoListener(null);
			binding.videoView.setOnCompletionListener(null);
			binding.videoView.release(true);
			binding.videoView.removeAllViews();
		}
		DismissManager.getInstance().removeListener(purchaseListener);
	}

	@Override
	public final void onVisibilityChanged(boolean visible) {
		if (visible) {
			// Inflated once, with its click handlers and price text, and it replaces whatever
			// frameLayout held; hiding happens only if it was ever created.
			if (overlayBinding == null) {
				overlayBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.hc, null, false);
				overlayBinding.coinsButton.setOnClickListener(this);
				overlayBinding.vipButton.setOnClickListener(this);
				overlayBinding.priceText.setText(getString(R.string.x3, presenter.videoInfo.getPrice()));
				binding.frameLayout.removeAllViews();
				binding.frameLayout.addView(overlayBinding.getRoot());
			}
			ViewAnimationHelper.setFadeVisibility(binding.frameLayout, true);
		} else {
			if (overlayBinding != null) {
				ViewAnimationHelper.setFadeVisibility(binding.frameLayout, false);
			}
		}
	}

	@Override
	public final void onOpen() {
		// Playback starts only while the presenter marks the fragment as shown.
		if (presenter != null && presenter.shown) {
			binding.videoView.start();
		}
	}

	@Override
	public final void onClose() {
		binding.videoView.stopPlayback();
	}

	@Override
	public final void onReset() {
		binding.videoView.pause();
	}

	@Override
	public final void onSelect(String videoPath) {
		binding.videoView.setVideoPath(videoPath);
		// The progress bar stays visible until onInfo reports code 3.
		ViewAnimationHelper.setFadeVisibility(binding.progressBar, true);
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
			case R.id.q9:
				// Example: source "feed" gives the tag "unlock_video_feed" for both dialogs.
				VipDialogFragment.newInstance(String.format(Locale.US, "unlock_video_%s", presenter.source), presenter.roomTag)
						.show(presenter.fragmentManager, "tag_subscribe_private_video");
				AnalyticsEvents.logUnlockPrivateVideoPaid(presenter.liveId, presenter.source, "vip");
				break;
			case R.id.pj:
				AnalyticsEvents.logUnlockPrivateVideoPaid(presenter.liveId, presenter.source, "coins");
				// Without enough gems for the price, a recharge dialog is shown with the
				// presenter's vipListener as its billing session; otherwise the video is bought
				// directly.
				if (!LiveHelper.hasGems(presenter.videoInfo.getPrice())) {
					RechargeDialogFragment dialog = RechargeDialogFragment.newInstance(String.format(Locale.US,
							"unlock_video_%s", presenter.source), presenter.roomTag);
					dialog.billingSession = presenter.vipListener;
					dialog.show(presenter.fragmentManager, "tag_purchase_private_video");
					break;
				}
				presenter.purchaseVideo();
				break;
		}
	}

	@Override
	public final void onCompletion(IMediaPlayer iMediaPlayer) {
		// Completion restarts playback through onOpen, so the video repeats only while it is
		// shown.
		onOpen();
	}

	@Override
	public final boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
		// Looping is set again on every info event.
		iMediaPlayer.setLooping(true);
		switch (what) {
			// Code 3 is handled as the first rendered frame: the progress bar and the placeholder
			// are hidden. The play event, unlocked or private, is logged once.
			case 3:
                firstFrameRendered = true;
				ViewAnimationHelper.setFadeVisibility(binding.progressBar, false);
				ViewAnimationHelper.setFadeVisibility(binding.imageView, false);
				if (!statsReported) {
					if (presenter.videoInfo.isUnlocked()) {
						AnalyticsEvents.logStarVideoPlay(presenter.liveId, presenter.source, presenter.videoInfo.getVideoUrl());
					} else {
						AnalyticsEvents.logStarPrivateVideoPlay(presenter.liveId, presenter.source, presenter.videoInfo.getVideoUrl());
					}
					statsReported = true;
				}
				return true;
		}
		return false;
	}
}
