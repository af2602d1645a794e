/* Stand-in for the Mintegral SDK (com.mbridge.msdk): only the members the app calls. */
package com.mbridge.msdk.out;

public interface SDKInitStatusListener {
    void onInitSuccess();

    void onInitFail(String message);
}
