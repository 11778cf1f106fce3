/*
 * Callbacks for a menu of actions on a user, one method per action, each receiving the tapped
 * View.
 */
package com.galtavik.happy.module.mine.listener;

import android.view.View;

public interface MenuClickListener {

    void onEditClick(View view);

    void onShareClick(View view);

    void onReportClick(View view);

    void onBlockClick(View view);

    void onFollowClick(View view);

    void onMessageClick(View view);

    void onGiftClick(View view);

    void onCallClick(View view);
}
