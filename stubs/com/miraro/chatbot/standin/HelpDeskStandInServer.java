// Stand-in for the help desk's HTTP server, which can't be had: a small HTTP server on this machine
// that answers what the help chat asks. /init tells the chat where the MQTT broker (host as the
// request addressed this server, port as configured) and the other addresses are; /faq, /faqyy and
// /faqform hand out the FAQ lists the operator set (one set for a language only to requests in it),
// with a key that changes when a list changes;
// /token, /ping and /pingcallback store what they receive. The chat's answers themselves go over
// MQTT (the broker is Debian's mosquitto).
// Start: java -cp <classes:libraries> com.miraro.chatbot.standin.HelpDeskStandInServer [port] [mqttPort] [faqs.json]
// then run the app with -Dchatbot.url=<the printed URL>.
package com.miraro.chatbot.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class HelpDeskStandInServer {

    /** One request as received: its path and form fields. */
    public static final class Request {
        public final String path;
        public final Map<String, String> params;

        Request(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
        }
    }

    private final HttpServer server;
    private final int mqttPort;
    private final Map<String, JSONArray> faqLists = new ConcurrentHashMap<>();
    private final Map<String, String> faqLanguages = new ConcurrentHashMap<>();
    private volatile JSONArray welcomeMessages = new JSONArray();
    public final List<Request> received = new CopyOnWriteArrayList<>();

    public HelpDeskStandInServer(int port, int mqttPort) throws IOException {
        this.mqttPort = mqttPort;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address the help chat is pointed at (the chatbot.url setting). */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    /** Sets the sections (each with its faqlist) of one FAQ list: "faq", "faqyy" or "faqform". */
    public void setFaqList(String kind, JSONArray sections) {
        faqLists.put(kind, sections);
    }

    /** Sets one FAQ list in one language only: a request in another language gets no faqlist. */
    public void setFaqList(String kind, String language, JSONArray sections) {
        faqLists.put(kind, sections);
        faqLanguages.put(kind, language);
    }

    /** Sets the bot's welcome messages sent at init. */
    public void setWelcomeMessages(JSONArray messages) {
        welcomeMessages = messages;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = parseForm(read(exchange.getRequestBody()));
        received.add(new Request(path, params));
        String host = exchange.getRequestHeaders().getFirst("Host");
        String base = "http://" + host;
        JSONObject answer = new JSONObject();
        try {
            switch (path) {
                case "/init":
                    answer.put("mqttHost", host.contains(":") ? host.substring(0, host.lastIndexOf(':')) : host);
                    answer.put("mqttPort", mqttPort);
                    answer.put("faqUrl", base + "/faq");
                    answer.put("faqYyUrl", base + "/faqyy");
                    answer.put("faqFormUrl", base + "/faqform");
                    answer.put("pingUrl", base + "/ping");
                    answer.put("pingCallbackUrl", base + "/pingcallback");
                    answer.put("chatUrl", base + "/chat");
                    answer.put("msgs", welcomeMessages.toString());
                    answer.put("vipWelcome", "");
                    break;
                case "/faq":
                case "/faqyy":
                case "/faqform": {
                    JSONArray sections = faqLists.getOrDefault(path.substring(1), new JSONArray());
                    String key = md5(sections.toString());
                    answer.put("faqkey", key);
                    if (key.equals(params.get("faqkey"))) {
                        answer.put("isrefresh", "0");
                    } else {
                        answer.put("isrefresh", "1");
                        String language = faqLanguages.get(path.substring(1));
                        if (language == null || language.equals(params.get("l"))) {
                            answer.put("faqlist", sections);
                        }
                    }
                    break;
                }
                default:
                    answer.put("result", "ok");
                    break;
            }
        } catch (Exception e) {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
            return;
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                params.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws Exception {
        HelpDeskStandInServer server = new HelpDeskStandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089,
                args.length > 1 ? Integer.parseInt(args[1]) : 1883);
        if (args.length > 2) {
            server.setFaqList("faq", new JSONArray(new String(Files.readAllBytes(Paths.get(args[2])), StandardCharsets.UTF_8)));
        }
        System.out.println(server.url());
    }
}
