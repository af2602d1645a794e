// Stand-in for BidMachine's io.bidmachine.utils.data.DataConverter (BidMachine SDK, served only by
// its vendor repository): converts a stored value to a type, or gives the fallback. Only the
// members the app calls.
package io.bidmachine.utils.data;

public interface DataConverter {
    Object toOrNull(Object value, Object fallback) throws Exception;

    Boolean toBooleanOrNull(Object value);

    Boolean toBooleanOrNull(Object value, Boolean fallback);

    Integer toIntegerOrNull(Object value);

    Integer toIntegerOrNull(Object value, Integer fallback);

    Double toDoubleOrNull(Object value);

    Double toDoubleOrNull(Object value, Double fallback);

    Float toFloatOrNull(Object value);

    Float toFloatOrNull(Object value, Float fallback);

    String toStringOrNull(Object value, String fallback);
}
