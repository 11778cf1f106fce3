/*
 * Declares no methods, so any class can implement it as a marker.
 */
package com.galtavik.happy.module.rank.listener;

public interface RankItemClickListener {
}
