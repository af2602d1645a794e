package com.inmobi.media;

/**
 * Stands in for the InMobi SDK's internal type o2 (a value given to its own step); the app only hands it on as a type.
 */
public class o2 {
}
