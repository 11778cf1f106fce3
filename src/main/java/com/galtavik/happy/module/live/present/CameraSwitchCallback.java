/*
 * Clears the presenter's switchingCamera flag when a camera switch ends, on success and on error
 * alike, so the shared flag is freed however the switch finishes.
 */
package com.galtavik.happy.module.live.present;

import org.webrtc.CameraVideoCapturer;

/**
 * Ends the presenter's camera switch, whether the switch worked or failed.
 */
public final class CameraSwitchCallback implements CameraVideoCapturer.CameraSwitchHandler {
    final AbstractVideoChatPresenter presenter;

    public CameraSwitchCallback(AbstractVideoChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCameraSwitchDone(boolean isFrontCamera) {
        presenter.switchingCamera.set(false);
    }

    @Override
    public void onCameraSwitchError(String errorDescription) {
        // An error must clear the flag too; otherwise it would stay true after the failed switch.
        presenter.switchingCamera.set(false);
    }
}
