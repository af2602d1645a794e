/*
 * Static helpers that read a value through a DataRetriever for a given value object and return it
 * typed. The object helpers mostly pass null as the second argument. The primitive helpers pass
 * fixed 0, 0.0, 0.0f or false, so callers cannot choose a default except in getMappedOrDefault.
 * getMapped and getMappedOrDefault also run a mapper over the stored object, and getValue is the
 * only method that declares a checked Exception.
 */
package app.data;

import io.bidmachine.Function;
import io.bidmachine.utils.data.DataRetriever;

public abstract class DataRetrieverUtils {

    public static Object getObject(DataRetriever dataRetriever,
                                   Object value) {
        return dataRetriever.getObjectOrNull(value, null);
    }

    public static double getDouble(DataRetriever dataRetriever,
                                   Object value) {
        return dataRetriever.getDouble(value, 0.0);
    }

    public static Boolean getBooleanObject(DataRetriever dataRetriever,
                                           Object value) {
        // Passes false rather than null as the second argument, unlike the other object getters in
        // this class.
        return dataRetriever.getBooleanOrNull(value, false);
    }

    public static Integer getIntegerObject(DataRetriever dataRetriever,
                                           Object value) {
        return dataRetriever.getIntegerOrNull(value, null);
    }

    public static boolean getBoolean(DataRetriever dataRetriever,
                                     Object value) {
        return dataRetriever.getBoolean(value, false);
    }

    public static Double getDoubleObject(DataRetriever dataRetriever,
                                         Object value) {
        return dataRetriever.getDoubleOrNull(value, null);
    }

    public static Float getFloatObject(DataRetriever dataRetriever,
                                       Object value) {
        return dataRetriever.getFloatOrNull(value, null);
    }

    public static float getFloat(DataRetriever dataRetriever,
                                 Object value) {
        return dataRetriever.getFloat(value, 0.0f);
    }

    public static Object getValue(DataRetriever dataRetriever,
                                  Object value) throws Exception {
        return dataRetriever.getOrNull(value, null);
    }

    public static String getString(DataRetriever dataRetriever,
                                   Object value) {
        return dataRetriever.getStringOrNull(value, null);
    }

    public static Object getMapped(DataRetriever dataRetriever,
                                   Object value,
                                   Function mapper) {
        // Leaves the mapping to the retriever's getOrNullSafely with a null second argument,
        // whereas getMappedOrDefault applies the mapper here itself.
        return dataRetriever.getOrNullSafely(value, null, mapper);
    }

    // Maps the stored object; returns defValue if reading or mapping fails
    public static Object getMappedOrDefault(DataRetriever dataRetriever,
                                            Object value,
                                            Object defValue,
                                            Function mapper) {
        try {
            // defValue is also passed to getObjectOrNull as its second argument, in addition to
            // being the fallback returned below.
            final Object object = dataRetriever.getObjectOrNull(value, defValue);
            // A null object yields null, not defValue, so defValue comes back only when reading or
            // mapping throws an Exception; Errors are not caught and propagate.
            return object == null ? null : mapper.apply(object);
        } catch (Exception ignored) {
        }
        return defValue;
    }

    public static int getInteger(DataRetriever dataRetriever,
                                 Object value) {
        return dataRetriever.getInteger(value, 0);
    }
}
