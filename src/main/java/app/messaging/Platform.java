/*
 * Enumerates client operating systems and pairs each constant with the fixed number that getNumber
 * returns.
 */
package app.messaging;

import proto.DeviceIds;

public enum Platform implements DeviceIds {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int number;

    Platform(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return number;
    }
}
