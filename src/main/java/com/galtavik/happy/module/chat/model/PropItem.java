/*
 * A list entry wrapping one prop with its name, count and selection state, always reporting view
 * type 3.
 */
package com.galtavik.happy.module.chat.model;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

public final class PropItem implements Typed {
    public String name;
    public int count;
    private int viewType = 3;
    public VCProto.VPBProp prop;
    public boolean selected = false;

    @Override
    public final int getViewType() {
        return viewType;
    }
}
