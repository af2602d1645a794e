package com.inmobi.media;

/**
 * Stands in for the InMobi SDK's internal type B6 (a value given to Ca's step); the app only hands it on as a type.
 */
public class B6 {
}
