/*
 * Binds a LinearLayout that wraps one OneRecyclerView, with no bound variables. The recycler view
 * from slot 1 goes to RecyclerBinding2 and the root from slot 0 is kept privately. The binding
 * cycle only sets and clears a single dirty bit.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerView;

public final class LinearRecyclerBinding extends RecyclerBinding2
{
  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray viewsWithIds;
  private final LinearLayout linearLayout;
  private long mDirtyFlags;
  
  static
  {
    includes = null;
    SparseIntArray localSparseIntArray = new SparseIntArray();
    viewsWithIds = localSparseIntArray;
    // recycler_view is slot 1. The constructor casts that slot to OneRecyclerView, so the id must
    // belong to a view of that type or construction throws ClassCastException.
    localSparseIntArray.put(R.id.recycler_view, 1);
  }

  
  public LinearRecyclerBinding(DataBindingComponent parame, View paramView)
  {
    this(parame, paramView, mapBindings(parame, paramView, 2, includes, viewsWithIds));
  }

  
  private LinearRecyclerBinding(DataBindingComponent parame, View paramView, Object[] paramArrayOfObject)
  {
    // Zero observed fields are passed, which is why onFieldChange never has anything to report and
    // returns false.
    super(parame, paramView, 0, (OneRecyclerView)paramArrayOfObject[1]);
    mDirtyFlags = -1L;
    this.linearLayout = ((LinearLayout)paramArrayOfObject[0]);
    this.linearLayout.setTag(null);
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

  
  @Override
  public final boolean onFieldChange(int paramInt, Object paramObject, int paramInt2)
  {
    return false;
  }
}
