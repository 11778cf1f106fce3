/*
 * Receives main info after each change, or null once it is cleared.
 */
package com.galtavik.happy.module.account;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

public interface MainInfoListener {
    void onMainInfoChanged(VCProto.MainInfoResponse mainInfo);
}
