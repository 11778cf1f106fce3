package com.galtavik.happy.support.mvvm.utility;

import android.text.TextUtils;

import java.util.Locale;

import co.weldania.core.types.WorkReport;
import com.galtavik.happy.model.UserProfile;

/**
 * Texts that layouts show for the app's models.
 */
public final class TextHelper {

    private TextHelper() {
    }

    /** The name to show for a user: the remark name given to them, else their own name. */
    public static String formatDisplayName(UserProfile profile) {
        // A null profile gives null, not an empty string.
        if (profile == null) {
            return null;
        }
        // A null or empty remark name falls back to the user's own name, which is returned as it
        // stands.
        return TextUtils.isEmpty(profile.getRemarkName()) ? profile.getName() : profile.getRemarkName();
    }

    /** The period a work report line covers, as its index shows it. */
    public static String formatWorkReportIndexTime(WorkReport report) {
        // The report's title as it stands; a null report gives null.
        return report == null ? null : report.title;
    }

    /** The period a work report covers, as its page title shows it. */
    public static String formatWorkReportTitleTime(WorkReport report) {
        // Shows the same text as the index.
        return formatWorkReportIndexTime(report);
    }

    /** The name of the country with the given ISO code, in the device's language. */
    public static String getCountryName(String countryCode) {
        // Null or empty is returned unchanged rather than looked up.
        if (TextUtils.isEmpty(countryCode)) {
            return countryCode;
        }
        // The empty language leaves only the region, so the name comes in the default locale's
        // language.
        return new Locale("", countryCode).getDisplayCountry();
    }
}
