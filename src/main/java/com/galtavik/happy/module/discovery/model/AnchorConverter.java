package com.galtavik.happy.module.discovery.model;

import co.weldania.core.dao.User;
import co.weldania.core.types.AnchorStatus;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.util.Arrays;

/**
 * Turns an anchor of the API's answers into the types the lists show.
 */
public final class AnchorConverter {

    /**
     * Status codes as the anchor status setting stores them: 0 offline, 1 idle, 2 busy; any other
     * code is unknown (null).
     */
    public static AnchorStatus a2diStatus(int status) {
        switch (status) {
            case 0:
                return AnchorStatus.offline;
            case 1:
                return AnchorStatus.idle;
            case 2:
                return AnchorStatus.busy;
            default:
                return null;
        }
    }

    /**
     * A null vcard gives a user with only the jid; albums stay unset when the card has none.
     */
    public static User b2dVcard(VCProto.VCard vcard, String jid) {
        User user = new User(jid);
        if (vcard == null) {
            return user;
        }
        user.setName(vcard.nickName);
        user.setAvatarURL(vcard.avatarUrl);
        user.setGender(vcard.gender);
        user.setDateOfBirth(vcard.dateOfBirth);
        user.setCountryCode(vcard.countryCode);
        user.setAboutMe(vcard.about);
        user.setTalent(vcard.talent);
        user.setWelcome(vcard.welcome);
        if (vcard.albums != null) {
            // Arrays.asList wraps the card's array without copying, so the list is fixed-size and
            // shares changes with it.
            user.setAlbums(Arrays.asList(vcard.albums));
        }
        return user;
    }
}
