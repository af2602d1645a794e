// Stand-in for BidMachine's io.bidmachine.util.SafeExecutable (BidMachine SDK, served only by its
// vendor repository): an action on a value whose failure goes to onThrows instead of the caller.
package io.bidmachine.util;

public interface SafeExecutable<T> {
    void execute(T value);

    boolean executeSafely(T value);

    void onExecute(T value) throws Throwable;

    void onThrows(Throwable throwable);
}
