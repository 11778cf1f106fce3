/*
 * Gson model for one home tab, stored as key and title.
 */
package com.galtavik.happy.module.home.tabconfig;

import com.google.gson.annotations.SerializedName;

public final class TabItem {

  @SerializedName(value = "key")
  String key = null;

  @SerializedName(value = "title")
  String title = null;

}
