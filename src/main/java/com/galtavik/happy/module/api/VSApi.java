/*
 * A Retrofit interface with one POST call per API. Each method takes a full or relative URL
 * through @Url, which replaces the base URL, and a protobuf-nano request as @Body. The body is
 * written by a converter that accepts MessageNano, such as ProtoConverterFactory, and the response
 * is decoded into the VCProto class in the return type. The Observable return type needs an RxJava
 * call adapter on the Retrofit instance. No method declares headers or a fixed path, so the caller
 * chooses the endpoint on every call.
 */
package com.galtavik.happy.module.api;

import com.google.protobuf.nano.MessageNano;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The app's API. Each call POSTs its protobuf request to the URL that the control center lists
 * under the API's name and answers with the decoded protobuf response.
 */
public interface VSApi {

    /**
     * The parameter type MessageNano is a Class assignable to MessageNano, so
     * ProtoConverterFactory's request converter accepts any request message here.
     */
    @POST
    Observable<VCProto.AccountServiceResponse> requestAccountService(@Url String url, @Body MessageNano request);

    @POST
    Observable<VCProto.ActivityResponse> requestActivity(@Url String url, @Body MessageNano request);

    /**
     * The hot, new and star anchor lists each have their own response type, so they must not share
     * one method even if the URLs match.
     */
    @POST
    Observable<VCProto.AnchorListHotResponse> requestAnchorListHot(@Url String url, @Body MessageNano request);

    @POST
    Observable<VCProto.AnchorListNewResponse> requestAnchorListNew(@Url String url, @Body MessageNano request);

    @POST
    Observable<VCProto.AnchorListStarResponse> requestAnchorListStar(@Url String url, @Body MessageNano request);

    @POST
    Observable<VCProto.AnchorListMatchResponse> requestAnchorMatch(@Url String url, @Body MessageNano request);

    /**
     * The order and payment calls from here to requestVpbDeal each decode into their own response
     * class; a wrong URL still decodes, but into the wrong message.
     */
    @POST
    Observable<VCProto.CPayCreateOrderResponse> requestCodaOrder(@Url String url, @Body MessageNano request);

    @POST
    Observable<VCProto.ComplainResponse> requestComplain(@Url String url, @Body MessageNano request);

    @POST
    Observable<VCProto.ConfirmWorkResponse> requestConfirmWork(@Url String url, @Body MessageNano request);

    @POST
    Observable<VCProto.DeductionResponse> requestDeduction(@Url String url, @Body MessageNano request);

    @POST
    Observable<VCProto.DrawActivityResponse> requestDrawActivity(@Url String url, @Body MessageNano request);

    @POST
    Observable<VCProto.FPayWebCreateOrderResponse> requestFPayWebPayOrder(@Url String url, @Body MessageNano request);

    @POST
    Observable<VCProto.FortumoConfirmResponse> requestFortumoConfirm(@Url String url, @Body MessageNano request);

    @POST
    Observable<VCProto.GpayCreateOrderResponse> requestGPayCreateOrder(@Url String url, @Body MessageNano request);

    @POST
    Observable<VCProto.GameTokenResponse> requestGameToken(@Url String url, @Body MessageNano request);

    @POST
    Observable<VCProto.IABVerifyResponse> requestIabVerify(@Url String url, @Body MessageNano request);

    /**
     * Login and password login return different response types; the caller must use the method
     * that matches the endpoint behind the URL.
     */
    @POST
    Observable<VCProto.LoginResponse> requestLogin(@Url String url, @Body MessageNano request);

    @POST
    Observable<VCProto.LogoutResponse> requestLogout(@Url String url, @Body MessageNano request);

    @POST
    Observable<VCProto.MainInfoResponse> requestMainInfo(@Url String url, @Body MessageNano request);

    @POST
    Observable<VCProto.MaintananceStatusResponse> requestMaintenanceStatus(@Url String url, @Body MessageNano request);

    @POST
    Observable<VCProto.MigrateResponse> requestMigrate(@Url String url, @Body MessageNano request);

    @POST
    Observable<VCProto.GetMigrateCodeResponse> requestMigrateCode(@Url String url, @Body MessageNano request);

    /**
     * New and old payment channels are separate calls with separate response classes.
     */
    @POST
    Observable<VCProto.NewPaymentChannelsResponse> requestNewPaymentChannels(@Url String url, @Body MessageNano request);

    @POST
    Observable<VCProto.PayTMOrderResponse> requestPayTMOrder(@Url String url, @Body MessageNano request);

    @POST
    Observable<VCProto.PayTMVerifyResponse> requestPayTMVerify(@Url String url, @Body MessageNano request);

    @POST
    Observable<VCProto.PaymentChannelsResponse> requestPaymentChannels(@Url String url, @Body MessageNano request);

    @POST
    Observable<VCProto.PhoneBindingResponse> requestPhoneBinding(@Url String url, @Body MessageNano request);

    @POST
    Observable<VCProto.DrawPrizeResponse> requestPrize(@Url String url, @Body MessageNano request);

    @POST
    Observable<VCProto.RankResponse> requestRank(@Url String url, @Body MessageNano request);

    @POST
    Observable<VCProto.RechargePrizeResponse> requestRechargePrize(@Url String url, @Body MessageNano request);

    /**
     * This decodes into ConfirmWorkResponse, the same type as requestConfirmWork, so both
     * endpoints must answer with that message.
     */
    @POST
    Observable<VCProto.ConfirmWorkResponse> requestRecordProfileUpdate(@Url String url, @Body MessageNano request);

    @POST
    Observable<VCProto.RewardResponse> requestReward(@Url String url, @Body MessageNano request);

    /**
     * The three reward SMS calls differ only in the URL and the response class.
     */
    @POST
    Observable<VCProto.RewardSMSAnchorResponse> requestRewardSMSAnchor(@Url String url, @Body MessageNano request);

    @POST
    Observable<VCProto.RewardSMSStatusResponse> requestRewardSMSStatus(@Url String url, @Body MessageNano request);

    @POST
    Observable<VCProto.RewardSMSUserResponse> requestRewardSMSUser(@Url String url, @Body MessageNano request);

    @POST
    Observable<VCProto.TranslateResponse> requestTranslate(@Url String url, @Body MessageNano request);

    @POST
    Observable<VCProto.UnitPriceResponse> requestUnitPrice(@Url String url, @Body MessageNano request);

    @POST
    Observable<VCProto.UnlockPrivateResponse> requestUnlockMessage(@Url String url, @Body MessageNano request);

    @POST
    Observable<VCProto.UpdateResponse> requestUpdate(@Url String url, @Body MessageNano request);

    @POST
    Observable<VCProto.UpdateVCardResponse> requestUpdateVCard(@Url String url, @Body MessageNano request);

    @POST
    Observable<VCProto.UserAutoGreetResponse> requestUserAutoGreet(@Url String url, @Body MessageNano request);

    @POST
    Observable<VCProto.UserPwdLoginResponse> requestUserPwdLogin(@Url String url, @Body MessageNano request);

    @POST
    Observable<VCProto.VCardResponse> requestVCard(@Url String url, @Body MessageNano request);

    @POST
    Observable<VCProto.VPBDealResponse> requestVpbDeal(@Url String url, @Body MessageNano request);

    /**
     * This returns CheckWorkInfoResponse, though the method name does not say so.
     */
    @POST
    Observable<VCProto.CheckWorkInfoResponse> requestWorkInfo(@Url String url, @Body MessageNano request);
}
