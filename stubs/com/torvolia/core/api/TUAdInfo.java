/* Stand-in for the TopOn-like "torvolia" mediation SDK: only the members the app calls. Loads answer "no fill" on the main looper. */
package com.torvolia.core.api;

/** Describes a shown ad; the stand-in never fills a load, so no instance is ever handed out. */
public abstract class TUAdInfo {
    public abstract String getNetworkName();

    public abstract double getPublisherRevenue();

    public abstract String getCurrency();
}
