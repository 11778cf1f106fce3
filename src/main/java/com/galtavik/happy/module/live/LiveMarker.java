/*
 * Declares LiveMarker, an empty interface with no members.
 */
package com.galtavik.happy.module.live;

public interface LiveMarker {
}
