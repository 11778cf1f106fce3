/*
 * Final TranslateMessage that also carries a pay type and a JSON payload; toString prints both,
 * then the parent's toString after a newline.
 */
package com.galtavik.happy.module.chat.content.adapter.model.item;

public final class PayInfoMessage extends TranslateMessage {
    public String payType = null;
    public String payInfoJson = null;

    @Override
    public final String toString() {
        return "PayInfoMessage{" +
                "payType='" + payType + '\'' +
                ", payInfoJson='" + payInfoJson + '\'' +
                "\n super = " +
                super.toString() +
                '}';
    }
}
