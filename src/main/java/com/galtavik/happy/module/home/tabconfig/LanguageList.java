/*
 * Gson model for the stored home tab config: per-language tab sets under the key languageInfo.
 */
package com.galtavik.happy.module.home.tabconfig;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class LanguageList {

  @SerializedName(value = "languageInfo")
  List<LanguageTabs> languages = new ArrayList<LanguageTabs>();

}
