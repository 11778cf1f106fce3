/*
 * An activity item that also handles a url passed to onLink.
 */
package com.galtavik.happy.module.activities.items;

public interface ActivityLinkItem extends ActivityItem {

    void onLink(String url);
}
