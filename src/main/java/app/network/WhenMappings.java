/*
 * Builds a lookup table sized by EnumValues.values(2) that maps ordinal 0 to case 1 and ordinal 1
 * to case 2.
 */
package app.network;

import enumutil.EnumValues;

public abstract class WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[EnumValues.values(2).length];
        mapping[0] = 1;
        mapping[1] = 2;
        $EnumSwitchMapping$0 = mapping;
    }
}
