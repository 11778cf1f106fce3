/*
 * Turns a server activity response into the ActivityState the entries read.
 */
package com.galtavik.happy.module.activities.entry;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

/**
 * 活动状态抽象工厂。
 */
public interface ActivityStateFactory {
    ActivityState create(VCProto.ActivityResponse response);
}
