// Stand-in for BidMachine's io.bidmachine.nativead.NativeAdObject (BidMachine SDK, served only by
// its vendor repository). The app runs the SDK's own deferred step through the static entry
// point; the stand-in SDK fills no native ads, so no such object exists and the step has nothing
// to do here.
package io.bidmachine.nativead;

public class NativeAdObject {
    public static void ệ(NativeAdObject target, Boolean value) {
    }
}
