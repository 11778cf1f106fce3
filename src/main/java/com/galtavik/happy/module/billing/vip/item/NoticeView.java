/*
 * Inflates a fixed notice layout through BaseView and binds nothing: init and bindData leave the
 * layout as defined, whatever ChatMessage is passed.
 */
package com.galtavik.happy.module.billing.vip.item;

import android.content.Context;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.AvatarUrlBaseBinding;
import com.galtavik.happy.module.billing.vip.BaseView;
import com.galtavik.happy.module.chat.content.adapter.model.ChatMessage;

public class NoticeView extends BaseView<AvatarUrlBaseBinding, ChatMessage> {

    public NoticeView(Context context) {
        super(context);
    }

    @Override
    public int getBindLayout() {
        return R.layout.ly;
    }

    @Override
    public void init() {

    }

    @Override
    public void bindData(ChatMessage data) {

    }


}
