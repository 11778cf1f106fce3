package com.galtavik.happy.module.live.present;

import com.galtavik.happy.model.MaterialType;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.live.MaterialLoader$1;
import com.galtavik.happy.module.live.MaterialLoader$2;
import com.galtavik.happy.module.live.MaterialLoader$3;
import com.galtavik.happy.module.live.MaterialLoader$4;
import com.galtavik.happy.module.live.MaterialLoader$5;
import com.galtavik.happy.module.live.MaterialLoader$6;
import com.galtavik.happy.module.live.MaterialLoader$7;
import com.galtavik.happy.module.live.MaterialLoader$8;
import com.galtavik.happy.module.live.MaterialLoader$9;
import com.galtavik.happy.support.rx.RxHelper;
import com.galtavik.happy.utility.ResponseCallback;

import io.reactivex.Observable;

/**
 * When main info arrives, it loads three material sets: emojis, a message list and stickers. Each
 * set goes to its own callback on the presenter. The response itself is cast but not otherwise
 * used.
 */
public final class MainInfoCallback implements ResponseCallback {
    final AbstractVideoChatPresenter presenter;

    public MainInfoCallback(AbstractVideoChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResponse(Object response) {
        VCProto.MainInfoResponse info = (VCProto.MainInfoResponse) response;

        EmoticonsCallback callback = new EmoticonsCallback(presenter);
        // Emoji materials go to setEmoticons on the view. The second consumer passed here receives
        // errors.
        RxHelper.subscribe(Observable.just(MaterialType.EMOJI).a(new MaterialLoader$3()), new MaterialLoader$1(callback), new MaterialLoader$2(callback));

        AppendMessagesCallback appendCallback = new AppendMessagesCallback(presenter);
        // The empty string is only a seed value for the loader function; the results are appended
        // to the view's messages.
        RxHelper.subscribe(Observable.just("").a(new MaterialLoader$6()), new MaterialLoader$4(appendCallback), new MaterialLoader$5(appendCallback));

        StickersCallback stickersCallback = new StickersCallback(presenter);
        // Sticker materials are handed to the view's sticker panel.
        RxHelper.subscribe(Observable.just(MaterialType.STICKER).a(new MaterialLoader$9()), new MaterialLoader$7(stickersCallback), new MaterialLoader$8(stickersCallback));
    }
}
