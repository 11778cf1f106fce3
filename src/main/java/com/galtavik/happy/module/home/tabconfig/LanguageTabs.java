/*
 * Gson model that pairs one language with its ordered tab items, serialized as language and tabs.
 */
package com.galtavik.happy.module.home.tabconfig;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class LanguageTabs {

    @SerializedName(value = "language")
    String language = null;

    @SerializedName(value = "tabs")
    List<TabItem> tabs = new ArrayList<TabItem>();

}
