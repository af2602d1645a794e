package com.inmobi.media;

/**
 * Stands in for the InMobi SDK's internal type mc (a value given to ic's step); the app only hands it on as a type.
 */
public class mc {
}
