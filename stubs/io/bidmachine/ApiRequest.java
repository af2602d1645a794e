/* Stand-in for the BidMachine SDK (io.bidmachine:ads, served only by its vendor repository): only the members the app calls. */
package io.bidmachine;

import java.net.URLConnection;

/**
 * A request to the BidMachine server. The static is one of the SDK's lazily made values: the
 * text describing a failed connection.
 */
public class ApiRequest {
    /** The request on [connection] failed with [error]. */
    public static Object ệ(Throwable error, URLConnection connection) {
        String url = connection != null ? String.valueOf(connection.getURL()) : "(no connection)";
        return "request to " + url + " failed: " + error;
    }
}
