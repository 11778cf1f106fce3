/*
 * Turns one anchor-list response into AnchorMatchItems inside the RxJava chain built by
 * AnchorMatchRepository.loadData. Anchors the block service reports as blocked are dropped. Each
 * kept anchor gets a country name and a flag resource looked up from its vcard's country code. The
 * mapper carries the version of the load that created it, and it returns an empty list when the
 * repository reports that version stale.
 */
package com.galtavik.happy.module.match;

import co.weldania.core.ApiServices;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.mine.edit.CountryFlags;
import com.galtavik.happy.module.mine.edit.RegionCodes;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the anchor match response to list items, skipping blocked anchors.
 */
final class AnchorListMapper implements Function {
    final AnchorMatchRepository repository;
    /**
     * The version of the load that built this mapper, checked against the repository before any
     * mapping happens.
     */
    final int version;

    AnchorListMapper(AnchorMatchRepository agentMatchRepository, int newVersion) {
        this.repository = agentMatchRepository;
        this.version = newVersion;
    }


    @Override
    public final Object apply(Object o) throws Exception {
        VCProto.AnchorListMatchResponse resp = (VCProto.AnchorListMatchResponse) o;
        final List<AnchorMatchItem> result = new ArrayList<>();
        // When isStale(version) is true, the response is skipped and an empty list is returned.
        // ListResultConsumer checks the version again before publishing.
        if (!repository.isStale(version)) {
            for (VCProto.AnchorInfo anchorInfo : resp.anchorInfo) {
                if (!ApiServices.getBlockService().isBlocked(anchorInfo.jid)) {
                    AnchorMatchItem item = new AnchorMatchItem();
                    item.anchorInfo = anchorInfo;
                    item.countryName = RegionCodes.getCountryName
                            (anchorInfo.vcard.countryCode);
                    item.countryFlagResId = CountryFlags.getFlagResId(anchorInfo.vcard.countryCode);
                    result.add(item);
                }
            }
        }
        return result;
    }
}
