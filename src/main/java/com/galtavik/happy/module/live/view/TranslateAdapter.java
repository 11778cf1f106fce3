/*
 * Binds TranslateMessage rows and animates a successful translation once per adapter position. On
 * the first successful bind at a position, it fades in the translation view, shrinks the content
 * text to 14sp and shifts its colour from R.color.h0 to white over 300 ms. Later binds at that
 * position set the final size and colour directly. Rows that are not successful use 16sp text in
 * R.color.h0. Both bind entry points route into bindTranslate, which styles the views before the
 * base binding sets the message.
 */
package com.galtavik.happy.module.live.view;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.TranslateStatusBindingBase;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslateMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslateState;
import com.galtavik.happy.ui.widgets.adapter.binding.BaseBindingItem;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.ViewAnimationHelper;

import java.util.ArrayList;
import java.util.List;

public class TranslateAdapter extends BaseBindingItem<TranslateMessage, TranslateStatusBindingBase> {
    /**
     * Holds the adapter positions whose success animation has run. It is keyed by position rather
     * than by message and is never cleared here, so it grows with each newly animated position.
     */
    private List<Integer> animatedPositions = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.ko;
    }

    @Override
    public int getVariableId() {
        return 39;
    }

    private void bindTranslate(BindingViewHolder<TranslateStatusBindingBase> holder, TranslateMessage message) {
        TranslateStatusBindingBase binding = holder.binding;
        if (message.translateState == TranslateState.TranslateSuccess) {
            binding.content.setPadding(0, AppUtils.dpToPx(MiApp.getInstance(), 2), 0, 0);
            // The int position is boxed to Integer, so contains compares values rather than
            // treating it as an index.
            if (animatedPositions.contains(holder.getAdapterPosition())) {
                binding.content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                binding.content.setTextColor(MiApp.getInstance().getResources().getColor(android.R.color.white));
            } else {
                animatedPositions.add(holder.getAdapterPosition());
                binding.translation.startAnimation(AnimationUtils.loadAnimation(MiApp.getInstance(), android.R.anim.fade_in));

                // Animates from the current size converted from px to sp down to 14; a row that
                // was showing the 16sp untranslated style shrinks from 16 to 14.
                ViewAnimationHelper.animateTextSize(binding.content, new float[]{AppUtils.pxToSp(MiApp.getInstance(),
                        binding.content.getTextSize()), 14});
                ViewAnimationHelper.animateTextColor(binding.content, 300, new int[]{R.color.h0, android.R.color.white});
            }
        } else {
            binding.content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            binding.content.setTextColor(MiApp.getInstance().getResources().getColor(R.color.h0));
        }
        // Runs after the manual styling, so the base binding sets the message on the already
        // styled views.
        super.bind(holder, message);
    }

    @Override
    public void bind(BindingViewHolder<TranslateStatusBindingBase> holder, TranslateMessage item) {
        bindTranslate(holder, item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, TranslateMessage item) {
        bindTranslate((BindingViewHolder<TranslateStatusBindingBase>) holder, item);
    }
}
