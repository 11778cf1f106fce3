/*
 * Contract for a chat screen: loading indicator and state, message clicks, hiding input, an image
 * view, and resume, pause and destroy-view hooks.
 */
package com.galtavik.happy.module.chat.content.listener;

import android.widget.ImageView;

import com.galtavik.happy.module.chat.content.adapter.model.ChatMessage;

public interface ChatView {

    void showLoading();

    boolean isLoading();

    void onMessageClick(ChatMessage message);

    void hideInput();

    ImageView getImageView();

    void onResume2();

    void onPause2();

    void onDestroyView2();

}
