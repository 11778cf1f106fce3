package com.galtavik.happy.utility;

/**
 * 标记接口。
 */
public interface EscapeProguard {

}
