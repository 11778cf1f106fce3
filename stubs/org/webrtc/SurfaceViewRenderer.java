// Stand-in for WebRTC's SurfaceViewRenderer (google-webrtc is not served): a plain SurfaceView
// that keeps its mirror setting and drawer. No video frames arrive in this build.
package org.webrtc;

import android.content.Context;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView {
    /** Draws one frame's texture; set by the app to filter what the renderer shows. */
    public interface RtcDrawer {
        void drawFrame(int textureId, int textureWidth, int textureHeight, int rotation, int viewportWidth, int viewportHeight, float[] texMatrix);

        void setOutputSize(int width, int height);
    }

    private boolean mirror;
    private RtcDrawer drawer;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void setRtcDrawer(RtcDrawer drawer) {
        this.drawer = drawer;
    }

    public void release() {
        drawer = null;
    }
}
