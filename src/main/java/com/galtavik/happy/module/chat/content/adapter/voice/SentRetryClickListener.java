/*
 * Opens a profile through the adapter's showPeerProfile helper, using the tapped view's context.
 */
package com.galtavik.happy.module.chat.content.adapter.voice;

import android.view.View;

final class SentRetryClickListener implements View.OnClickListener {
    final SentVoiceAdapter adapter;

    SentRetryClickListener(SentVoiceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.showPeerProfile(view.getContext());
    }
}
