/*
 * Chat text input panel that slides up above the soft keyboard and can send text. The keyboard
 * height is learned from a KeyboardHeightWatcher on its first visible report, which also opens the
 * panel. showView and hideView animate alpha, scale and vertical translation over 200 ms.
 * Visibility is switched at the start of a show and at the end of a hide, and visibilityListener
 * is notified. The send button passes the text to a TextSendListener and clears the field. The
 * translate toggle is read from and written to ConfigPreferences. destroy detaches the watcher's
 * layout listener.
 */
package com.galtavik.happy.module.live.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.SwitchInputBinding;
import com.galtavik.happy.prefs.ConfigPreferences;
import com.galtavik.happy.utility.KeyboardHeightWatcher;
import com.galtavik.happy.utility.ResponseCallback;
import com.galtavik.happy.utility.SwitchButton;
import com.galtavik.happy.utility.UIHelper;

public class VideoChatInputView extends AbsWidgetView<String, SwitchInputBinding>
        implements View.OnClickListener, SwitchButton.SwitchButtonListener {
    private VideoChatInputView.TextSendListener textRequestSendListener;
    /**
     * Zero until the keyboard is first reported visible, then keeps that first value for all later
     * show and hide offsets.
     */
    private int keyboardHeight;
    /**
     * Created lazily by initKeyboardChangeListener; destroy removes it from its view's tree
     * observer.
     */
    private KeyboardHeightWatcher keyboardChangeListener;

    public VideoChatInputView(Context context) {
        super(context);
    }

    public VideoChatInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoChatInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        // Restores the translate toggle; onCheckedChanged writes every later change back under the
        // same key.
        boolean isOpenTranslate = ConfigPreferences.getInstance().getBooleanDefault("is_open_translate");
        binding.toggle.setChecked(isOpenTranslate);
        binding.toggle.setOnCheckedChangeListener(this);
        binding.divider.setOnClickListener(this);
        binding.sendButton.setOnClickListener(this);
        binding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted. Deleting text, or
                // setting it empty, switches the button to the other drawable.
                binding.sendButton.setBackground(getResources().getDrawable(count > 0 ? R.drawable.d2 : R.drawable.d1));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.kk;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The text is sent as typed and the listener's boolean result is not used; the field
            // and hint are cleared even when no listener is set.
            case R.id.ks:
                if (textRequestSendListener != null) {
                    String trim = binding.input.getText().toString();
                    textRequestSendListener.onTextSend(trim);
                }
                binding.input.setText("");
                binding.input.setHint("");
                break;
            case R.id.a5n:
                hideKeyBoard();
                break;
        }
    }

    public void initKeyboardChangeListener() {
        // Creates the watcher only once, so repeated calls from showView reuse it.
        if (keyboardChangeListener == null) {
            keyboardChangeListener = new KeyboardHeightWatcher(this);
            keyboardChangeListener.listener = keyboardListener;
        }
    }

    private KeyboardHeightWatcher.KeyboardVisibilityListener keyboardListener = new KeyboardHeightWatcher.KeyboardVisibilityListener() {
        @Override
        public final void onVisibilityChanged(boolean keyboardVisible, int height) {
            if (keyboardVisible) {
                // Only the first visible report records the height and opens the panel; later
                // keyboard shows leave the panel alone, while every hidden report calls hideView.
                if (keyboardHeight == 0) {
                    keyboardHeight = height;
                    showView();
                }
            } else {
                hideView();
            }
        }
    };

    @Override
    public boolean showView() {
        // The keyboard is requested only when the panel actually changed state, so a second
        // showView returns false without refocusing.
        initKeyboardChangeListener();
        if (updateInputVision(true, null)) {
            showKeyBoard();
            return true;
        }
        return false;
    }

    @Override
    public boolean hideView() {
        if (updateInputVision(false, null)) {
            hideKeyBoard();
            return true;
        }
        return false;
    }

    @Override
    public boolean hideView(ResponseCallback<Boolean> callback) {
        if (updateInputVision(false, callback)) {
            hideKeyBoard();
            return true;
        }
        return false;
    }

    private boolean updateInputVision(final boolean show, final ResponseCallback<Boolean> callback) {
        // Showing moves the panel up by the keyboard height and hiding moves it down by the same
        // amount; with a 600 px keyboard the targets are -600 and +600, and both are 0 before the
        // height is known.
        final int targetY = show ? -keyboardHeight : keyboardHeight;
        new StringBuilder("updateInputVision:").append(show).append("\t").append(targetY).append("\t").append(getTranslationY());
        // Already at the target translation and visibility means nothing to do, so repeated calls
        // neither re-animate nor notify the listener.
        if (getTranslationY() == targetY && getVisibility() == (show ? View.VISIBLE : View.GONE)) {
            return false;
        }
        float scale = show ? 1.0f : 0f;
        float alpha = show ? 1.0f : 0.0f;
        // View.animate() returns the view's single ViewPropertyAnimator, so these calls configure
        // one 200 ms animation and the listener set below receives its start and end.
        animate().alpha(alpha).setDuration(200).start();
        animate().scaleX(scale).setDuration(200).start();
        animate().scaleY(scale).setDuration(200).start();
        animate().setDuration(200).translationY(targetY).setListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Becoming visible at the start lets the show animation be seen, and going GONE
                // only at the end lets the hide animation play out first.
                if (show) {
                    setVisibility(VISIBLE);
                }
            }

            @Override
            public final void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!show) {
                    setVisibility(GONE);
                }
                if (callback != null) {
                    callback.onResponse(true);
                }
            }
        }).start();
        if (visibilityListener != null) {
            // While the keyboard height is still 0, a show is reported as a change but the
            // listener is not notified; it is told on a later show, once a real offset exists.
            if (show && keyboardHeight == 0) {
                return true;
            }
            visibilityListener.onStateChanged(show, false, targetY);
        }
        return true;
    }

    private void showKeyBoard() {
        binding.input.requestFocus();
        UIHelper.showSystemKeyBoard(getContext(), binding.input);
    }

    private boolean hideKeyBoard() {
        UIHelper.hideSystemKeyBoard(getContext(), binding.input);
        return true;
    }

    public void destroy() {
        // Clearing the view reference makes a second destroy call a no-op.
        if (keyboardChangeListener != null && keyboardChangeListener.view != null) {
            keyboardChangeListener.view.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardChangeListener);
            keyboardChangeListener.view = null;
        }
    }

    public void setInputTextEventsListener(VideoChatInputView.TextSendListener inputTextEventsListener) {
        this.textRequestSendListener = inputTextEventsListener;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        ConfigPreferences.getInstance().putBoolean("is_open_translate", isChecked);
    }

    /**
     * Callback for sent text; its boolean result is ignored by onClick.
     */
    public interface TextSendListener {
        boolean onTextSend(String text);
    }
}
