/*
 * Single-method callback that hands a result of type T to its receiver.
 */
package com.galtavik.happy.utility;

public interface ResponseCallback<T> {

	void onResponse(T t);
}
