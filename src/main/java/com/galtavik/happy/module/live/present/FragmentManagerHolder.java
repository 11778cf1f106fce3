package com.galtavik.happy.module.live.present;

import android.support.v4.app.h;

/**
 * Wraps a fragment manager in a mutable public field so it can be passed around and replaced
 * later.
 */
public final class FragmentManagerHolder
{
    public h fragmentManager;

    public FragmentManagerHolder(h fm)
    {
        this.fragmentManager = fm;
    }
}
