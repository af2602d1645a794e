/* Stand-in for the BidMachine SDK (io.bidmachine:ads, served only by its vendor repository): only the members the app calls. */
package io.bidmachine.utils;

/** An error of the BidMachine SDK: its code and message. */
public class BMError {
    private final int code;
    private final String message;

    public BMError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "BMError(" + code + ", " + message + ")";
    }
}
