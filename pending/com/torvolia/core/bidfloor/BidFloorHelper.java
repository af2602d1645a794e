/*
 * Builds the bid-floor fields of a JSON request object from an ad offer and a floor config.
 * putAdInfo writes the format, source and network ids, the computed floor, a test flag in test
 * mode and the placement floor, and calculateBidFloor supplies that floor. Any exception while
 * filling is caught and printed, leaving the object partly filled.
 */
package com.torvolia.core.bidfloor;

import com.torvolia.core.common.ad.AdOffer;
import com.torvolia.core.common.ad.BidFloorConfig;
import com.torvolia.core.common.sdk.SdkHolder;

import java.util.Map;

import org.json.JSONObject;

public final class BidFloorHelper {

    public static void putAdInfo(JSONObject bidFloorJsonObject, String format, AdOffer ito, BidFloorConfig itl) {
        if (bidFloorJsonObject != null) {
            try {
                // A format code of -1 falls back to the passed format string, otherwise the
                // numeric code is written as text.
                if (ito.getAdFormatCode() == -1) {
                    bidFloorJsonObject.put("ad_format", format);
                } else {
                    bidFloorJsonObject.put("ad_format", String.valueOf(ito.getAdFormatCode()));
                }
                bidFloorJsonObject.put("ad_source_id", ito.getUnitIdKey());
                bidFloorJsonObject.put("nw_firm_id", ito.getNetworkFirmId());
                bidFloorJsonObject.put("bidfloor", calculateBidFloor(itl, ito));
                if (SdkHolder.getInstance().isTestMode()) {
                    bidFloorJsonObject.put("test", 1);
                }
                bidFloorJsonObject.put("p_bidfloor", ito.getPlacementBidFloor());
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }


    public static double calculateBidFloor(BidFloorConfig bidFloorConfig, AdOffer ito) {
        double bidFloor = 0;
        //需要支持指定广告源的接口bidFloorMap，bidFloorType == 8,指定广告源的底价
        if (bidFloorConfig.bidFloorType == 8) {
            Map<String, Double> bidFloorMap = bidFloorConfig.bidFloorMap;
            Double floor = null;
            if (bidFloorMap != null) {
                floor = bidFloorMap.get(ito.getUnitIdKey());
            }
            // With no map entry for this unit, the floor stays 0 and the offer keeps its old
            // floor.
            if (floor != null) {
                bidFloor = floor.doubleValue();
                ito.setBidFloor(bidFloor);
            }
            ito.getUnitIdKey();
            return bidFloor;
        } else {
            bidFloor = ito.getOfferPrice();
            // Only native offers (flag 1) are raised to a positive max, for example price 0.5 and
            // max 1.2 gives 1.2, while price 2.0 stays 2.0.
            if (bidFloorConfig.maxBidFloor > 0 && ito.getNativeMaterialFlag() == 1) {
                bidFloor = Math.max(bidFloor, bidFloorConfig.maxBidFloor);
                ito.setBidFloor(bidFloor);
                ito.toString();
            } else {
                ito.toString();
            }
        }

        return bidFloor;
    }

}
