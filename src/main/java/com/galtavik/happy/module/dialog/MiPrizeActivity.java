/*
 * Prize result screen for the luck draw. start() passes the DrawPrizeResponse and an open index
 * and launches for a result with request code 1. initViews fills the texts and prize image from
 * the response and plays a firework animation, and the buy-coins button reports RESULT_OK before
 * closing.
 */
package com.galtavik.happy.module.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.hoogo.hoogo.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.AbstractRandomLoadingBinding;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.VipSuccessAnimator;
import com.galtavik.happy.module.billing.coin.MiBuyCoinActivity;
import com.galtavik.happy.utility.ImageLoader;

public class MiPrizeActivity extends MiVideoChatActivity<AbstractRandomLoadingBinding> {
    private VipSuccessAnimator animator;
    public static void start(Activity activity, VCProto.DrawPrizeResponse response, String openIndex) {
        Intent intent = new Intent(activity, MiPrizeActivity.class);
        intent.putExtra("prize_data", response);
        intent.putExtra("EXTRA_OPEN_INDEX", openIndex);
        activity.startActivityForResult(intent,1);

    }

    @Override
    public final int getLayoutId() {
        return R.layout.b1;
    }

    @Override
    public final void initViews() {
        animator = new VipSuccessAnimator(null, null);
        binding.secondaryButton.setOnClickListener(v-> onBuyCoinsClick(v));
        binding.actionButton.setOnClickListener(v-> onCloseClick(v));

        VCProto.DrawPrizeResponse response = getIntent().getParcelableExtra("prize_data");
        // An inviteRecharge of 0 hides the buy-coins button, leaving close as the only action.
        if (response.rechargePrize.inviteRecharge == 0) {
            binding.secondaryButton.setVisibility(View.GONE);
        }
        binding.subtitleText.setText(response.rechargePrize.winDesTitle);
        binding.titleText.setText(response.rechargePrize.winDesContent);
        // The image loads asynchronously, so the callback checks that the activity is neither
        // finishing nor destroyed before touching the binding.
        ImageLoader.loadBitmap(this, response.rechargePrize.url, new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
            @Override
            public final void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                if (!isFinishing() && !isDestroyed()) {
                    binding.avatarImage.setImageBitmap(resource);
                }
            }
        });
        animator.animationAsset = "prize_result_firework.webp";
        animator.loadInto(binding.badgeImage);
    }
    private void onBuyCoinsClick(View view) {
        // The result is set before finishing so the launcher's onActivityResult sees RESULT_OK;
        // the close button sets no result.
        setResult(RESULT_OK);
        String openIndex = getIntent().getStringExtra("EXTRA_OPEN_INDEX");
        // When openIndex is "buy_coins" the coin screen is not started again; any other value,
        // null included, starts it with that index.
        if (!TextUtils.equals(openIndex, "buy_coins")) {
            MiBuyCoinActivity.start(this, openIndex, "prize_data");
        }
        finish();
    }

    private void onCloseClick(View v) {
        finish();
        animator.stopAnimation();
    }
}
