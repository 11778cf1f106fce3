/*
 * Binds a FrameLayout that holds one image view, with no bound variables. mapBindings fills two
 * slots: slot 1 becomes the ImageBinding image view and slot 0 the root frame. The only state is a
 * dirty flag, which invalidateAll sets to 1 and executeBindings clears.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.hoogo.hoogo.R;

public final class FrameImageBinding extends ImageBinding
{
  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray viewsWithIds;
  private final FrameLayout frameLayout;
  private long mDirtyFlags;
  
  static
  {
    includes = null;
    SparseIntArray localSparseIntArray = new SparseIntArray();
    viewsWithIds = localSparseIntArray;
    // The image_view id is mapped to slot 1. The array size of 2 passed in the public constructor
    // must cover this highest slot.
    localSparseIntArray.put(R.id.image_view, 1);
  }

  
  public FrameImageBinding(DataBindingComponent parame, View paramView)
  {
    this(parame, paramView, mapBindings(parame, paramView, 2, includes, viewsWithIds));
  }

  
  private FrameImageBinding(DataBindingComponent parame, View paramView, Object[] paramArrayOfObject)
  {
    super(parame, paramView, 0, (ImageView)paramArrayOfObject[1]);
    mDirtyFlags = -1L;
    this.frameLayout = ((FrameLayout)paramArrayOfObject[0]);
    // Clears the root's tag after mapping, and setRootTag then tags the root with this binding.
    this.frameLayout.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }

  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L)
        return true;
    }
    // Returns false only once executeBindings() has cleared the flags.
    return false;
  }

  
  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 0L;
      return;
    }
  }

  
  @Override
  public final boolean setVariable(int paramInt, Object paramObject)
  {
    return true;
  }

  
  /**
   * No variables exist, so every id is accepted and the value is dropped.
   */
  @Override
  public final boolean onFieldChange(int paramInt, Object paramObject, int paramInt2)
  {
    return false;
  }
}
