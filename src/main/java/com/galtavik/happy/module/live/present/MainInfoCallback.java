/*
 * Reacts to a main info response by starting three material loads through RxHelper; the response
 * is cast, but none of its content is read. Emoji pages end in view.setEmoticons, prop pages in
 * view.appendMessages and stickers in view.setStickers. Each goes through a small callback that is
 * handed to both the success and the error consumer of its load. Nothing here sets an order among
 * the three loads.
 */
package com.galtavik.happy.module.live.present;

import com.galtavik.happy.model.MaterialType;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.live.EmojiMaterials.EmojiPagesConsumer;
import com.galtavik.happy.module.live.EmojiMaterials.EmojiPagesErrorConsumer;
import com.galtavik.happy.module.live.EmojiMaterials.EmojiPagesLoader;
import com.galtavik.happy.module.live.EmojiMaterials.MaterialsLoader;
import com.galtavik.happy.module.live.EmojiMaterials.PropPagesConsumer;
import com.galtavik.happy.module.live.EmojiMaterials.PropPagesErrorConsumer;
import com.galtavik.happy.module.live.EmojiMaterials.PropPagesLoader;
import com.galtavik.happy.module.live.EmojiMaterials.StickersConsumer;
import com.galtavik.happy.module.live.EmojiMaterials.StickersErrorConsumer;
import com.galtavik.happy.support.rx.RxHelper;
import com.galtavik.happy.utility.ResponseCallback;

import io.reactivex.Observable;

public final class MainInfoCallback implements ResponseCallback {
    final AbstractVideoChatPresenter presenter;

    public MainInfoCallback(AbstractVideoChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResponse(Object response) {
        VCProto.MainInfoResponse info = (VCProto.MainInfoResponse) response;

        EmoticonsCallback callback = new EmoticonsCallback(presenter);
        // EmojiPagesLoader maps the EMOJI type into pages for the emoji panel.
        RxHelper.subscribe(Observable.just(MaterialType.EMOJI).map(new EmojiPagesLoader()), new EmojiPagesConsumer(callback), new EmojiPagesErrorConsumer(callback));

        AppendMessagesCallback appendCallback = new AppendMessagesCallback(presenter);
        // AppendMessagesCallback appends the loaded prop pages to the view's messages.
        RxHelper.subscribe(Observable.just("").map(new PropPagesLoader()), new PropPagesConsumer(appendCallback), new PropPagesErrorConsumer(appendCallback));

        StickersCallback stickersCallback = new StickersCallback(presenter);
        // STICKER materials pass through MaterialsLoader to the view's sticker list.
        RxHelper.subscribe(Observable.just(MaterialType.STICKER).map(new MaterialsLoader()), new StickersConsumer(stickersCallback), new StickersErrorConsumer(stickersCallback));
    }
}
