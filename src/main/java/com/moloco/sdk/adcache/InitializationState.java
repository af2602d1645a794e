/*
 * Lists three initialization states; ordinals are 0 INITIALIZED, 1 INITIALIZING, 2 UNINITIALIZED.
 */
package com.moloco.sdk.adcache;

public enum InitializationState {
    INITIALIZED,
    INITIALIZING,
    UNINITIALIZED;

    private InitializationState() {
    }
}
