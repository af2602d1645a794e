/* Stand-in for Firebase datatransport (firebase-datatransport): only the members the app calls. */
package com.google.firebase.datatransport;

import java.nio.charset.StandardCharsets;

public class TransportRegistrar {
    /** Encodes a message for the transport: its text as UTF-8 bytes; null stays null. */
    public static Object ệ(Object message) {
        return message == null ? null : message.toString().getBytes(StandardCharsets.UTF_8);
    }
}
