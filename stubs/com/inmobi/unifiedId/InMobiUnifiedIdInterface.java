package com.inmobi.unifiedId;

/**
 * Stands in for InMobi's InMobiUnifiedIdInterface, the listener of a unified-id fetch; the
 * stand-in SDK fetches no ids, and the app only hands the listener on as a type.
 */
public interface InMobiUnifiedIdInterface {
}
