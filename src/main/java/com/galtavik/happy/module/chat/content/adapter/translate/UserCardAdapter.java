/*
 * Binds a TranslateMessage into the TranslationItemBinding row from layout bq, filling the
 * secondary text from translatedText and the state view from translateState. A single test,
 * whether sourceLang equals the literal "a1", controls both the container tap that opens
 * MiUserDetailActivity and the primary text color. Avatar taps go to the inherited
 * openPeerProfile, and long presses go to the ChatItemListener held by the base class.
 */
package com.galtavik.happy.module.chat.content.adapter.translate;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.TranslationItemBinding;
import com.galtavik.happy.module.chat.ChatItemListener;
import com.galtavik.happy.module.chat.content.adapter.BaseMessageViewHolder;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslateMessage;
import com.galtavik.happy.module.mine.MiUserDetailActivity;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;
import com.galtavik.happy.utility.UIHelper;

public class UserCardAdapter extends BaseMessageViewHolder<TranslateMessage, TranslationItemBinding> {

    public UserCardAdapter(ChatItemListener listener) {
        super(listener);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.bq;
    }

    @Override
    public final int getVariableId() {
        return 32;
    }

    @Override
    public void bindItem(BindingViewHolder<TranslationItemBinding> holder, final TranslateMessage message) {
        super.bindItem(holder, message);
        holder.binding.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPeerProfile(v.getContext());
            }
        });
        holder.binding.container.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (null != listener) {
                    listener.onItemViewLongClick(message, v);
                }

                return false;
            }
        });

        holder.binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // TextUtils.equals accepts null, so a null sourceLang simply skips the launch.
                // targetLang is passed as the second argument of startWithJid, with the
                // "chat_page" tag and the root returned by UIHelper.getRoot.
                if (TextUtils.equals(message.sourceLang, "a1")) {
                    MiUserDetailActivity.startWithJid(v.getContext(), message.targetLang, "chat_page", UIHelper.getRoot(v.getContext()));
                }

            }
        });

        // setAvatar comes from the base class and targets the same avatar view that received the
        // click listener above.
        setAvatar(holder.binding.avatar);
        holder.binding.secondaryText.setText(message.translatedText);
        holder.binding.translationState.updateMessageState(message.translateState);
        // isEmpty treats null and "" alike, so with no translation secondaryText becomes GONE and
        // also gives up its layout space. setText(null) above would just have left it blank.
        holder.binding.secondaryText.setVisibility(TextUtils.isEmpty(message.translatedText) ? View.GONE : View.VISIBLE);
        // Both branches set a color, so a reused row never keeps the previous message's color. The
        // test matches the tap handler, so rows that open the detail screen get color b6.
        if (TextUtils.equals(message.sourceLang, "a1")) {
            holder.binding.primaryText.setTextColor(holder.binding.getRoot().getContext().getResources().getColor(R.color.b6));
        } else {
            holder.binding.primaryText.setTextColor(Color.BLACK);
        }

    }
}
