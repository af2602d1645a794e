package com.inmobi.media;

/**
 * Stands in for the InMobi SDK's internal type I9, the value held by an observable property
 * (observable.ObservableProperty); the app only uses it as a type.
 */
public class I9 {
}
