/*
 * Random-match tab: it shows the online count through RandomMatchCountObserver and a match button.
 * After layout, touches on the match image are forwarded to the action button. The button asks for
 * the required permissions if any are missing, and otherwise starts MiRandomMatchActivity with
 * source "discover_button". Results return through onRequestPermissionsResult to EasyPermissions,
 * whose callbacks here are empty, so the user taps again after granting.
 */
package com.galtavik.happy.module.match;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.TouchDelegate;
import android.view.View;

import com.hoogo.hoogo.R;
import com.galtavik.happy.base.BaseFragment;
import com.galtavik.happy.constants.AppPermissions;
import com.galtavik.happy.databinding.MatchButtonBaseBinding;
import com.galtavik.happy.module.discovery.OnlineNumLoader;
import com.galtavik.happy.random.MiRandomMatchActivity;
import com.galtavik.happy.ui.widgets.BackPressHandler;
import com.galtavik.happy.utility.UIHelper;

import pub.devrel.easypermissions.EasyPermissions;

import java.util.List;

public final class RandomMatchFragment extends BaseFragment<MatchButtonBaseBinding> implements
        BackPressHandler, EasyPermissions.PermissionCallbacks {

    public static RandomMatchFragment newInstance() {
        Bundle args = new Bundle();
        RandomMatchFragment fragment = new RandomMatchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.i6;
    }

    @Override
    public void initViews() {
        binding.setMatch(this);
        OnlineNumLoader loader = new OnlineNumLoader();
        loader.observe(this, new RandomMatchCountObserver(this));

        // The delegate is created just before drawing, once matchImage has its size. Its rect, in
        // matchImage's own coordinates, covers the whole image. A width or height of 0 would give
        // an empty area.
        UIHelper.onViewPreDrawCallback(binding.matchImage, new Runnable() {
            @Override
            public void run() {
                binding.matchImage.setTouchDelegate(new TouchDelegate(new Rect(0, 0, binding.matchImage.getWidth(), binding.matchImage.getHeight()), binding.actionButton));
            }
        });
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!EasyPermissions.hasPermissions(getContext(), AppPermissions.REQUIRED_PERMISSIONS)) {
                    // Passes the fragment itself, so the result arrives at
                    // onRequestPermissionsResult below. Request code 0 is not checked anywhere.
                    // Returning here keeps the activity from starting without the permissions.
                    EasyPermissions.requestPermissions(RandomMatchFragment.this, null, 0, AppPermissions.REQUIRED_PERMISSIONS);
                    return;
                }
                MiRandomMatchActivity.start(getActivity(), "discover_button");
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Empty, so a grant does not start matching; the button has to be pressed again.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    /**
     * Returns false, reporting the back press as not consumed here.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }
}
