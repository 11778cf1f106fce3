/*
 * Binds the camera screen. Three position-numbered click listeners route the switch, filter and
 * close buttons back into onPositionClick, and the recording flag chooses the hint text. Setters
 * store the variable, set its dirty bit and request a rebind; executeBindings then snapshots and
 * clears the flags and applies only the work whose bits are set. Bit 1 is the activity, bit 2 the
 * recording flag and bit 4 the full invalidate, which also attaches the listeners.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.click.PositionClickListener;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.camera.CameraConfig;
import com.galtavik.happy.module.camera.CaptureButton;
import com.galtavik.happy.module.camera.MiCameraActivity;
import com.galtavik.happy.module.camera.render.CameraPreviewRenderer;
import com.galtavik.happy.ui.widgets.adapter.multitype.MultiTypeAdapter;
import com.galtavik.happy.utility.AppUtils;

public final class CameraBinding extends CameraBaseBinding implements PositionClickListener.PositionClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ImageView closeButton;
    private final View.OnClickListener effectClickListener;
    private final View.OnClickListener panelClickListener;
    private final View.OnClickListener closeClickListener;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The preview surface, capture button and container are found by id, into slots 5 to 7.
        // The filter, switch, hint and close views in slots 1 to 4 come from their binding tags,
        // which the constructor clears below.
        sparseIntArray.put(R.id.dr, 5);
        sViewsWithIds.put(R.id.dv, 6);
        sViewsWithIds.put(R.id.oj, 7);
    }

    public CameraBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private CameraBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slot order in this super call must match sViewsWithIds and the layout's tags; a
        // wrong index binds the wrong view or fails with a ClassCastException.
        super(bindingComponent, view, 0, (ImageView) bindings[2], (SurfaceView) bindings[5], (CaptureButton) bindings[6], (ImageView) bindings[1], (FrameLayout) bindings[7], (TextView) bindings[3]);
        this.mDirtyFlags = -1;
        this.switchCameraButton.setTag(null);
        this.filterButton.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        ImageView imageView = (ImageView) bindings[4];
        this.closeButton = imageView;
        imageView.setTag(null);
        this.hintText.setTag(null);
        setRootTag(view);
        // The number given to each listener is the sourceId that onPositionClick switches on: 1
        // for the filter button, 2 for the switch button and 3 for the close button.
        this.effectClickListener = new PositionClickListener(this, 2);
        this.panelClickListener = new PositionClickListener(this, 1);
        this.closeClickListener = new PositionClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is set; executeBindings treats it both as the listener bit and as part
            // of the hint mask 6.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String string;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a setter that runs during this
            // pass sets its bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Mask 6 matches a recording change (bit 2) or a full invalidate (bit 4). An activity
        // change alone (bit 1) leaves the hint untouched, because the final block uses the same
        // mask.
        if ((dirtyFlags & 6) != 0) {
            if ((dirtyFlags & 6) != 0) {
                if (recording) {
                    dirtyFlags |= 0x10;
                } else {
                    dirtyFlags |= 0x8;
                }
            }
            // For example, setRecording(true) sets bit 2, so this branch picks R.string.d6 and the
            // last block writes it into hintText.
            if (recording) {
                string = hintText.getResources().getString(R.string.d6);
            } else {
                string = hintText.getResources().getString(R.string.d5);
            }
        } else {
            string = null;
        }
        // Listeners are attached on each full invalidate; the invalidateAll in the constructor
        // makes sure the first pass attaches them.
        if ((dirtyFlags & 4) != 0) {
            switchCameraButton.setOnClickListener(effectClickListener);
            filterButton.setOnClickListener(panelClickListener);
            closeButton.setOnClickListener(closeClickListener);
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(hintText, string);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 2 is the activity and id 62 the recording flag; any other id returns false. For id
        // 62, a null value throws when unboxed and a non-Boolean value fails the cast.
        if (2 == variableId) {
            setActivity((MiCameraActivity) variable);
        } else if (62 != variableId) {
            return false;
        } else {
            setRecording(((Boolean) variable).booleanValue());
        }
        return true;
    }

    @Override
    public final void setActivity(MiCameraActivity miCameraActivity) {
        this.activity = miCameraActivity;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Sets bit 1, notifies listeners on property id 2 (the id setVariable maps to this setter)
        // and schedules a rebind. executeBindings applies nothing for bit 1 alone, since the
        // activity is read only at click time.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setRecording(boolean recording) {
        this.recording = recording;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Bit 2 makes the next pass recompute the hint; property id 62 matches the id setVariable
        // maps to this setter.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public final void onPositionClick(int sourceId, View view) {
        // sourceId comes from the numbers given to the PositionClickListener instances in the
        // constructor; any other id is ignored.
        switch (sourceId) {
            case 1: {
                // Show the sticker panel, inflating it on first use
                MiCameraActivity miCameraActivity = this.activity;
                if (miCameraActivity != null) {
                    // Acts only while the controls are hidden. toggleControls is then called
                    // whether or not the panel was just built.
                    if (!miCameraActivity.isControlsVisible()) {
                        if (miCameraActivity.stickerPanel == null) {
                            // The panel is inflated detached (null parent, attachToRoot false) and
                            // later added to container at full width and wrapped height. Because
                            // stickerPanel stays set afterwards, this block runs once per
                            // activity.
                            miCameraActivity.stickerPanel = (ConverBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(miCameraActivity), R.layout.k2, null, false);
                            // The adapter maps item classes to view binders: VCProto.Material
                            // items use StickerAdapter, and Integer items use a BeautyAdapter
                            // built with 56 dp converted to pixels and true.
                            miCameraActivity.adapter = new MultiTypeAdapter(miCameraActivity.items);
                            miCameraActivity.adapter.register(VCProto.Material.class, miCameraActivity.new StickerAdapter());
                            miCameraActivity.adapter.register(Integer.class, miCameraActivity.new BeautyAdapter(AppUtils.dpToPx(miCameraActivity, 56), true));
                            miCameraActivity.stickerPanel.listView.addItemDecoration(miCameraActivity.new SpacingDecoration());
                            miCameraActivity.stickerPanel.listView.setAdapter(miCameraActivity.adapter);
                            miCameraActivity.stickerPanel.avatarView.setOnClickListener(miCameraActivity);
                            miCameraActivity.stickerPanel.titleView.setVisibility(View.GONE);
                            miCameraActivity.stickerPanel.beautyView.setGraduatedChangedListener(miCameraActivity);
                            ((CameraBaseBinding) miCameraActivity.binding).container.addView(miCameraActivity.stickerPanel.getRoot(), new ViewGroup.LayoutParams(-1, -2));
                        }
                        miCameraActivity.toggleControls();
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                // Reopen the preview on the next camera
                MiCameraActivity miCameraActivity = this.activity;
                if (miCameraActivity != null) {
                    // The current camera is closed before selectCamera and reopened after it, so
                    // the preview restarts on the newly selected id.
                    CameraPreviewRenderer cameraPreviewRenderer = miCameraActivity.cameraController;
                    cameraPreviewRenderer.closeCamera();
                    CameraConfig cameraConfig = cameraPreviewRenderer.config;
                    // Cycles through camera ids: with cameraCount 2, id 0 becomes 1 and id 1 wraps
                    // to (1 + 1) % 2 = 0.
                    cameraConfig.selectCamera((cameraConfig.cameraId + 1) % cameraConfig.cameraCount);
                    cameraPreviewRenderer.openCamera();
                    return;
                }
                return;
            }
            case 3: {
                // The close button finishes the activity; if no activity has been set, the click
                // is dropped.
                MiCameraActivity miCameraActivity = this.activity;
                if (miCameraActivity != null) {
                    miCameraActivity.finish();
                    return;
                }
                return;
            }
            default:
                return;
        }
    }
}
