// Stand-in for WebRTC's CameraVideoCapturer (google-webrtc is not served): the camera switch
// call and its result handler. No camera is captured in this build.
package org.webrtc;

public interface CameraVideoCapturer {
    interface CameraSwitchHandler {
        void onCameraSwitchDone(boolean isFrontCamera);

        void onCameraSwitchError(String errorDescription);
    }

    void switchCamera(CameraSwitchHandler switchEventsHandler);
}
