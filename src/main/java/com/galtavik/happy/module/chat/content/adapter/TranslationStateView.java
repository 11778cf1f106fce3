/*
 * Loading indicator for a message's translation: it inflates its layout into itself on
 * construction and shows the loading bar only while the state is Translating.
 */
package com.galtavik.happy.module.chat.content.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.LoadingImageBaseBinding;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslateState;

public class TranslationStateView extends FrameLayout {

    private LoadingImageBaseBinding viewSendStateBinding;

    public TranslationStateView(Context context) {
        super(context);
        init();
    }

    public TranslationStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TranslationStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        viewSendStateBinding = DataBindingUtil.inflate(inflater, R.layout.lp, this, true);
    }

    /**
     * The enum is compared by identity: Translating shows the bar, and every other value,
     * including null, hides it.
     */
    public void updateMessageState(TranslateState state) {
        if(state == TranslateState.Translating) {
            viewSendStateBinding.loadingBar.setVisibility(VISIBLE);
        } else {
            viewSendStateBinding.loadingBar.setVisibility(GONE);
        }
    }
}
