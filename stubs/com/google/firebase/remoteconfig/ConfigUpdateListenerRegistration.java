// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config) ConfigUpdateListenerRegistration.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListenerRegistration {
    void remove();
}
