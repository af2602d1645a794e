package com.inmobi.ads;

/**
 * Stands in for InMobi's InMobiAdRequestStatus, the outcome of an ad request; the stand-in SDK
 * fills no requests, and the app only hands the status on as a type.
 */
public class InMobiAdRequestStatus {
}
