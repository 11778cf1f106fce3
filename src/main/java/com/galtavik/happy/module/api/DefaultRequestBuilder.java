/*
 * Turns an endpoint name plus a RequestParams bag into the matching protobuf-nano request message
 * for the app's API. buildRequest dispatches on the endpoint string to one builder per endpoint.
 * Each builder creates a fresh VCProto message and fills the shared device and client blocks, and
 * for most endpoints the user block, through buildDeviceInfo, buildClientInfo and buildUserInfo.
 * It then copies endpoint-specific values out of the params bag under fixed keys. Builders either
 * read a key with a typed fallback through the three-argument RequestParams.get, or cast the raw
 * value from the two-argument form. The class holds no fields, so each call produces an
 * independent message.
 */
package com.galtavik.happy.module.api;

import android.content.res.Configuration;
import android.text.TextUtils;

import com.google.protobuf.nano.MessageNano;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.prefs.ConfigPreferences;
import com.galtavik.happy.constants.AppConstants;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.utility.AppUtils;

/**
 * Builder bound to RequestParams as its parameter type; with no instance fields, one instance can
 * serve any number of buildRequest calls in any order.
 */
class DefaultRequestBuilder extends absRequestBuilder<RequestParams> {

    /**
     * Returns a new builder on every call rather than a shared instance.
     */
    public static DefaultRequestBuilder create() {
        return new DefaultRequestBuilder();
    }

    /**
     * Maps each endpoint name to its builder and returns the result typed only as MessageNano, so
     * callers must know which concrete VCProto type belongs to which name. Matching is exact and
     * case-sensitive on the whole string; for example "anchor_list_home_v2" builds an
     * AnchorListHotRequest, while "anchor_list_hot" matches no case and ends at the exception
     * below.
     */
    @Override
    public MessageNano buildRequest(final String url, final RequestParams requestParam) {
        // A null url makes the string switch throw NullPointerException before any case is tested.
        switch (url) {

            case "login":
                return buildLoginRequest(requestParam);

            case "account_info":
                return buildAccountServiceRequest(requestParam);
            case "main_info":
                return buildMainInfoRequest();

            case "iab_verify":
                return buildIabVerifyRequest(requestParam);

            case "translate":
                return buildTranslateRequest(requestParam);

            case "rank":
                return buildRankRequest(requestParam);

            case "unit_price":
                return buildUnitPriceRequest(requestParam);

            case "signout":
                return buildLogoutRequest();

            case "update_version":
                return buildSelfUpdateRequest();

            case "reward":
                return buildRewardRequest(requestParam);

            case "vpb_deal":
                return buildVpbDealRequest(requestParam);

            case "confirm_work":
                return buildConfirmWorkRequest(requestParam);

            // The order-creation names lead to a different message type per payment channel.
            // "payment_channels" and "new_ayment_channels" differ only in the newFortumo flag that
            // the latter's builder sets.
            case "gpay_create_order":
                return buildGPayCreateOrderRequest(requestParam);
            case "fpay_web_create_order":
                return buildFPayWebOrder(requestParam);
            case "paytm_create_order":
                return buildPayTMOrderRequest(requestParam);
            case "payment_channels":
                return buildPaymentChannelsRequest(requestParam);
            case "new_ayment_channels":
                return buildNewPaymentChannelsRequest(requestParam);
            case "codapay_create_orders":
                return buildCodaPayOrderRequest(requestParam);

            case "deduction_invite":
                return buildDeductionRequest(requestParam);

            case "unlock_private":
                return buildUnlockMessageRequest(requestParam);

            case "check_work_info":
                return buildWorkInfoRequest(requestParam);

            case "reward_sms_user":
                return buildRewardSMSUserRequest(requestParam);
            case "reward_sms_anchor":
                return buildRewardSMSAnchorRequest(requestParam);
            case "reward_sms_status":
                return buildRewardSMSStatusRequest(requestParam);

            case "record_profile_update":
                return buildRecordProfileUpdateRequest(requestParam);

            case "fpay-confirm":
                return buildFortumoConfirmation(requestParam);

            case "paytm_confirm":
                return buildPayTMVerifyRequest(requestParam);

            case "ranking_activity":
                return buildActivityRequest();

            case "draw_activity":
                return buildDrawActivity();

            case "get_recharge_prizes":
                return buildRechargePrize();

            case "get_draw_prize":
                return buildPrize(requestParam);

            case "phone_binding":
                return buildPhoneBindingRequest(requestParam);

            case "get_vcard":
                return buildVCardRequest();

            case "update_vcard":
                return buildUpdateVCardRequest(requestParam);

            case "get_game_token":
                return buildGameTokenRequest(requestParam);
            case "get_migrate_code":
                return buildMigrateCodeRequest(requestParam);

            case "version_migrate":
                return buildMigrateRequest(requestParam);

            case "usr_pwd_login":
                return buildUserPwdLoginRequest(requestParam);

            // The three anchor-list names and "match_anchor_list_hot" share the same paging keys
            // and the same conditional copy of pageKey and pageIndex.
            case "anchor_list_home_v2":
                return buildAnchorListHotRequest(requestParam);

            case "anchor_list_new":
                return buildAnchorListNewRequest(requestParam);

            case "anchor_list_star":
                return buildAnchorListStarRequest(requestParam);

            case "user_auto_greet":
                return buildUserAutoGreetRequest(requestParam);

            case "match_anchor_list_hot":
                return buildAnchorMatchRequest(requestParam);

            case "complain":
                return buildComplainRequest(requestParam);

            case "maintenance_status":
                return buildMaintenanceStatusRequest(requestParam);

        }
        // Reached for any name not listed above. The message includes the url, so an endpoint that
        // has no builder is easy to identify from the stack trace.
        throw new RuntimeException(String.format("please build request body for %s in DefaultRequestBuilder.class", url));

    }

    /**
     * Reads five raw values from the bag with no fallbacks, after filling the three context
     * blocks.
     */
    private VCProto.PayTMOrderRequest buildPayTMOrderRequest(RequestParams requestParam) {
        VCProto.PayTMOrderRequest request = new VCProto.PayTMOrderRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        request.userInfo = buildUserInfo();
        request.sku = (String) RequestParams.get(requestParam, "sku");
        request.mobileNo = (String) RequestParams.get(requestParam, "mobileNo");
        request.custId = (String) RequestParams.get(requestParam, "custId");
        request.email = (String) RequestParams.get(requestParam, "email");
        // flag is cast to Integer, so the bag must hold an Integer under "flag". A Long or String
        // stored there throws ClassCastException.
        request.flag = (Integer) RequestParams.get(requestParam, "flag");
        return request;
    }

    /**
     * 查询充值价格表
     */
    private VCProto.UnitPriceRequest buildUnitPriceRequest(RequestParams requestParam) {
        // The message carries only the device, client and user blocks; no keys are copied from the
        // params.
        VCProto.UnitPriceRequest request = new VCProto.UnitPriceRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();

        return request;
    }

    /**
     * 获取排行榜
     */
    private VCProto.RankRequest buildRankRequest(RequestParams requestParam) {
        VCProto.RankRequest request = new VCProto.RankRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();

        // Absent keys fall back to rankType -1 and index 0. For example, params holding only
        // rankType 2 give rankType 2 with index 0.
        request.rankType = RequestParams.get(requestParam, "rankType", -1);
        request.index = RequestParams.get(requestParam, "index", 0);

        return request;
    }

    /**
     * 奖励
     */
    private VCProto.RewardRequest buildRewardRequest(RequestParams requestParam) {
        VCProto.RewardRequest request = new VCProto.RewardRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();

        // Without "rewardType" in the params the request asks for reward type 1.
        request.rewardType = RequestParams.get(requestParam, "rewardType", 1);

        return request;
    }


    /**
     * 翻译
     */
    private VCProto.TranslateRequest buildTranslateRequest(RequestParams requestParam) {
        VCProto.TranslateRequest request = new VCProto.TranslateRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();

        // The device locale is read before the lookup because Java evaluates the fallback argument
        // eagerly, so it is computed on every call even when targetLang is supplied. On a device
        // set to French, for example, the fallback is "fr".
        Configuration configuration = MiApp.getInstance().getResources().getConfiguration();
        String deviceLanguage = configuration.locale.getLanguage();
        request.targetLang = RequestParams.get(requestParam, "targetLang", deviceLanguage);
        // Missing text falls back to an empty string rather than null.
        request.sourceText = RequestParams.get(requestParam, "sourceText", "");

        return request;
    }

    /**
     * 服务器验证 iab 请求
     */
    private VCProto.IABVerifyRequest buildIabVerifyRequest(RequestParams requestParam) {
        VCProto.IABVerifyRequest request = new VCProto.IABVerifyRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        // All three purchase fields fall back to empty strings, so a caller that omits
        // purchaseToken still gets a well-formed message carrying an empty token.
        request.sku = RequestParams.get(requestParam, "sku", "");
        request.type = RequestParams.get(requestParam, "type", "");
        request.purchaseToken = RequestParams.get(requestParam, "purchaseToken", "");
        // The action defaults to AppConstants.codeThree when the caller supplies none.
        request.action = RequestParams.get(requestParam, "action", AppConstants.codeThree);

        return request;
    }

    /**
     * 获取某人详细资料
     */
    private VCProto.AccountServiceRequest buildAccountServiceRequest(RequestParams requestParam) {
        VCProto.AccountServiceRequest request = new VCProto.AccountServiceRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        // action defaults to AppConstants.levelTwo. targetJid falls back to a new empty String
        // array, so the message carries zero target ids instead of null when none are given.
        request.action = RequestParams.get(requestParam, "action", AppConstants.levelTwo);
        request.targetJid = RequestParams.get(requestParam, "targetJid", new String[0]);

        return request;
    }

    /**
     * 构建登录消息请求
     */
    private VCProto.LoginRequest buildLoginRequest(RequestParams requestParam) {
        // Unlike most builders here, no userInfo block is set; the caller's identity travels in
        // openId, token and jid instead.
        VCProto.LoginRequest request = new VCProto.LoginRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.openId = RequestParams.get(requestParam, "openId", "");
        // The params keys differ from the field names: "loginToken" fills token and "loginChannel"
        // fills channel, with channel defaulting to 0.
        request.token = RequestParams.get(requestParam, "loginToken", "");
        request.channel = RequestParams.get(requestParam, "loginChannel", 0);
        request.jid = RequestParams.get(requestParam, "jid", "");
        return request;
    }

    /**
     * 构建获取主页信息请求
     */
    protected VCProto.MainInfoRequest buildMainInfoRequest() {
        VCProto.MainInfoRequest request = new VCProto.MainInfoRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();

        return request;
    }

    /**
     * 构建自更新消息请求
     */
    protected VCProto.UpdateRequest buildSelfUpdateRequest() {
        VCProto.UpdateRequest request = new VCProto.UpdateRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        return request;
    }

    /**
     * 构建退出登录的消息请求
     */
    protected VCProto.LogoutRequest buildLogoutRequest() {
        VCProto.LogoutRequest request = new VCProto.LogoutRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        // The push token is read from ConfigPreferences under "fcm_push_token" at build time, so
        // the value sent is whatever is stored at that moment, not one passed by the caller.
        request.fcmToken = ConfigPreferences.getInstance().getStringDefault("fcm_push_token");
        return request;
    }

    /**
     * VPB成交请求
     */
    private VCProto.VPBDealRequest buildVpbDealRequest(RequestParams requestParam) {
        VCProto.VPBDealRequest request = new VCProto.VPBDealRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        // Fallbacks are an empty id and targetJid, action 0, and a dealCounts of 1, so omitting
        // the count sends a single deal.
        request.id = RequestParams.get(requestParam, "id", "");
        request.action = RequestParams.get(requestParam, "action", 0);
        request.targetJid = RequestParams.get(requestParam, "targetJid", "");
        request.dealCounts = RequestParams.get(requestParam, "dealCounts", 1);
        return request;
    }

    /**
     * 确认服务
     */
    private VCProto.ConfirmWorkRequest buildConfirmWorkRequest(RequestParams requestParam) {
        VCProto.ConfirmWorkRequest request = new VCProto.ConfirmWorkRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();

        return request;
    }

    /**
     * create gpay order
     */
    private VCProto.GpayCreateOrderRequest buildGPayCreateOrderRequest(RequestParams requestParam) {
        VCProto.GpayCreateOrderRequest request = new VCProto.GpayCreateOrderRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();

        // Keys are renamed on the way in: "sku" fills productId and "payment" fills
        // selectedPayment. Every string here falls back to an empty string.
        request.productId = RequestParams.get(requestParam, "sku", "");
        request.type = RequestParams.get(requestParam, "type", "");
        request.currency = RequestParams.get(requestParam, "currency", "");
        request.selectedPayment = RequestParams.get(requestParam, "payment", "");
        request.price = RequestParams.get(requestParam, "price", "");
        // isVerify has no fallback and is cast directly, so the params must contain an Integer
        // under "isVerify"; any other type throws ClassCastException.
        request.isVerify = (Integer) RequestParams.get(requestParam, "isVerify");

        return request;
    }

    /**
     * @see #buildNewPaymentChannelsRequest(RequestParams)
     */
    private VCProto.PaymentChannelsRequest buildPaymentChannelsRequest(RequestParams requestParam) {
        // sim_info falls back to an empty SimInfo array, and the "currency" key fills gpCurrency.
        // The key handling is identical to buildNewPaymentChannelsRequest.
        VCProto.PaymentChannelsRequest request = new VCProto.PaymentChannelsRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        request.simInfo = RequestParams.get(requestParam, "sim_info", new VCProto.SimInfo[0]);
        request.gpCurrency = RequestParams.get(requestParam, "currency", "");
        return request;
    }

    /**
     * Fills the same fields as buildPaymentChannelsRequest, then adds newFortumo. It is protected,
     * so a subclass can override it.
     */
    protected VCProto.NewPaymentChannelsRequest buildNewPaymentChannelsRequest(RequestParams requestParam) {
        VCProto.NewPaymentChannelsRequest request = new VCProto.NewPaymentChannelsRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        request.simInfo = RequestParams.get(requestParam, "sim_info", new VCProto.SimInfo[0]);
        request.gpCurrency = RequestParams.get(requestParam, "currency", "");
        // The flag is fixed at 1 whatever the params hold. It is the only field that tells this
        // request apart from the "payment_channels" one.
        request.newFortumo = 1;
        return request;
    }

    /**
     * 解锁消息
     */
    private VCProto.UnlockPrivateRequest buildUnlockMessageRequest(RequestParams requestParam) {
        VCProto.UnlockPrivateRequest request = new VCProto.UnlockPrivateRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        // price defaults to 0 and the other four fields default to empty strings. Note that
        // "message_id" fills msgId and "url" fills resourceUrl.
        request.price = RequestParams.get(requestParam, "price", 0);
        request.msgId = RequestParams.get(requestParam, "message_id", "");
        request.targetJid = RequestParams.get(requestParam, "targetJid", "");
        request.resourceUrl = RequestParams.get(requestParam, "url", "");
        request.category = RequestParams.get(requestParam, "category", "");
        return request;
    }

    /**
     * 检查工单状态
     */
    private VCProto.CheckWorkInfoRequest buildWorkInfoRequest(RequestParams requestParam) {
        VCProto.CheckWorkInfoRequest request = new VCProto.CheckWorkInfoRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        // targetJid falls back to an empty string when absent.
        request.targetJid = RequestParams.get(requestParam, "targetJid", "");

        return request;
    }

    private VCProto.RecordProfileUpdateRequest buildRecordProfileUpdateRequest(RequestParams requestParam) {
        VCProto.RecordProfileUpdateRequest request = new VCProto.RecordProfileUpdateRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        // Unlike the other lookups, the fallback passed here is null rather than an empty value.
        request.infoType = RequestParams.get(requestParam, "infoType", null);

        return request;
    }

    /**
     * 扣费
     */
    private VCProto.DeductionRequest buildDeductionRequest(RequestParams requestParam) {
        VCProto.DeductionRequest request = new VCProto.DeductionRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        // targetJid falls back to an empty string, so a missing target still yields a complete
        // message.
        request.targetJid = RequestParams.get(requestParam, "targetJid", "");

        return request;
    }

    /**
     * 确认订单
     */
    private VCProto.FortumoConfirmRequest buildFortumoConfirmation(RequestParams requestParam) {
        VCProto.FortumoConfirmRequest request = new VCProto.FortumoConfirmRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        // Each of the five fields falls back to an empty string when its key is absent.
        request.paymentCode = RequestParams.get(requestParam, "paymentCode", "");
        request.messageId = RequestParams.get(requestParam, "messageId", "");
        request.serviceId = RequestParams.get(requestParam, "serviceId ", "");
        request.sku = RequestParams.get(requestParam, "sku", "");
        request.userId = RequestParams.get(requestParam, "userId", "");

        return request;
    }

    private VCProto.CPayCreateOrderRequest buildCodaPayOrderRequest(RequestParams requestParam) {
        VCProto.CPayCreateOrderRequest request = new VCProto.CPayCreateOrderRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        // AppUtils.detectCountry() runs on every call, even when "country_code" is supplied,
        // because the fallback argument is evaluated before get is invoked. Further down, the
        // "product_id" key fills productId.
        request.country = RequestParams.get(requestParam, "country_code", AppUtils.detectCountry());
        request.currency = RequestParams.get(requestParam, "currency", "");
        request.price = RequestParams.get(requestParam, "price", "");
        request.productId = RequestParams.get(requestParam, "product_id", "");
        request.type = RequestParams.get(requestParam, "type", "");

        return request;
    }

    private VCProto.RewardSMSUserRequest buildRewardSMSUserRequest(RequestParams requestParam) {
        VCProto.RewardSMSUserRequest request = new VCProto.RewardSMSUserRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        // msgType defaults to 0, while anchorJid and msgId default to empty strings.
        request.anchorJid = RequestParams.get(requestParam, "anchorJid", "");
        request.msgType = RequestParams.get(requestParam, "msgType", 0);
        request.msgId = RequestParams.get(requestParam, "msgId", "");

        return request;
    }

    private VCProto.RewardSMSAnchorRequest buildRewardSMSAnchorRequest(RequestParams requestParam) {
        VCProto.RewardSMSAnchorRequest request = new VCProto.RewardSMSAnchorRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        // Only the counterpart's id is copied, falling back to an empty string.
        request.userJid = RequestParams.get(requestParam, "userJid", "");

        return request;
    }

    private VCProto.RewardSMSStatusRequest buildRewardSMSStatusRequest(RequestParams requestParam) {
        VCProto.RewardSMSStatusRequest request = new VCProto.RewardSMSStatusRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        // userJids falls back to an empty String array, so a status query given no ids sends an
        // empty list.
        request.userJids = RequestParams.get(requestParam, "userJids", new String[0]);

        return request;
    }

    private VCProto.VCardRequest buildVCardRequest() {
        VCProto.VCardRequest request = new VCProto.VCardRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        return request;
    }

    private VCProto.UpdateVCardRequest buildUpdateVCardRequest(RequestParams requestParam) {
        VCProto.UpdateVCardRequest request = new VCProto.UpdateVCardRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        // The vcard is taken as it stands from the params under "vcard" and must be a
        // VCProto.VCard; anything else makes the cast throw ClassCastException.
        request.vCard = (VCProto.VCard) RequestParams.get(requestParam,"vcard");
        return request;
    }

    private VCProto.GameTokenRequest buildGameTokenRequest(RequestParams requestParam) {
        VCProto.GameTokenRequest request = new VCProto.GameTokenRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        return request;
    }

    private VCProto.GetMigrateCodeRequest buildMigrateCodeRequest(RequestParams requestParam) {
        VCProto.GetMigrateCodeRequest request = new VCProto.GetMigrateCodeRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        return request;
    }

    /**
     * Like login, this message gets no userInfo block. It reuses the login keys "openId",
     * "loginToken" and "loginChannel" alongside "migrate_code".
     */
    private VCProto.MigrateRequest buildMigrateRequest(RequestParams requestParam){
        VCProto.MigrateRequest request = new VCProto.MigrateRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.migrateCode = (String) RequestParams.get(requestParam,"migrate_code");
        request.openId = (String) RequestParams.get(requestParam,"openId");
        request.token = (String) RequestParams.get(requestParam,"loginToken");
        // loginChannel has no fallback and is cast to Integer, so the bag must hold an Integer
        // under that key.
        request.channel = (Integer) RequestParams.get(requestParam,"loginChannel");
        return request;
    }

    private VCProto.AnchorListNewRequest buildAnchorListNewRequest(RequestParams requestParam){
        VCProto.AnchorListNewRequest request = new VCProto.AnchorListNewRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        request.language = (String) RequestParams.get(requestParam,"language");
        // pageKey and pageIndex are copied only when pageKey is non-empty; for a first page with
        // no key, both stay at the message's own defaults. The instance call requestParam.get
        // dereferences requestParam, so this builder needs a non-null params object.
        if(!TextUtils.isEmpty((String) requestParam.get("pageKey"))) {
            request.pageKey = (String) RequestParams.get(requestParam, "pageKey");
            request.pageIndex = (Integer) RequestParams.get(requestParam, "pageIndex");
        }
        // pageSize is copied whatever the pageKey check decided, and must be stored as an Integer.
        request.pageSize = (Integer) RequestParams.get(requestParam,"pageSize");
        return request;
    }

    /**
     * Reached through the "anchor_list_home_v2" name.
     */
    private VCProto.AnchorListHotRequest buildAnchorListHotRequest(RequestParams requestParam){
        VCProto.AnchorListHotRequest request = new VCProto.AnchorListHotRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        request.language = (String) RequestParams.get(requestParam,"language");
        // The same conditional paging copy as the new-anchor list: with an empty or absent
        // pageKey, only language and pageSize are set.
        if(!TextUtils.isEmpty((String) requestParam.get("pageKey"))) {
            request.pageKey = (String) RequestParams.get(requestParam, "pageKey");
            request.pageIndex = (Integer) RequestParams.get(requestParam, "pageIndex");
        }
        request.pageSize = (Integer) RequestParams.get(requestParam,"pageSize");
        return request;
    }

    private VCProto.AnchorListStarRequest buildAnchorListStarRequest(RequestParams requestParam){
        VCProto.AnchorListStarRequest request = new VCProto.AnchorListStarRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        request.language = (String) RequestParams.get(requestParam,"language");
        // Paging follows the same rule; a non-null requestParam is required because of the direct
        // instance call.
        if(!TextUtils.isEmpty((String) requestParam.get("pageKey"))) {
            request.pageKey = (String) RequestParams.get(requestParam, "pageKey");
            request.pageIndex = (Integer) RequestParams.get(requestParam, "pageIndex");
        }
        request.pageSize = (Integer) RequestParams.get(requestParam,"pageSize");
        return request;
    }

    private VCProto.UserAutoGreetRequest buildUserAutoGreetRequest(RequestParams requestParam){
        VCProto.UserAutoGreetRequest request = new VCProto.UserAutoGreetRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        // Only the language is copied from the params; the rest are context blocks.
        request.language = (String) RequestParams.get(requestParam,"language");


        return request;
    }

    /**
     * Sends a user id and password with no userInfo block. "userId" fills uid and "password" fills
     * passwd, both cast to String with no fallback.
     */
    private VCProto.UserPwdLoginRequest buildUserPwdLoginRequest(RequestParams requestParam){
        VCProto.UserPwdLoginRequest request = new VCProto.UserPwdLoginRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.uid = (String) RequestParams.get(requestParam,"userId");
        request.passwd = (String) RequestParams.get(requestParam,"password");
        return request;
    }

    private VCProto.AnchorListMatchRequest buildAnchorMatchRequest(RequestParams requestParam){
        VCProto.AnchorListMatchRequest request = new VCProto.AnchorListMatchRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        request.language = (String) RequestParams.get(requestParam,"language");
        // Paging is copied under the same non-empty pageKey condition as the anchor-list builders.
        if(!TextUtils.isEmpty((String) requestParam.get("pageKey"))) {
            request.pageKey = (String) RequestParams.get(requestParam, "pageKey");
            request.pageIndex = (Integer) RequestParams.get(requestParam, "pageIndex");
        }
        request.pageSize = (Integer) RequestParams.get(requestParam,"pageSize");
        return request;
    }

    private VCProto.PayTMVerifyRequest buildPayTMVerifyRequest(RequestParams requestParams){
        VCProto.PayTMVerifyRequest request = new VCProto.PayTMVerifyRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        request.userInfo = buildUserInfo();
        // Both values are cast to String without a fallback.
        request.orderId = (String) RequestParams.get(requestParams,"orderId");
        request.status = (String) RequestParams.get(requestParams,"status");
        return request;
    }

    /**
     * This builder, the draw-activity builder and the recharge-prize builder below carry only the
     * three context blocks.
     */
    private VCProto.ActivityRequest buildActivityRequest(){
        VCProto.ActivityRequest request = new VCProto.ActivityRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        request.userInfo = buildUserInfo();
        return request;
    }

    private VCProto.DrawActivityRequest buildDrawActivity(){
        VCProto.DrawActivityRequest request = new VCProto.DrawActivityRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        request.userInfo = buildUserInfo();
        return request;
    }

    private VCProto.RechargePrizeRequest buildRechargePrize(){
        VCProto.RechargePrizeRequest request = new VCProto.RechargePrizeRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        request.userInfo = buildUserInfo();
        return request;
    }

    private VCProto.DrawPrizeRequest buildPrize(RequestParams requestParams){
        VCProto.DrawPrizeRequest request = new VCProto.DrawPrizeRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        request.userInfo = buildUserInfo();
        // type must be present as an Integer because it is cast with no fallback.
        request.type = (Integer) RequestParams.get(requestParams,"type");
        return request;
    }

    private VCProto.PhoneBindingRequest buildPhoneBindingRequest(RequestParams requestParams){
        VCProto.PhoneBindingRequest request = new VCProto.PhoneBindingRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        request.userInfo = buildUserInfo();
        // openId, phone and token are all cast directly to String with no fallback.
        request.openId = (String) RequestParams.get(requestParams, "openId");
        request.phone = (String) RequestParams.get(requestParams, "phone");
        request.token = (String) RequestParams.get(requestParams, "token");
        return request;
    }


    private VCProto.FPayWebCreateOrderRequest buildFPayWebOrder(RequestParams params) {
        VCProto.FPayWebCreateOrderRequest request = new VCProto.FPayWebCreateOrderRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        request.userInfo = buildUserInfo();
        request.currency = (String) RequestParams.get(params, "currency");
        request.type = (String) RequestParams.get(params, "type");
        request.productId = (String) RequestParams.get(params, "product_id");
        // Only sim_info has a fallback, an empty SimInfo array; the other three values are plain
        // String casts, and "product_id" fills productId.
        request.simInfo = RequestParams.get(params, "sim_info", new VCProto.SimInfo[0]);
        return request;
    }

    private VCProto.ComplainRequest buildComplainRequest(RequestParams params){
        VCProto.ComplainRequest request = new VCProto.ComplainRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        request.userInfo = buildUserInfo();
        request.targetJid = (String) RequestParams.get(params, "targetJid");
        request.type = (Integer) RequestParams.get(params, "type");
        request.tagId = (String) RequestParams.get(params, "tagId");
        request.content = (String) RequestParams.get(params, "content");
        request.sid = (String) RequestParams.get(params, "sid");
        // "duration" fills cVideoDuration. type and duration are cast to Integer, while the other
        // four values are String casts.
        request.cVideoDuration = (Integer) RequestParams.get(params,"duration");
        return request;
    }

    /**
     * Like login, this sets no userInfo block, only client and device info.
     */
    private VCProto.MaintananceStatusRequest buildMaintenanceStatusRequest(RequestParams params) {
        VCProto.MaintananceStatusRequest request = new VCProto.MaintananceStatusRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        return request;
    }
}
