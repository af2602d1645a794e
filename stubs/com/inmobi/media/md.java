package com.inmobi.media;

/** Stands in for the InMobi SDK's internal type md (an ad response): the app only passes it to C7.a. */
public class md {
}
