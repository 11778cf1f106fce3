/*
 * Binds a card layout with two text views and no bound variables. The public constructor maps the
 * inflated view tree into three slots. The private constructor hands slots 1 and 2 to
 * TextPairBinding3 and keeps slot 0 as the CardView root. It then schedules one binding pass, and
 * that pass only clears the dirty flag.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class CardTextBinding extends TextPairBinding3
{
  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray viewsWithIds;
  private final CardView cardView;
  private long mDirtyFlags;
  
  static
  {
    includes = null;
    // Slot numbers for views found by id: first_text goes to slot 1 and second_text to slot 2.
    // These match the casts in the private constructor.
    SparseIntArray localSparseIntArray = new SparseIntArray();
    viewsWithIds = localSparseIntArray;
    localSparseIntArray.put(R.id.first_text, 1);
    viewsWithIds.put(R.id.second_text, 2);
  }

  
  public CardTextBinding(DataBindingComponent parame, View paramView)
  {
    this(parame, paramView, mapBindings(parame, paramView, 3, includes, viewsWithIds));
  }

  
  private CardTextBinding(DataBindingComponent parame, View paramView, Object[] paramArrayOfObject)
  {
    super(parame, paramView, 0, (TextView)paramArrayOfObject[1], (TextView)paramArrayOfObject[2]);
    mDirtyFlags = -1L;
    this.cardView = ((CardView)paramArrayOfObject[0]);
    this.cardView.setTag(null);
    setRootTag(paramView);
    // Replaces the all-ones start value with 1 and schedules a rebind. As a result,
    // hasPendingBindings reports true until the first executeBindings runs.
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
