/*
 * A chat input footer view that inflates one of two layouts, through bindAnchorUi or bindOfficeUi,
 * and needs one of them called before use. bindAnchorUi gives a richer bar with a hold-to-talk
 * area and a translation switch, and bindOfficeUi gives a plain text input with a send button.
 * After a block check on the target jid, clicks become actions on the shared
 * ChatContentFragment.InputStateController, which owns the panel, keyboard and recording UI.
 * TalkTouchListener records while the finger is held down: sliding up past a threshold arms
 * cancel, and releasing either finishes or cancels the recording. Text changes switch the send
 * button's background, and destroy detaches listeners when the view leaves the window.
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
import com.galtavik.happy.constants.AppPermissions;
import com.galtavik.happy.databinding.InputBarBinding;
import com.galtavik.happy.databinding.LoginFormBinding;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.chat.content.anchor.ChatContentFragment;
import com.galtavik.happy.module.chat.converter.ChatManager;
import com.galtavik.happy.module.chat.converter.TranslationManager;
import com.galtavik.happy.module.chat.audio.AudioRecorder;
import com.galtavik.happy.module.dialog.BlockedAnchorFilter;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.prefs.ConfigPreferences;
import com.galtavik.happy.ui.widgets.SMSCountDownView;
import com.galtavik.happy.utility.SwitchButton;
import com.galtavik.happy.utility.UIHelper;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The view is its own click, text-change and switch listener, so every handler below must work out
 * which of the two bound layouts it is dealing with.
 */
public class MessageChatAnchorFooter extends FrameLayout implements SwitchButton.OnCheckedChangeListener, View.OnClickListener, TextWatcher {
    private LoginFormBinding mChatFooterBinding;
    private InputBarBinding mChatOfficeBinding;
    private EditText mEditText;
    /**
     * Shared with ChatContentFragment; every action that reaches the fragment goes through this
     * object and does nothing while it is null.
     */
    private ChatContentFragment.InputStateController mInputStateController;
    /**
     * Points to the send button of whichever layout was bound last; onTextChanged recolours it.
     */
    private ImageButton mSend;
    private TalkTouchListener mTalkTouchListener;
    private String mTargetJid;

    /**
     * Handles hold-to-talk on the anchor layout's title view. Action codes follow MotionEvent: 0
     * down, 1 up, 2 move, 3 cancel.
     */
    public final class TalkTouchListener implements View.OnTouchListener {
        /**
         * Public and reset to false on each press; the release branch only acts while it stays
         * false.
         */
        public boolean moved;
        private float currentY;
        private float downY;
        private float deltaY;
        // 1 while recording, 0 once the finger slid far enough up to cancel
        private int mode;
        /**
         * Slide distance, measured in pixels as 35% of the screen width, past which the recording
         * is armed to cancel; a 1080 px wide screen gives 378.
         */
        private int triggerDistance = ((int) (((double) UIHelper.getScreenWidth(MiApp.getInstance())) * 0.35d));

        public final boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case 1:
                case 3:
                    // Up and cancel share this path: in mode 0 the recording UI is reset and the
                    // recorder thread cancelled, and in mode 1 the controller finishes the
                    // recording.
                    if (!this.moved) {
                        if (this.mode == 0) {
                            if (MessageChatAnchorFooter.this.mInputStateController != null) {
                                MessageChatAnchorFooter.this.mInputStateController.resetRecordingUi();
                                ChatManager.getInstance().getThreadManager().cancel();
                                break;
                            }
                        } else if (this.mode == 1 && MessageChatAnchorFooter.this.mInputStateController != null) {
                            MessageChatAnchorFooter.this.mInputStateController.finishRecording();
                            break;
                        }
                    }
                    break;
                // Press: records the start Y and, when a controller exists, shows the bottom panel
                // and recording UI. It then stops any message playback and starts the recorder
                // into the voice send directory.
                case 0:
                    this.moved = false;
                    this.currentY = event.getRawY();
                    this.downY = event.getRawY();
                    if (MessageChatAnchorFooter.this.mInputStateController != null) {
                        this.mode = 1;
                        ChatContentFragment.InputStateController inputStateController = MessageChatAnchorFooter.this.mInputStateController;
                        inputStateController.fragment.binding.bottomPanel.setVisibility(View.VISIBLE);
                        inputStateController.fragment.binding.leftPanel.setVisibility(View.GONE);
                        inputStateController.showRecordingUi();
                        ChatManager.getInstance().getMessageManager().stop();
                        String firstFilePath = ChatManager.getInstance().getFileManager().voiceSendDir;
                        AudioRecorder threadManager = ChatManager.getInstance().getThreadManager();
                        // The controller is set as both error listener and callback before start
                        // so that recorder events during the first moments are not lost.
                        threadManager.errorListener = inputStateController;
                        threadManager.callback = inputStateController;
                        threadManager.start(firstFilePath);
                        break;
                    }
                    break;
                case 2:
                    this.currentY = event.getRawY();
                    // A positive delta means the finger moved up from where it pressed; rawY is
                    // screen-relative, so moving the view does not skew it.
                    this.deltaY = this.downY - this.currentY;
                    // Sliding back below the threshold in mode 0 returns to mode 1 and restores
                    // the recording UI. Crossing it in mode 1 shows the cancel image and text and
                    // stops the record animation, so an 800 to 400 px slide (delta 400) cancels on
                    // a 1080 px screen.
                    if (this.deltaY < ((float) this.triggerDistance)) {
                        if (this.mode == 0) {
                            if (MessageChatAnchorFooter.this.mInputStateController != null) {
                                this.mode = 1;
                                MessageChatAnchorFooter.this.mInputStateController.showRecordingUi();
                                break;
                            }
                        }
                    } else if (this.mode == 1 && MessageChatAnchorFooter.this.mInputStateController != null) {
                        this.mode = 0;
                        ChatContentFragment.InputStateController inputStateController = MessageChatAnchorFooter.this.mInputStateController;
                        inputStateController.fragment.binding.imageView.setImageResource(R.drawable.w9);
                        inputStateController.fragment.binding.textView.setText(inputStateController.fragment.getContext().getString(R.string.d9));
                        inputStateController.recordAnimation.stop();
                        break;
                    }
                    break;
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs.
            return false;
        }
    }

    public MessageChatAnchorFooter(Context context) {
        super(context);
    }

    public MessageChatAnchorFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageChatAnchorFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setInputStateController(ChatContentFragment.InputStateController inputStateController) {
        this.mInputStateController = inputStateController;
    }

    /**
     * Stored for the block check in onClick; the SMS code button gets the jid only if the anchor
     * layout is already bound, so call this after bindAnchorUi.
     */
    public void setTargetJid(String targetJid) {
        this.mTargetJid = targetJid;
        if (!(this.mChatFooterBinding == null || this.mChatFooterBinding.codeButton == null)) {
            this.mChatFooterBinding.codeButton.setTargetJid(targetJid);
        }
    }

    public TalkTouchListener getTalkTouchListener() {
        return this.mTalkTouchListener;
    }

    /**
     * Attaches the anchor layout to this view. The translation switch starts from
     * TranslationManager's flag, not from the stored preference.
     */
    public void bindAnchorUi() {
        this.mChatFooterBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.g_, this, true);
        this.mSend = this.mChatFooterBinding.helpButton;
        this.mEditText = this.mChatFooterBinding.input;
        this.mChatFooterBinding.helpButton.setOnClickListener(this);
        this.mChatFooterBinding.eyeButton.setOnClickListener(this);
        this.mChatFooterBinding.backButton.setOnClickListener(this);
        this.mChatFooterBinding.submitButton.setOnClickListener(this);
        this.mChatFooterBinding.clearButton.setOnClickListener(this);
        this.mChatFooterBinding.closeButton.setOnClickListener(this);
        this.mChatFooterBinding.switchButton.setOnCheckedChangeListener(this);
        this.mChatFooterBinding.input.addTextChangedListener(this);
        // Set after the change listener is attached, so onCheckedChanged may write this same value
        // back to preferences.
        this.mChatFooterBinding.switchButton.setChecked(TranslationManager.getInstance().translateEnabled);
        this.mTalkTouchListener = new TalkTouchListener();
        this.mChatFooterBinding.title.setOnTouchListener(this.mTalkTouchListener);
    }

    /**
     * Wires up only the input and the two buttons; changeToVoiceMode, changeToInputMode and the
     * touch listener all need the anchor binding and must not be used after this.
     */
    public void bindOfficeUi() {
        this.mChatOfficeBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.gc, this, true);
        this.mSend = this.mChatOfficeBinding.voiceButton;
        this.mEditText = this.mChatOfficeBinding.input;
        this.mChatOfficeBinding.voiceButton.setOnClickListener(this);
        this.mChatOfficeBinding.sendButton.setOnClickListener(this);
        this.mChatOfficeBinding.input.addTextChangedListener(this);
    }

    public View getFocusView() {
        return this.mEditText;
    }

    public void requestViewFocus() {
        if (this.mEditText != null) {
            this.mEditText.requestFocus();
        }
    }

    /**
     * Also drives the divider, so hiding the code button brings the divider back and showing it
     * hides the divider.
     */
    public void setSmsVisible(boolean visible) {
        if (!(this.mChatFooterBinding == null || this.mChatFooterBinding.codeButton == null)) {
            this.mChatFooterBinding.codeButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        setInputDivideVisible(visible);
    }

    /**
     * The resend callback toggles the divider as the code button's resend state changes; nothing
     * happens before bindAnchorUi.
     */
    public void setSmsCountDown(VCProto.RewardSMSStatus rewardSMSStatus) {
        if (!(this.mChatFooterBinding == null || this.mChatFooterBinding.codeButton == null)) {
            this.mChatFooterBinding.codeButton.setRewardSmsStatus(rewardSMSStatus, new SMSCountDownView.ResendCallback() {
                public final void onResendStateChanged(boolean show) {
                    MessageChatAnchorFooter.this.setInputDivideVisible(show);
                }
            });
        }
    }

    /**
     * Inverted on purpose: visible makes the logo INVISIBLE, which keeps its space in the layout
     * instead of collapsing it like GONE.
     */
    public void setInputDivideVisible(boolean visible) {
        if (this.mChatFooterBinding != null && this.mChatFooterBinding.logo != null) {
            this.mChatFooterBinding.logo.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public void onClick(View view) {
        // When showIfBlocked returns true the click is dropped entirely; the target jid should be
        // set before the user can tap.
        if (!BlockedAnchorFilter.showIfBlocked(this.mTargetJid)) {
            switch (view.getId()) {
                case R.id.jx:
                    notifyChangeGift();
                    return;
                case R.id.oc:
                    changeToInputMode();
                    notifyChangeInput();
                    return;
                case R.id.tt:
                    // Without the permission only the request is made, and this click does not
                    // open the picker even if the user grants access.
                    if (!EasyPermissions.hasPermissions(getContext(), AppPermissions.PICTURE_PERMISSIONS)) {
                        EasyPermissions.requestPermissions((Activity) getContext(), null, 4, AppPermissions.PICTURE_PERMISSIONS);
                        return;
                    }
                    notifyPictureMessage();
                    return;
                case R.id.xm:
                    notifyTextMessage();
                    return;
                case R.id.z3:
                    notifyChangeSticker();
                    return;
                // Once the audio permission is held, the bar switches to voice mode first and the
                // controller then closes any open input panel.
                case R.id.a70:
                    if (!EasyPermissions.hasPermissions(getContext(), AppPermissions.AUDIO_PERMISSIONS)) {
                        EasyPermissions.requestPermissions((Activity) getContext(), null, 3, AppPermissions.AUDIO_PERMISSIONS);
                        return;
                    } else {
                        changeToVoiceMode();
                        notifyChangeToVoice();
                        return;
                    }
                default:
                    return;
            }
        }
    }

    /**
     * Opens the gift panel: an open panel only loses the keyboard, and a closed one switches the
     * bar out of voice mode and enters input mode. Emojis are hidden either way.
     */
    private void notifyChangeGift() {
        if (this.mInputStateController != null) {
            ChatContentFragment.InputStateController inputStateController = this.mInputStateController;
            // Captured before the panel state changes, so the analytics call below can tell
            // whether the panel was already open.
            boolean panelMode = inputStateController.fragment.inputPanelShown;
            if (inputStateController.fragment.inputPanelShown) {
                if (inputStateController.keyboardShown) {
                    inputStateController.fragment.hideKeyboard();
                }
            } else {
                if (inputStateController.fragment.binding.footer.isVisibleVoice()) {
                    inputStateController.fragment.binding.footer.changeToInputMode();
                }
                inputStateController.fragment.inputPanelShown = true;
                inputStateController.fragment.enterInputMode();
            }
            inputStateController.hideEmojisView();
            // Logged when gifts were not yet on screen or the panel had been closed; tapping again
            // while gifts already show in an open panel does not log twice.
            if (inputStateController.fragment.binding.giftsView.getVisibility() != View.VISIBLE || !panelMode) {
                AnalyticsEvents.logGiftFooterShow(false);
            }
            inputStateController.fragment.binding.giftsView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only acts while the input panel is open, closing its views and the keyboard before leaving
     * input mode.
     */
    private void notifyChangeToVoice() {
        if (this.mInputStateController != null) {
            ChatContentFragment.InputStateController inputStateController = this.mInputStateController;
            if (inputStateController.fragment.inputPanelShown) {
                inputStateController.hideInputViews();
                if (inputStateController.keyboardShown) {
                    inputStateController.fragment.hideKeyboard();
                }
                inputStateController.fragment.exitInputMode();
            }
        }
    }

    /**
     * Hiding submitButton is what isVisibleVoice reads as voice mode, so keep it in step with
     * changeToInputMode.
     */
    public void changeToVoiceMode() {
        this.mChatFooterBinding.helpButton.setVisibility(View.GONE);
        this.mChatFooterBinding.submitButton.setVisibility(View.GONE);
        this.mChatFooterBinding.switchButton.setVisibility(View.GONE);
        this.mChatFooterBinding.input.setVisibility(View.GONE);
        this.mChatFooterBinding.title.setVisibility(View.VISIBLE);
        this.mChatFooterBinding.backButton.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the panel views, then focuses the text input and raises the keyboard.
     */
    private void notifyChangeInput() {
        if (this.mInputStateController != null) {
            ChatContentFragment.InputStateController inputStateController = this.mInputStateController;
            inputStateController.hideInputViews();
            inputStateController.fragment.focusInputAndShowKeyboard();
        }
    }

    /**
     * Same flow as the gift panel, but it shows stickers, logs nothing and leaves inputPanelShown
     * for enterInputMode to handle.
     */
    private void notifyChangeSticker() {
        if (this.mInputStateController != null) {
            ChatContentFragment.InputStateController inputStateController = this.mInputStateController;
            if (inputStateController.fragment.inputPanelShown) {
                if (inputStateController.keyboardShown) {
                    inputStateController.fragment.hideKeyboard();
                }
            } else {
                if (inputStateController.fragment.binding.footer.isVisibleVoice()) {
                    inputStateController.fragment.binding.footer.changeToInputMode();
                }
                inputStateController.fragment.enterInputMode();
            }
            inputStateController.fragment.binding.stickersView.setVisibility(View.VISIBLE);
        }
    }

    public void changeToInputMode() {
        this.mChatFooterBinding.title.setVisibility(View.GONE);
        this.mChatFooterBinding.backButton.setVisibility(View.GONE);
        this.mChatFooterBinding.helpButton.setVisibility(View.VISIBLE);
        this.mChatFooterBinding.submitButton.setVisibility(View.VISIBLE);
        this.mChatFooterBinding.switchButton.setVisibility(View.VISIBLE);
        this.mChatFooterBinding.input.setVisibility(View.VISIBLE);
    }

    private void notifyPictureMessage() {
        if (this.mInputStateController != null) {
            this.mInputStateController.fragment.showMediaPicker(0);
        }
    }

    /**
     * Sends the untrimmed text; input made only of spaces or empty input is ignored, and nothing
     * is sent while the controller is null.
     */
    private void notifyTextMessage() {
        String body = this.mEditText.getText().toString();
        if (!TextUtils.isEmpty(body.trim()) && this.mInputStateController != null) {
            // Cleared before sending, which fires onTextChanged and resets the send button's
            // background.
            resetEditText();
            ChatContentFragment chatContentFragment = this.mInputStateController.fragment;
            ChatManager.getInstance().getContactManager().sendText(chatContentFragment.conversation.getThread(), body).subscribe(chatContentFragment.new ChatSendObserver());
        }
    }

    private void resetEditText() {
        this.mEditText.setText("");
    }

    /**
     * Whitespace is trimmed before the test, so "  " counts as empty and gets background d1, while
     * "hi " gets d2.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s.toString().trim())) {
            this.mSend.setBackgroundResource(R.drawable.d1);
        } else {
            this.mSend.setBackgroundResource(R.drawable.d2);
        }
    }

    public void afterTextChanged(Editable s) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Only persists the choice; the running TranslationManager flag is not changed here.
     */
    public void onCheckedChanged(SwitchButton compoundButton, boolean isChecked) {
        ConfigPreferences.getInstance().putBoolean("is_open_translate", isChecked);
    }

    /**
     * Returns false until the anchor layout is bound; otherwise voice mode means the submit button
     * is hidden.
     */
    public boolean isVisibleVoice() {
        return this.mChatFooterBinding != null && this.mChatFooterBinding.submitButton.getVisibility() != View.VISIBLE;
    }

    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        destroy();
    }

    /**
     * Null checks let this run whichever layout, or neither, was bound; it is also reached from
     * onDetachedFromWindow.
     */
    public void destroy() {
        if (this.mChatFooterBinding != null) {
            this.mChatFooterBinding.title.setOnTouchListener(null);
            this.mChatFooterBinding.switchButton.setOnCheckedChangeListener(null);
            this.mChatFooterBinding.input.removeTextChangedListener(this);
        }
        if (this.mChatOfficeBinding != null) {
            this.mChatOfficeBinding.input.removeTextChangedListener(this);
        }
    }
}
