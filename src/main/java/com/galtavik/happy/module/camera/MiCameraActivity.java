/*
 * Runs the capture screen. A CameraPreviewRenderer draws the camera onto the preview surface. A
 * tap on the capture button takes a photo that arrives in onCaptured, and a long press records
 * video reported through the muxer callbacks; either result goes to a preview or crop activity.
 * What that child activity returns decides what this activity reports to its caller before it
 * finishes. Sticker and beauty material come from MaterialResourceLoader, and sticker download
 * results reach the list through a main-thread Handler that finds rows in a URL-to-position map
 * filled as rows are bound.
 */
package com.galtavik.happy.module.camera;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.hoogo.hoogo.R;
import com.zenralix.media.audio.MediaMuxerWrapper;
import com.zenralix.util.AppContext;
import com.zenralix.util.file.Logger;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.CameraBaseBinding;
import com.galtavik.happy.databinding.ConverBaseBinding;
import com.galtavik.happy.databinding.MaterialBinding;
import com.galtavik.happy.databinding.ViewModelBinding;
import com.galtavik.happy.model.BeautyInfo;
import com.galtavik.happy.model.MaterialResourceInfo;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.camera.render.BaseCameraRenderer;
import com.galtavik.happy.module.camera.render.CameraPreviewRenderer;
import com.galtavik.happy.module.download.DownloadListener2;
import com.galtavik.happy.module.download.DownloadManager;
import com.galtavik.happy.module.download.DownloadTask;
import com.galtavik.happy.module.live.LiveVideoManager;
import com.galtavik.happy.module.live.MaterialResourceLoader;
import com.galtavik.happy.support.resource.Resource;
import com.galtavik.happy.ui.widgets.BeautyView;
import com.galtavik.happy.ui.widgets.LBEToast;
import com.galtavik.happy.ui.widgets.adapter.binding.BaseBindingItem;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;
import com.galtavik.happy.ui.widgets.adapter.multitype.MultiTypeAdapter;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.BitmapCache;
import com.galtavik.happy.utility.UIHelper;
import com.galtavik.happy.utility.ViewAnimationHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The implemented callbacks let the renderer hand back captured bitmaps and recording progress,
 * and let the beauty widget report preset changes, directly to this activity.
 */
public class MiCameraActivity extends MiVideoChatActivity<CameraBaseBinding> implements View.OnClickListener, MediaMuxerWrapper.MuxerCallback,
        BaseCameraRenderer.BitmapCallback, BeautyView.BeautyChangeListener {

    /**
     * Default folder for clips, inside the app's internal files directory. File names are appended
     * to it directly, so the trailing slash is required.
     */
    private static final String cacheDir = AppContext.context.getFilesDir() + "/VideoCache/";

    public CameraPreviewRenderer cameraController;
    private Logger logger = Logger.of(getClass().getSimpleName());
    public ConverBaseBinding stickerPanel;

    public MultiTypeAdapter adapter;
    private String selectedStickerUrl = null;
    public List<Object> items = new ArrayList<>();
    /**
     * Maps each sticker download URL to the adapter position it was last bound at. initViews
     * creates it before registering the download listener, which reads it.
     */
    private Map<String, Integer> stickerPositions;
    List<BeautyInfo> beautyInfos = new ArrayList<>();

    private boolean needCrop = false;
    private Uri outputUri = null;
    /**
     * Static, so the path outlives this activity instance. It is set when a long enough clip
     * finishes and read or deleted when the video preview returns with request code 2.
     */
    private static String recordedVideoPath = null;
    /**
     * Comes from the intent. start always sets 2, which ignores single taps and prepares a
     * microphone recorder. A value of 1 turns off long press.
     */
    private int requestType = 0;
    private String videoFolder = cacheDir;

    /**
     * Kept so toggleControls can ignore new toggles while the previous slide is still running.
     */
    private AnimatorSet animatorSet;

    // 1: hide the hint, 1050: sticker download finished, 1051: sticker download failed
    private Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 is the delayed hint hide scheduled in initViews.
            if (msg.what == 1) {
                binding.hintText.setVisibility(View.GONE);
            }
            // The listener only posts 1050 for URLs already in stickerPositions, so this finds the
            // row last bound for the URL carried in msg.obj.
            if (msg.what == 1050) {
                if (adapter != null) {
                    adapter.notifyItemChanged(stickerPositions.get((String) msg.obj));
                }

            } else if (msg.what == 1051) {
                LBEToast.makeText(AppContext.context, R.string.hw, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Always requests video mode, with requestType 2. A null folder leaves the default cacheDir in
     * place.
     */
    public static void start(Activity activity, String videoCacheFolder, int requestCode) {
        Intent intent = new Intent(activity, MiCameraActivity.class);
        intent.putExtra("requestType", 2);
        if (videoCacheFolder != null) {
            intent.putExtra("videoFileFolder", videoCacheFolder);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.bi;
    }

    @Override
    public final void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("videoFileFolder")) {
                videoFolder = getIntent().getStringExtra("videoFileFolder");
            }
            // Without a requestType extra this defaults to 0, so taps capture photos and long
            // press records.
            requestType = bundle.getInt("requestType", 0);
            needCrop = bundle.getBoolean("extra_need_crop", false);
            if (bundle.containsKey("extra_output_uri")) {
                outputUri = bundle.getParcelable("extra_output_uri");
            }
        }

        MediaRecorder mediaRecorder = null;
        // In video mode a MediaRecorder is set up with the microphone as audio source. Any
        // exception is only printed, so the screen still opens.
        if (requestType == 2) {
            try {
                mediaRecorder = new MediaRecorder();
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Bound to the preview surface here. It is opened in onResume, closed in onPause and
        // released in onDestroy.
        cameraController = new CameraPreviewRenderer(binding.previewSurface);

        binding.setActivity(this);
        binding.setRecording(requestType == 2);
        // Long press starts recording, so it is enabled for every requestType except 1.
        binding.captureButton.setSupportLongPress(requestType != 1);
        binding.captureButton.setCaptureButtonListener(captureListener);
        // Hides the hint after 3 seconds through message 1. onDestroy removes the message if it is
        // still pending.
        uiHandler.sendEmptyMessageDelayed(1, 3000);

        // Observed with this activity as lifecycle owner. On success the list first gets the
        // R.drawable.th entry, which BeautyAdapter treats as clearing the sticker selection, then
        // every material from each sticker category. The first beauty preset is then applied.
        MaterialResourceLoader.getInstance().observe(this, new Observer<Resource<MaterialResourceInfo>>() {
            @Override
            public void onChanged(Resource<MaterialResourceInfo> materialResourceInfoResource) {
                if (materialResourceInfoResource != null && materialResourceInfoResource.status == Resource.Status.SUCCESS) {
                    items.add(R.drawable.th);
                    for (VCProto.MaterialCategory category : materialResourceInfoResource.data.getStickerData()) {
                        items.addAll(Arrays.asList(category.materials));
                    }
                    // The adapter is only given the items when the sticker panel exists; otherwise
                    // they stay in the items list only.
                    if (stickerPanel != null) {
                        adapter.setItems(items);
                    }

                    beautyInfos.addAll(materialResourceInfoResource.data.getBeautyInfoData());
                    applyBeauty(beautyInfos.get(0));
                }
            }
        });
        LiveVideoManager.getInstance().hideLocalView();
        stickerPositions = new HashMap<>();
        DownloadManager.getInstance().addListener(downloadListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The camera is opened on resume and closed on pause, so it is held only while this screen
        // is in the foreground.
        cameraController.openCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        cameraController.closeCamera();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        uiHandler.removeMessages(1);
        // Unregistering keeps DownloadManager from calling the listener and posting to this
        // activity's handler after it is destroyed.
        DownloadManager.getInstance().removeListener(downloadListener);
        cameraController.release();
    }

    @Override
    public void onBackPressed() {
        // When the controls panel is open, Back collapses it instead of leaving the screen.
        if (isControlsVisible()) {
            toggleControls();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // A tap on the sticker panel's avatar view, or on the preview while controls are open,
        // hides the controls. Other views are ignored.
        if (view == stickerPanel.avatarView) {
            if (isControlsVisible()) {
                toggleControls();
            }
            return;
        }
        if (isControlsVisible() && view == binding.previewSurface) {
            toggleControls();
            return;
        }
    }

    @Override
    public void graduatedIndexChanged(int index) {
        if (beautyInfos != null && index < beautyInfos.size()) {
            BeautyInfo info = beautyInfos.get(index);
            if (info != null) {
                cameraController.applyImageFilter(info.getFilterMaterial().downloadUrl);
                applyBeauty(info);
            }
        }
    }

    /**
     * Sends six face values to the renderer under numeric keys: 1 rosy, 3 dermabrasion, 4 white, 5
     * eye, 6 cheek, 7 chin. Returns early if no renderer exists.
     */
    private void applyBeauty(BeautyInfo beautyInfo) {
        if (cameraController == null) {
            return;
        }
        cameraController.setParam(6, beautyInfo.getCheek());
        cameraController.setParam(7, beautyInfo.getChin());
        cameraController.setParam(3, beautyInfo.getDermabrasion());
        cameraController.setParam(5, beautyInfo.getEye());
        cameraController.setParam(1, beautyInfo.getRosy());
        cameraController.setParam(4, beautyInfo.getWhite());
    }

    public final boolean isControlsVisible() {
        return binding.container.getVisibility() == View.VISIBLE;
    }

    /**
     * The visible flag holds the state before the animation starts. Showing makes the container
     * visible at the start so it can slide in. Hiding sets it to GONE only at the end, so the
     * slide out stays on screen. The three buttons slide 60 units the other way and fade together,
     * all over 300 ms.
     */
    public final void toggleControls() {
        if (animatorSet != null && animatorSet.isRunning()) {
            return;
        }
        animatorSet = new AnimatorSet();

        final boolean visible = isControlsVisible();
        List<Animator> animatorList = new ArrayList<>();
        animatorList.add(ViewAnimationHelper.createSlideAnimator(visible, binding.container));
        animatorList.add(ViewAnimationHelper.createSlideAnimatorWithDistance(!visible, binding.filterButton, 60));
        animatorList.add(ViewAnimationHelper.createSlideAnimatorWithDistance(!visible, binding.switchCameraButton, 60));
        animatorList.add(ViewAnimationHelper.createSlideAnimatorWithDistance(!visible, binding.captureButton, 60));
        animatorList.add(ViewAnimationHelper.createFadeAnimator(!visible, new View[]{
                binding.filterButton,
                binding.switchCameraButton,
                binding.captureButton,
        }));
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (!visible)
                    binding.container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (visible)
                    binding.container.setVisibility(View.GONE);
            }
        });
        animatorSet.playTogether(animatorList);
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    @Override
    public final void onStarted() {
        recordedMillis = 0;
    }

    /**
     * Last timestamp reported by the muxer for the current recording. It is reset when a long
     * press or a muxer start begins, and returned to the caller divided by 1000 as
     * camera_video_length.
     */
    long recordedMillis = 0;

    @Override
    public final void onVideoTimestamp(long recordedMillis) {
        this.recordedMillis = recordedMillis;
    }

    @Override
    public final void onFinished(String path) {
        // Clips whose last timestamp is below 1,000,000 are deleted and nothing opens. For
        // example, 800,000 is dropped, while 2,500,000 opens the preview with request code 2 and
        // is later reported as length 2500.
        if (recordedMillis < 1000 * 1000) {
            new File(path).delete();
        } else {
            recordedVideoPath = path;
            MiCameraPreviewActivity.start(this, 2, path, 2);
        }
    }

    @Override
    public final void onCaptured(Bitmap bitmap) {
        // The bitmap is handed over through BitmapCache under camera_bitmap_cache, the key both
        // the preview and the crop screen read. Crop uses request code 4 with this activity's
        // outputUri; preview uses type 1 and request code 1.
        BitmapCache.getInstance().cache.put("camera_bitmap_cache", bitmap);
        if (needCrop) {
            MiImageCropActivity.start(this, null, outputUri, 4);
        } else {
            MiCameraPreviewActivity.start(this, 1, null, 1);
        }
    }

    private CaptureButton.CaptureListener captureListener = new CaptureButton.CaptureListener() {

        @Override
        public void onClick() {
            // In video mode a single tap does nothing; only a long press records.
            if (requestType == 2) {
                return;
            }
            cameraController.requestCapture(MiCameraActivity.this);
        }

        @Override
        public void onLongPressStart() {
            recordedMillis = 0;
            // The file is videoFolder plus the current time in milliseconds plus .mp4, with no
            // separator added, so a custom folder needs a trailing slash.
            cameraController.applyEffect(null, videoFolder + System.currentTimeMillis() + ".mp4", MiCameraActivity.this);
        }

        @Override
        public void onLongPressEnd() {
            cameraController.clearEffect();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than OK from the video preview deletes the recorded file and clears its
        // path. Then the camera stays open, because the early return skips finish.
        if (resultCode != RESULT_OK) {
            if (requestCode == 2) {
                new File(recordedVideoPath).delete();
                recordedVideoPath = null;
            }
            return;
        } else {
            // On OK, video returns the path and length, a photo returns only the type, and crop
            // returns no extras. Any other request code finishes without setting a result.
            if (requestCode == 2) {
                Intent intent = new Intent();
                intent.putExtra("camera_result_type", 2);
                intent.putExtra("camera_video_path", recordedVideoPath);
                intent.putExtra("camera_video_length", recordedMillis / 1000);
                setResult(RESULT_OK, intent);
            } else if (requestCode == 1) {
                Intent intent = new Intent();
                intent.putExtra("camera_result_type", 1);
                setResult(RESULT_OK, intent);
            } else if (requestCode == 4) {
                setResult(RESULT_OK);
            }
        }
        finish();
    }

    /**
     * Only URLs already bound into the sticker list are forwarded, through the main-looper
     * handler, so adapter updates and toasts run on the main thread.
     */
    private DownloadListener2 downloadListener = new DownloadListener2() {
        @Override
        public void onCompleted(DownloadTask simpleDownloadTask) {
            super.onCompleted(simpleDownloadTask);
            if (stickerPositions.containsKey(simpleDownloadTask.getUrl())) {
                uiHandler.sendMessage(uiHandler.obtainMessage(1050, simpleDownloadTask.getUrl()));
            }
        }

        @Override
        public void onError(DownloadTask simpleDownloadTask, Throwable e) {
            super.onError(simpleDownloadTask, e);
            if (stickerPositions.containsKey(simpleDownloadTask.getUrl())) {
                uiHandler.sendMessage(uiHandler.obtainMessage(1051, simpleDownloadTask.getUrl()));
            }
        }
    };

    /**
     * Adds 9dp on the left and right of every item, so neighbouring stickers end up 18dp apart.
     */
    public final class SpacingDecoration extends RecyclerView.ItemDecoration {

        int spacing = AppUtils.dpToPx(MiApp.getInstance(), 9);

        @Override
        public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = spacing;
            outRect.right = spacing;
        }
    }

    public final class StickerAdapter extends BaseBindingItem {

        public StickerAdapter() {
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
            bindStickerItem((BindingViewHolder) holder, (VCProto.Material) item);
        }

        @Override
        public final void bind(BindingViewHolder holder, Object item) {
            bindStickerItem(holder, (VCProto.Material) item);
        }

        /**
         * A row is shown as editable when its URL's local path equals selectedStickerUrl. The
         * empty flag follows the downloaded state and the loading flag follows isDownloadable. The
         * row's position is recorded so download callbacks can refresh it later.
         */
        private void bindStickerItem(final BindingViewHolder<MaterialBinding> holder, final VCProto.Material material) {
            final int position = holder.getAdapterPosition();
            holder.binding.setEditable(TextUtils.equals(getStickerPath(material.downloadUrl), selectedStickerUrl));
            holder.binding.setDisabled(false);
            holder.binding.setChecked(false);
            boolean hasDownloaded = UIHelper.hasDownloaded(material.downloadUrl);
            holder.binding.setEmpty(hasDownloaded);

            stickerPositions.put(material.downloadUrl, position);
            holder.binding.setLoading(DownloadManager.getInstance().isDownloadable(material.downloadUrl));

            super.bind(holder, material);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A downloaded sticker toggles selection: tapping the selected one clears it,
                    // and tapping another selects its local path.
                    if (UIHelper.hasDownloaded(material.downloadUrl)) {
                        if (TextUtils.equals(getStickerPath(material.downloadUrl), selectedStickerUrl)) {
                            selectedStickerUrl = null;
                            stickerPanel.listView.getAdapter().notifyDataSetChanged();
                        } else {
                            selectedStickerUrl = getStickerPath(material.downloadUrl);

                            File dirFile = new File(selectedStickerUrl);
                            if (dirFile.isDirectory()) {
                                for (File subFile : dirFile.listFiles()) {
                                    if (subFile.getName().endsWith(".sticker") && !subFile.getName().endsWith("2.sticker")) {
                                        String stickerPathName = subFile.getAbsolutePath();
                                    }
                                }
                            }
                        }
                    } else if (!DownloadManager.getInstance().isDownloadable(material.downloadUrl)) {
                        if (!AppUtils.isNetworkAvailable(MiApp.getInstance())) {
                            return;
                        }
                        DownloadManager.getInstance().startDownload(material.downloadUrl);
                    }

                    // Refreshes every row so the editable and loading flags match the new
                    // selection or download state.
                    adapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public final int getLayoutId() {
            return R.layout.k1;
        }

        @Override
        public final int getVariableId() {
            return 69;
        }
    }


    public final class BeautyAdapter extends BaseBindingItem {

        private int selectedIndex;
        private boolean checkable;

        public BeautyAdapter(int selectedIndex, boolean checkable) {
            this.selectedIndex = selectedIndex;
            this.checkable = checkable;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
            bindBeautyItem((BindingViewHolder) holder, (Integer) item);
        }

        @Override
        public final void bind(BindingViewHolder holder, Object item) {
            bindBeautyItem(holder, (Integer) item);
        }

        private void bindBeautyItem(final BindingViewHolder<ViewModelBinding> holder, final Integer index) {
            // Every row gets the same count and selected values, taken from the constructor rather
            // than from the item.
            holder.binding.setCount(selectedIndex);
            holder.binding.setSelected(checkable);
            super.bind(holder, index);
            holder.binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the R.drawable.th item reacts to clicks. It clears the selected sticker
                    // and redraws the sticker list so no row stays marked.
                    if (index == R.drawable.th) {
                        selectedStickerUrl = null;
                        stickerPanel.listView.getAdapter().notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public final int getLayoutId() {
            return R.layout.f1;
        }

        @Override
        public final int getVariableId() {
            return 60;
        }
    }

    /**
     * URLs that start with http map to DownloadManager's local path. Any other value, including
     * null or empty, is returned unchanged, so a stored local path can be compared directly.
     */
    private static String getStickerPath(String url) {
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            return DownloadManager.getInstance().getLocalPath(url);
        }
        return url;
    }

}
