// Stand-in for the app's API server (https://navi.api.example/), which can't be had: a small HTTP
// server on this machine. It answers the control center ("navi", signed with the key whose
// certificate is src/main/assets/cert.x509.pem) and each API path /api/<name>, decoding every request
// with the project's own ControlCenter and VCProto classes and building its answer from what was asked
// and what earlier requests stored (users that logged in, their sessions and profile cards).
// Start: java -cp <classes:libraries> com.galtavik.happy.module.api.standin.ApiStandInServer [port]
// then run the app with -Dapi.base.url=<the printed URL>.
package com.galtavik.happy.module.api.standin;

import com.galtavik.happy.module.api.protocol.nano.ControlCenter;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.google.protobuf.nano.MessageNano;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class ApiStandInServer {

    /** The stand-in's signing key; its certificate ships as the app's assets/cert.x509.pem. */
    private static final String SIGNING_KEY = "MIIEvgIBADANBgkqhkiG9w0BAQEFAASCBKgwggSkAgEAAoIBAQDMkmcgZ9qy4nGplfho7OK3Aj4oceFBDe7i9YZuAoRCI8H9tuNrBk1m2TkO15ttQu9RLGl+8653dWp5Iq632skWgp0VywQ31JKMYlVZ4o/6EsMQ0g9FUnWIxXg1MWeNq0z7gugS3f9acPFd7GSZw6QT2w4ya/myGqSt6SThVaj5U26UWBhHXKcg+1X7YepfEjHM13Cnoq+u82wajXCcBQsb2b3d/kl1RMBj4g29ypY0qY2yU/VpFfCuR+KJT9XYeVER2cWTLDrCxpwPFM7xhLK5Qu4ULJ3TcxjiWr7dRcYe1v05kwjInVwXTIVj5AyMvlZt/k5MgZmhNMGEctToNqWLAgMBAAECggEAWZNHjcR72jVWMLwmzAbh1OGqBvqqd9pafk2lAdmfQPi4Ulh5Jx1Y2g6Gse2NtJ+I++G3Bew8ujkTGJyrpXyq7WzezLKbE7lEPC04k0Wl5om9mUlpf2C2b1+MHbqWzc0yxbSR2uUTEW5/+bDvcfbdCwaxpjlqWebZsf7y86oW9aieysPcpX22MEol6pzH3ZD0TwSDEhzwNniMn0VAEBY+BZR9uWmf+ZanfYAAmcyA06LQKl+Yy2r8Fy6/nQHUAA/6ArEQWihy1xWv5yiCd5wIvlwc3tQd+kA1XzwR8vyoG8NUjrZIT4mJEZlRR30xelA3um3kdJOqmOQ8bTk/hQ+NtQKBgQDlrJuQAutlRx7rrA4pdRKfRjpBfe6NvoS43zGNo/8ahCeD5US6TSB2SCEfaN9fxHoce0niJSMo9q+RxgZJNDj4dEE1L7qSYiQKbRZBJ4NkSeJLz5dCItWMKOXqWyocpYC/RsTnMLWtJbYY/z2Z06O1eyhKvLPBzbWmSARJCWM2PQKBgQDkBTW7q9HTLFq+NGEymFZrPiDhAoOKrkyRV8FlJQ/2JuLfxvXux07kCbqa6egZHkfldlOhpelIod6UJRskfZIA30MsHE0aqdg0yPGpdxtv6XCL+ZgTidfkQLmodeYXQqXGGqN/cFwdO3DQU82f8XuQOHHwkuKa4vr1IW5WybtPZwKBgDpbXTt+Qml9ZLHlCcQm5xBpO6wgX1jMq9R9gY3Hua33HkM5IflkV3c2ZJQihX9D4PMTsHYxkXl7FKkpc7dt+XvHrjnhYrqHDTlI9nqfm5cD3uf8WyaGy1PNoH2npE+bDdeMF8PWcJMKHfbEA9buG46lOFulDteTeTBC5DPamsbRAoGBAIXBuJ96Tv99SU3CFDJFwovuSgM0Ik27qRapT70xXIeckAGNCL8lE1YZjulIxOnXJX2pR63PUWVV7ucgTSe+sWLplNHPWDuH3lg4d+pdAC9J1MeHhnoPpiEzBrWXU33Zjr0C613aX26Wa7sJLdnhIgab1dq1j1AkTep1zfADLmmJAoGBANCiZhBwzIea0SNjKJ9eiD+xzcRP/rNFAtIS8jDRvWwws2WTVvLs/zY13F8CuWuSlWzMvof+sxNoWXI21cRJlzArQwyYZr1FEEK7L3Mrx9lahi9cKYo7dxF6vMCzP2UPgU0epZK8yK8vnYAVNd+etX7Ukpv7m17FX+yFjhpb01I3";

    /** API name -> {request class, response class}, the pairs that DefaultRequestBuilder and VSApi use. */
    private static final Map<String, Class<?>[]> APIS = new LinkedHashMap<>();

    static {
        api("login", VCProto.LoginRequest.class, VCProto.LoginResponse.class);
        api("usr_pwd_login", VCProto.UserPwdLoginRequest.class, VCProto.UserPwdLoginResponse.class);
        api("version_migrate", VCProto.MigrateRequest.class, VCProto.MigrateResponse.class);
        api("get_migrate_code", VCProto.GetMigrateCodeRequest.class, VCProto.GetMigrateCodeResponse.class);
        api("signout", VCProto.LogoutRequest.class, VCProto.LogoutResponse.class);
        api("main_info", VCProto.MainInfoRequest.class, VCProto.MainInfoResponse.class);
        api("account_info", VCProto.AccountServiceRequest.class, VCProto.AccountServiceResponse.class);
        api("get_vcard", VCProto.VCardRequest.class, VCProto.VCardResponse.class);
        api("update_vcard", VCProto.UpdateVCardRequest.class, VCProto.UpdateVCardResponse.class);
        api("anchor_list_home_v2", VCProto.AnchorListHotRequest.class, VCProto.AnchorListHotResponse.class);
        api("anchor_list_star", VCProto.AnchorListStarRequest.class, VCProto.AnchorListStarResponse.class);
        api("match_anchor_list_hot", VCProto.AnchorListMatchRequest.class, VCProto.AnchorListMatchResponse.class);
        api("anchor_list_new", VCProto.AnchorListNewRequest.class, VCProto.AnchorListNewResponse.class);
        api("user_auto_greet", VCProto.UserAutoGreetRequest.class, VCProto.UserAutoGreetResponse.class);
        api("maintenance_status", VCProto.MaintananceStatusRequest.class, VCProto.MaintananceStatusResponse.class);
        api("update_version", VCProto.UpdateRequest.class, VCProto.UpdateResponse.class);
        api("translate", VCProto.TranslateRequest.class, VCProto.TranslateResponse.class);
        api("rank", VCProto.RankRequest.class, VCProto.RankResponse.class);
        api("reward", VCProto.RewardRequest.class, VCProto.RewardResponse.class);
        api("unit_price", VCProto.UnitPriceRequest.class, VCProto.UnitPriceResponse.class);
        api("vpb_deal", VCProto.VPBDealRequest.class, VCProto.VPBDealResponse.class);
        api("confirm_work", VCProto.ConfirmWorkRequest.class, VCProto.ConfirmWorkResponse.class);
        api("check_work_info", VCProto.CheckWorkInfoRequest.class, VCProto.CheckWorkInfoResponse.class);
        api("record_profile_update", VCProto.RecordProfileUpdateRequest.class, VCProto.ConfirmWorkResponse.class);
        api("deduction_invite", VCProto.DeductionRequest.class, VCProto.DeductionResponse.class);
        api("unlock_private", VCProto.UnlockPrivateRequest.class, VCProto.UnlockPrivateResponse.class);
        api("complain", VCProto.ComplainRequest.class, VCProto.ComplainResponse.class);
        api("reward_sms_user", VCProto.RewardSMSUserRequest.class, VCProto.RewardSMSUserResponse.class);
        api("reward_sms_anchor", VCProto.RewardSMSAnchorRequest.class, VCProto.RewardSMSAnchorResponse.class);
        api("reward_sms_status", VCProto.RewardSMSStatusRequest.class, VCProto.RewardSMSStatusResponse.class);
        api("ranking_activity", VCProto.ActivityRequest.class, VCProto.ActivityResponse.class);
        api("draw_activity", VCProto.DrawActivityRequest.class, VCProto.DrawActivityResponse.class);
        api("get_recharge_prizes", VCProto.RechargePrizeRequest.class, VCProto.RechargePrizeResponse.class);
        api("get_draw_prize", VCProto.DrawPrizeRequest.class, VCProto.DrawPrizeResponse.class);
        api("phone_binding", VCProto.PhoneBindingRequest.class, VCProto.PhoneBindingResponse.class);
        api("get_game_token", VCProto.GameTokenRequest.class, VCProto.GameTokenResponse.class);
        api("payment_channels", VCProto.PaymentChannelsRequest.class, VCProto.PaymentChannelsResponse.class);
        api("new_ayment_channels", VCProto.NewPaymentChannelsRequest.class, VCProto.NewPaymentChannelsResponse.class);
        api("gpay_create_order", VCProto.GpayCreateOrderRequest.class, VCProto.GpayCreateOrderResponse.class);
        api("fpay_web_create_order", VCProto.FPayWebCreateOrderRequest.class, VCProto.FPayWebCreateOrderResponse.class);
        api("paytm_create_order", VCProto.PayTMOrderRequest.class, VCProto.PayTMOrderResponse.class);
        api("codapay_create_orders", VCProto.CPayCreateOrderRequest.class, VCProto.CPayCreateOrderResponse.class);
        // purchase checks: the stand-in answers unpaid (status 0), see answer()
        api("iab_verify", VCProto.IABVerifyRequest.class, VCProto.IABVerifyResponse.class);
        api("paytm_confirm", VCProto.PayTMVerifyRequest.class, VCProto.PayTMVerifyResponse.class);
        api("fpay-confirm", VCProto.FortumoConfirmRequest.class, VCProto.FortumoConfirmResponse.class);
    }

    private static void api(String name, Class<?> request, Class<?> response) {
        APIS.put(name, new Class<?>[]{request, response});
    }

    /** A user as stored by login: the user info handed out, the profile card and the balance. */
    static final class User {
        final VCProto.UserInfo info = new VCProto.UserInfo();
        String openId;
        int channel;
        VCProto.VCard vCard;
        long gemsBalance;
    }

    /** LoginParams' default channel, the device's guest login, and the role the app gives guests. */
    private static final int GUEST_CHANNEL = 4;
    private static final int GUEST_ROLE = 3;

    private static ApiStandInServer shared;

    private final HttpServer server;
    private final PrivateKey signingKey;
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> sessions = new LinkedHashMap<>();
    private final List<MessageNano> received = Collections.synchronizedList(new ArrayList<MessageNano>());

    public ApiStandInServer(int port) throws Exception {
        signingKey = KeyFactory.getInstance("RSA").generatePrivate(
                new PKCS8EncodedKeySpec(Base64.getDecoder().decode(SIGNING_KEY)));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** One server for the whole JVM, so that the app's clients, built once, keep their base URL. */
    public static synchronized ApiStandInServer shared() throws Exception {
        if (shared == null) shared = new ApiStandInServer(0);
        return shared;
    }

    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    /** The requests received so far, decoded, oldest first. */
    public List<MessageNano> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String path = exchange.getRequestURI().getPath();
        byte[] answer;
        try {
            if (path.equals("/navi")) {
                answer = MessageNano.toByteArray(navi(ControlCenter.GetApisRequest.parseFrom(body)));
            } else if (path.startsWith("/api/") && APIS.containsKey(path.substring(5))) {
                String name = path.substring(5);
                Class<?>[] types = APIS.get(name);
                MessageNano request = MessageNano.mergeFrom((MessageNano) types[0].getConstructor().newInstance(), body);
                received.add(request);
                MessageNano response = (MessageNano) types[1].getConstructor().newInstance();
                synchronized (this) {
                    answer(name, request, response, exchange);
                }
                answer = MessageNano.toByteArray(response);
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
        } catch (Exception e) {
            // a body that does not decode as the path's request message
            byte[] text = String.valueOf(e).getBytes("UTF-8");
            exchange.sendResponseHeaders(400, text.length);
            exchange.getResponseBody().write(text);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** Lists every API this server answers, under this server's address, signed as the app checks it. */
    private ControlCenter.GetApisResponse navi(ControlCenter.GetApisRequest request) throws Exception {
        received.add(request);
        ControlCenter.ApiGroup group = new ControlCenter.ApiGroup();
        List<ControlCenter.Api> apis = new ArrayList<>();
        for (String name : APIS.keySet()) {
            ControlCenter.Api api = new ControlCenter.Api();
            api.name = name;
            api.url = baseUrl() + "api/" + name;
            apis.add(api);
        }
        group.apis = apis.toArray(new ControlCenter.Api[0]);
        ControlCenter.ApiGroupList list = new ControlCenter.ApiGroupList();
        list.groups = new ControlCenter.ApiGroup[]{group};
        ControlCenter.GetApisResponse response = new ControlCenter.GetApisResponse();
        response.apiGroupListBytes = MessageNano.toByteArray(list);
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initSign(signingKey);
        signature.update(response.apiGroupListBytes);
        response.sign = signature.sign();
        response.status = 1;
        return response;
    }

    /** Fills the response from the request and the stored users; status 1 is success, 0 a refusal. */
    private void answer(String name, MessageNano request, MessageNano response, HttpExchange exchange) throws Exception {
        switch (name) {
            case "login": {
                VCProto.LoginRequest login = (VCProto.LoginRequest) request;
                VCProto.LoginResponse out = (VCProto.LoginResponse) response;
                // a guest (channel 4) is known by its device; any other channel needs its sign-in id and token
                boolean guest = login.channel == GUEST_CHANNEL;
                String openId = guest && login.deviceInfo != null ? login.deviceInfo.androidId : login.openId;
                if (!guest && (login.openId.isEmpty() || login.token.isEmpty())) {
                    out.status = 0;
                    return;
                }
                User user = openId.isEmpty() ? null : findUser(login.channel, openId);
                if (user == null) {
                    user = new User();
                    user.openId = openId;
                    user.channel = login.channel;
                    user.info.id = String.valueOf(10000 + users.size());
                    user.info.jid = login.jid.isEmpty() ? (guest ? "guest" : "user") + user.info.id : login.jid;
                    user.info.role = guest ? GUEST_ROLE : 0;
                    users.add(user);
                }
                sessions.values().remove(user);
                user.info.vcToken = UUID.randomUUID().toString();
                sessions.put(user.info.vcToken, user);
                out.userInfo = copy(user.info);
                out.status = 1;
                return;
            }
            case "usr_pwd_login": {
                VCProto.UserPwdLoginRequest login = (VCProto.UserPwdLoginRequest) request;
                VCProto.UserPwdLoginResponse out = (VCProto.UserPwdLoginResponse) response;
                for (User user : users) {
                    if (user.info.id.equals(login.uid) && !user.info.passwd.isEmpty() && user.info.passwd.equals(login.passwd)) {
                        out.userInfo = copy(user.info);
                        out.status = 1;
                        return;
                    }
                }
                out.status = 0;
                return;
            }
            case "maintenance_status":
            case "update_version":
            case "get_migrate_code":
            case "version_migrate":
                setStatus(response, 1);
                return;
            default:
                break;
        }
        // every other API is the signed-in user's: refused without a session
        User user = session(request);
        if (user == null) {
            setStatus(response, 0);
            return;
        }
        switch (name) {
            case "signout":
                sessions.remove(user.info.vcToken);
                break;
            case "main_info": {
                VCProto.MainInfoResponse out = (VCProto.MainInfoResponse) response;
                out.ttl = 120;
                out.serverTime = System.currentTimeMillis();
                out.clientIp = exchange.getRemoteAddress().getAddress().getHostAddress();
                out.accountInfo = accountInfo(user);
                break;
            }
            case "account_info": {
                VCProto.AccountServiceRequest in = (VCProto.AccountServiceRequest) request;
                VCProto.AccountServiceResponse out = (VCProto.AccountServiceResponse) response;
                List<VCProto.AccountInfo> infos = new ArrayList<>();
                List<VCProto.AccountDetails> details = new ArrayList<>();
                for (String jid : in.targetJid) {
                    User target = findUser(jid);
                    if (target != null) {
                        infos.add(accountInfo(target));
                        details.add(new VCProto.AccountDetails());
                    }
                }
                out.accountInfo = infos.toArray(new VCProto.AccountInfo[0]);
                out.accountDetails = details.toArray(new VCProto.AccountDetails[0]);
                break;
            }
            case "get_vcard":
                ((VCProto.VCardResponse) response).vCard = user.vCard;
                break;
            case "update_vcard":
                user.vCard = ((VCProto.UpdateVCardRequest) request).vCard;
                break;
            case "anchor_list_home_v2":
                ((VCProto.AnchorListHotResponse) response).anchorInfo = anchors(user);
                break;
            case "anchor_list_star":
                ((VCProto.AnchorListStarResponse) response).anchorInfo = anchors(user);
                break;
            case "match_anchor_list_hot":
                ((VCProto.AnchorListMatchResponse) response).anchorInfo = anchors(user);
                break;
            case "iab_verify":
            case "paytm_confirm":
            case "fpay-confirm":
                setStatus(response, 0);
                return;
            default:
                break;
        }
        setStatus(response, 1);
    }

    private User session(MessageNano request) throws Exception {
        Field field;
        try {
            field = request.getClass().getField("userInfo");
        } catch (NoSuchFieldException e) {
            return null;
        }
        VCProto.UserInfo info = (VCProto.UserInfo) field.get(request);
        return info == null ? null : sessions.get(info.vcToken);
    }

    private User findUser(int channel, String openId) {
        for (User user : users) {
            if (user.channel == channel && user.openId.equals(openId)) return user;
        }
        return null;
    }

    private User findUser(String jid) {
        for (User user : users) {
            if (user.info.jid.equals(jid)) return user;
        }
        return null;
    }

    /** Stored users that are anchors (jid "anchor..." as the app tells them), other than the asker. */
    private VCProto.AnchorInfo[] anchors(User asker) {
        List<VCProto.AnchorInfo> anchors = new ArrayList<>();
        for (User user : users) {
            if (user != asker && user.info.jid.startsWith("anchor")) {
                VCProto.AnchorInfo anchor = new VCProto.AnchorInfo();
                anchor.jid = user.info.jid;
                anchor.status = sessions.containsValue(user) ? 1 : 0;
                anchor.vcard = user.vCard;
                anchors.add(anchor);
            }
        }
        return anchors.toArray(new VCProto.AnchorInfo[0]);
    }

    private static VCProto.AccountInfo accountInfo(User user) {
        VCProto.AccountInfo info = new VCProto.AccountInfo();
        info.jid = user.info.jid;
        info.id = user.info.id;
        info.userAccount = new VCProto.UserAccount();
        info.userAccount.gemsBalance = user.gemsBalance;
        return info;
    }

    private static VCProto.UserInfo copy(VCProto.UserInfo info) throws Exception {
        return VCProto.UserInfo.parseFrom(MessageNano.toByteArray(info));
    }

    private static void setStatus(MessageNano response, int status) throws Exception {
        try {
            Field field = response.getClass().getField("status");
            if (field.getType() == int.class) field.setInt(response, status);
        } catch (NoSuchFieldException e) {
            // a response without a status
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        ApiStandInServer server = new ApiStandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("API stand-in at " + server.baseUrl() + " (run the app with -Dapi.base.url=" + server.baseUrl() + ")");
    }
}
