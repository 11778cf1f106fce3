/*
 * Opens the full-screen picture screen with the url and an optional source as extras, scaling it
 * up from the tapped view when one is given; the screen loads that url into its image and closes
 * on tap.
 */
package com.galtavik.happy.module.display;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;

import com.hoogo.hoogo.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.ImageBinding;
import com.galtavik.happy.utility.ImageLoader;

/**
 * Shows one picture full screen, opened from the view that showed it; a tap closes it.
 */
public class MiDisplayPictureActivity extends MiVideoChatActivity<ImageBinding> {

    public static void start(Context context, View view, String url) {
        // Same as the four-argument form with no source.
        start(context, view, null, url);
    }

    public static void start(Context context, View view, String source, String url) {
        Intent intent = new Intent(context, MiDisplayPictureActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("source", source);
        // Starting an activity from a context that is not an Activity requires a new task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Without a view there are no bounds to scale from, so the screen opens with the default
        // transition.
        if (view == null) {
            context.startActivity(intent);
            return;
        }
        // The scale-up starts from the view's own area: offset 0,0 and its full width and height.
        context.startActivity(intent, ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0,
                view.getWidth(), view.getHeight()).toBundle());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ag;
    }

    @Override
    protected void initViews() {
        ImageLoader.loadImage(binding.imageView, getIntent().getStringExtra("url"));
        binding.imageView.setOnClickListener(v -> finish());
    }
}
