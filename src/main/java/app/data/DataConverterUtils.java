/*
 * Static helpers that turn an arbitrary value into a typed result by delegating to a
 * DataConverter. The object-returning helpers call the two-argument OrNull methods with null as
 * the second argument, and pass back whatever they return, null included. The primitive helpers
 * call the one-argument overloads instead and substitute the caller's defValue when the result is
 * null. Only convertObject declares a checked Exception, which it lets propagate to the caller.
 */
package app.data;

import io.bidmachine.utils.data.DataConverter;

/**
 * The class is abstract and has only static members, so it cannot be instantiated directly and
 * works as a holder of helper methods.
 */
public abstract class DataConverterUtils {

    public static Object convertObject(DataConverter dataConverter,
                                       Object value) throws Exception {
        return dataConverter.toOrNull(value, null);
    }

    public static double convertDouble(DataConverter dataConverter,
                                       Object value,
                                       double defValue) {
        final Double result = dataConverter.toDoubleOrNull(value);
        // Unboxing happens only on the non-null branch, so a null result never throws; for
        // example, null with defValue 1.5 returns 1.5.
        return result != null ? result : defValue;
    }

    public static Boolean convertBooleanObject(DataConverter dataConverter,
                                               Object value) {
        return dataConverter.toBooleanOrNull(value, null);
    }

    public static Integer convertIntegerObject(DataConverter dataConverter,
                                               Object value) {
        return dataConverter.toIntegerOrNull(value, null);
    }

    public static boolean convertBoolean(DataConverter dataConverter,
                                         Object value,
                                         boolean defValue) {
        final Boolean result = dataConverter.toBooleanOrNull(value);
        // The default is used only when the converter returns null, so a converter result of false
        // is passed through and not replaced by defValue.
        return result != null ? result : defValue;
    }

    public static Double convertDoubleObject(DataConverter dataConverter,
                                             Object value) {
        return dataConverter.toDoubleOrNull(value, null);
    }

    public static Float convertFloatObject(DataConverter dataConverter,
                                           Object value) {
        return dataConverter.toFloatOrNull(value, null);
    }

    public static float convertFloat(DataConverter dataConverter,
                                     Object value,
                                     float defValue) {
        final Float result = dataConverter.toFloatOrNull(value);
        return result != null ? result : defValue;
    }

    public static String convertString(DataConverter dataConverter,
                                       Object value) {
        return dataConverter.toStringOrNull(value, null);
    }

    public static int convertInt(DataConverter dataConverter,
                                 Object value,
                                 int defValue) {
        final Integer result = dataConverter.toIntegerOrNull(value);
        // A null result with defValue -1 returns -1, while a converted Integer 7 returns 7.
        return result != null ? result : defValue;
    }

}
