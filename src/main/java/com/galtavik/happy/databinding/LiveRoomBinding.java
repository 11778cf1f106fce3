/*
 * Declares the abstract binding for the live video chat layout. It stores the views and two
 * included layout bindings that a subclass passes to its constructor. It also declares one
 * variable, the VideoChatFragment, which subclasses set through setLiveFragment. The two included
 * bindings, waitingLayout and connectingLayout, are registered with setContainedBinding as they
 * are assigned, so this binding drives them. Everything else is plain assignment, and the concrete
 * subclass decides which inflated view goes into each parameter.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.v4.widget.Space;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavik.happy.module.chat.content.MessageChatRecycleView;
import com.galtavik.happy.module.live.fragment.VideoChatFragment;
import com.galtavik.happy.module.live.view.CountDownView;
import com.galtavik.happy.module.live.view.EmojisView;
import com.galtavik.happy.module.live.view.GiftsView;
import com.galtavik.happy.module.live.view.RechargeView;
import com.galtavik.happy.module.live.view.SpecialBeautyView;
import com.galtavik.happy.module.live.view.StickerView;
import com.galtavik.happy.module.live.view.VideoChatInputView;
import com.galtavik.happy.ui.widgets.FloatLayout;
import com.galtavik.happy.ui.widgets.PrivateChatView;
import com.galtavik.happy.ui.widgets.RippleBackground;
import com.galtavik.happy.ui.widgets.SwitchBox;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;
import com.galtavik.happy.ui.widgets.statelistanimator.StateAnimatorImageView;

public abstract class LiveRoomBinding extends ViewDataBinding {
    public final FrameLayout waitingFrame;
    public final ImageView backgroundImage;
    public final TextView nicknameText;
    public final TextView ageText;
    public final FrameLayout avatarFrame;
    /**
     * Unlike the view fields, this one is protected and not final. It is the bindable variable:
     * setLiveFragment in the subclass writes it, and it is read when bindings execute.
     */
    protected VideoChatFragment liveFragment;
    /**
     * Holds an included layout's binding rather than a view. Its type is SettingsItemBindingBase,
     * so its own views are reached through that binding.
     */
    public final SettingsItemBindingBase waitingLayout;
    public final CountDownView countDownView;
    public final RippleBackground rippleBackground;
    public final EmojisView emojisView;
    public final FrameLayout giftFrame;
    public final FrameLayout bottomFrame;
    public final FrameLayout topFrame;
    public final FloatLayout floatLayout;
    public final GiftsView giftsView;
    public final VideoChatInputView inputView;
    public final RoundedImageView avatarImage;
    /**
     * The eight StateAnimatorImageView buttons have this type so the subclass can give each one a
     * press state-list animator during its first binding pass.
     */
    public final StateAnimatorImageView cameraButton;
    public final StateAnimatorImageView muteButton;
    public final StateAnimatorImageView speakerButton;
    public final StateAnimatorImageView flipButton;
    public final ImageView closeImage;
    public final StateAnimatorImageView beautyButton;
    public final StateAnimatorImageView stickerButton;
    public final StateAnimatorImageView giftButton;
    public final ImageView shareImage;
    public final StateAnimatorImageView rechargeButton;
    public final ImageView reportImage;
    public final LinearLayout bottomLayout;
    public final LinearLayout contentLayout;
    public final RechargeView rechargeView;
    public final MessageChatRecycleView messageList;
    public final SwitchBox switchBox;
    public final SpecialBeautyView beautyView;
    public final StickerView stickerView;
    public final TextView coinText;
    public final TextView timeText;
    public final TextView priceText;
    public final TextView nameText;
    public final TextView titleText;
    /**
     * A plain View whose height the subclass sets from UIHelper on the first binding pass.
     */
    public final View maskView;
    public final FrameLayout leftFrame;
    public final FrameLayout sideFrame;
    public final View bottomMask;
    public final FrameLayout giftBarFrame;
    public final Space spacer;
    /**
     * The only view here whose click listener the subclass binds. The listener is cleared again
     * when the fragment variable becomes null.
     */
    public final ImageView hangupImage;
    public final PrivateChatView privateChatView;
    /**
     * The second included binding. Like waitingLayout it is a binding object, so the subclass must
     * invalidate, query and execute it alongside its own flags.
     */
    public final VideoGuidelineBaseBinding connectingLayout;
    public final LinearLayout extraLayout;

    /**
     * The argument order must match the field order exactly, because a subclass passes dozens of
     * same-typed views by position. Swapping two FrameLayout or TextView arguments still compiles
     * but wires the wrong views.
     */
    protected LiveRoomBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            FrameLayout waitingFrame, ImageView backgroundImage, TextView nicknameText,
            TextView ageText, FrameLayout avatarFrame, SettingsItemBindingBase waitingLayout,
            CountDownView countDownView, RippleBackground rippleBackground, EmojisView emojisView,
            FrameLayout giftFrame, FrameLayout bottomFrame, FrameLayout topFrame,
            FloatLayout floatLayout, GiftsView giftsView, VideoChatInputView inputView,
            RoundedImageView avatarImage, StateAnimatorImageView cameraButton,
            StateAnimatorImageView muteButton, StateAnimatorImageView speakerButton,
            StateAnimatorImageView flipButton, ImageView closeImage,
            StateAnimatorImageView beautyButton, StateAnimatorImageView stickerButton,
            StateAnimatorImageView giftButton, ImageView shareImage,
            StateAnimatorImageView rechargeButton, ImageView reportImage, LinearLayout bottomLayout,
            LinearLayout contentLayout, RechargeView rechargeView, MessageChatRecycleView messageList,
            SwitchBox switchBox, SpecialBeautyView beautyView, StickerView stickerView,
            TextView coinText, TextView timeText, TextView priceText, TextView nameText,
            TextView titleText, View maskView, FrameLayout leftFrame, FrameLayout sideFrame,
            View bottomMask, FrameLayout giftBarFrame, Space spacer, ImageView hangupImage,
            PrivateChatView privateChatView, VideoGuidelineBaseBinding connectingLayout,
            LinearLayout extraLayout) {
        // _localFieldCount tells the library how many observed objects the subclass tracks. The
        // concrete subclass passes 2, one per included binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.waitingFrame = waitingFrame;
        this.backgroundImage = backgroundImage;
        this.nicknameText = nicknameText;
        this.ageText = ageText;
        this.avatarFrame = avatarFrame;
        this.waitingLayout = waitingLayout;
        // Marks this binding as the container of the included waitingLayout, so the include's
        // rebinds are driven from this binding instead of scheduling on their own.
        setContainedBinding(this.waitingLayout);
        this.countDownView = countDownView;
        this.rippleBackground = rippleBackground;
        this.emojisView = emojisView;
        this.giftFrame = giftFrame;
        this.bottomFrame = bottomFrame;
        this.topFrame = topFrame;
        this.floatLayout = floatLayout;
        this.giftsView = giftsView;
        this.inputView = inputView;
        this.avatarImage = avatarImage;
        this.cameraButton = cameraButton;
        this.muteButton = muteButton;
        this.speakerButton = speakerButton;
        this.flipButton = flipButton;
        this.closeImage = closeImage;
        this.beautyButton = beautyButton;
        this.stickerButton = stickerButton;
        this.giftButton = giftButton;
        this.shareImage = shareImage;
        this.rechargeButton = rechargeButton;
        this.reportImage = reportImage;
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
        this.rechargeView = rechargeView;
        this.messageList = messageList;
        this.switchBox = switchBox;
        this.beautyView = beautyView;
        this.stickerView = stickerView;
        this.coinText = coinText;
        this.timeText = timeText;
        this.priceText = priceText;
        this.nameText = nameText;
        this.titleText = titleText;
        this.maskView = maskView;
        this.leftFrame = leftFrame;
        this.sideFrame = sideFrame;
        this.bottomMask = bottomMask;
        this.giftBarFrame = giftBarFrame;
        this.spacer = spacer;
        this.hangupImage = hangupImage;
        this.privateChatView = privateChatView;
        this.connectingLayout = connectingLayout;
        // Registers connectingLayout the same way. The call must come after the field assignment
        // because it reads the field.
        setContainedBinding(this.connectingLayout);
        this.extraLayout = extraLayout;
    }
    /**
     * Implementations store the fragment, flag it as changed and request a rebind. The concrete
     * subclass shows how the fragment then reaches the click handler.
     */
    public abstract void setLiveFragment(VideoChatFragment fragment);
}
