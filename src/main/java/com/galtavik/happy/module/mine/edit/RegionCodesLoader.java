/*
 * When applied, reads the region asset lines into RegionCodes.regionRecords, ignoring its input
 * and timing the read.
 */
package com.galtavik.happy.module.mine.edit;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.utility.FileUtils;

import io.reactivex.functions.Function;

public final class RegionCodesLoader implements Function {

    @Override
    public Object apply(Object o) throws Exception {
        long start = System.currentTimeMillis();
        RegionCodes.regionRecords = FileUtils.readAssetLines(MiApp.getInstance(), "regioncode_en.txt");
        long duration = System.currentTimeMillis() - start;
        new StringBuilder("load region time: ").append(duration).append(" size: ").append(RegionCodes.regionRecords.size());
        // The returned empty string carries nothing; the result is the filled static list.
        return "";
    }
}
