/* Stand-in for the TopOn-like "torvolia" mediation SDK: only the members the app calls. Loads answer "no fill" on the main looper. */
package com.torvolia.core.api;

public class AdError {
    /** The SDK's code for "no ad returned". */
    public static final String NO_FILL_CODE = "4001";

    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String toString() {
        return "code[ " + code + " ],desc[ " + desc + " ]";
    }
}
