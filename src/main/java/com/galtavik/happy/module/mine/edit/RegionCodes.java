/*
 * Resolves region names from asset records of the form key|name, where subregion keys join their
 * parts with '_'. Both lookups scan regionRecords, which RegionCodesLoader must fill first.
 */
package com.galtavik.happy.module.mine.edit;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 地区码对照表
 */
public final class RegionCodes {

    /* package */ static List<String> regionRecords;
    /* package */ static List<String> regionCache;

    /**
     * The first record that starts with the upper-cased code wins: 'ab' against AB|Alpha gives
     * Alpha. An empty code or no match gives an empty string.
     */
    public static String getCountryName(String countryCode) {
        if (TextUtils.isEmpty(countryCode)) {
            return "";
        }
        countryCode = countryCode.toUpperCase();
        for (String record : regionRecords) {
            if (record.startsWith(countryCode)) {
                return record.split("\\|")[1];
            }
        }
        return "";
    }

    public static List<String> getSubRegions(String country) {
        List<String> results = new ArrayList<>();
        for (String record : regionRecords) {
            // If a record starts with the country, '_', the last name found and '_', that last
            // result is replaced by this prefix: One becomes AB_One_.
            if (results.size() > 0) {
                String pre = country + "_" + results.get(results.size() - 1) + "_";
                if (record.startsWith(pre)) {
                    results.set(results.size() - 1, pre);
                }
            }
            if (record.startsWith(country + "_")
                    && record.split("_").length == 2) {
                results.add(record.split("\\|")[1]);
            }
        }
        Collections.sort(results);
        return results;
    }

}
