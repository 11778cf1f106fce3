package com.galtavik.happy.module.mine.edit;

import android.content.Context;
import android.text.TextUtils;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;

import java.util.Locale;

/**
 * Flag image of a country code: drawable "flag_" + the code in lower case, or the default flag
 * when the code is empty or has no image.
 */
public final class CountryFlags {

    public static int getFlagResId(String countryCode) {
        if (TextUtils.isEmpty(countryCode)) {
            return R.drawable.flag_default;
        }
        Context context = MiApp.getInstance();
        // Locale.US keeps the lower-casing the same on every device; "TR" gives flag_tr even under
        // a Turkish locale.
        int id = context.getResources().getIdentifier("flag_" + countryCode.toLowerCase(Locale.US),
                "drawable", context.getPackageName());
        // getIdentifier returns 0 when no drawable of that name exists.
        return id != 0 ? id : R.drawable.flag_default;
    }

    /**
     * getFlagResource, getFlag and getFlagRes all return the same result as getFlagResId.
     */
    public static int getFlagResource(String countryCode) {
        return getFlagResId(countryCode);
    }

    public static int getFlag(String countryCode) {
        return getFlagResId(countryCode);
    }

    public static int getFlagRes(String countryCode) {
        return getFlagResId(countryCode);
    }
}
