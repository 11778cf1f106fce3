/*
 * Converts server language and tab protocol data into the LanguageList model and stores it as JSON
 * in config preferences under home_tab_config.
 */
package com.galtavik.happy.module.home.tabconfig;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.prefs.ConfigPreferences;

public final class TabConfigCache {

  public static TabItem[] tabItems;

  /**
   * Skips null or empty input, languages without a name or tabs, and tabs without a key. If no
   * language is left, nothing is written and the earlier stored value stays.
   */
  public static void saveTabConfig(VCProto.LanguageInfo[] languageInfos) {
    if (languageInfos == null || languageInfos.length == 0) {
      return;
    }
    LanguageList languageList = null;
    for (VCProto.LanguageInfo languageInfo : languageInfos) {
      if (languageInfo == null || TextUtils.isEmpty(languageInfo.language) || languageInfo.tabInfo == null || languageInfo.tabInfo.length == 0) {
        continue;
      }
      if (languageList == null) {
        languageList = new LanguageList();
      }
      // A language whose tabs all lack keys is still kept, with an empty tab list.
      LanguageTabs languageTabs = new LanguageTabs();
      languageTabs.language = languageInfo.language;
      for (VCProto.TabInfo tabInfo : languageInfo.tabInfo) {
        if (tabInfo == null || TextUtils.isEmpty(tabInfo.key)) {
          continue;
        }
        TabItem tabItem = new TabItem();
        tabItem.key = tabInfo.key;
        tabItem.title = tabInfo.title;
        languageTabs.tabs.add(tabItem);
      }
      languageList.languages.add(languageTabs);
    }
    if (languageList == null) {
      return;
    }
    Gson gson = new Gson();
    String json = gson.toJson(languageList);
    ConfigPreferences.getInstance().putString2("home_tab_config", json);
  }

}
