/*
 * Empty marker interface; implementing it adds only a type tag.
 */
package com.galtavik.happy.module.activities.items;

public interface ActivityMarker {
}
