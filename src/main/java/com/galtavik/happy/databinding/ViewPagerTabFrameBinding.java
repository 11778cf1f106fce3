/*
 * Binds a FrameLayout that holds a tab layout and an RtlViewPager, with no bound variables.
 * mapBindings fills three slots, and the private constructor passes slots 2 and 1 to
 * RtlViewPagerTabBinding in pager-then-tabs order, keeping slot 0 as the root. The binding pass
 * only clears a single dirty bit.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager;

public final class ViewPagerTabFrameBinding extends RtlViewPagerTabBinding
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
    // tab_layout is slot 1 and view_pager is slot 2. The array size 3 in the public constructor
    // covers both plus the root.
    localSparseIntArray.put(R.id.tab_layout, 1);
    viewsWithIds.put(R.id.view_pager, 2);
  }

  
  public ViewPagerTabFrameBinding(DataBindingComponent parame, View paramView)
  {
    this(parame, paramView, mapBindings(parame, paramView, 3, includes, viewsWithIds));
  }

  
  private ViewPagerTabFrameBinding(DataBindingComponent parame, View paramView, Object[] paramArrayOfObject)
  {
    super(parame, paramView, 0, (RtlViewPager)paramArrayOfObject[2], (TabLayout)paramArrayOfObject[1]);
    // Starts with every bit set until invalidateAll() narrows it to the single initial-binding bit.
    mDirtyFlags = -1L;
    this.frameLayout = ((FrameLayout)paramArrayOfObject[0]);
    this.frameLayout.setTag(null);
    setRootTag(paramView);
    // Runs last, so the fields and root tag are in place before a rebind is requested.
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
    // Accepts any id and ignores the value, since the layout declares no variables.
    return true;
  }

  
  @Override
  public final boolean onFieldChange(int paramInt, Object paramObject, int paramInt2)
  {
    return false;
  }
}
