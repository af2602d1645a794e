// Stand-in for the Facebook SDK core (com.facebook.FacebookException): only what the app's code uses.
package com.facebook;

/** An error reported by the Facebook SDK. */
public class FacebookException extends RuntimeException {
    public FacebookException() {
        super();
    }

    public FacebookException(String message) {
        super(message);
    }

    public FacebookException(String message, Throwable cause) {
        super(message, cause);
    }

    public FacebookException(Throwable cause) {
        super(cause);
    }
}
