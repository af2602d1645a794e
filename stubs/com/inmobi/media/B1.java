package com.inmobi.media;

/** Stands in for the InMobi SDK's internal type B1: the app only passes it to Mc.a; the stand-in holds nothing. */
public class B1 {
}
