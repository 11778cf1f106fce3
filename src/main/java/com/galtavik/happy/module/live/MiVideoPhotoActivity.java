/*
 * Full-screen pager that shows an anchor's optional video followed by album images. initViews
 * builds the fragment list from intent extras and reverses it for right-to-left layouts.
 * PhotoPagerAdapter then reads that same list, and tapping the animated image closes the screen.
 */
package com.galtavik.happy.module.live;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import co.weldania.core.types.AnchorVideoInfo;

import com.hoogo.hoogo.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.AnimatedPagerBaseBinding;
import com.galtavik.happy.module.live.fragment.LiveVideoFragment;
import com.galtavik.happy.utility.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MiVideoPhotoActivity extends MiVideoChatActivity<AnimatedPagerBaseBinding> {


    /**
     * Pages in display order. The list is filled completely in initViews before the adapter is
     * set, since the adapter reads it directly.
     */
    List<Fragment> fragments;


    @Override
    public int getLayoutId() {
        return R.layout.bb;
    }

    @Override
    public void initViews() {
        fragments = new ArrayList<>();
        // Stays -1 only when there is no intent, which skips setCurrentItem; otherwise the extra
        // defaults to 0.
        int index = -1;

        if (getIntent() != null) {
            index = getIntent().getIntExtra("index", 0);
            String targetJid = getIntent().getStringExtra("targetJid");
            AnchorVideoInfo anchorVideoInfo = getIntent().getParcelableExtra("anchorVideoInfo");
            ArrayList<String> album = getIntent().getStringArrayListExtra("album");

            if (anchorVideoInfo != null) {
                fragments.add(LiveVideoFragment.newInstance(anchorVideoInfo, targetJid, "details"));
            }
            if (album != null) {
                for (String url : album) {
                    fragments.add(ImageFragment.newInstance(url));
                }
            }
        }

        // The index is not adjusted after reversal, so it picks from the reversed list. Example:
        // with a video and two images, reversal gives image two, image one, video, and index 0
        // opens image two.
        if (AppUtils.isRtl()) {
            Collections.reverse(fragments);
        }
        binding.pager.setAdapter(new PhotoPagerAdapter(getSupportFragmentManager()));

        if (index >= 0) {
            binding.pager.setCurrentItem(index);
        }

        binding.animatedImage.setOnClickListener(v -> onBackClicked(v));
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * index is the starting page; anchorVideoInfo and miPhotos may be null, which leaves those
     * pages out.
     */
    public static void start(Context context, int index, AnchorVideoInfo anchorVideoInfo,
                             ArrayList<String> miPhotos, String jid) {
        Intent intent = new Intent(context, MiVideoPhotoActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("targetJid", jid);
        intent.putExtra("anchorVideoInfo", anchorVideoInfo);
        intent.putStringArrayListExtra("album",miPhotos);
        context.startActivity(intent);
    }


    /**
     * Serves pages straight from the outer fragments list.
     */
    final class PhotoPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

        public PhotoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public final int getCount() {
            return fragments.size();
        }
    }
}
