/*
 * Video chat presenter that holds back gift messages whose url the view reports as the target sid.
 * Such a gift goes to the parent's handling only after the view restores its float view and calls
 * back. Any other gift goes to the parent at once.
 */
package com.galtavik.happy.module.live.present;

import android.content.Context;

import com.galtavik.happy.module.chat.content.adapter.model.item.TranslatableMessage;
import com.galtavik.happy.module.live.view.LiveRoomView;
import com.galtavik.happy.utility.ResponseCallback;

public final class GatedPresenter extends AbstractVideoChatPresenter
{

    public GatedPresenter(Context context, LiveRoomView view)
    {
        super(context, view);
    }

    @Override
    protected final void showGiftMessage(final TranslatableMessage message)
    {
        if (view.isTargetSid(message.url))
        {   // 等视图回调后再交给父类处理
            view.restoreFloatView(new ResponseCallback()
            {
                @Override
                public final void onResponse(Object param)
                {
                    // The qualified super call reaches the parent from inside the anonymous
                    // callback; a plain call would run this override and its check again.
                    GatedPresenter.super.showGiftMessage(message);
                }
            });
        }
        else
        {
            super.showGiftMessage(message);
        }
    }


}
