package com.galtavik.happy.module.api;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import io.reactivex.functions.Consumer;

final class ApiProvider$38 implements Consumer<VCProto.LoginResponse> {
    @Override
    public final void accept(VCProto.LoginResponse loginResponse) throws Exception {
        // The result of String.valueOf is discarded, so this consumer has no effect beyond
        // evaluating it.
        String.valueOf(loginResponse);
    }
}
