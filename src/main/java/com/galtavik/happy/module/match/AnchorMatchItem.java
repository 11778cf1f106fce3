/*
 * One anchor card: the response's anchor info plus the country name and flag drawable that
 * AnchorListMapper resolves.
 */
package com.galtavik.happy.module.match;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

public class AnchorMatchItem {

    public VCProto.AnchorInfo anchorInfo;
    public String countryName;
    int countryFlagResId;
}
