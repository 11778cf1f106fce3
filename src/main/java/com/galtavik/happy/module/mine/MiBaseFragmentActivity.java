/*
 * Base activity for screens that host one fragment at a time in container gm of layout a_. It
 * remembers the shown fragment so that activity results can be routed to it.
 */
package com.galtavik.happy.module.mine;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.hoogo.hoogo.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.AvatarBindingBase;

public abstract class MiBaseFragmentActivity extends MiVideoChatActivity<AvatarBindingBase> {

    protected Fragment currentFragment;

    @Override
    public final int getLayoutId() {
        return R.layout.a_;
    }

    protected final void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        currentFragment = fragment;
        // replace removes whatever fragment the container held, and the new fragment is tagged
        // with its class name.
        transaction.replace(R.id.gm, fragment, fragment.getClass().getName());
        transaction.commit();
        // Running pending transactions right away means the fragment is attached before
        // replaceFragment returns.
        getSupportFragmentManager().executePendingTransactions();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go only to currentFragment; before the first replaceFragment call they are
        // dropped, and super is not called.
        if (currentFragment != null
                ) currentFragment.onActivityResult(requestCode, resultCode, data);
    }
}
