/*
 * Opens on the bitmap left in BitmapCache under camera_bitmap_cache and finishes when none is
 * cached. The output URI travels from start to outputUri in the extra_output_uri extra. start
 * launches from the fragment when one is given, so the result goes to that fragment; otherwise it
 * launches from the activity.
 */
package com.galtavik.happy.module.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.hoogo.hoogo.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.CropActivityBinding;
import com.galtavik.happy.utility.BitmapCache;

public class MiImageCropActivity extends MiVideoChatActivity<CropActivityBinding> {
    @Override
    public final int getLayoutId() {
        return R.layout.g2;
    }

    public Bitmap bitmap;
    public Uri outputUri;

    public static void start(Activity activity, Fragment fragment, Uri outputUri, int requestCode) {
        Intent intent = new Intent(activity, MiImageCropActivity.class);
        intent.putExtra("extra_output_uri", outputUri);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public final void initViews() {
        binding.setActivity(this);
        bitmap = BitmapCache.getInstance().get("camera_bitmap_cache");
        if (bitmap == null) {
            finish();
        }

        // outputUri stays null when there are no extras or no extra_output_uri key.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("extra_output_uri")) {
                outputUri = getIntent().getParcelableExtra("extra_output_uri");
            }
        }

        binding.rotateButton.setImageBitmap(bitmap);
    }


}
