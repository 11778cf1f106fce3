// Stand-in for the WebRTC build's camera frame filter hook (google-webrtc is not served): a
// filter that the capturer hands each camera texture to. No capturer runs in this build.
package org.webrtc;

public interface VideoFrameFilterInterface {
    void startCapture();

    void stopCapture();

    void filterTextureFrame(int index, byte[] bytes, int textureId, int width, int height, float[] transform, FilterCallback callback);
}
