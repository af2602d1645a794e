// Stand-in for BidMachine's rendering-module type io.bidmachine.rendering.internal.controller.e
// (BidMachine SDK, obfuscated; served only by its vendor repository). The app runs the SDK's own
// deferred step through the static entry point; the stand-in SDK renders no ads and creates none
// of the objects the step works on, so it has nothing to do here.
package io.bidmachine.rendering.internal.controller;

public class e {
    public static class u36de_2 {
        public static void ệ(u36de_2 target, Boolean value) {
        }
    }
}
