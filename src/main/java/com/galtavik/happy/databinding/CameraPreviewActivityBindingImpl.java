/*
 * Binds the camera preview layout to a MiCameraPreviewActivity. The constructor maps views from
 * the inflated root, wraps two PositionClickListeners whose source ids route back into
 * onPositionClick, and queues a full rebind. executeBindings attaches those listeners only when
 * the full-rebind bit is set. Because the click handler reads mActivity when the click happens, a
 * later setActivity needs no listener reattachment. Confirm may first save the cached camera
 * bitmap as a JPEG, then finishes with RESULT_OK; close just finishes.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import com.hoogo.hoogo.R;
import com.zenralix.util.file.AssetFileUtils;
import com.galtavik.happy.click.PositionClickListener;
import com.galtavik.happy.constants.AppConstants;
import com.galtavik.happy.module.camera.MiCameraPreviewActivity;
import com.galtavik.happy.utility.BitmapCache;
import com.galtavik.happy.utility.UIHelper;

import java.io.File;

public final class CameraPreviewActivityBindingImpl extends CameraPreviewActivityBinding implements PositionClickListener.PositionClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id fill binding slots 3 and 4; slots 0 to 2 are the tagged
        // views, which gives the five slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a5r, 3);
        sViewsWithIds.put(R.id.l1, 4);
    }
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x4. Bit 0x1
     * marks a new activity and bit 0x4 a full rebind.
     */
    private long mDirtyFlags = -1;

    public CameraPreviewActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CameraPreviewActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: 1 and 2 are the close and confirm buttons, 4 is the photo view and 3
        // the video view, matching the id table above.
        super(bindingComponent, root, 0, (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (VideoView) bindings[3]
            );
        // Clears the binding tags these views carried in the layout once they are mapped.
        this.closeButton.setTag(null);
        this.confirmButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // source id 2 confirms, source id 1 closes
        mCallback2 = new PositionClickListener(this, 2);
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so any bits set earlier are replaced by
                // the single full-rebind bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setActivity((MiCameraPreviewActivity) variable);
        }
        else if (62 == variableId) {
            // Assigns the field directly rather than through setLoading; no dirty bit is set and
            // no rebind is requested.
            this.mLoading = (Boolean) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setActivity(MiCameraPreviewActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setLoading(boolean Loading) {
        this.mLoading = Loading;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind reattaches the listeners. A setActivity call alone sets 0x1, which
        // this method does not test, and that is enough because clicks look up mActivity when they
        // happen.
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeButton.setOnClickListener(mCallback1);
            this.confirmButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onPositionClick(int sourceId, View callbackArg_0) {
        // Source id 2 comes from the confirm button's listener and 1 from the close button's; with
        // no activity bound, either click does nothing.
        switch(sourceId) {
            case 2: {
                MiCameraPreviewActivity activity1 = mActivity;
                if (activity1 != null) {
                    activities(activity1);
                    return;
                }
                break;
            }
            case 1: {
                MiCameraPreviewActivity activity = mActivity;
                if (activity != null) {
                    activity.finish();
                }
                break;
            }
            default:
                break;
        }
    }

    // Saves the cached camera bitmap when auto-save is on, then closes with RESULT_OK.
    private void activities(MiCameraPreviewActivity activity2) {
        if (activity2.autoSave) {
            // Names the file by the current time in milliseconds with a .jpg suffix, under
            // AppConstants.cameraDir.
            String path = new File(AppConstants.cameraDir, System.currentTimeMillis() + ".jpg").getAbsolutePath();
            AssetFileUtils.saveJpeg(path, BitmapCache.getInstance().get("camera_bitmap_cache"));
            Toast.makeText(activity2, activity2.getString(R.string.uq), Toast.LENGTH_SHORT).show();
            UIHelper.refreshMedia(path);
        }
        // The result is set before finish, so the caller receives RESULT_OK whether or not a file
        // was saved.
        activity2.setResult(android.app.Activity.RESULT_OK);
        activity2.finish();
    }

}
