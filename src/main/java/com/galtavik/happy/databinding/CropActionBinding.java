/*
 * Binds the image-crop screen, with the crop activity as its only variable. It wires back and done
 * image views, a crop view and another image view. Each button gets a PositionClickListener built
 * with this binding as callback and a fixed position, and onPositionClick routes position 1 to
 * finishing the activity and position 2 to doCrop. doCrop maps the crop view's rectangle back to
 * bitmap pixels and cuts a square from the activity's bitmap. It then writes the square as JPEG to
 * the activity's output URI when one is set, and finishes the activity. The listeners are attached
 * only in a pass that has the full-invalidate bit set.
 */
package com.galtavik.happy.databinding;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.hoogo.hoogo.R;
import com.zenralix.util.AppContext;
import com.zenralix.util.file.AssetFileUtils;
import com.galtavik.happy.click.PositionClickListener;
import com.galtavik.happy.module.camera.CropView;
import com.galtavik.happy.module.camera.MiImageCropActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class CropActionBinding extends CropActivityBinding implements PositionClickListener.PositionClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 3 and 4; slots 0 to 2 (root, back and done) are found by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.l1, 3);
        sViewsWithIds.put(R.id.gw, 4);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Created once in the constructor and reused by every binding pass. They read the activity at
     * click time, not when they are attached.
     */
    private final View.OnClickListener saveClickListener;
    private final View.OnClickListener cancelClickListener;

    private long mDirtyFlags = -1L;

    public CropActionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CropActionBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (CropView) bindings[4]
                , (ImageView) bindings[3]
        );
        this.backButton.setTag(null);
        this.doneButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // These positions must match the cases in onPositionClick: 2 saves and 1 cancels.
        this.saveClickListener = new PositionClickListener(this, 2);
        this.cancelClickListener = new PositionClickListener(this, 1);
        // Runs after the listeners exist, so the first pass attaches non-null listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full invalidate; bit 0x1 is set by setActivity.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 2 routes to setActivity; a value of another type throws ClassCastException
        // on the cast.
        if (2 == variableId) {
            setActivity((MiImageCropActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setActivity(MiImageCropActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Sets bit 0x1, but executeBindings acts only on 0x2, so a new activity does not
            // re-attach the listeners. It does not need to, because clicks read this.activity when
            // they happen.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidate (including the first pass after construction) attaches the
        // listeners.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(cancelClickListener);
            this.doneButton.setOnClickListener(saveClickListener);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onPositionClick(int position, View view) {

        // Any position other than 1 or 2 is ignored.
        switch (position) {
            case 1: {
                // activity callback: cancel
                MiImageCropActivity activity = this.activity;
                boolean activityJavaLangObjectNull = (activity) != (null);
                // A click before setActivity has run finds no activity and does nothing.
                if (activityJavaLangObjectNull) {
                    activity.finish();
                }
                break;
            }
            case 2: {
                // activity callback: save the cropped image
                MiImageCropActivity activity = this.activity;
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    doCrop(activity);
                }
                break;
            }
        }
    }

    private void doCrop(MiImageCropActivity activity) {
        // With no bitmap, the method returns without finishing, so the screen stays open.
        if (activity.bitmap == null) {
            return;
        }

        int w = activity.bitmap.getWidth();
        int h = activity.bitmap.getHeight();
        int vw = ((CropActivityBinding) activity.binding).cropView.getWidth();
        int vh = ((CropActivityBinding) activity.binding).cropView.getHeight();

        // map the crop rectangle from view coordinates back to bitmap coordinates
        double scale;
        double offsetX = 0;
        double offsetY = 0;
        // Scales the bitmap to cover the view and centers it, trimming the overflow on one axis.
        // Example: a 1000x500 bitmap in a 400x400 view gives 400000 < 200000 as false, so scale =
        // 400/500 = 0.8. Then offsetX = (800-400)/2 = 200, and a crop left of 100 maps to cropX =
        // (100+200)/0.8 = 375.
        if (w * vh < h * vw) {
            scale = vw * 1.0 / w;
            offsetY = (h * scale - vh) / 2.0;
        } else {
            scale = vh * 1.0 / h;
            offsetX = (w * scale - vw) / 2.0;
        }

        RectF cropRect = ((CropActivityBinding) activity.binding).cropView.getCropRect();
        int cropX = (int) ((cropRect.left + offsetX) / scale);
        int cropY = (int) ((cropRect.top + offsetY) / scale);
        // Only the width is measured; it is passed as both width and height, so the output is
        // always square. If the mapped square runs past the bitmap's edge, createBitmap throws
        // IllegalArgumentException.
        int cropWidth = (int) ((cropRect.right - cropRect.left) / scale);

        Bitmap cropped = Bitmap.createBitmap(activity.bitmap, cropX, cropY, cropWidth, cropWidth);

        if (activity.outputUri != null) {

            // Compresses into memory at quality 100 first, then writes the bytes to the resolver
            // stream in one call.
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            OutputStream out = null;
            try {
                out = AppContext.context.getContentResolver().openOutputStream(activity.outputUri);
                // If openOutputStream returns null, no bytes are written; the RESULT_OK call below
                // still runs because it sits outside the try.
                if (out != null) {
                    cropped.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    out.write(stream.toByteArray());
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Both streams are closed in finally, whether or not the write succeeded or threw.
                AssetFileUtils.closeQuietly(out);
                AssetFileUtils.closeQuietly(stream);
            }
            // RESULT_OK is set only when an output URI exists; without one, the activity finishes
            // with no result set here.
            activity.setResult(Activity.RESULT_OK);
        }
        activity.finish();
    }
}
