// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config) ConfigUpdate.
package com.google.firebase.remoteconfig;

public abstract class ConfigUpdate {
}
