/*
 * Fills each grid page with props: a DownloadProgressAdapter using a PropAdapter binder shows one
 * page's props, with a divider decoration in place of the base spacing.
 */
package com.galtavik.happy.module.live.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.live.view.PropAdapter;
import com.galtavik.happy.ui.widgets.GridDividerDecoration;
import com.galtavik.happy.ui.widgets.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public final class PropPagerAdapter extends BaseGridPagerAdapter<VCProto.VPBProp> {

  private ItemClickListener<VCProto.VPBProp> listener;
  /**
   * Chooses between two divider drawables in createItemDecoration.
   */
  private boolean compact = false;

  public PropPagerAdapter(Context context, ItemClickListener<VCProto.VPBProp> listener, boolean compact) {
    super(context);
    this.compact = compact;
    this.listener = listener;
  }

  @Override public RecyclerView.ItemDecoration createItemDecoration() {
    return new GridDividerDecoration(context,
        compact ? R.drawable.dc : R.drawable.bz);
  }

  @Override public RecyclerView.Adapter createAdapter(List<VCProto.VPBProp> groups) {
    // Each page gets its own adapter, so each page tracks downloads only while its own list is
    // attached.
    DownloadProgressAdapter multiTypeAdapter = new DownloadProgressAdapter();
    // The page adapter passes itself to PropAdapter; it also implements ViewBindListener.
    multiTypeAdapter.register(VCProto.VPBProp.class, new PropAdapter(listener, multiTypeAdapter));
    // The page's props are copied into a new list of Object for the adapter.
    multiTypeAdapter.setItems(new ArrayList<Object>(groups));
    return multiTypeAdapter;
  }
}
