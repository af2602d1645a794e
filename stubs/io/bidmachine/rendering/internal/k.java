// Stand-in for BidMachine's rendering-module type io.bidmachine.rendering.internal.k (BidMachine
// SDK, obfuscated; served only by its vendor repository): the rendering copy of the SDK's safe
// action on a value, whose failure goes to onThrows instead of the caller.
package io.bidmachine.rendering.internal;

public interface k<T> {
    void execute(T value);

    boolean executeSafely(T value);

    void onExecute(T value) throws Throwable;

    void onThrows(Throwable throwable);
}
