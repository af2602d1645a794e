package com.facebook.applinks;

import android.net.Uri;

import deeplink.DeeplinkInfo;

/**
 * The app's own helpers in this package (not Facebook's): the crash-shield flag, packed integer
 * offsets and the share-link parser.
 */
public final class u127d_2 {
    /** Set once the crash shield is switched on at start-up. */
    public static boolean ệ;

    private u127d_2() {
    }

    /**
     * The shared link in text typed or pasted into a search: a link that carries the share
     * parameters of the app's deep links (deep_link_value the link id, deep_link_sub1 its
     * platform, deep_link_sub2 where it came from, "search" when absent). Null for anything else.
     */
    public static DeeplinkInfo 㽼(String text) {
        if (text == null) {
            return null;
        }
        String input = text.trim();
        if (!input.startsWith("http://") && !input.startsWith("https://")) {
            return null;
        }
        Uri uri = Uri.parse(input);
        String linkId;
        try {
            linkId = uri.getQueryParameter("deep_link_value");
        } catch (RuntimeException e) {
            return null;
        }
        if (linkId == null || linkId.isEmpty()) {
            return null;
        }
        String platform = uri.getQueryParameter("deep_link_sub1");
        String source = uri.getQueryParameter("deep_link_sub2");
        return new DeeplinkInfo(linkId, platform == null ? "" : platform,
                source == null || source.isEmpty() ? "search" : source);
    }

    /** An integer offset packed in a long: x in the high 32 bits, y in the low 32 bits. */
    public static long ệ(int x, int y) {
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }
}
