package com.galtavik.happy.module.api;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import io.reactivex.functions.Consumer;

final class ApiProvider$41 implements Consumer<VCProto.MainInfoResponse> {
    @Override
    public final void accept(VCProto.MainInfoResponse mainInfoResponse) throws Exception {

        // The builder is created and never used, so a null response is ignored and nothing is
        // output.
        new StringBuilder("MainInfoResponse:").append(mainInfoResponse == null ? "null" : mainInfoResponse.toString());
    }
}
