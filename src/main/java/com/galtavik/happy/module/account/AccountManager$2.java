package com.galtavik.happy.module.account;

import com.galtavik.happy.support.rx.ErrorConsumer;

/**
 * Error handler for requestDeductionInvite; every throwable goes to onError.
 */
public final class AccountManager$2 extends ErrorConsumer {
    final AccountManager manager;

    public AccountManager$2(AccountManager manager2) {
        manager = manager2;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        onError((Throwable) obj);
    }


    @Override
    public final void onError(Throwable e) throws Exception {
        // String concatenation never yields null, so this branch is always taken; its results are
        // unused.
        if ("requestDeductionInvite-->onError:".concat(String.valueOf(e)) != null) {
            e.getMessage();
        }
    }
}
