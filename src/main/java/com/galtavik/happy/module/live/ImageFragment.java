/*
 * A fragment that shows one image, loaded from a URL supplied when the fragment is created.
 */
package com.galtavik.happy.module.live;

import android.os.Bundle;

import com.hoogo.hoogo.R;
import com.galtavik.happy.base.BaseFragment;
import com.galtavik.happy.databinding.ImageBinding;
import com.galtavik.happy.utility.ImageLoader;

public final class ImageFragment extends BaseFragment<ImageBinding> {

    /**
     * Create the fragment through this factory. initViews reads the URL back from the arguments
     * bundle under the same "imageUrl" key, so it needs the arguments set here.
     */
    public static ImageFragment newInstance(String imageUrl) {
        Bundle args = new Bundle();
        args.putString("imageUrl", imageUrl);
        ImageFragment fragment = new ImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void initViews() {
        String imageUrl = getArguments().getString("imageUrl");
        ImageLoader.loadImage(binding.imageView, imageUrl);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fb;
    }
}
