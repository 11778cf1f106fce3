// Stand-in for the app's API server (https://navi.api.example/), which can't be had: a small HTTP
// server on this machine. It answers the control center ("navi", signed with the key whose
// certificate is src/main/assets/cert.x509.pem) and each API path /api/<name>, decoding every request
// with the project's own ControlCenter and VCProto classes and building its answer from what was asked
// and what earlier requests stored (users that logged in, their sessions, profile cards, balances,
// gifts and deals, orders), never from fixed answers.
//
// Start, in a test (one server per JVM; the app's API clients are built once, so all tests share it):
//     ApiStandInServer server = ApiStandInServer.start();   // = shared() + System property api.base.url
//     ... run the app's job ...;  server.received()          // the decoded requests, oldest first
// Server-side configuration the server keeps none of (gift props, emoji packs, store SKUs, tab and
// domain settings) is what a test stores in server.catalog(); main_info hands it out and deals and
// purchase checks price from it. Likewise server.paymentChannels() (the third-party payment channels),
// drawActivity() and drawPrizes() (which SKUs earn a luck draw, and its prizes: each paid purchase of
// such a SKU earns the buyer one draw) and event() (the event ranking_activity hands out); the API list
// names setGameLobby(url) as game_lobby and gameServers() (game name -> URL) as game_apis, neither until stored; SMS rewards
// follow from the users' and anchors' messages and main info's rewardSMSInfo.
// server.putFile(name, bytes) stores a file (a prop's animation package...) that GET files/<name> downloads;
// server.downloads(name) counts those downloads; server.holdFile(name, latch), a test's own call, holds them until the latch opens.
// A purchase is paid only when the test itself says so: server.pay(token
// or order id); otherwise every purchase check answers unpaid. server.setPrices(anchorJid, ...) stores
// an anchor's call/message prices, server.setChatTimes(jid, ...) a user's minutes in calls. Users are made by login requests; a jid starting "anchor" is an anchor,
// one starting "random" a random-match user (role 101).
// The anchor lists keep to the language asked for, a user's language being its device's at sign-in.
// Each sign-in also gives the user's XMPP account its new vcToken as password (XmppAccounts, xmpp.host/port).
// The rank answers name users as their chat-server cards do, where the app edits the profile (XmppAccounts.cards).
// From the shell: java -cp <classes:libraries> com.galtavik.happy.module.api.standin.ApiStandInServer [port]
// then run the app with -Dapi.base.url=<the printed URL>.
package com.galtavik.happy.module.api.standin;

import com.galtavik.happy.module.api.protocol.nano.ControlCenter;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.google.gson.Gson;
import com.google.protobuf.nano.MessageNano;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.jivesoftware.smackx.vcardtemp.packet.VCard;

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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public final class ApiStandInServer {

    /** The system property the app's API clients take their base URL from (CCApi.BASE_URI_PROPERTY). */
    public static final String BASE_URL_PROPERTY = "api.base.url";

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
        // purchase checks: unpaid (status 0) unless the test itself paid the token or order, see pay()
        api("iab_verify", VCProto.IABVerifyRequest.class, VCProto.IABVerifyResponse.class);
        api("paytm_confirm", VCProto.PayTMVerifyRequest.class, VCProto.PayTMVerifyResponse.class);
        api("fpay-confirm", VCProto.FortumoConfirmRequest.class, VCProto.FortumoConfirmResponse.class);
    }

    private static void api(String name, Class<?> request, Class<?> response) {
        APIS.put(name, new Class<?>[]{request, response});
    }

    /** A user as stored by login: the user info handed out, the profile card, balance and records. */
    static final class User {
        final VCProto.UserInfo info = new VCProto.UserInfo();
        String openId;
        int channel;
        VCProto.VCard vCard;
        long gemsBalance;
        boolean vip;
        boolean paid;
        boolean workConfirmed;
        String migrateCode = "";
        String gameToken = "";
        int videoChatPrice, msgChatPrice, vipChatPrice, inviteVideoCounts;
        /** Minutes in calls today, this week, this month and in all, as a test stored them (setChatTimes). */
        int[] chatTimes = new int[4];
        final List<Integer> purchasedEmojis = new ArrayList<>();
        final Map<String, Integer> sentGifts = new LinkedHashMap<>();
        final Map<String, Integer> receivedGifts = new LinkedHashMap<>();
    }

    /** Gems that went from one user to another (to may be null) or, for a recharge, to a buyer. */
    static final class Deal {
        final long time = System.currentTimeMillis();
        final User from, to;
        final long gems;

        Deal(User from, User to, long gems) {
            this.from = from;
            this.to = to;
            this.gems = gems;
        }
    }

    /** LoginParams' default channel, the device's guest login, and the roles the app gives guests and anchors. */
    private static final int GUEST_CHANNEL = 4;
    private static final int GUEST_ROLE = 3;
    private static final int ANCHOR_ROLE = 1;
    /** The role whose home is random match (MiQcHomeActivity). */
    private static final int RANDOM_MATCH_ROLE = 101;
    private static final int RANK_PAGE = 20;

    private static ApiStandInServer shared;

    private final HttpServer server;
    private final PrivateKey signingKey;
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> sessions = new LinkedHashMap<>();
    private final List<Deal> spends = new ArrayList<>();
    private final List<Deal> recharges = new ArrayList<>();
    /** order id -> {buyer, sku} of the orders made by *_create_order(s). */
    private final Map<String, Object[]> orders = new LinkedHashMap<>();
    private final Set<String> paid = new HashSet<>();
    private final VCProto.MainInfoResponse catalog = new VCProto.MainInfoResponse();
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

    /** The shared server, with the app pointed at it (system property api.base.url). */
    public static ApiStandInServer start() throws Exception {
        ApiStandInServer server = shared();
        System.setProperty(BASE_URL_PROPERTY, server.baseUrl());
        server.connectGifts();
        return server;
    }

    /** The gift service on the chat server (gift.localhost), connected anew at each start: the latest start takes the gifts. */
    private GiftServiceStandIn gifts;

    private synchronized void connectGifts() {
        if (gifts != null) gifts.stop();
        try {
            gifts = new GiftServiceStandIn("localhost", this);
        } catch (Exception e) {
            gifts = null;
            System.err.println("API stand-in: no gift service on the chat server: " + e);
        }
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

    /** The notices update_version and maintenance_status hand out (empty until a test fills them). */
    private final VCProto.UpdateResponse update = new VCProto.UpdateResponse();
    private final VCProto.MaintananceStatusResponse maintenance = new VCProto.MaintananceStatusResponse();

    public VCProto.UpdateResponse update() {
        return update;
    }

    public VCProto.MaintananceStatusResponse maintenance() {
        return maintenance;
    }

    /** The server-side configuration main_info hands out (empty until a test fills it); see the top. */
    public VCProto.MainInfoResponse catalog() {
        return catalog;
    }

    /** Files a test stores for download (a prop's animation package...), by name. */
    private final Map<String, byte[]> files = Collections.synchronizedMap(new LinkedHashMap<String, byte[]>());

    /** Stores a file for download; returns its URL on this server. */
    public String putFile(String name, byte[] content) {
        files.put(name, content);
        return baseUrl() + "files/" + name;
    }

    /** How many times a stored file was downloaded, by name. */
    private final Map<String, Integer> downloads = new java.util.concurrent.ConcurrentHashMap<>();

    public int downloads(String name) {
        return downloads.getOrDefault(name, 0);
    }

    /** A test's own hold on a stored file: its downloads are answered once the latch opens (at most 30 s). */
    private final Map<String, java.util.concurrent.CountDownLatch> holds = new java.util.concurrent.ConcurrentHashMap<>();

    public void holdFile(String name, java.util.concurrent.CountDownLatch until) {
        holds.put(name, until);
    }

    /** A test's own purchase: the purchase token or order id counts as paid at its next check. */
    public synchronized void pay(String purchaseTokenOrOrderId) {
        paid.add(purchaseTokenOrOrderId);
    }

    /** Stores an anchor's prices per minute of video chat, per message and per VIP chat. */
    public synchronized void setPrices(String anchorJid, int videoChatPrice, int msgChatPrice, int vipChatPrice) {
        User anchor = findUser(anchorJid);
        if (anchor == null) throw new IllegalArgumentException("no user " + anchorJid + " has logged in");
        anchor.videoChatPrice = videoChatPrice;
        anchor.msgChatPrice = msgChatPrice;
        anchor.vipChatPrice = vipChatPrice;
    }

    /** Stores a user's minutes in calls (today, this week, this month, in all), which account_info answers. */
    public synchronized void setChatTimes(String jid, int daily, int weekly, int monthly, int total) {
        User user = findUser(jid);
        if (user == null) throw new IllegalArgumentException("no user " + jid + " has logged in");
        user.chatTimes = new int[]{daily, weekly, monthly, total};
    }

    /** The users who recharged, the latest first, once each: jid, time (ms) and gems of their latest recharge, vip. */
    public synchronized List<Map<String, ?>> recharged() {
        List<Map<String, ?>> out = new ArrayList<>();
        Set<User> seen = new HashSet<>();
        for (int i = recharges.size() - 1; i >= 0; i--) {
            Deal recharge = recharges.get(i);
            if (!seen.add(recharge.to)) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("jid", recharge.to.info.jid);
            item.put("time", recharge.time);
            item.put("gems", recharge.gems);
            item.put("vip", recharge.to.vip);
            out.add(item);
        }
        return out;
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
            } else if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                answer = files.get(path.substring(7));
                downloads.merge(path.substring(7), 1, Integer::sum);
                java.util.concurrent.CountDownLatch hold = holds.get(path.substring(7));
                if (hold != null) { // held on a thread of its own: the other requests are answered meanwhile
                    byte[] held = answer;
                    new Thread(() -> {
                        try {
                            hold.await(30, TimeUnit.SECONDS);
                            send(exchange, held);
                        } catch (Exception ignored) {
                        }
                    }).start();
                    return;
                }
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
        send(exchange, answer);
    }

    private static void send(HttpExchange exchange, byte[] answer) throws IOException {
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
        // the game center's entries carry data where the others carry a path: the lobby page and the servers' JSON
        if (gameLobby != null) apis.add(listed("game_lobby", gameLobby));
        if (!gameServers.isEmpty()) apis.add(listed("game_apis", new Gson().toJson(gameServers)));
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

    private static ControlCenter.Api listed(String name, String url) {
        ControlCenter.Api api = new ControlCenter.Api();
        api.name = name;
        api.url = url;
        return api;
    }

    /** Fills the response from the request and the stored state; status 1 is success, 0 a refusal. */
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
                if (user == null && !login.jid.isEmpty() && (user = findUser(login.jid)) != null) {
                    // the signed-in account (jid) binds this sign-in: a guest becomes a user
                    user.openId = openId;
                    user.channel = login.channel;
                    user.info.role = guest ? GUEST_ROLE : isAnchor(user) ? ANCHOR_ROLE : isRandomMatch(user) ? RANDOM_MATCH_ROLE : 0;
                }
                if (user == null) {
                    user = new User();
                    user.openId = openId;
                    user.channel = login.channel;
                    user.info.id = String.valueOf(10000 + users.size());
                    // a new name also past this server's life: the chat server keeps the accounts of earlier runs
                    user.info.jid = login.jid.isEmpty() ? (guest ? "guest" : "user") + user.info.id + "_"
                            + UUID.randomUUID().toString().substring(0, 6) : login.jid;
                    user.info.role = guest ? GUEST_ROLE : isAnchor(user) ? ANCHOR_ROLE : isRandomMatch(user) ? RANDOM_MATCH_ROLE : 0;
                    // the password that lets the account sign in again by id (usr_pwd_login)
                    user.info.passwd = UUID.randomUUID().toString().substring(0, 8);
                    users.add(user);
                }
                languages.put(user, language(login.deviceInfo));
                out.userInfo = signIn(user);
                out.componentInfo = catalog.componentInfo;
                out.languageInfo = catalog.languageInfo;
                out.status = 1;
                return;
            }
            case "usr_pwd_login": {
                VCProto.UserPwdLoginRequest login = (VCProto.UserPwdLoginRequest) request;
                VCProto.UserPwdLoginResponse out = (VCProto.UserPwdLoginResponse) response;
                for (User user : users) {
                    if (user.info.id.equals(login.uid) && !user.info.passwd.isEmpty() && user.info.passwd.equals(login.passwd)) {
                        out.userInfo = signIn(user);
                        out.componentInfo = catalog.componentInfo;
                        out.languageInfo = catalog.languageInfo;
                        out.status = 1;
                        return;
                    }
                }
                out.status = 0;
                return;
            }
            case "version_migrate": {
                // signs in the account that asked for this migrate code on another device
                VCProto.MigrateRequest in = (VCProto.MigrateRequest) request;
                VCProto.MigrateResponse out = (VCProto.MigrateResponse) response;
                for (User user : users) {
                    if (!user.migrateCode.isEmpty() && user.migrateCode.equals(in.migrateCode)) {
                        user.migrateCode = "";
                        out.userInfo = signIn(user);
                        out.status = 1;
                        return;
                    }
                }
                out.status = 0;
                return;
            }
            case "maintenance_status":
            case "update_version":
                // no maintenance and no newer version than the one asking, unless a test stored a notice
                MessageNano notice = name.equals("update_version") ? update : maintenance;
                MessageNano.mergeFrom(response, MessageNano.toByteArray(notice));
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
        int status = 1;
        switch (name) {
            case "signout":
                sessions.remove(user.info.vcToken);
                break;
            case "get_migrate_code": {
                VCProto.GetMigrateCodeResponse out = (VCProto.GetMigrateCodeResponse) response;
                user.migrateCode = String.valueOf(100000 + (UUID.randomUUID().hashCode() & 0x7fffffff) % 900000);
                out.migrateCode = user.migrateCode;
                out.channel = user.channel;
                break;
            }
            case "main_info": {
                VCProto.MainInfoResponse out = (VCProto.MainInfoResponse) response;
                MessageNano.mergeFrom(out, MessageNano.toByteArray(catalog));
                out.ttl = 120;
                out.serverTime = System.currentTimeMillis();
                out.clientIp = exchange.getRemoteAddress().getAddress().getHostAddress();
                out.accountInfo = accountInfo(user);
                out.workInfo = workInfo(user);
                break;
            }
            case "account_info": {
                VCProto.AccountServiceRequest in = (VCProto.AccountServiceRequest) request;
                VCProto.AccountServiceResponse out = (VCProto.AccountServiceResponse) response;
                List<VCProto.AccountInfo> infos = new ArrayList<>();
                List<VCProto.AccountDetails> details = new ArrayList<>();
                long day = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1);
                for (String jid : in.targetJid) {
                    // the app asks by plain jid or by chat address (local@domain), whose local part is the jid
                    User target = chatUser(jid);
                    if (target != null) {
                        infos.add(accountInfo(target));
                        VCProto.AccountDetails detail = new VCProto.AccountDetails();
                        detail.totalIncomes = received(target, 0);
                        detail.dailyIncomes = (int) received(target, day);
                        detail.weeklyIncomes = (int) received(target, System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7));
                        detail.monthlyIncomes = (int) received(target, System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30));
                        detail.dailyTimes = target.chatTimes[0];
                        detail.weeklyTimes = target.chatTimes[1];
                        detail.monthlyTimes = target.chatTimes[2];
                        detail.totalTimes = target.chatTimes[3];
                        details.add(detail);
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
                XmppAccounts.card(user.info.jid, user.info.vcToken, user.vCard);
                break;
            case "phone_binding": {
                user.info.phone = ((VCProto.PhoneBindingRequest) request).phone;
                ((VCProto.PhoneBindingResponse) response).userInfo = copy(user.info);
                break;
            }
            case "anchor_list_home_v2": {
                VCProto.AnchorListHotRequest in = (VCProto.AnchorListHotRequest) request;
                VCProto.AnchorListHotResponse out = (VCProto.AnchorListHotResponse) response;
                List<VCProto.AnchorInfo> page = page(anchors(user, in.language), in.pageKey, in.pageIndex, in.pageSize);
                out.anchorInfo = page.toArray(new VCProto.AnchorInfo[0]);
                out.pageKey = nextKey;
                out.nextPageIndex = nextIndex;
                break;
            }
            case "anchor_list_star": {
                VCProto.AnchorListStarRequest in = (VCProto.AnchorListStarRequest) request;
                VCProto.AnchorListStarResponse out = (VCProto.AnchorListStarResponse) response;
                List<VCProto.AnchorInfo> page = page(anchors(user, in.language), in.pageKey, in.pageIndex, in.pageSize);
                out.anchorInfo = page.toArray(new VCProto.AnchorInfo[0]);
                out.pageKey = nextKey;
                out.nextPageIndex = nextIndex;
                break;
            }
            case "match_anchor_list_hot": {
                VCProto.AnchorListMatchRequest in = (VCProto.AnchorListMatchRequest) request;
                VCProto.AnchorListMatchResponse out = (VCProto.AnchorListMatchResponse) response;
                List<VCProto.AnchorInfo> page = page(anchors(user, in.language), in.pageKey, in.pageIndex, in.pageSize);
                out.anchorInfo = page.toArray(new VCProto.AnchorInfo[0]);
                out.pageKey = nextKey;
                out.nextPageIndex = nextIndex;
                break;
            }
            case "anchor_list_new": {
                VCProto.AnchorListNewRequest in = (VCProto.AnchorListNewRequest) request;
                VCProto.AnchorListNewResponse out = (VCProto.AnchorListNewResponse) response;
                VCProto.AnchorYmdGroup group = new VCProto.AnchorYmdGroup();
                group.ymd = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                group.anchorInfo = page(anchors(user, in.language), in.pageKey, in.pageIndex, in.pageSize).toArray(new VCProto.AnchorInfo[0]);
                out.anchorGroup = group.anchorInfo.length > 0 ? new VCProto.AnchorYmdGroup[]{group} : new VCProto.AnchorYmdGroup[0];
                out.pageKey = nextKey;
                out.nextPageIndex = nextIndex;
                break;
            }
            case "user_auto_greet": {
                // the welcome lines that online anchors put on their profile cards
                List<VCProto.MsgToAnchor> greets = new ArrayList<>();
                for (User anchor : users) {
                    if (anchor != user && isAnchor(anchor) && sessions.containsValue(anchor)
                            && anchor.vCard != null && !anchor.vCard.welcome.isEmpty()) {
                        VCProto.MsgToAnchor greet = new VCProto.MsgToAnchor();
                        greet.jid = anchor.info.jid;
                        greet.msgId = anchor.info.id + "-" + user.info.id;
                        greet.msgContent = anchor.vCard.welcome;
                        greet.vcard = anchor.vCard;
                        greet.charms = received(anchor, 0);
                        greets.add(greet);
                    }
                }
                ((VCProto.UserAutoGreetResponse) response).msgToAnchor = greets.toArray(new VCProto.MsgToAnchor[0]);
                break;
            }
            case "rank":
                rank((VCProto.RankRequest) request, (VCProto.RankResponse) response, user);
                break;
            case "unit_price": {
                List<VCProto.UnitPrice> prices = new ArrayList<>();
                for (User anchor : users) {
                    if (isAnchor(anchor)) {
                        VCProto.UnitPrice price = new VCProto.UnitPrice();
                        price.jid = anchor.info.jid;
                        price.videoChatPrice = anchor.videoChatPrice;
                        price.msgChatPrice = anchor.msgChatPrice;
                        price.vipChatPrice = anchor.vipChatPrice;
                        prices.add(price);
                    }
                }
                ((VCProto.UnitPriceResponse) response).unitPrices = prices.toArray(new VCProto.UnitPrice[0]);
                break;
            }
            case "vpb_deal": {
                // the app sends it to unlock an emoji pack (action 2, a catalog material category); a gift goes as a
                // chat message, which the chat server hands on (gift())
                VCProto.MaterialCategory category = materialCategory(((VCProto.VPBDealRequest) request).id);
                if (category == null) status = 0;
                else if (!user.purchasedEmojis.contains(category.categoryId)) {
                    if (spend(user, null, category.price)) user.purchasedEmojis.add(category.categoryId);
                    else status = 0;
                }
                ((VCProto.VPBDealResponse) response).accountInfo = accountInfo(user);
                break;
            }
            case "unlock_private": {
                VCProto.UnlockPrivateRequest in = (VCProto.UnlockPrivateRequest) request;
                if (!spend(user, findUser(in.targetJid), in.price)) status = 0;
                ((VCProto.UnlockPrivateResponse) response).accountInfo = accountInfo(user);
                break;
            }
            case "deduction_invite": {
                // an anchor uses one of its video invitations
                if (user.inviteVideoCounts > 0) user.inviteVideoCounts--;
                else status = 0;
                ((VCProto.DeductionResponse) response).accountInfo = accountInfo(user);
                break;
            }
            case "reward":
                ((VCProto.RewardResponse) response).accountInfo = accountInfo(user);
                break;
            case "get_game_token":
                if (user.gameToken.isEmpty()) user.gameToken = UUID.randomUUID().toString();
                ((VCProto.GameTokenResponse) response).gameToken = user.gameToken;
                break;
            case "confirm_work":
                user.workConfirmed = true;
                break;
            case "check_work_info":
                ((VCProto.CheckWorkInfoResponse) response).workInfo = workInfo(user);
                break;
            case "translate":
                // no translator here: the request is refused
                status = 0;
                break;
            case "gpay_create_order": {
                VCProto.GpayCreateOrderResponse out = (VCProto.GpayCreateOrderResponse) response;
                out.orderId = order(user, ((VCProto.GpayCreateOrderRequest) request).productId);
                out.link = baseUrl() + "pay/" + out.orderId;
                break;
            }
            case "codapay_create_orders": {
                VCProto.CPayCreateOrderResponse out = (VCProto.CPayCreateOrderResponse) response;
                out.orderId = order(user, ((VCProto.CPayCreateOrderRequest) request).productId);
                out.txnId = out.orderId;
                out.link = baseUrl() + "pay/" + out.orderId;
                break;
            }
            case "fpay_web_create_order": {
                VCProto.FPayWebCreateOrderResponse out = (VCProto.FPayWebCreateOrderResponse) response;
                out.orderId = order(user, ((VCProto.FPayWebCreateOrderRequest) request).productId);
                out.link = baseUrl() + "pay/" + out.orderId;
                break;
            }
            case "paytm_create_order": {
                VCProto.PayTMOrderResponse out = (VCProto.PayTMOrderResponse) response;
                out.orderId = order(user, ((VCProto.PayTMOrderRequest) request).sku);
                out.callbackURL = baseUrl() + "pay/" + out.orderId;
                break;
            }
            case "iab_verify": {
                VCProto.IABVerifyRequest in = (VCProto.IABVerifyRequest) request;
                if (!(paid.remove(in.purchaseToken) && credit(user, in.sku))) status = 0;
                ((VCProto.IABVerifyResponse) response).accountInfo = accountInfo(user);
                break;
            }
            case "paytm_confirm": {
                VCProto.PayTMVerifyRequest in = (VCProto.PayTMVerifyRequest) request;
                VCProto.PayTMVerifyResponse out = (VCProto.PayTMVerifyResponse) response;
                Object[] order = orders.get(in.orderId);
                boolean ok = order != null && order[0] == user && paid.remove(in.orderId) && credit(user, (String) order[1]);
                out.payStatus = ok ? "TXN_SUCCESS" : "TXN_FAILURE";
                out.accountInfo = accountInfo(user);
                if (!ok) status = 0;
                break;
            }
            case "fpay-confirm": {
                VCProto.FortumoConfirmRequest in = (VCProto.FortumoConfirmRequest) request;
                if (!(paid.remove(in.paymentCode) && credit(user, in.sku))) status = 0;
                ((VCProto.FortumoConfirmResponse) response).accountInfo = accountInfo(user);
                break;
            }
            default:
                // payment channels, the luck draw, the event, SMS rewards: from what a test stored;
                // complaints and profile records: taken, nothing stored to answer with
                status = answerStored(name, request, response, user);
                break;
        }
        setStatus(response, status);
    }

    private VCProto.UserInfo signIn(User user) throws Exception {
        sessions.values().remove(user);
        String previous = user.info.vcToken;
        user.info.vcToken = UUID.randomUUID().toString();
        sessions.put(user.info.vcToken, user);
        // the chat account the app logs in to next: jid, with this token as its password
        XmppAccounts.provision(user.info.jid, previous, user.info.vcToken);
        XmppAccounts.card(user.info.jid, user.info.vcToken, user.vCard);
        return copy(user.info);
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

    private static boolean isAnchor(User user) {
        return user.info.jid.startsWith("anchor");
    }

    private static boolean isRandomMatch(User user) {
        return user.info.jid.startsWith("random");
    }

    /** Takes gems from a user's balance (for a gift, an unlock...) and books them to the receiver. */
    private boolean spend(User from, User to, long gems) {
        if (gems < 0 || from.gemsBalance < gems) return false;
        from.gemsBalance -= gems;
        if (gems > 0) spends.add(new Deal(from, to, gems));
        return true;
    }

    /**
     * A gift that a user sent in a chat message, as the chat server hands it on (GiftServiceStandIn): the sender
     * pays the catalog's price and the receiver is credited; false, and nothing credited, if the sender can't pay.
     */
    synchronized boolean gift(String senderJid, String receiverJid, String giftId) {
        User from = chatUser(senderJid), to = chatUser(receiverJid);
        VCProto.VPBProp prop = prop(giftId);
        if (from == null || prop == null || !spend(from, to, prop.gemsPrice)) return false;
        from.sentGifts.merge(prop.id, 1, Integer::sum);
        if (to != null) to.receivedGifts.merge(prop.id, 1, Integer::sum);
        return true;
    }

    /** The user of a chat jid (local@domain): signed in with that jid or with its local part. */
    private User chatUser(String jid) {
        User user = findUser(jid);
        return user != null || !jid.contains("@") ? user : findUser(jid.substring(0, jid.indexOf('@')));
    }

    /** Credits a paid store SKU of the catalog to the buyer: its coins, or VIP for a subscription. */
    private boolean credit(User buyer, String sku) {
        for (VCProto.IabSku item : catalog.iabSkus) {
            if (item.sku.equals(sku)) {
                long gems = item.counts + item.rewardCounts;
                buyer.gemsBalance += gems;
                buyer.paid = true;
                if ("subs".equals(item.type) || item.months > 0) buyer.vip = true;
                recharges.add(new Deal(null, buyer, gems));
                if (Arrays.asList(drawActivity.ableSku).contains(sku)) drawsGained.merge(buyer, 1, Integer::sum);
                return true;
            }
        }
        return false;
    }

    private String order(User buyer, String sku) {
        String id = UUID.randomUUID().toString();
        orders.put(id, new Object[]{buyer, sku});
        return id;
    }

    private VCProto.VPBProp prop(String id) {
        for (VCProto.PropCategory category : catalog.propCategories) {
            for (VCProto.VPBProp prop : category.vpbProps) {
                if (prop.id.equals(id)) return prop;
            }
        }
        return null;
    }

    private VCProto.MaterialCategory materialCategory(String id) {
        for (VCProto.MaterialCategory category : catalog.materialCategories) {
            if (String.valueOf(category.categoryId).equals(id)) return category;
        }
        return null;
    }

    private long spent(User from, long since) {
        long gems = 0;
        for (Deal deal : spends) if (deal.from == from && deal.time >= since) gems += deal.gems;
        return gems;
    }

    private long received(User to, long since) {
        long gems = 0;
        for (Deal deal : spends) if (deal.to == to && deal.time >= since) gems += deal.gems;
        return gems;
    }

    /** Stored users that are anchors, other than the asker, of the language asked for ("all" or none: any), online ones first. */
    private List<VCProto.AnchorInfo> anchors(User asker, String language) {
        List<VCProto.AnchorInfo> anchors = new ArrayList<>();
        boolean any = language == null || language.isEmpty() || language.equals("all");
        for (User user : users) {
            if (user != asker && isAnchor(user) && (any || language.equals(languages.get(user)))) {
                VCProto.AnchorInfo anchor = new VCProto.AnchorInfo();
                anchor.jid = user.info.jid;
                anchor.status = sessions.containsValue(user) ? 1 : 0;
                anchor.vcard = user.vCard != null ? user.vCard : new VCProto.VCard(); // a card without details yet
                anchor.videoChatPrice = user.videoChatPrice;
                anchors.add(anchor);
            }
        }
        anchors.sort((a, b) -> b.status - a.status);
        return anchors;
    }

    /** Each user's language, as the device of its last sign-in gives it. */
    private final Map<User, String> languages = new LinkedHashMap<>();

    /** The language of a device: the one set in the app ("ar_EG": "ar"), else the system's. */
    private static String language(VCProto.DeviceInfo device) {
        if (device == null) return "";
        String locale = device.configLanguage.isEmpty() ? device.localLanguage : device.configLanguage;
        return locale.split("[_-]")[0].toLowerCase(java.util.Locale.ROOT);
    }

    /** The paging cursor of the last page(): "" and -1 when no page follows. */
    private String nextKey;
    private int nextIndex;

    /** Page pageIndex of the list; the first page when pageKey is empty, as the app asks for it. */
    private <T> List<T> page(List<T> all, String pageKey, int pageIndex, int pageSize) {
        int index = pageKey.isEmpty() ? 0 : pageIndex;
        int size = pageSize > 0 ? pageSize : all.size() + 1;
        int from = Math.min(all.size(), index * size), to = Math.min(all.size(), from + size);
        boolean more = to < all.size();
        nextKey = more ? "anchors" : "";
        nextIndex = more ? index + 1 : -1;
        return new ArrayList<>(all.subList(from, to));
    }

    /** rankType 1: the asker's top fans; 3: anchors by charms; otherwise users by gems spent. */
    private void rank(VCProto.RankRequest in, VCProto.RankResponse out, User asker) {
        long now = System.currentTimeMillis();
        long day = now - TimeUnit.DAYS.toMillis(1), week = now - TimeUnit.DAYS.toMillis(7);
        List<User> ranked = new ArrayList<>();
        if (in.rankType == 1) {
            for (Deal deal : spends) if (deal.to == asker && !ranked.contains(deal.from)) ranked.add(deal.from);
            ranked.sort((a, b) -> Long.compare(given(b, asker), given(a, asker)));
        } else {
            boolean charms = in.rankType == 3;
            for (User user : users) {
                if (charms ? isAnchor(user) && received(user, week) > 0 : spent(user, week) > 0) ranked.add(user);
            }
            ranked.sort((a, b) -> charms ? Long.compare(received(b, week), received(a, week))
                    : Long.compare(spent(b, week), spent(a, week)));
        }
        int from = Math.min(ranked.size(), Math.max(in.index, 0) * RANK_PAGE);
        int to = Math.min(ranked.size(), from + RANK_PAGE);
        out.hasMore = to < ranked.size();
        out.index = out.hasMore ? in.index + 1 : in.index;
        List<VCProto.UserVCard> userCards = new ArrayList<>();
        List<VCProto.AnchorVCard> anchorCards = new ArrayList<>();
        // names and avatars as the users gave them in the app: their chat-server cards, else the cards held here
        List<String> jids = new ArrayList<>();
        for (User user : ranked.subList(from, to)) jids.add(user.info.jid);
        Map<String, VCard> chatCards = XmppAccounts.cards(asker.info.jid, asker.info.vcToken, jids);
        for (User user : ranked.subList(from, to)) {
            VCard chatCard = chatCards.get(user.info.jid);
            if (in.rankType == 3) {
                VCProto.AnchorVCard card = new VCProto.AnchorVCard();
                card.jid = user.info.jid;
                card.id = user.info.id;
                if (user.vCard != null) {
                    card.nickName = user.vCard.nickName;
                    card.avatarUrl = user.vCard.avatarUrl;
                }
                card.nickName = chatField(chatCard, "NICKNAME", card.nickName);
                card.avatarUrl = chatField(chatCard, "AVATAR", card.avatarUrl);
                card.dailyCharms = (int) received(user, day);
                card.weeklyCharms = (int) received(user, week);
                anchorCards.add(card);
            } else {
                VCProto.UserVCard card = new VCProto.UserVCard();
                card.jid = user.info.jid;
                card.id = user.info.id;
                if (user.vCard != null) {
                    card.nickName = user.vCard.nickName;
                    card.avatarUrl = user.vCard.avatarUrl;
                    card.countryCode = user.vCard.countryCode;
                }
                card.nickName = chatField(chatCard, "NICKNAME", card.nickName);
                card.avatarUrl = chatField(chatCard, "AVATAR", card.avatarUrl);
                card.isVip = user.vip;
                card.dailyTycoons = (int) (in.rankType == 1 ? given(user, asker) : spent(user, day));
                card.weeklyTycoons = (int) (in.rankType == 1 ? given(user, asker) : spent(user, week));
                for (Deal recharge : recharges) {
                    if (recharge.to == user) {
                        card.latelyRechargeTime = recharge.time;
                        card.latelyRechargedGems = (int) recharge.gems;
                    }
                }
                userCards.add(card);
            }
        }
        if (in.rankType == 3) {
            VCProto.AnchorVCard[] cards = anchorCards.toArray(new VCProto.AnchorVCard[0]);
            out.weeklyCharms = cards;
            out.dailyCharms = byDaily(cards);
        } else if (in.rankType == 1) {
            out.topFans = userCards.toArray(new VCProto.UserVCard[0]);
        } else {
            VCProto.UserVCard[] cards = userCards.toArray(new VCProto.UserVCard[0]);
            out.weeklyTycoons = cards;
            List<VCProto.UserVCard> daily = new ArrayList<>();
            for (VCProto.UserVCard card : cards) if (card.dailyTycoons > 0) daily.add(card);
            daily.sort((a, b) -> b.dailyTycoons - a.dailyTycoons);
            out.dailyTycoons = daily.toArray(new VCProto.UserVCard[0]);
            List<VCProto.UserVCard> recharged = new ArrayList<>();
            for (VCProto.UserVCard card : cards) if (card.latelyRechargeTime > 0) recharged.add(card);
            recharged.sort((a, b) -> Long.compare(b.latelyRechargeTime, a.latelyRechargeTime));
            out.latelyRechargedUsers = recharged.toArray(new VCProto.UserVCard[0]);
        }
    }

    /** The field of a chat-server card, or the value held here where the card has none. */
    private static String chatField(VCard card, String field, String held) {
        String value = card == null ? null : field.equals("NICKNAME") ? card.getNickName() : card.getField(field);
        return value == null || value.isEmpty() ? held : value;
    }

    private long given(User from, User to) {
        long gems = 0;
        for (Deal deal : spends) if (deal.from == from && deal.to == to) gems += deal.gems;
        return gems;
    }

    private static VCProto.AnchorVCard[] byDaily(VCProto.AnchorVCard[] weekly) {
        List<VCProto.AnchorVCard> daily = new ArrayList<>();
        for (VCProto.AnchorVCard card : weekly) if (card.dailyCharms > 0) daily.add(card);
        daily.sort((a, b) -> b.dailyCharms - a.dailyCharms);
        return daily.toArray(new VCProto.AnchorVCard[0]);
    }

    // Payment channels, the luck draw, the event and SMS rewards: answered from what a test stores
    // below and from what the asker did (paid purchases, draws, messages).

    /** The channels new_ayment_channels hands out, and payment_channels in its older form. */
    private final VCProto.NewPaymentChannelsResponse paymentChannels = new VCProto.NewPaymentChannelsResponse();
    /** The luck draw: the store SKUs whose paid purchase earns a draw (ableSku). */
    private final VCProto.DrawActivityResponse drawActivity = new VCProto.DrawActivityResponse();
    /** The draw's prizes (and wheel), in the order the draws hand them out. */
    private final VCProto.RechargePrizeResponse drawPrizes = new VCProto.RechargePrizeResponse();
    /** The event ranking_activity hands out; none while its id is empty. */
    private final VCProto.ActivityResponse event = new VCProto.ActivityResponse();
    private final Map<User, Integer> drawsGained = new LinkedHashMap<>(), drawsUsed = new LinkedHashMap<>();
    /** "userJid anchorJid" -> {level, status (1 open, 3 rewarded), time the user's message opened it}. */
    private final Map<String, long[]> smsRewards = new LinkedHashMap<>();
    /** How long an anchor has to answer a user's message for its reward (SMSCountDownView.MAX_TIME). */
    private static final long SMS_REWARD_WINDOW = TimeUnit.MINUTES.toMillis(5);

    public VCProto.NewPaymentChannelsResponse paymentChannels() {
        return paymentChannels;
    }

    public VCProto.DrawActivityResponse drawActivity() {
        return drawActivity;
    }

    public VCProto.RechargePrizeResponse drawPrizes() {
        return drawPrizes;
    }

    public VCProto.ActivityResponse event() {
        return event;
    }

    /** The game lobby's page URL (game_lobby; none while null) and the game servers, game name -> URL (game_apis). */
    private volatile String gameLobby;
    private final Map<String, String> gameServers = Collections.synchronizedMap(new LinkedHashMap<String, String>());

    public void setGameLobby(String url) {
        gameLobby = url;
    }

    public Map<String, String> gameServers() {
        return gameServers;
    }

    private int answerStored(String name, MessageNano request, MessageNano response, User user) throws Exception {
        long now = System.currentTimeMillis();
        switch (name) {
            case "new_ayment_channels":
                // none stored: refused (the app keeps only a list with status 1, and goes on with the store)
                MessageNano.mergeFrom(response, MessageNano.toByteArray(paymentChannels));
                return paymentChannels.firstChannel == null ? 0 : 1;
            case "payment_channels": {
                VCProto.PaymentChannelsResponse out = (VCProto.PaymentChannelsResponse) response;
                List<String> types = new ArrayList<>();
                List<VCProto.PayChannel> channels = new ArrayList<>();
                if (paymentChannels.firstChannel != null) channels.add(paymentChannels.firstChannel);
                channels.addAll(Arrays.asList(paymentChannels.secondChannels));
                channels.addAll(Arrays.asList(paymentChannels.thirdChannels));
                for (VCProto.PayChannel channel : channels) if (!types.contains(channel.channelType)) types.add(channel.channelType);
                out.paymentType = types.toArray(new String[0]);
                out.fTCountries = paymentChannels.fTCountries;
                out.codaPInfos = paymentChannels.codaPayInfos;
                out.paytmPayInfo = paymentChannels.paytmPayInfo;
                return 1;
            }
            case "draw_activity": {
                // no luck draw on while a test stored no SKU that earns one
                if (drawActivity.ableSku.length == 0) return 0;
                VCProto.DrawActivityResponse out = (VCProto.DrawActivityResponse) response;
                out.ableSku = drawActivity.ableSku;
                out.gain = drawsGained.getOrDefault(user, 0);
                out.remaining = out.gain - drawsUsed.getOrDefault(user, 0);
                return 1;
            }
            case "get_recharge_prizes":
                MessageNano.mergeFrom(response, MessageNano.toByteArray(drawPrizes));
                return 1;
            case "get_draw_prize": {
                // a draw the user earned and has not used: the next prize in turn, and where the wheel stops
                int used = drawsUsed.getOrDefault(user, 0), prizes = drawPrizes.rechargePrizes.length;
                if (prizes == 0 || used >= drawsGained.getOrDefault(user, 0)) return 0;
                VCProto.DrawPrizeResponse out = (VCProto.DrawPrizeResponse) response;
                out.rechargePrize = drawPrizes.rechargePrizes[used % prizes];
                out.angleStay = 360 * (used % prizes) / prizes;
                drawsUsed.put(user, used + 1);
                return 1;
            }
            case "ranking_activity":
                MessageNano.mergeFrom(response, MessageNano.toByteArray(event));
                return event.id.isEmpty() ? 2 : 1;
            case "reward_sms_user": {
                // the user's message opens the window for the anchor's answer: level 1 first, the next
                // level once this one is rewarded, the same level again once its window has passed
                String key = user.info.jid + " " + ((VCProto.RewardSMSUserRequest) request).anchorJid;
                long[] track = smsRewards.get(key);
                if (track == null) smsRewards.put(key, new long[]{1, 1, now});
                else if (track[1] == 3 && track[0] < 4) smsRewards.put(key, new long[]{track[0] + 1, 1, now});
                else if (track[1] == 1 && now - track[2] >= SMS_REWARD_WINDOW) track[2] = now;
                return 1;
            }
            case "reward_sms_anchor": {
                // the anchor's answer in time earns the income of the window's level (main info's rewardSMSInfo)
                long[] track = smsRewards.get(((VCProto.RewardSMSAnchorRequest) request).userJid + " " + user.info.jid);
                if (track == null || track[1] != 1 || now - track[2] >= SMS_REWARD_WINDOW) return 1;
                track[1] = 3;
                for (VCProto.RewardSMSInfo info : catalog.rewardSMSInfo) {
                    if (info.level == track[0]) ((VCProto.RewardSMSAnchorResponse) response).income = info.income;
                }
                return 1;
            }
            case "reward_sms_status": {
                List<VCProto.RewardSMSStatus> statuses = new ArrayList<>();
                for (String userJid : ((VCProto.RewardSMSStatusRequest) request).userJids) {
                    long[] track = smsRewards.get(userJid + " " + user.info.jid);
                    if (track == null) continue;
                    VCProto.RewardSMSStatus status = new VCProto.RewardSMSStatus();
                    status.userJid = userJid;
                    status.level = (int) track[0];
                    status.status = (int) track[1];
                    if (track[1] == 1) status.expireTime = (int) Math.max(0, (track[2] + SMS_REWARD_WINDOW - now) / 1000);
                    statuses.add(status);
                }
                ((VCProto.RewardSMSStatusResponse) response).rewardSMSStatus = statuses.toArray(new VCProto.RewardSMSStatus[0]);
                return 1;
            }
            default:
                return 1;
        }
    }

    private VCProto.AccountInfo accountInfo(User user) {
        VCProto.AccountInfo info = new VCProto.AccountInfo();
        info.jid = user.info.jid;
        info.id = user.info.id;
        info.phone = user.info.phone;
        info.userAccount = new VCProto.UserAccount();
        info.userAccount.gemsBalance = user.gemsBalance;
        info.userAccount.isVip = user.vip;
        info.userAccount.paid = user.paid;
        info.userAccount.tycoonValue = spent(user, 0);
        info.userAccount.purchasedEmojis = new int[user.purchasedEmojis.size()];
        for (int i = 0; i < user.purchasedEmojis.size(); i++) info.userAccount.purchasedEmojis[i] = user.purchasedEmojis.get(i);
        List<VCProto.SentGift> sent = new ArrayList<>();
        for (Map.Entry<String, Integer> gift : user.sentGifts.entrySet()) {
            VCProto.SentGift item = new VCProto.SentGift();
            item.id = gift.getKey();
            item.count = gift.getValue();
            sent.add(item);
        }
        info.userAccount.sentGifts = sent.toArray(new VCProto.SentGift[0]);
        if (isAnchor(user)) {
            info.anchorAccount = new VCProto.AnchorAccount();
            info.anchorAccount.charms = received(user, 0);
            info.anchorAccount.videoChatPrice = user.videoChatPrice;
            info.anchorAccount.msgChatPrice = user.msgChatPrice;
            info.anchorAccount.vipChatPrice = user.vipChatPrice;
            info.anchorAccount.inviteVideoCounts = user.inviteVideoCounts;
            List<VCProto.ReceivedGift> gifts = new ArrayList<>();
            for (Map.Entry<String, Integer> gift : user.receivedGifts.entrySet()) {
                VCProto.ReceivedGift item = new VCProto.ReceivedGift();
                item.id = gift.getKey();
                item.count = gift.getValue();
                gifts.add(item);
            }
            info.anchorAccount.receivedGifts = gifts.toArray(new VCProto.ReceivedGift[0]);
        }
        return info;
    }

    private static VCProto.WorkInfo workInfo(User user) {
        VCProto.WorkInfo info = new VCProto.WorkInfo();
        info.hasConfirm = user.workConfirmed;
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
        System.out.println("API stand-in at " + server.baseUrl() + " (run the app with -D" + BASE_URL_PROPERTY + "=" + server.baseUrl() + ")");
    }
}
