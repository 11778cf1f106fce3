/*
 * Opens a profile through the adapter's showMyProfile helper, using the tapped view's context.
 */
package com.galtavik.happy.module.chat.content.adapter.voice;

import android.view.View;

final class ReceivedRefreshClickListener implements View.OnClickListener {
    final ReceivedVoiceAdapter adapter;

    ReceivedRefreshClickListener(ReceivedVoiceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.showMyProfile(view.getContext());
    }
}
