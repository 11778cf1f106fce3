/*
 * An Rx mapping that ignores its input and returns the filters from LocalResourceLoader. Any
 * trigger value in a chain therefore becomes the filter list.
 */
package com.galtavik.happy.module.live.present;

import com.galtavik.happy.module.camera.LocalResourceLoader;

import io.reactivex.functions.Function;

public final class CameraFilterFunction implements Function {
    final AbstractVideoChatPresenter presenter;

    public CameraFilterFunction(AbstractVideoChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        LocalResourceLoader localLoader = LocalResourceLoader.getInstance();
        return localLoader.loadFilters();
    }
}
