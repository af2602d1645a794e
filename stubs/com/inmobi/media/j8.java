package com.inmobi.media;

/**
 * Stands in for the InMobi SDK's internal type j8 (a value given to d8's step); the app only hands it on as a type.
 */
public class j8 {
}
