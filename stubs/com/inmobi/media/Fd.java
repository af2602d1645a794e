package com.inmobi.media;

import java.util.HashMap;

/**
 * Stands in for the InMobi SDK's internal type Fd, a keyed store of f5 entries. The app's task
 * classes run its step a(target, key, value) through a Callable: it stores value under key in
 * target and returns the entry the key held before (null when none).
 */
public class Fd {
    private final HashMap<String, f5> entries = new HashMap<>();

    public static Object a(Fd target, String key, f5 value) {
        synchronized (target.entries) {
            return target.entries.put(key, value);
        }
    }
}
