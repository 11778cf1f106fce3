/*
 * Shows a fixed VIP layout bound to the current user's avatar URL. The URL is read from
 * ApiServices on each bindData call, the ChatMessage argument is unused, and init does nothing.
 */
package com.galtavik.happy.module.billing.vip.item;

import android.content.Context;

import co.weldania.core.ApiServices;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.AvatarUrlBaseBinding;
import com.galtavik.happy.module.billing.vip.BaseView;
import com.galtavik.happy.module.chat.content.adapter.model.ChatMessage;

public class VipView extends BaseView<AvatarUrlBaseBinding, ChatMessage> {

    public VipView(Context context) {
        super(context);
    }

    @Override
    public int getBindLayout() {
        return R.layout.lt;
    }

    @Override
    public void init() {

    }

    @Override
    public void bindData(ChatMessage data) {
        mDataBinding.setImageUrl(ApiServices.getCurrentUser().getAvatarURL());
    }


}
