package com.galtavik.happy.module.live;

/**
 * The media side of the current call: resetting it drops the call's peer connection and the
 * remote video, so the next match starts from scratch.
 */
public final class LiveSession {
    private LiveSession() {
    }

    public static void reset() {
        LiveVideoManager manager = LiveVideoManager.getInstance();
        // The peer connection stops before the remote renderer is released.
        manager.stopRtcService();
        manager.releaseRemoteView();
    }
}
