/* Stand-in for the TopOn-like "torvolia" mediation SDK: only the members the app calls. Loads answer "no fill" on the main looper. */
package com.torvolia.core.api;

public interface TUAdRevenueListener {
    void onAdRevenuePaid(TUAdInfo adInfo);
}
