package com.galtavik.happy.module.billing.fpay;

import org.json.JSONObject;

/**
 * The pay-confirm message of a Fortumo payment, read from its JSON; a field that is missing, or
 * JSON that does not parse, stays empty.
 */
public class FortumoVO {
    /**
     * Empty defaults, so no field is null even when the JSON does not parse.
     */
    public String sku = "";
    public String payment_code = "";
    public String service_id = "";
    public String user_id = "";
    public String billing_type = "";
    public String price = "";
    public String gems = "";
    public String country = "";
    public String operator = "";
    public String message_id = "";

    public FortumoVO(String json) {
        try {
            // Fields are set only after the whole string parses. A null or malformed string leaves
            // every field empty. optString gives "" for a missing key.
            JSONObject object = new JSONObject(json);
            sku = object.optString("sku");
            payment_code = object.optString("payment_code");
            service_id = object.optString("service_id");
            user_id = object.optString("user_id");
            billing_type = object.optString("billing_type");
            price = object.optString("price");
            gems = object.optString("gems");
            country = object.optString("country");
            operator = object.optString("operator");
            message_id = object.optString("message_id");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
