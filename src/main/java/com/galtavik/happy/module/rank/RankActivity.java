/*
 * Hosts the ranking screen. start launches it with a "source" extra, and initViews fills the
 * container with a new RankTabFragment through a replace transaction.
 */
package com.galtavik.happy.module.rank;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import com.hoogo.hoogo.R;
import com.galtavik.happy.base.MiVideoChatActivity;

/**
 * 排行榜
 */
public class RankActivity extends MiVideoChatActivity {
    public static void start(Activity activity, String source) {
        Intent intent = new Intent(activity, RankActivity.class);
        intent.putExtra("source", source);
        activity.startActivity(intent);
    }

    @Override
    public final void initViews() {
        RankTabFragment fragment = RankTabFragment.newInstance();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in the container, so tab fragments do not stack.
        fragmentTransaction.replace(R.id.jj, fragment);
        fragmentTransaction.setCustomAnimations(R.anim.u, R.anim.v);
        fragmentTransaction.commit();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.b4;
    }
}
