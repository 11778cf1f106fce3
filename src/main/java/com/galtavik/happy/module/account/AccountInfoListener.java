/*
 * Receives account info each time it changes, including null after logout.
 */
package com.galtavik.happy.module.account;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

public interface AccountInfoListener {
    void onChange(VCProto.AccountInfo accountInfo);
}
