/* Stand-in for Google Mobile Ads (play-services-ads): only the members the app calls. Loads answer "no fill" on the main looper. */
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    private final ResponseInfo responseInfo;

    public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
        super(code, message, domain);
        this.responseInfo = responseInfo;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /** The error every load answers with here: no ad to serve. */
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, AdRequest.NO_FILL_MESSAGE,
                "com.google.android.gms.ads", null, null);
    }
}
