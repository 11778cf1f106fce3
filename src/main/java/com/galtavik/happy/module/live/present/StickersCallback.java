/*
 * Passes the loaded sticker materials to the presenter's view through setStickers. The response is
 * cast without a check, so it must be a list of Material.
 */
package com.galtavik.happy.module.live.present;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.utility.ResponseCallback;

import java.util.List;

final class StickersCallback implements ResponseCallback {
    final AbstractVideoChatPresenter presenter;

    StickersCallback(AbstractVideoChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResponse(Object response) {
        List<VCProto.Material> stickers = (List<VCProto.Material>) response;
        presenter.view.setStickers(stickers);
    }
}
