// Stand-in for Google UMP (com.google.android.ump:user-messaging-platform) ConsentRequestParameters: only the members the app calls.
package com.google.android.ump;

public class ConsentRequestParameters {
    ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
