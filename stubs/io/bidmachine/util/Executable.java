/* Stand-in for BidMachine's utilities (io.bidmachine:ads): only the members the app calls. */
package io.bidmachine.util;

/** An action on one input; executeSafely runs it and says whether it ran without throwing. */
public interface Executable {
    void execute(Object input);

    boolean executeSafely(Object input);
}
