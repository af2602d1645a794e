package com.inmobi.media;

/** Stands in for the InMobi SDK's internal type P7: the app only passes it to I0.a. */
public class P7 {
}
