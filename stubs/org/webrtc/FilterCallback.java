// Stand-in for the WebRTC build's filter result callback (google-webrtc is not served).
package org.webrtc;

public interface FilterCallback {
    void onComplete(int textureId, boolean changed);
}
