/* Stand-in for Google Mobile Ads (play-services-ads): only the members the app calls. */
package com.google.android.gms.ads;

/** The ad request settings; nothing sets a child-directed tag, so it stays unspecified (-1). */
public class RequestConfiguration {
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED = -1;

    private final int tagForChildDirectedTreatment = TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED;

    public int getTagForChildDirectedTreatment() {
        return tagForChildDirectedTreatment;
    }
}
