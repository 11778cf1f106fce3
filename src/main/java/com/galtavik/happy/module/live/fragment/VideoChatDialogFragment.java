/*
 * Dialog fragment base that adds a show tolerant of saved state, a helper that gives the dialog
 * window a transparent, untitled, animated style, and loading-indicator calls passed to the host
 * when it is a MiVideoChatActivity.
 */
package com.galtavik.happy.module.live.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;

import com.hoogo.hoogo.R;
import com.galtavik.happy.base.MiVideoChatActivity;

public class VideoChatDialogFragment extends DialogFragment {
    /**
     * super.show throws IllegalStateException once the host state is saved; the fallback commits
     * with state loss allowed, and only if not already added, so the fragment is never added
     * twice.
     */
    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        try {
            super.show(fragmentManager, tag);
        } catch (IllegalStateException e) {
            if (!isAdded()) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(this, tag);
                transaction.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Returns silently without a dialog or window; requestFeature only works before the window
     * content is set, so this must be called early.
     */
    protected final void applyDialogWindow() {
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setWindowAnimations(R.style.f0);
    }

    /**
     * Does nothing when the host is not a MiVideoChatActivity.
     */
    protected final void showLoading() {
        if (getActivity() instanceof MiVideoChatActivity) {
            ((MiVideoChatActivity) getActivity()).showLoading(true);
        }
    }

    public final void hideLoading() {
        if (getActivity() instanceof MiVideoChatActivity) {
            ((MiVideoChatActivity) getActivity()).dismissLoading();
        }
    }
}
