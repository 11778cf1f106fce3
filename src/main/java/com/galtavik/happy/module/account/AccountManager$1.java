package com.galtavik.happy.module.account;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.support.rx.SafeConsumer;

/**
 * Success handler for requestDeductionInvite; it only casts the response.
 */
public final class AccountManager$1 extends SafeConsumer {
    final AccountManager manager;

    public AccountManager$1(AccountManager manager2) {
        manager = manager2;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        VCProto.DeductionResponse deductionResponse = (VCProto.DeductionResponse) obj;
        // The built string is discarded, so this line has no effect.
        new StringBuilder("requestDeductionInvite-->onNext:").append(deductionResponse);
    }
}
