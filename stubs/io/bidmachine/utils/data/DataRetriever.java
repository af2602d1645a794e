// Stand-in for BidMachine's io.bidmachine.utils.data.DataRetriever (BidMachine SDK, served only by
// its vendor repository): reads a stored value by key as a type, or gives the fallback. Only the
// members the app calls.
package io.bidmachine.utils.data;

import io.bidmachine.Function;

public interface DataRetriever {
    Object getOrNull(Object key, Object fallback) throws Exception;

    Object getOrNullSafely(Object key, Object fallback, Function mapper);

    Object getObjectOrNull(Object key, Object fallback);

    boolean getBoolean(Object key, boolean fallback);

    Boolean getBooleanOrNull(Object key, Boolean fallback);

    int getInteger(Object key, int fallback);

    Integer getIntegerOrNull(Object key, Integer fallback);

    double getDouble(Object key, double fallback);

    Double getDoubleOrNull(Object key, Double fallback);

    float getFloat(Object key, float fallback);

    Float getFloatOrNull(Object key, Float fallback);

    String getStringOrNull(Object key, String fallback);
}
