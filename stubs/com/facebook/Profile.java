// Stand-in for the Facebook SDK core (com.facebook.Profile): only what the app's code uses.
package com.facebook;

import android.net.Uri;

/** The public profile of a Facebook user, as the Graph API's "me" request returns it. */
public final class Profile {
    private final String id;
    private final String firstName;
    private final String middleName;
    private final String lastName;
    private final String name;
    private final Uri linkUri;
    private final Uri pictureUri;

    public Profile(String id, String firstName, String middleName, String lastName, String name,
            Uri linkUri, Uri pictureUri) {
        this.id = id;
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.name = name;
        this.linkUri = linkUri;
        this.pictureUri = pictureUri;
    }
}
