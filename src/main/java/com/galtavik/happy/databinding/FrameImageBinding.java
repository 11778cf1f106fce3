package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.e;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.hoogo.hoogo.R;

/**
 * Binding for a FrameLayout root with a single ImageView. It has no variables and no observed
 * fields.
 */
public final class FrameImageBinding extends ImageBinding
{
  private static final ViewDataBinding.b includes;
  private static final SparseIntArray viewsWithIds;
  private final FrameLayout frameLayout;
  private long mDirtyFlags;
  
  static
  {
    includes = null;
    SparseIntArray localSparseIntArray = new SparseIntArray();
    viewsWithIds = localSparseIntArray;
    // image_view occupies slot 1. Slot 0 is always the root frame.
    localSparseIntArray.put(R.id.image_view, 1);
  }

  
  public FrameImageBinding(e parame, View paramView)
  {
    // 2 slots: the root plus the image view.
    this(parame, paramView, a(parame, paramView, 2, includes, viewsWithIds));
  }

  
  private FrameImageBinding(e parame, View paramView, Object[] paramArrayOfObject)
  {
    // Local field count is 0 because nothing in this layout is observed.
    super(parame, paramView, 0, (ImageView)paramArrayOfObject[1]);
    mDirtyFlags = -1L;
    this.frameLayout = ((FrameLayout)paramArrayOfObject[0]);
    this.frameLayout.setTag(null);
    a(paramView);
    // Marks the initial binding pending. Before this call the flags are all ones.
    d();
  }

  
  @Override
  public final void d()
  {
    synchronized (this)
    {
      // Bit 0 marks the initial binding as pending.
      this.mDirtyFlags = 1L;
    }
    f();
  }

  
  @Override
  public final boolean e()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L)
        return true;
    }
    // Returns false only once c() has cleared the flags.
    return false;
  }

  
  @Override
  public final void c()
  {
    synchronized (this)
    {
      // There are no expressions, so executing the bindings just resets the flags.
      this.mDirtyFlags = 0L;
      return;
    }
  }

  
  @Override
  public final boolean a(int paramInt, Object paramObject)
  {
    // Every variable id is reported as handled, even though none is stored.
    return true;
  }

  
  @Override
  public final boolean a(int paramInt, Object paramObject, int paramInt2)
  {
    // Field changes never dirty this binding.
    return false;
  }
}
