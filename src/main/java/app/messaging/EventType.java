/*
 * Enumerates message event kinds, each with a fixed number that getNumber reports through
 * DeviceIds.
 */
package app.messaging;

import proto.DeviceIds;

public enum EventType implements DeviceIds {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final int number;

    EventType(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return number;
    }
}
