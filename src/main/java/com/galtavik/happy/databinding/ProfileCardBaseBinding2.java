/*
 * Abstract binding for a profile card that exposes eight views as public fields. They are avatar
 * and chat images, description and video frames, an info container, a top bar, and video and chat
 * price texts. It holds no data variables.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ProfileCardBaseBinding2 extends ViewDataBinding {
    public final ImageView avatar;
    public final ImageView chat;
    public final FrameLayout descriptionFrame;
    public final LinearLayout infoContainer;
    public final RelativeLayout topBar;
    public final FrameLayout videoFrame;
    public final TextView videoPrice;
    public final TextView chatPrice;

    /**
     * Each argument is stored unchanged. Subclasses must keep this parameter order, since
     * neighbouring parameters share types and a swap would still compile.
     */
    protected ProfileCardBaseBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView avatar, ImageView chat, FrameLayout descriptionFrame, LinearLayout infoContainer,
            RelativeLayout topBar, FrameLayout videoFrame, TextView videoPrice, TextView chatPrice) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.chat = chat;
        this.descriptionFrame = descriptionFrame;
        this.infoContainer = infoContainer;
        this.topBar = topBar;
        this.videoFrame = videoFrame;
        this.videoPrice = videoPrice;
        this.chatPrice = chatPrice;
    }
}
