/*
 * Copies a loaded beauty list into the presenter and restores the saved beauty index. A null or
 * empty list leaves the current list as it is. The shared list is refilled in place before
 * restoreBeautyIndex runs, since that method looks the index up in the list.
 */
package com.galtavik.happy.module.live.present;

import com.galtavik.happy.model.BeautyInfo;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class BeautyListConsumer implements Consumer {
    final AbstractVideoChatPresenter presenter;

    public BeautyListConsumer(AbstractVideoChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) throws Exception {
        List<BeautyInfo> list = (List<BeautyInfo>) o;

        if (list != null && list.size() > 0) {
            presenter.beautyList.clear();
            presenter.beautyList.addAll(list);
            presenter.restoreBeautyIndex();
        }
    }
}
