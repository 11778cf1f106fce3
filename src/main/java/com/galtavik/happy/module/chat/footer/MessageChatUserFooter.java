/*
 * Builds the chat room's bottom input bar and routes its taps and press-and-hold gestures to the
 * chat room fragment. bindUserUi inflates the layout, wires the buttons, the text input and the
 * translate switch to this view, and attaches a TalkTouchListener to the title view for voice
 * recording. Clicks and touches build a message item priced from the stored UnitPrice, pass it
 * through ChatAccessHelper checks with mRoot, then drive the fragment through the shared
 * InputStateController, whose panelShown, keyboardVisible and pendingItem fields both sides read
 * and write. Account changes dim or restore two buttons while the view is attached.
 */
package com.galtavik.happy.module.chat.footer;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.SettingsFormBinding;
import com.galtavik.happy.module.account.AccountInfoListener;
import com.galtavik.happy.module.account.AccountManager;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.chat.ChatAccessHelper;
import com.galtavik.happy.module.chat.content.chatroom.ChatRoomFragment;
import com.galtavik.happy.module.chat.converter.ChatManager;
import com.galtavik.happy.module.chat.converter.TranslationManager;
import com.galtavik.happy.module.chat.audio.AudioRecorder;
import com.galtavik.happy.module.chat.model.DividerItem;
import com.galtavik.happy.module.chat.model.TextItem;
import com.galtavik.happy.module.chat.model.TimeItem;
import com.galtavik.happy.module.dialog.BlockedAnchorFilter;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.constants.AppPermissions;
import com.galtavik.happy.prefs.ConfigPreferences;
import com.galtavik.happy.utility.SwitchButton;
import com.galtavik.happy.utility.UIHelper;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * One instance plays four listener roles, so it is registered as click, text, account-info and
 * switch listener, and onClick dispatches on the view id.
 */
public class MessageChatUserFooter extends FrameLayout
        implements TextWatcher, View.OnClickListener, AccountInfoListener, SwitchButton.SwitchButtonListener {

    private ImageButton mSend;
    private EditText mEditText;

    /**
     * Created in bindUserUi and exposed through getTalkTouchListener; null until then.
     */
    private TalkTouchListener mTalkTouchListener;

    /**
     * Shared with the fragment; each notify method does nothing while it is null.
     */
    private ChatRoomFragment.InputStateController mInputStateController;
    private String mTargetJid;
    private SettingsFormBinding mChatFooterBinding;

    /**
     * Must be set before a picture or text send or a press on the title, since those read
     * msgChatPrice from it.
     */
    private VCProto.UnitPrice unitPrice;

    /**
     * Result of the audio access check taken on the last ACTION_DOWN; move and release events are
     * ignored while it is false.
     */
    private boolean isThrowTouchEvent;
    /**
     * Passed to ChatAccessHelper as the last argument of every access check and of the coin
     * dialog.
     */
    private String mRoot;


    public MessageChatUserFooter(Context context) {
        super(context);
    }

    public MessageChatUserFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageChatUserFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setInputStateController(ChatRoomFragment.InputStateController inputStateController) {
        this.mInputStateController = inputStateController;
    }

    public void setTargetJid(String targetJid) {
        this.mTargetJid = targetJid;
    }

    public void setRoot(String root) {
        mRoot = root;
    }

    public TalkTouchListener getTalkTouchListener() {
        return mTalkTouchListener;
    }

    public void setAnchorInfo(VCProto.UnitPrice info) {
        this.unitPrice = info;
    }

    /**
     * Must run before the mode switches and sends, which use the binding and the two cached views
     * set here. Inflation attaches the layout to this FrameLayout, and the switch starts in the
     * state TranslationManager holds.
     */
    public void bindUserUi() {
        //inject
        mChatFooterBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.ga, this, true);
        mSend = mChatFooterBinding.helpButton;
        mEditText = mChatFooterBinding.input;
        //click
        mChatFooterBinding.helpButton.setOnClickListener(this);
        mChatFooterBinding.eyeButton.setOnClickListener(this);
        mChatFooterBinding.backButton.setOnClickListener(this);
        mChatFooterBinding.actionButton.setOnClickListener(this);
        mChatFooterBinding.clearButton.setOnClickListener(this);
        mChatFooterBinding.closeButton.setOnClickListener(this);
        mChatFooterBinding.submitButton.setOnClickListener(this);
        //translate
        mChatFooterBinding.switchButton.setOnCheckedChangeListener(this);
        mChatFooterBinding.input.addTextChangedListener(this);
        mChatFooterBinding.switchButton.setChecked(TranslationManager.getInstance().translateEnabled);
        //touch
        mChatFooterBinding.title.setOnTouchListener((mTalkTouchListener = new TalkTouchListener()));
        updatePaidInfo(mChatFooterBinding, ChatAccessHelper.isChatAllowed());
    }

    /**
     * Allowed access gives 1.0 times 255 = 255, fully opaque; otherwise 0.4 times 255 truncates to
     * 102, so actionButton and eyeButton look dimmed while their click listeners stay set.
     */
    private void updatePaidInfo(SettingsFormBinding binding, boolean isVIPUser) {
        float alpha = isVIPUser ? 1.0f : 0.4f;
        int imageAlpha = (int) (alpha * 255);
        binding.actionButton.setImageAlpha(imageAlpha);
        binding.eyeButton.setImageAlpha(imageAlpha);
        new StringBuilder("updatePaidInfo() alpha:").append(imageAlpha).append(" isPaidUser:").append(isVIPUser);
    }

    public View getFocusView() {
        return mEditText;
    }

    public void requestViewFocus() {
        mEditText.requestFocus();
    }

    /**
     * 监听数据 结果回调
     */
    @Override
    public void onChange(VCProto.AccountInfo data) {
        // Account updates can arrive before bindUserUi, so the binding is checked first; access is
        // re-read from ChatAccessHelper rather than taken from data.
        if (mChatFooterBinding != null) {
            updatePaidInfo(mChatFooterBinding, ChatAccessHelper.isChatAllowed());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with removal in onDetachedFromWindow, so account updates reach this view only
        // while it is in a window.
        AppInfoManager.getInstance().addAccountInfoListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every click is dropped when BlockedAnchorFilter reports the target as blocked, before
        // any id is examined.
        if (BlockedAnchorFilter.showIfBlocked(mTargetJid)) {
            return;
        }

        switch (v.getId()) {
            case R.id.z3:
                notifyChangeSticker();
                break;

            case R.id.a70:
                if (ChatAccessHelper.isChatAllowed()) {
                    // getContext() is cast to Activity here and in the image case, so the footer
                    // must be created with an Activity context. After the request with code 3 the
                    // click ends; voice mode is entered only on a click made while permission is
                    // already held.
                    if (!EasyPermissions.hasPermissions(getContext(), AppPermissions.AUDIO_PERMISSIONS)) {
                        EasyPermissions.requestPermissions((Activity) getContext(),
                                null, 3, AppPermissions.AUDIO_PERMISSIONS);
                        return;
                    }
                    changeToVoiceMode();
                    notifyChangeToVoice();
                } else {
                    // Without chat access the voice switch is replaced by the coin dialog, tagged
                    // with this event name.
                    ChatAccessHelper.showCoinDialog(getContext(), "no_paid_user_click_voice_message", mRoot);
                }
                break;

            case R.id.oc:
                changeToInputMode();
                notifyChangeInput();
                break;

            case R.id.a5q:
                launchVideoCall();
                break;

            case R.id.jx:
                notifyChangeGift();
                break;

            case R.id.tt:
                // Same pattern as the voice case with request code 4: the picker does not open on
                // the click that triggers the request.
                if (!EasyPermissions.hasPermissions(getContext(), AppPermissions.IMAGE_PERMISSIONS)) {
                    EasyPermissions.requestPermissions((Activity) getContext(),
                            null, 4, AppPermissions.IMAGE_PERMISSIONS);
                    return;
                }
                notifyPictureMessage();
                break;

            case R.id.xm:
                notifyTextMessage();
                break;

        }
    }

    /**
     * Opens the live screen with the source label chatroom; reached only from launchVideoCall.
     */
    private void notifyVideoRequest() {
        if (mInputStateController != null) {
            mInputStateController.fragment.openLive("chatroom");
        }
    }

    /**
     * Acts only when a panel is open: hides all panels, shows the fragment's loading when the
     * keyboard is up, resets the layout, then clears panelShown so a later sticker tap takes the
     * closed-panel path.
     */
    private void notifyChangeToVoice() {
        if (mInputStateController != null) {
            if (mInputStateController.panelShown) {
                mInputStateController.hideAllPanels();
                if (mInputStateController.keyboardVisible) {
                    mInputStateController.fragment.showLoading();
                }
                ChatRoomFragment.resetLayout(mInputStateController.fragment);
                mInputStateController.panelShown = false;
            }
        }
    }

    /**
     * Hides panels and asks the fragment for its last message when switching back to text input.
     */
    private void notifyChangeInput() {
        if (mInputStateController != null) {
            mInputStateController.hideAllPanels();
            mInputStateController.fragment.findLastMessage();
        }
    }

    /**
     * Asks the controller to show its input panel.
     */
    private void notifyChangeGift() {
        if (mInputStateController != null) {
            mInputStateController.showInputPanel();
        }
    }

    /**
     * If a panel is already open, only the keyboard case shows loading; if none is open, the
     * footer on the fragment's binding leaves voice mode first and panelShown becomes true. Both
     * paths then zero the input offset, hide the footer, reset the input layout and show the
     * stickers view.
     */
    private void notifyChangeSticker() {
        if (mInputStateController != null) {
            if (mInputStateController.panelShown) {
                if (mInputStateController.keyboardVisible) {
                    mInputStateController.fragment.showLoading();
                }
            } else {
                if (mInputStateController.fragment.binding.footer.isVisibleVoice()) {
                    mInputStateController.fragment.binding.footer.changeToInputMode();
                }
                mInputStateController.panelShown = true;
            }
            mInputStateController.fragment.setInputOffset(0);
            mInputStateController.hideFooter();
            ChatRoomFragment.resetInputLayout(mInputStateController.fragment);
            mInputStateController.fragment.binding.stickersView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Exact inverse of changeToVoiceMode over the same six views; isVisibleVoice relies on
     * actionButton being among those that flip.
     */
    public void changeToInputMode() {
        mChatFooterBinding.title.setVisibility(View.GONE);
        mChatFooterBinding.backButton.setVisibility(View.GONE);
        mChatFooterBinding.helpButton.setVisibility(View.VISIBLE);
        mChatFooterBinding.actionButton.setVisibility(View.VISIBLE);
        mChatFooterBinding.switchButton.setVisibility(View.VISIBLE);
        mChatFooterBinding.input.setVisibility(View.VISIBLE);
    }

    public void changeToVoiceMode() {
        mChatFooterBinding.helpButton.setVisibility(View.GONE);
        mChatFooterBinding.actionButton.setVisibility(View.GONE);
        mChatFooterBinding.switchButton.setVisibility(View.GONE);
        mChatFooterBinding.input.setVisibility(View.GONE);
        mChatFooterBinding.title.setVisibility(View.VISIBLE);
        mChatFooterBinding.backButton.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a TextItem priced at msgChatPrice and opens the media picker only if the image access
     * check passes, then stores the item as pending on the fragment.
     */
    private void notifyPictureMessage() {
        TextItem imageItem = new TextItem();
        imageItem.count = unitPrice.msgChatPrice;
        if (ChatAccessHelper.checkImageMessageAccess(imageItem, getContext(), mRoot)) {
            if (mInputStateController != null) {
                mInputStateController.fragment.showMediaPicker(1);
                ChatRoomFragment.setPendingMessage(mInputStateController.fragment, imageItem);
            }
        }
    }

    /**
     * The access check runs before the blank test, so it can prompt even for empty input;
     * whitespace-only text is then dropped. The captured String is unaffected by resetEditText,
     * whose change also fires onTextChanged and returns the send background to its empty state.
     */
    private void notifyTextMessage() {
        DividerItem dividerItem = new DividerItem();
        dividerItem.count = unitPrice.msgChatPrice;
        dividerItem.text = mEditText.getText().toString();
        if (ChatAccessHelper.checkVideoMessageAccess(dividerItem, getContext(), mRoot)) {
            if (!TextUtils.isEmpty(dividerItem.text.trim())) {
                if (mInputStateController != null) {
                    resetEditText();
                    mInputStateController.fragment.onItem(dividerItem);
                }
            }
        }
    }

    private void resetEditText() {
        mEditText.setText("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimming makes spaces alone count as empty: "  " keeps the d1 background, while " a"
        // switches to d2.
        if (TextUtils.isEmpty(s.toString().trim())) {
            mSend.setBackgroundResource(R.drawable.d1);
        } else {
            mSend.setBackgroundResource(R.drawable.d2);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // Stores every toggle under is_open_translate; the switch itself was initialised from
        // TranslationManager, not from this key.
        ConfigPreferences.getInstance().putBoolean2("is_open_translate", isChecked);
    }

    /**
     * Reports voice mode from actionButton being hidden; returns false before bindUserUi.
     */
    public boolean isVisibleVoice() {
        if (mChatFooterBinding != null) {
            return mChatFooterBinding.actionButton.getVisibility() != View.VISIBLE;
        }
        return false;
    }

    /**
     * Logs the click event before asking the fragment to open the live screen.
     */
    private void launchVideoCall() {
        AnalyticsEvents.logEvent("event_chatroom_video_chat_click");
        notifyVideoRequest();
    }

    /**
     * Ignored before bindUserUi. The image follows AccountManager.isPositiveValue(coins); either
     * way submitButton is shown and the progress view hidden.
     */
    public void updateFooter(int coins) {
        if (mChatFooterBinding == null) {
            return;
        }

        if (AccountManager.isPositiveValue(coins)) {
            mChatFooterBinding.submitButton.setImageResource(R.drawable.tw);
        } else {
            mChatFooterBinding.submitButton.setImageResource(R.drawable.qn);
        }
        mChatFooterBinding.submitButton.setVisibility(View.VISIBLE);
        mChatFooterBinding.progress.setVisibility(View.GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters before destroy clears the view listeners; re-attaching re-adds the account
        // listener but not the touch, switch and text listeners.
        AppInfoManager.getInstance().removeAccountInfoListener(this);
        destroy();
    }

    /**
     * Guarded for the unbound case; the click listeners stay set.
     */
    public void destroy() {
        if (mChatFooterBinding != null) {
            mChatFooterBinding.title.setOnTouchListener(null);
            mChatFooterBinding.switchButton.setOnCheckedChangeListener(null);
            mChatFooterBinding.input.removeTextChangedListener(this);
        }
    }

    /**
     * Press starts recording, dragging up past the threshold enters cancel mode, dragging back
     * returns to send mode, and release either cancels or hands the item on.
     */
    public final class TalkTouchListener implements OnTouchListener {

        // upward swipe distance that switches the recording into cancel mode
        private int swipeThreshold = (int) (UIHelper.getScreenWidth(MiApp.getInstance()) * 0.35);
        /**
         * 1 while a release would send, 0 while it would cancel; starts at 0 and becomes 1 on
         * press only when a controller exists.
         */
        private int touchMode;
        private float startRawY;
        private float currentRawY;
        private float deltaY;
        private TimeItem voiceMessage;
        /**
         * Public, so other code can mark the gesture handled; when true, release neither cancels
         * nor sends. Reset to false on each accepted press.
         */
        public boolean swipeHandled;

        @Override
        public final boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A fresh TimeItem per press, priced from unitPrice, is what the access check
                    // and the later send act on.
                    voiceMessage = new TimeItem();
                    voiceMessage.count = unitPrice.msgChatPrice;
                    isThrowTouchEvent = ChatAccessHelper.checkAudioMessageAccess(voiceMessage, getContext(), mRoot);
                    if (isThrowTouchEvent) {
                        this.swipeHandled = false;
                        currentRawY = event.getRawY();
                        startRawY = event.getRawY();
                        if (mInputStateController != null) {
                            touchMode = 1;
                            ChatRoomFragment.InputStateController controller = mInputStateController;
                            controller.fragment.binding.bottomPanel.setVisibility(View.VISIBLE);
                            controller.fragment.binding.leftPanel.setVisibility(View.GONE);
                            controller.showLoading();
                            controller.pendingItem = voiceMessage;
                            // Calls release on the message manager before recording, then points
                            // the recorder's error listener and callback at the controller so it
                            // receives the outcome.
                            ChatManager.getInstance().getMessageManager().release();
                            String outputPath = ChatManager.getInstance().getFileManager().voiceSendDir;
                            AudioRecorder audioRecorder = ChatManager.getInstance().getThreadManager();
                            audioRecorder.errorListener = controller;
                            audioRecorder.callback = controller;
                            audioRecorder.start(outputPath);
                        }
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (isThrowTouchEvent) {
                        currentRawY = event.getRawY();
                        // Raw screen coordinates grow downward, so an upward drag gives a positive
                        // deltaY.
                        deltaY = startRawY - currentRawY;
                        // The threshold is 35 percent of screen width: on a 1080-pixel-wide screen
                        // (int)(1080*0.35) = 378, so pressing at y=1500 and moving to y=1100 gives
                        // 400 and enters cancel mode; moving back to y=1200 gives 300 and returns
                        // to send mode.
                        if (deltaY >= swipeThreshold) {
                            if (touchMode == 1) {
                                if (mInputStateController != null) {
                                    touchMode = 0;
                                    ChatRoomFragment.InputStateController controller = mInputStateController;
                                    controller.fragment.binding.imageView
                                            .setImageResource(R.drawable.w9);
                                    controller.fragment.binding.textView
                                            .setText(controller.fragment.getContext().getString(R.string.d9));
                                    // Swaps in the cancel image and text and stops the loading
                                    // animation; the touchMode check makes this run once per
                                    // crossing, not on every move.
                                    controller.loadingAnimation.stop();
                                }
                            }
                        } else {
                            if (touchMode == 0) {
                                if (mInputStateController != null) {
                                    touchMode = 1;
                                    // Dropping back below the threshold restores the recording
                                    // display once.
                                    mInputStateController.showLoading();
                                }
                            }
                        }
                    }
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (isThrowTouchEvent) {
                        // ACTION_CANCEL is handled like release, so an interrupted gesture still
                        // cancels or sends by the current mode.
                        if (!this.swipeHandled) {
                            if (touchMode == 0) {
                                if (mInputStateController != null) {
                                    mInputStateController.hideLoading();
                                    ChatManager.getInstance().getThreadManager().cancel();
                                }
                            } else if (touchMode == 1) {
                                if (mInputStateController != null) {
                                    // Send mode passes this press's TimeItem, also stored as
                                    // pendingItem, to the controller; the recorder is not stopped
                                    // here.
                                    mInputStateController.handleGiftRequest(this.voiceMessage);
                                }
                            }
                        }
                    }
                    break;
            }
            // Returning false lets the title view's own touch handling run as well.
            return false;
        }


    }
}
