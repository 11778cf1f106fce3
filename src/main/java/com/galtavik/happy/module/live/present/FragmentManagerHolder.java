/*
 * Keeps one FragmentManager in a public, reassignable field so the holder can be passed around.
 */
package com.galtavik.happy.module.live.present;

import android.support.v4.app.FragmentManager;

public final class FragmentManagerHolder
{
    public FragmentManager fragmentManager;

    public FragmentManagerHolder(FragmentManager fm)
    {
        this.fragmentManager = fm;
    }
}
