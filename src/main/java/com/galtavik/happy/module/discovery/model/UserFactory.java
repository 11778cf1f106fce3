package com.galtavik.happy.module.discovery.model;

import co.weldania.core.dao.User;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

/**
 * Builds the user of an anchor from the vCard that an answer carries.
 */
public final class UserFactory {

    /**
     * Same result as AnchorConverter.b2dVcard, including a jid-only user for a null vcard.
     */
    public static User create(VCProto.VCard vcard, String jid) {
        return AnchorConverter.b2dVcard(vcard, jid);
    }
}
