/*
 * Builds typed server requests by name and sends them through ApiClient, in one of two styles.
 * Methods returning an Observable hand ApiClient an operation name and a function; when that
 * function runs it receives a string, builds the request body with the shared
 * DefaultRequestBuilder under the same name, and calls the matching ApiRepository endpoint, so
 * nothing happens until the caller subscribes. Methods taking an ApiCallback instead go through
 * the private request() helper, which subscribes at once and uses requestByName to find the
 * endpoint for the name. request() then reads a public "status" field to choose between onSuccess
 * and onFail.
 */
package com.galtavik.happy.module.api;

import android.util.Log;

import com.google.protobuf.nano.MessageNano;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.chat.model.UnlockMessageModel;
import com.galtavik.happy.module.login.LoginParams;
import com.galtavik.happy.support.rx.RxHelper;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static-only facade. Each public method fixes one operation name and the parameter keys that go
 * with it, so a name used in requestApi must match the name given to buildRequest for the same
 * call.
 */
public class ApiProvider {

    private static final String TAG = ApiProvider.class.getSimpleName();

    /**
     * One builder shared by every method. It is created once when the class loads, and each call
     * hands it the operation name plus the parameters or null.
     */
    private static DefaultRequestBuilder requestBuilder = DefaultRequestBuilder.create();

    //使用默认的请求参数  get_vcard(无params)
    public static void requestVCard(LifecycleTransformer lifecycleProvider, ApiCallback<VCProto.VCardResponse> apiCallback) {

        // Callback variant: request() is subscribed immediately. "get_vcard" must stay listed in
        // requestByName or no endpoint is found.
        request(lifecycleProvider, "get_vcard", null, apiCallback);
    }

    /**
     * Observable variant of the same call. The request body is built inside apply, so a new body
     * is produced each time ApiClient runs the function, not when this method is called.
     */
    public static Observable<VCProto.VCardResponse> requestVCard() {

        return ApiClient.requestApi(
                "get_vcard",
                new Function<String, Observable<VCProto.VCardResponse>>() {
                    @Override
                    public Observable<VCProto.VCardResponse> apply(String token) throws Exception {
                        return ApiRepository.getApi().requestVCard(token, requestBuilder.buildRequest("get_vcard", null));
                    }
                });
    }

    /**
     * Wraps the card under the single key "vcard" and subscribes at once through request(), which
     * resolves "update_vcard" via requestByName.
     */
    public static void requestUpdateVCard(LifecycleTransformer lifecycleProvider, VCProto.VCard vCard, ApiCallback<VCProto.UpdateVCardResponse> apiCallback) {

        RequestParams params = RequestParams.create();
        params.put("vcard", vCard);
        request(lifecycleProvider, "update_vcard", params, apiCallback);
    }

    /**
     * The params object is created here but captured by reference in the function. Changes made to
     * it before ApiClient runs the function would still reach the built request.
     */
    public static Observable<VCProto.UpdateVCardResponse> requestUpdateVCard(final VCProto.VCard card) {

        final RequestParams params = RequestParams.create();
        params.put("vcard", card);

        return ApiClient.requestApi(
                "update_vcard",
                new Function<String, Observable<VCProto.UpdateVCardResponse>>() {
                    @Override
                    public Observable<VCProto.UpdateVCardResponse> apply(String token) throws Exception {
                        return ApiRepository.getApi().requestUpdateVCard(token, requestBuilder.buildRequest("update_vcard", params));
                    }
                });
    }

    /**
     * Sends only the anchor's jid. The overload below reuses the same operation name and endpoint
     * with extra message keys.
     */
    public static Observable<VCProto.RewardSMSUserResponse> requestRewardSMSUser(final String userJid) {

        final RequestParams params = RequestParams.create();
        params.put("anchorJid", userJid);

        return ApiClient.requestApi("reward_sms_user", new Function<String, Observable<VCProto.RewardSMSUserResponse>>() {

            @Override
            public Observable<VCProto.RewardSMSUserResponse> apply(String token) {
                return ApiRepository.getApi().requestRewardSMSUser(token, requestBuilder.buildRequest("reward_sms_user", params));
            }
        });
    }

    /**
     * Same "reward_sms_user" call as the single-argument overload, with "msgType" and "msgId"
     * added. For example, msgType 2 and msgId "m1" add both keys next to "anchorJid".
     */
    public static Observable<VCProto.RewardSMSUserResponse> requestRewardSMSUser(String userJid, final int msgType, final String msgId) {

        final RequestParams params = RequestParams.create();
        params.put("anchorJid", userJid);
        params.put("msgType", msgType);
        params.put("msgId", msgId);

        return ApiClient.requestApi("reward_sms_user", new Function<String, Observable<VCProto.RewardSMSUserResponse>>() {

            @Override
            public Observable<VCProto.RewardSMSUserResponse> apply(String token) {
                return ApiRepository.getApi().requestRewardSMSUser(token, requestBuilder.buildRequest("reward_sms_user", params));
            }
        });
    }

    /**
     * The key here is "userJid", while the user-side reward call uses "anchorJid". The two calls
     * take their target from opposite sides.
     */
    public static Observable<VCProto.RewardSMSAnchorResponse> requestRewardSMSAnchor(final String userJid) {

        final RequestParams params = RequestParams.create();
        params.put("userJid", userJid);

        return ApiClient.requestApi("reward_sms_anchor", new Function<String, Observable<VCProto.RewardSMSAnchorResponse>>() {

            @Override
            public Observable<VCProto.RewardSMSAnchorResponse> apply(String token) {
                return ApiRepository.getApi().requestRewardSMSAnchor(token, requestBuilder.buildRequest("reward_sms_anchor", params));
            }
        });
    }

    /**
     * The whole jid array goes under one key "userJids", so several users' statuses are asked for
     * in one request.
     */
    public static Observable<VCProto.RewardSMSStatusResponse> requestRewardSMSStatus(final String[] userJids) {

        final RequestParams params = RequestParams.create();
        params.put("userJids", userJids);

        return ApiClient.requestApi("reward_sms_status", new Function<String, Observable<VCProto.RewardSMSStatusResponse>>() {

            @Override
            public Observable<VCProto.RewardSMSStatusResponse> apply(String token) {
                return ApiRepository.getApi().requestRewardSMSStatus(token, requestBuilder.buildRequest("reward_sms_status", params));
            }
        });
    }

    /**
     * The caller supplies every login field. The callback overload below builds them from
     * LoginParams instead.
     */
    public static Observable<VCProto.LoginResponse> requestLogin(final RequestParams params) {

        return ApiClient.requestApi(
                "login",
                new Function<String, Observable<VCProto.LoginResponse>>() {
                    @Override
                    public Observable<VCProto.LoginResponse> apply(String token) throws Exception {
                        return ApiRepository.getApi().requestLogin(token, requestBuilder.buildRequest("login", params));
                    }
                });
    }

    /**
     * The language string is the only parameter and is sent as given.
     */
    public static Observable<VCProto.UserAutoGreetResponse> requestUserAutoGreet(String language) {

        final RequestParams params = RequestParams.create();
        params.put("language", language);
        return ApiClient.requestApi(
                "user_auto_greet",
                new Function<String, Observable<VCProto.UserAutoGreetResponse>>() {
                    @Override
                    public Observable<VCProto.UserAutoGreetResponse> apply(String token) throws Exception {
                        return ApiRepository.getApi().requestUserAutoGreet(token, requestBuilder.buildRequest("user_auto_greet", params));
                    }
                });
    }

    /**
     * Maps LoginParams fields to the server's key names, e.g. userId becomes "openId" and
     * deviceInfo becomes "jid". Values are passed unchanged, nulls included; compare
     * requestRealMigrate, which replaces null ids.
     */
    public static void requestLogin(LifecycleTransformer lifecycleProvider, LoginParams loginParams, ApiCallback<VCProto.LoginResponse> apiCallback) {

        RequestParams params = RequestParams.create();
        params.put("openId", loginParams.userId);
        params.put("loginToken", loginParams.accessToken);
        params.put("loginChannel", loginParams.channel);
        params.put("jid", loginParams.deviceInfo);

        request(lifecycleProvider, "login", params, apiCallback);
    }
    /**
     * The local tag feeds buildRequest, while requestApi gets the same text as a literal. Both
     * must change together.
     */
    public static Observable<VCProto.MainInfoResponse> requestMainInfo() {
        final String tag = "main_info";

        return ApiClient.requestApi("main_info", new Function<String, Observable<VCProto.MainInfoResponse>>() {

            @Override
            public Observable<VCProto.MainInfoResponse> apply(String token) throws Exception {
                return ApiRepository.getApi().requestMainInfo(token, requestBuilder.buildRequest(tag, null));
            }
        });
    }

    /**
     * A single tag feeds both requestApi and buildRequest, so the two names cannot drift apart.
     */
    public static Observable<VCProto.UpdateResponse> requestUpdate() {

        final String tag = "update_version";

        return ApiClient.requestApi(tag, new Function<String, Observable<VCProto.UpdateResponse>>() {

            @Override
            public Observable<VCProto.UpdateResponse> apply(String token) throws Exception {
                return ApiRepository.getApi().requestUpdate(token, requestBuilder.buildRequest(tag, null));
            }
        });
    }

    /**
     * Callback variant with no parameters; "main_info" must remain a case in requestByName.
     */
    public static void requestMainInfo(LifecycleTransformer lifecycleProvider, ApiCallback<VCProto.MainInfoResponse> apiCallback) {

        request(lifecycleProvider, "main_info", null, apiCallback);
    }

    /**
     * The operation name is "signout", which requestByName routes to the repository's
     * requestLogout endpoint.
     */
    public static void requestLogout(LifecycleTransformer lifecycleProvider, ApiCallback<VCProto.LogoutResponse> apiCallback) {

        request(lifecycleProvider, "signout", null, apiCallback);
    }

    /**
     * Parameters come entirely from the caller and are passed to the builder as given.
     */
    public static Observable<VCProto.AccountServiceResponse> requestAccountService(final RequestParams params) {
        return ApiClient.requestApi(
                "account_info",
                new Function<String, Observable<VCProto.AccountServiceResponse>>() {
                    @Override
                    public Observable<VCProto.AccountServiceResponse> apply(String token) throws Exception {
                        return ApiRepository.getApi().requestAccountService(token, requestBuilder.buildRequest("account_info", params));
                    }
                });
    }

    /**
     * Callback form of the "account_info" call, subscribed immediately through request().
     */
    public static void requestAccountService(LifecycleTransformer lifecycleProvider, RequestParams params, ApiCallback<VCProto.AccountServiceResponse> apiCallback) {

        request(lifecycleProvider, "account_info", params, apiCallback);
    }

    /**
     * Caller-built parameters go to the "iab_verify" endpoint. This class adds no keys of its own.
     */
    public static Observable<VCProto.IABVerifyResponse> requestIabVerify(final RequestParams params) {

        return ApiClient.requestApi(
                "iab_verify",
                new Function<String, Observable<VCProto.IABVerifyResponse>>() {
                    @Override
                    public Observable<VCProto.IABVerifyResponse> apply(String token) throws Exception {
                        return ApiRepository.getApi().requestIabVerify(token, requestBuilder.buildRequest("iab_verify", params));
                    }
                });
    }

    /**
     * Parameters are caller-built and passed through as given.
     */
    public static Observable<VCProto.TranslateResponse> requestTranslate(final RequestParams params) {
        return ApiClient.requestApi(
                "translate",
                new Function<String, Observable<VCProto.TranslateResponse>>() {
                    @Override
                    public Observable<VCProto.TranslateResponse> apply(String token) throws Exception {
                        return ApiRepository.getApi().requestTranslate(token, requestBuilder.buildRequest("translate", params));
                    }
                });
    }

    /**
     * The reward parameters come from the caller, and the response is returned unsubscribed.
     */
    public static Observable<VCProto.RewardResponse> requestReward(final RequestParams params) {

        return ApiClient.requestApi(
                "reward",
                new Function<String, Observable<VCProto.RewardResponse>>() {
                    @Override
                    public Observable<VCProto.RewardResponse> apply(String token) throws Exception {
                        return ApiRepository.getApi().requestReward(token, requestBuilder.buildRequest("reward", params));
                    }
                });
    }

    /**
     * Builds params with the constructor rather than create(), holding one key, "rankType".
     */
    public static void requestRank(LifecycleTransformer lifecycleProvider, int rankType, ApiCallback<VCProto.RankResponse> apiCallback) {

        RequestParams params = new RequestParams();
        params.put("rankType", rankType);

        request(lifecycleProvider, "rank", params, apiCallback);
    }

    /**
     * Observable form of "rank" with caller-built parameters. It shares the endpoint with
     * requestRank and requestTopFans.
     */
    public static Observable<VCProto.RankResponse> requestRank(final RequestParams params) {
        return ApiClient
                .requestApi("rank", new Function<String, Observable<VCProto.RankResponse>>() {
                    @Override
                    public Observable<VCProto.RankResponse> apply(String token) throws Exception {
                        return ApiRepository.getApi().requestRank(token, requestBuilder.buildRequest("rank", params));
                    }
                });
    }

    /**
     * Reuses the "rank" operation with rankType fixed at 1 and the page as "index". For example,
     * pageIndex 3 sends rankType 1, index 3. put is chained, so each call returns the params
     * object.
     */
    public static void requestTopFans(LifecycleTransformer lifecycleProvider, int pageIndex, ApiCallback<VCProto.RankResponse> apiCallback) {

        RequestParams params = RequestParams.create().put("rankType", 1).put("index", pageIndex);

        request(lifecycleProvider, "rank", params, apiCallback);
    }

    /**
     * Caller-built parameters go to the "vpb_deal" endpoint.
     */
    public static Observable<VCProto.VPBDealResponse> requestVpbDeal(final RequestParams params) {
        return ApiClient
                .requestApi("vpb_deal", new Function<String, Observable<VCProto.VPBDealResponse>>() {
                    @Override
                    public Observable<VCProto.VPBDealResponse> apply(String token) throws Exception {
                        return ApiRepository.getApi().requestVpbDeal(token, requestBuilder.buildRequest("vpb_deal", params));
                    }
                });
    }

    /**
     * No parameters: null goes to buildRequest.
     */
    public static Observable<VCProto.UnitPriceResponse> requestUnitPrice() {

        return ApiClient
                .requestApi("unit_price", new Function<String, Observable<VCProto.UnitPriceResponse>>() {
                    @Override
                    public Observable<VCProto.UnitPriceResponse> apply(String token) throws Exception {
                        return ApiRepository.getApi().requestUnitPrice(token, requestBuilder.buildRequest("unit_price", null));
                    }
                });
    }

    /**
     * Order creation is fully described by the caller's params.
     */
    public static Observable<VCProto.GpayCreateOrderResponse> requestGPayCreateOrder(final RequestParams params) {
        return ApiClient.requestApi("gpay_create_order", new Function<String, Observable<VCProto.GpayCreateOrderResponse>>() {
            @Override
            public Observable<VCProto.GpayCreateOrderResponse> apply(String token) throws Exception {
                return ApiRepository.getApi().requestGPayCreateOrder(token, requestBuilder.buildRequest("gpay_create_order", params));
            }
        });
    }

    /**
     * Passes caller params to the "payment_channels" endpoint; see requestNewPaymentChannels for
     * the separate operation name.
     */
    public static Observable<VCProto.PaymentChannelsResponse> requestPaymentChannels(final RequestParams params) {
        return ApiClient.requestApi("payment_channels", new Function<String, Observable<VCProto.PaymentChannelsResponse>>() {
            @Override
            public Observable<VCProto.PaymentChannelsResponse> apply(String token) throws Exception {
                return ApiRepository.getApi().requestPaymentChannels(token, requestBuilder.buildRequest("payment_channels", params));
            }
        });
    }

    /**
     * The operation name is "fpay_web_create_order", and the repository method it calls is
     * requestFPayWebPayOrder.
     */
    public static Observable<VCProto.FPayWebCreateOrderResponse> requestFPayWebCreateOrder(final RequestParams params) {
        return ApiClient.requestApi("fpay_web_create_order", new Function<String, Observable<VCProto.FPayWebCreateOrderResponse>>() {
            @Override
            public Observable<VCProto.FPayWebCreateOrderResponse> apply(String token) {
                return ApiRepository.getApi().requestFPayWebPayOrder(token, requestBuilder.buildRequest("fpay_web_create_order", params));
            }
        });
    }

    /**
     * Subscribes immediately, as the callback methods do, but through RxHelper.subscribe with only
     * a success consumer. No status check and no error consumer are supplied here.
     */
    public static void requestWorkInfo(LifecycleTransformer<VCProto.CheckWorkInfoResponse> lifecycleProvider, String targetJid,
                                       Consumer<VCProto.CheckWorkInfoResponse> successConsumer) {

        final RequestParams params = RequestParams.create();
        params.put("targetJid", targetJid);

        // The Observable from ApiClient is handed straight to RxHelper along with the caller's
        // lifecycle transformer.
        RxHelper.subscribe
                (ApiClient.requestApi("check_work_info", new Function<String, Observable<VCProto.CheckWorkInfoResponse>>() {

                    @Override
                    public Observable<VCProto.CheckWorkInfoResponse> apply(String token) {
                        return ApiRepository.getApi().requestWorkInfo(token, requestBuilder.buildRequest("check_work_info", params));
                    }
                }), lifecycleProvider, successConsumer);
    }

    /**
     * No parameters. The name "confirm_work" is routed by requestByName.
     */
    public static void requestConfirmWork(LifecycleTransformer lifecycleProvider, ApiCallback<VCProto.ConfirmWorkResponse> apiCallback) {

        request(lifecycleProvider, "confirm_work", null, apiCallback);
    }

    /**
     * Wraps the single type into a one-element array, so the server receives the same "infoType"
     * shape as in the array overload. For example, 3 becomes {3}.
     */
    public static void requestRecordProfileUpdate(LifecycleTransformer lifecycleProvider, int infoType, ApiCallback<VCProto.ConfirmWorkResponse> apiCallback) {

        RequestParams params = RequestParams.create();
        params.put("infoType", new int[]{infoType});

        request(lifecycleProvider, "record_profile_update", params, apiCallback);
    }

    /**
     * Sends the caller's array as given under "infoType".
     */
    public static void requestRecordProfileUpdate(LifecycleTransformer lifecycleProvider, int[] infoType, ApiCallback<VCProto.ConfirmWorkResponse> apiCallback) {

        RequestParams params = RequestParams.create();
        params.put("infoType", infoType);

        request(lifecycleProvider, "record_profile_update", params, apiCallback);
    }

    /**
     * Unlike the other methods, params is not declared final here; the lambda-style capture still
     * works because it is never reassigned. The repository method called is requestDeduction.
     */
    public static Observable<VCProto.DeductionResponse> requestDeductionInvite(RequestParams params) {
        return ApiClient.requestApi("deduction_invite", new Function<String, Observable<VCProto.DeductionResponse>>() {
            @Override
            public Observable<VCProto.DeductionResponse> apply(String s) throws Exception {
                return ApiRepository.getApi().requestDeduction(s, requestBuilder.buildRequest("deduction_invite", params));
            }
        });
    }

    /**
     * The operation name uses a hyphen ("fpay-confirm"), and the same string is given to both
     * requestApi and buildRequest.
     */
    public static Observable<VCProto.FortumoConfirmResponse> requestFortumoConfirm(final RequestParams params) {
        return ApiClient.requestApi("fpay-confirm", new Function<String, Observable<VCProto.FortumoConfirmResponse>>() {
            @Override
            public Observable<VCProto.FortumoConfirmResponse> apply(String token) {
                return ApiRepository.getApi().requestFortumoConfirm(token, requestBuilder.buildRequest("fpay-confirm", params));
            }
        });
    }

    /**
     * Passes caller params to the "codapay_create_orders" endpoint through requestCodaOrder.
     */
    public static Observable<VCProto.CPayCreateOrderResponse> requestCodaPayOrder(final RequestParams params) {
        return ApiClient.requestApi("codapay_create_orders", new Function<String, Observable<VCProto.CPayCreateOrderResponse>>() {
            @Override
            public Observable<VCProto.CPayCreateOrderResponse> apply(String token) {
                return ApiRepository.getApi().requestCodaOrder(token, requestBuilder.buildRequest("codapay_create_orders", params));
            }
        });
    }

    /**
     * Packs all complaint fields under their own keys and returns the Disposable from request().
     * The caller can cancel the call with it, since no lifecycle transformer is passed.
     */
    public static io.reactivex.disposables.Disposable requestComplain(String targetJid, int type, String tagId, String content,
                                                             String sid, int duration, ApiCallback<VCProto.ComplainResponse> callback) {
        RequestParams params = RequestParams.create();
        params.put("targetJid", targetJid);
        params.put("type", type);
        params.put("tagId", tagId);
        params.put("content", content);
        params.put("sid", sid);
        params.put("duration", duration);
        // Null is passed as the lifecycle transformer, so this call is tied to no lifecycle by
        // this method.
        return request(null, "complain", params, callback);
    }

    /**
     * No repository call: the string ApiClient hands to the function is emitted as it is. The
     * value subscribers get is therefore whatever ApiClient supplies for "game_lobby".
     */
    public static Observable<String> requestGameLobby() {
        return ApiClient.requestApi("game_lobby", new Function<String, Observable<String>>() {
            @Override
            public Observable<String> apply(String responses) {
                return Observable.just(responses);
            }
        });
    }

    /**
     * Treats the string from ApiClient as a JSON object and emits the value stored under the key
     * named by server.
     */
    public static Observable<String> requestGameServer(final String server) {
        return ApiClient.requestApi("game_apis", new Function<String, Observable<String>>() {
            @Override
            public Observable<String> apply(String responses) {
                // Starts empty, so a string that is not valid JSON, or lacks the key, emits ""
                // instead of an error.
                String url = "";
                try {
                    JSONObject object = new JSONObject(responses);
                    // getString throws JSONException when the key is missing, and that is caught
                    // just below. For example, {"a":"x"} with server "b" emits "".
                    url = object.getString(server);
                } catch (JSONException e) {

                }
                return Observable.just(url);
            }
        });
    }

    /**
     * Same parsing as requestGameServer, but obtains the string through requestApiForceUpdate
     * rather than requestApi.
     */
    public static Observable<String> requestGameServerForceUpdate(final String server) {
        return ApiClient.requestApiForceUpdate("game_apis", new Function<String, Observable<String>>() {
            @Override
            public Observable<String> apply(String responses) {
                String url = "";
                try {
                    JSONObject object = new JSONObject(responses);
                    url = object.getString(server);
                } catch (JSONException e) {

                }
                return Observable.just(url);
            }
        });
    }

    /**
     * Caller params go to the "get_game_token" endpoint, and the typed token response is returned
     * unsubscribed.
     */
    public static Observable<VCProto.GameTokenResponse> requestGameToken(final RequestParams params) {
        return ApiClient.requestApi("get_game_token", new Function<String, Observable<VCProto.GameTokenResponse>>() {
            @Override
            public Observable<VCProto.GameTokenResponse> apply(String token) throws Exception {
                return ApiRepository.getApi().requestGameToken(token, requestBuilder.buildRequest("get_game_token", params));
            }
        });
    }

    /**
     * The operation name carries a version suffix, "anchor_list_home_v2", and the same string is
     * used for the builder.
     */
    public static Observable<VCProto.AnchorListHotResponse> requestAnchorListHot(final RequestParams params) {
        return ApiClient.requestApi("anchor_list_home_v2", new Function<String, Observable<VCProto.AnchorListHotResponse>>() {
            @Override
            public Observable<VCProto.AnchorListHotResponse> apply(String s) throws Exception {
                return ApiRepository.getApi().requestAnchorListHot(s, requestBuilder.buildRequest("anchor_list_home_v2", params));
            }
        });
    }

    /**
     * Passes caller params to the "anchor_list_new" endpoint.
     */
    public static Observable<VCProto.AnchorListNewResponse> requestAnchorListNew(final RequestParams params) {
        return ApiClient.requestApi("anchor_list_new", new Function<String, Observable<VCProto.AnchorListNewResponse>>() {
            @Override
            public Observable<VCProto.AnchorListNewResponse> apply(String s) throws Exception {
                return ApiRepository.getApi().requestAnchorListNew(s, requestBuilder.buildRequest("anchor_list_new", params));
            }
        });
    }

    /**
     * Passes caller params to the "anchor_list_star" endpoint.
     */
    public static Observable<VCProto.AnchorListStarResponse> requestAnchorListStar(final RequestParams params) {
        return ApiClient.requestApi("anchor_list_star", new Function<String, Observable<VCProto.AnchorListStarResponse>>() {
            @Override
            public Observable<VCProto.AnchorListStarResponse> apply(String s) throws Exception {
                return ApiRepository.getApi().requestAnchorListStar(s, requestBuilder.buildRequest("anchor_list_star", params));
            }
        });
    }

    /**
     * Order creation parameters come from the caller.
     */
    public static Observable<VCProto.PayTMOrderResponse> requestPayTMOrder(final RequestParams params) {
        return ApiClient.requestApi("paytm_create_order", new Function<String, Observable<VCProto.PayTMOrderResponse>>() {
            @Override
            public Observable<VCProto.PayTMOrderResponse> apply(String s) throws Exception {
                return ApiRepository.getApi().requestPayTMOrder(s, requestBuilder.buildRequest("paytm_create_order", params));
            }
        });
    }

    /**
     * Confirmation uses the "paytm_confirm" name, and the repository method is requestPayTMVerify.
     */
    public static Observable<VCProto.PayTMVerifyResponse> requestPayTMVerify(final RequestParams params) {
        return ApiClient.requestApi("paytm_confirm", new Function<String, Observable<VCProto.PayTMVerifyResponse>>() {
            @Override
            public Observable<VCProto.PayTMVerifyResponse> apply(String s) throws Exception {
                return ApiRepository.getApi().requestPayTMVerify(s, requestBuilder.buildRequest("paytm_confirm", params));
            }
        });
    }

    /**
     * Sends an empty params object rather than null to buildRequest.
     */
    public static Observable<VCProto.ActivityResponse> requestActivity() {
        final RequestParams params = RequestParams.create();
        return ApiClient.requestApi("ranking_activity", new Function<String, Observable<VCProto.ActivityResponse>>() {
            @Override
            public Observable<VCProto.ActivityResponse> apply(String s) throws Exception {
                return ApiRepository.getApi().requestActivity(s, requestBuilder.buildRequest("ranking_activity", params));
            }
        });
    }

    /**
     * Copies the five unlock fields from the model into params, using "message_id" in snake case
     * next to camel-case keys.
     */
    public static io.reactivex.disposables.Disposable requestUnlockMessage(UnlockMessageModel messageModel,
                                                                  ApiCallback<VCProto.UnlockPrivateResponse> callback) {
        RequestParams params = RequestParams.create();
        params.put("price", messageModel.price);
        params.put("message_id", messageModel.messageId);
        params.put("targetJid", messageModel.targetJid);
        params.put("category", messageModel.category);
        params.put("url", messageModel.url);

        // Like requestComplain, this passes no lifecycle transformer and hands the Disposable back
        // to the caller.
        return request(null, "unlock_private", params, callback);
    }

    /**
     * Shared path for all callback-style methods. It builds the request under apiName, looks up
     * the endpoint with requestByName, subscribes through RxHelper.subscribeWithError, and turns
     * each response or error into exactly one onSuccess or onFail on the callback.
     */
    private static <T> io.reactivex.disposables.Disposable request(LifecycleTransformer lifecycleProvider, final String apiName, final RequestParams params,
                                                          final ApiCallback<T> apiCallback) {

        return RxHelper.subscribeWithError
                (ApiClient.requestApi(apiName, new Function<String, Observable<T>>() {
                    @Override
                    public Observable<T> apply(String token) throws Exception {
                        // Built inside apply, so each run of the function by ApiClient produces a
                        // fresh request body from the same params.
                        final MessageNano request = requestBuilder.buildRequest(apiName, params);
                        // This unchecked cast relies on the endpoint for apiName returning
                        // Observable<T>. The caller's ApiCallback type must match the response
                        // type that requestByName's endpoint returns.
                        return (Observable<T>) requestByName(apiName, token, request);
                    }
                }), lifecycleProvider, new Consumer<T>() {
                    @Override
                    public void accept(T response) throws Exception {
                        // A null callback still lets the request run, but the response is dropped.
                        if (apiCallback == null) return;
                        // A null response is reported as "empty response" rather than success.
                        if (response != null) {
                            // Responses without a readable "status" field are treated as successful
                            int status;
                            Class<?> aClass = response.getClass();
                            try {
                                // getField finds public fields only, including inherited ones. A
                                // missing field or a type that getInt cannot widen to int throws
                                // and lands in the catch below.
                                Field field = aClass.getField("status");
                                status = field.getInt(response);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Any failure reading the field falls back to 1, the same value
                                // that counts as success on the next step.
                                status = 1;
                            }

                            // Only status 1 is success. Any other value, such as 0 or 2, goes to
                            // onFail with the text "status: 0" or "status: 2".
                            if (status == 1) apiCallback.onSuccess(response);
                            else apiCallback.onFail("status: " + status);
                        } else {
                            apiCallback.onFail("empty response");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (apiCallback != null) {
                            // Transport or mapping errors pass only the throwable's message, which
                            // may be null.
                            apiCallback.onFail(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Maps an operation name to its repository call for request(). Only names listed here can be
     * served by the callback-style methods, so a new callback method needs a matching case.
     */
    private static Object requestByName(String name, String token, MessageNano request) {
        switch (name) {
            case "get_vcard":
                return ApiRepository.getApi().requestVCard(token, request);
            case "update_vcard":
                return ApiRepository.getApi().requestUpdateVCard(token, request);
            case "login":
                return ApiRepository.getApi().requestLogin(token, request);
            case "main_info":
                return ApiRepository.getApi().requestMainInfo(token, request);
            case "signout":
                return ApiRepository.getApi().requestLogout(token, request);
            case "account_info":
                return ApiRepository.getApi().requestAccountService(token, request);
            case "rank":
                return ApiRepository.getApi().requestRank(token,request);
            case "unlock_private":
                return ApiRepository.getApi().requestUnlockMessage(token, request);
            case "check_work_info":
                return ApiRepository.getApi().requestWorkInfo(token, request);
            case "confirm_work":
                return ApiRepository.getApi().requestConfirmWork(token, request);
            case "record_profile_update":
                return ApiRepository.getApi().requestRecordProfileUpdate(token, request);
            case "complain":
                return ApiRepository.getApi().requestComplain(token, request);
            case "version_migrate":
                return ApiRepository.getApi().requestMigrate(token, request);
            case "usr_pwd_login":
                return ApiRepository.getApi().requestUserPwdLogin(token, request);
            // An unlisted name yields null instead of an Observable, which request() then casts
            // and returns to ApiClient.
            default:
                return null;
        }
    }

    /**
     * The password is sent under "password" with the user id, through the "usr_pwd_login" case in
     * requestByName.
     */
    public static void requestUserPwdLogin(LifecycleTransformer lifecycleProvider, String userId, String userPwd,
                                           ApiCallback<VCProto.UserPwdLoginResponse> apiCallback) {

        RequestParams requestParams = RequestParams.create();
        requestParams.put("userId", userId);
        requestParams.put("password", userPwd);
        request(lifecycleProvider, "usr_pwd_login", requestParams, apiCallback);
    }

    /**
     * Fetches a migrate code with no parameters. The "version_migrate" call in requestRealMigrate
     * takes such a code as "migrate_code".
     */
    public static Observable<VCProto.GetMigrateCodeResponse> requestMigrate() {
        return ApiClient.requestApi(
                "get_migrate_code",
                new Function<String, Observable<VCProto.GetMigrateCodeResponse>>() {
                    @Override
                    public Observable<VCProto.GetMigrateCodeResponse> apply(String token) throws Exception {
                        return ApiRepository.getApi().requestMigrateCode(token, requestBuilder.buildRequest("get_migrate_code", null));
                    }
                });
    }

    /**
     * Builds the migration request from LoginParams and routes "version_migrate" through
     * requestByName to the requestMigrate endpoint.
     */
    public static void requestRealMigrate(LifecycleTransformer lifecycleProvider,
                                          LoginParams params, ApiCallback<VCProto.MigrateResponse> apiCallback) {
        RequestParams requestParams = RequestParams.create();
        // Null userId and accessToken become empty strings here, unlike requestLogin, so both keys
        // are always filled with a string.
        requestParams.put("openId", params.userId == null ? "" : params.userId);
        requestParams.put("loginToken", params.accessToken == null ? "" : params.accessToken);
        requestParams.put("loginChannel", params.channel);
        // Channel and migrate code are passed unchanged, with no null substitution.
        requestParams.put("migrate_code", params.migrateCode);

        request(lifecycleProvider, "version_migrate", requestParams, apiCallback);
    }

    /**
     * Caller params go to the "match_anchor_list_hot" endpoint through requestAnchorMatch.
     */
    public static Observable<VCProto.AnchorListMatchResponse> requestAnchorMatchList(final RequestParams params) {
        return ApiClient.requestApi("match_anchor_list_hot", new Function<String, Observable<VCProto.AnchorListMatchResponse>>() {
            @Override
            public Observable<VCProto.AnchorListMatchResponse> apply(String s) throws Exception {
                return ApiRepository.getApi().requestAnchorMatch(s, requestBuilder.buildRequest("match_anchor_list_hot", params));
            }
        });
    }

    /**
     * This operation name differs from the one in requestPaymentChannels; the exact string
     * "new_ayment_channels" is what goes to both requestApi and buildRequest.
     */
    public static Observable<VCProto.NewPaymentChannelsResponse> requestNewPaymentChannels(final RequestParams params) {
        return ApiClient.requestApi("new_ayment_channels", new Function<String, Observable<VCProto.NewPaymentChannelsResponse>>() {
            @Override
            public Observable<VCProto.NewPaymentChannelsResponse> apply(String token) throws Exception {
                return ApiRepository.getApi().requestNewPaymentChannels(token, requestBuilder.buildRequest("new_ayment_channels", params));
            }
        });
    }

    /**
     * No parameters: null goes to buildRequest for "draw_activity".
     */
    public static Observable<VCProto.DrawActivityResponse> requestDrawActivity() {
        return ApiClient.requestApi(
                "draw_activity",
                new Function<String, Observable<VCProto.DrawActivityResponse>>() {
                    @Override
                    public Observable<VCProto.DrawActivityResponse> apply(String token) throws Exception {
                        return ApiRepository.getApi().requestDrawActivity(token, requestBuilder.buildRequest("draw_activity", null));
                    }
                });
    }

    /**
     * The operation name is "get_recharge_prizes", sent with no parameters.
     */
    public static Observable<VCProto.RechargePrizeResponse> requestDrawPrize() {
        return ApiClient.requestApi(
                "get_recharge_prizes",
                new Function<String, Observable<VCProto.RechargePrizeResponse>>() {
                    @Override
                    public Observable<VCProto.RechargePrizeResponse> apply(String token) throws Exception {
                        return ApiRepository.getApi().requestRechargePrize(token, requestBuilder.buildRequest("get_recharge_prizes", null));
                    }
                });
    }

    /**
     * The prize type is the only parameter, e.g. type 2 sends {"type": 2} to "get_draw_prize".
     */
    public static Observable<VCProto.DrawPrizeResponse> requestPrize(int type) {
        final RequestParams params = RequestParams.create();
        params.put("type", type);
        return ApiClient.requestApi(
                "get_draw_prize",
                new Function<String, Observable<VCProto.DrawPrizeResponse>>() {
                    @Override
                    public Observable<VCProto.DrawPrizeResponse> apply(String token) throws Exception {
                        return ApiRepository.getApi().requestPrize(token, requestBuilder.buildRequest("get_draw_prize", params));
                    }
                });
    }

    /**
     * The lambda does the same work as the anonymous Function classes above: it receives the
     * string from ApiClient and builds the request under the same name.
     */
    public static Observable<VCProto.PhoneBindingResponse> requestPhoneBinding(RequestParams params) {
        return ApiClient
                .requestApi("phone_binding", s -> ApiRepository.getApi().requestPhoneBinding(s, requestBuilder.buildRequest("phone_binding", params)));
    }

    /**
     * Uses an empty params object built with the constructor, captured by the lambda below.
     */
    public static Observable<VCProto.MaintananceStatusResponse> requestMaintenanceStatus() {
        RequestParams params = new RequestParams();
        return ApiClient
                .requestApi("maintenance_status", s -> ApiRepository.getApi().requestMaintenanceStatus(s, requestBuilder.buildRequest("maintenance_status", params)));
    }


    public static void test() {
    }

    static final class LoginResponseConsumer implements Consumer<VCProto.LoginResponse> {
        @Override
        public final void accept(VCProto.LoginResponse loginResponse) throws Exception {
            String.valueOf(loginResponse);
        }
    }

    static final class LoginErrorConsumer implements Consumer<Throwable> {
        @Override
        public final void accept(Throwable throwable) throws Exception {
            Log.getStackTraceString(throwable);
        }
    }

    static final class LoginCompleteAction implements Action {
        @Override
        public final void run() throws Exception {
        }
    }

    static final class MainInfoResponseConsumer implements Consumer<VCProto.MainInfoResponse> {
        @Override
        public final void accept(VCProto.MainInfoResponse mainInfoResponse) throws Exception {

            new StringBuilder("MainInfoResponse:").append(mainInfoResponse == null ? "null" : mainInfoResponse.toString());
        }
    }

    static final class MainInfoErrorConsumer implements Consumer<Throwable> {
        @Override
        public final void accept(Throwable throwable) throws Exception {
            Log.getStackTraceString(throwable);
        }
    }

    static final class MainInfoCompleteAction implements Action {
        @Override
        public final void run() throws Exception {
        }
    }
}
