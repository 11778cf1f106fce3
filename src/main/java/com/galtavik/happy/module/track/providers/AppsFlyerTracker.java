/*
 * Holds the SDK's shared library instance and a conversion listener in one eagerly created object.
 * When the SDK delivers install conversion data, the listener passes the whole map to
 * AnalyticsEvents.reportAttribution. A conversion failure is ignored.
 */
package com.galtavik.happy.module.track.providers;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.galtavik.happy.module.track.AnalyticsEvents;

import java.util.Map;

/**
 * The attribution SDK's side of the analytics: its conversion data become the attribution report.
 */
public final class AppsFlyerTracker {
    private static final AppsFlyerTracker INSTANCE = new AppsFlyerTracker();

    public final AppsFlyerLib eventLogger = AppsFlyerLib.getInstance();

    public final AppsFlyerConversionListener listener = new AppsFlyerConversionListener() {
        @Override
        public void onInstallConversionDataLoaded(Map<String, String> conversionData) {
            AnalyticsEvents.reportAttribution(conversionData);
        }

        @Override
        public void onInstallConversionFailure(String errorMessage) {
        }
    };

    public static AppsFlyerTracker getInstance() {
        return INSTANCE;
    }
}
