/*
 * Reports whether the activity is ready and exposes its main entry.
 */
package com.galtavik.happy.module.activities.entry;

import com.galtavik.happy.module.activities.entry3.MainEntry;

public interface ActivityHost {
    boolean isReady();

    MainEntry getMainEntry();
}
