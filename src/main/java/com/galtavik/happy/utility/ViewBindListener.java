/*
 * Callback with one method that receives a string model and a position.
 */
package com.galtavik.happy.utility;

public interface ViewBindListener {

	void onBindViewChangeListener(String model, int position);
}
