package com.miraro.chatbot.model;

/**
 * Result of pinging a help desk server, as reported back to it.
 */
public final class PingResult {
    public String host = "";
    public String clientIp = "";
    public String clientIp1 = "";
    public String max = "";
    public String min = "";
    public String avg = "";
    public String mdev = "";
    public String packetLoss = "";
    public String pingResult = "";
    public String pingResultErrors = "";
    public String mnc = "";
    public String mncName = "";
    public String networkType = "";
    public String wifi = "";
    public String wifiName = "";
    public String wifiGatewayMac = "";
    public String uid = "";
    public String deviceId = "";

    /**
     * Turns missing values into empty ones, so that every report field is sent.
     */
    public void init() {
        // getFields lists public fields only. Every public field must stay a String, since setting
        // "" on another type throws.
        for (java.lang.reflect.Field field : PingResult.class.getFields()) {
            try {
                if (field.get(this) == null) {
                    field.set(this, "");
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
}
