package com.galtavik.happy.module.live;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import co.weldania.xmpp.XMPPIQManager;
import co.weldania.xmpp.webrtc.xmpp.Call;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.model.BeautyInfo;
import com.galtavik.rtc.WebRtcService;

import org.webrtc.CameraVideoCapturer;
import org.webrtc.SurfaceViewRenderer;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * The one set of video views and filters that every call screen shares: the local camera preview
 * and its beauty filter, the remote renderer, and the WebRTC service of the current call. Screens
 * attach the views to their own containers and hand them back when they stop. The local view is
 * let go 1.5 s after it was last detached (message 1002), so a following screen can take it over
 * without reopening the camera.
 */
public final class LiveVideoManager implements Handler.Callback {
    private static final LiveVideoManager INSTANCE = new LiveVideoManager();
    /**
     * scheduleRelease posts this message and attachLocalView cancels it.
     */
    private static final int MSG_RELEASE_LOCAL = 1002;

    /** The capturer of the open camera; null while none is open. */
    public static CameraVideoCapturer videoCapturer;

    /**
     * The handler is bound to the main looper, so the release in handleMessage runs on the main
     * thread, where view calls belong.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), this);
    /**
     * This is guarded by its own monitor; the filter's completion loop and removeFrameListener
     * both lock it.
     */
    public final List<BeautyFrameFilter.CompletionListener> frameListeners = new ArrayList<>();
    public final List<WebRtcService.RtcListener> listeners = new ArrayList<>();
    public Camera.CameraInfo[] cameraInfos;
    /**
     * It stays -1 until initCamera runs, and stays -1 on a device with no camera.
     */
    public int cameraIndex = -1;
    public boolean cameraSwitching;
    public BeautyFrameFilter videoFilter;
    public SurfaceViewRenderer localView;
    public SurfaceViewRenderer remoteRenderer;
    public SurfaceViewRenderer.RtcDrawer rtcDrawer;
    public WebRtcService webRtcService;
    private boolean mirror = true;

    public static LiveVideoManager getInstance() {
        return INSTANCE;
    }

    public static void notifySwitchError(CameraVideoCapturer.CameraSwitchHandler handler, String message) {
        if (handler != null) handler.onCameraSwitchError(message);
    }

    /** Finds the cameras and picks the front one (else the first), and sets up the beauty filter. */
    public void initCamera() {
        // Cameras are looked up once, and later calls reuse cameraInfos.
        if (cameraInfos == null) {
            int count = Camera.getNumberOfCameras();
            cameraInfos = new Camera.CameraInfo[count];
            for (int i = 0; i < count; i++) {
                cameraInfos[i] = new Camera.CameraInfo();
                Camera.getCameraInfo(i, cameraInfos[i]);
                // The first camera is taken, then replaced by any front camera. With back 0 and
                // front 1 the index is 1; with two front cameras the last wins.
                if (cameraIndex < 0 || cameraInfos[i].facing == Camera.CameraInfo.CAMERA_FACING_FRONT) cameraIndex = i;
            }
        }
        if (videoFilter == null) {
            videoFilter = new BeautyFrameFilter("LiveVideoManager");
            // The filter's completion is fanned out to every registered frame listener under their
            // lock.
            videoFilter.completionListener = new BeautyFrameFilter.CompletionListener() {
                @Override
                public void onComplete() {
                    synchronized (frameListeners) {
                        for (BeautyFrameFilter.CompletionListener listener : frameListeners) listener.onComplete();
                    }
                }
            };
        }
        if (localView == null) {
            localView = new SurfaceViewRenderer(MiApp.getInstance());
            // A new view takes the mirror last set, so a switch made while no view existed still
            // holds.
            localView.setMirror(mirror);
        }
    }

    public void removeFrameListener(BeautyFrameFilter.CompletionListener listener) {
        synchronized (frameListeners) {
            frameListeners.remove(listener);
        }
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
        if (localView != null) localView.setMirror(mirror);
    }

    public void applyBeauty(BeautyInfo info) {
        if (info == null) return;
        setFilterPath(info.getFilterMaterial().downloadUrl);
        setBeautyParam(1, info.getRosy());
        setBeautyParam(3, info.getDermabrasion());
        setBeautyParam(4, info.getWhite());
        setBeautyParam(5, info.getEye());
        setBeautyParam(6, info.getCheek());
        setBeautyParam(7, info.getChin());
    }

    /** Type 1 rosy, 3 smoothing, 4 whitening, 5 eyes, 6 cheeks, 7 chin; level 0..1. */
    public void setBeautyParam(int type, float level) {
        if (videoFilter != null) videoFilter.setEffectLevel(type, level);
    }

    public void setFilterPath(String path) {
        if (videoFilter != null) videoFilter.setSticker(path);
    }

    public void setBitmapCallback() {
        if (videoFilter != null) videoFilter.captureCallback = null;
    }

    private static void moveTo(View view, ViewGroup parent) {
        // Nothing happens when the view is already in parent, so layout params set there are kept.
        if (view == null || parent == null || view.getParent() == parent) return;
        // A view can have only one parent, and addView throws if it still has one.
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Puts the local preview in parent; small marks the corner window, which stays over the remote view. */
    public void attachLocalView(ViewGroup parent, boolean small) {
        initCamera();
        // A pending release is cancelled, so a screen taking the view within 1.5 s keeps the open
        // camera.
        handler.removeMessages(MSG_RELEASE_LOCAL);
        moveTo(localView, parent);
        localView.setZOrderMediaOverlay(small);
        localView.setVisibility(View.VISIBLE);
    }

    public void detachLocalView(ViewGroup parent) {
        // The view is removed only from the given parent, so a screen cannot take it from the one
        // that attached it since.
        if (localView != null && localView.getParent() == parent && parent != null) parent.removeView(localView);
    }

    public void hideLocalView() {
        if (localView != null) localView.setVisibility(View.GONE);
    }

    public void resumeVideo() {
        if (localView != null) localView.setVisibility(View.VISIBLE);
    }

    /** Makes the remote renderer, drawn through the live frame renderer, if there is none. */
    public void initRemoteView() {
        if (remoteRenderer == null) {
            remoteRenderer = new SurfaceViewRenderer(MiApp.getInstance());
            rtcDrawer = new LiveFrameRenderer();
            remoteRenderer.setRtcDrawer(rtcDrawer);
        }
    }

    public void attachRemoteView(ViewGroup parent, boolean small) {
        initRemoteView();
        moveTo(remoteRenderer, parent);
        remoteRenderer.setZOrderMediaOverlay(small);
    }

    public void detachRemoteView() {
        if (remoteRenderer != null && remoteRenderer.getParent() != null) {
            ((ViewGroup) remoteRenderer.getParent()).removeView(remoteRenderer);
        }
    }

    public void releaseRemoteView() {
        if (remoteRenderer != null) {
            // The renderer is detached before release, so no container keeps a released renderer.
            detachRemoteView();
            remoteRenderer.release();
            remoteRenderer = null;
            rtcDrawer = null;
        }
    }

    /** Runs the call's peer connection and tells the listeners when it is up. */
    public void startCall(Call call) {
        webRtcService = call.getXmppChannel();
        // The listener is set before start, so an early connect still reaches the listeners.
        webRtcService.listener = new WebRtcService.RtcListener() {
            @Override
            public void onRtcConnected(String sid) {
                // A copy is iterated, so a listener may add or remove listeners while being told.
                for (WebRtcService.RtcListener listener : new ArrayList<>(listeners)) listener.onRtcConnected(sid);
            }
        };
        webRtcService.start();
    }

    /** Shows the local camera in the call; the stream itself goes out through the call's peer connection. */
    public void startPublish() {
        initCamera();
        resumeVideo();
    }

    public void stopRtcService() {
        if (webRtcService != null) {
            webRtcService.disconnect();
            // Clearing the listener keeps late events of the old service from reaching the
            // listeners.
            webRtcService.listener = null;
            webRtcService = null;
        }
    }

    public void scheduleRelease() {
        // handleMessage also skips the release when the view has a parent again by then.
        sendMessageDelayed(MSG_RELEASE_LOCAL, 1500);
    }

    public void sendMessageDelayed(int what, long delay) {
        handler.sendEmptyMessageDelayed(what, delay);
    }

    /** Reports the peer of a running call to the server's monitor with the chat label. */
    public Disposable reportMonitorShot(final String peerJid, final String ip, final String label) {
        // The empty error consumer keeps a failed report from going to RxJava's global error
        // handler. The Disposable lets the caller stop the report.
        return Completable.create(e -> XMPPIQManager.share().reportMonitor(peerJid, ip, label, e))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    @Override
    public boolean handleMessage(Message message) {
        // The release is skipped when a screen has reattached the view meanwhile. After a release,
        // initCamera makes a new view.
        if (message.what == MSG_RELEASE_LOCAL && localView != null && localView.getParent() == null) {
            localView.release();
            localView = null;
            // Returning true marks the message as handled here.
            return true;
        }
        return false;
    }

    /**
     * Ends the manager's camera switch and passes the result on to the screen's handler.
     */
    public static final class CameraSwitchEndHandler implements CameraVideoCapturer.CameraSwitchHandler {
        final LiveVideoManager manager;
        final CameraVideoCapturer.CameraSwitchHandler handler;

        public CameraSwitchEndHandler(LiveVideoManager manager, CameraVideoCapturer.CameraSwitchHandler handler) {
            this.manager = manager;
            this.handler = handler;
        }

        @Override
        public void onCameraSwitchDone(boolean isFrontCamera) {
            // Switching ends on success and failure alike, so a new switch can start after either.
            manager.cameraSwitching = false;
            // The front camera is mirrored and the back one is not.
            manager.setMirror(isFrontCamera);
            if (handler != null) handler.onCameraSwitchDone(isFrontCamera);
        }

        @Override
        public void onCameraSwitchError(String errorDescription) {
            manager.cameraSwitching = false;
            LiveVideoManager.notifySwitchError(handler, errorDescription);
        }
    }
}
