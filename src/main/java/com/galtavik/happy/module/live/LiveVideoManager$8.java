package com.galtavik.happy.module.live;

import org.webrtc.CameraVideoCapturer;

/**
 * Ends the manager's camera switch and passes the result on to the screen's handler.
 */
public final class LiveVideoManager$8 implements CameraVideoCapturer.CameraSwitchHandler {
    final LiveVideoManager manager;
    final CameraVideoCapturer.CameraSwitchHandler handler;

    public LiveVideoManager$8(LiveVideoManager manager, CameraVideoCapturer.CameraSwitchHandler handler) {
        this.manager = manager;
        this.handler = handler;
    }

    @Override
    public void onCameraSwitchDone(boolean isFrontCamera) {
        manager.cameraSwitching = false;
        manager.setMirror(isFrontCamera);
        if (handler != null) handler.onCameraSwitchDone(isFrontCamera);
    }

    @Override
    public void onCameraSwitchError(String errorDescription) {
        manager.cameraSwitching = false;
        LiveVideoManager.notifySwitchError(handler, errorDescription);
    }
}
