package com.inmobi.media;

/**
 * Stands in for the InMobi SDK's internal type Nd (a value given to x2's step); the app only hands it on as a type.
 */
public class Nd {
}
