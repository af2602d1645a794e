/*
 * Lists message kinds, from unknown to display notification, each with a stable number that
 * getNumber reports through DeviceIds.
 */
package app.messaging;

import proto.DeviceIds;

public enum MessageType implements DeviceIds {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int number;

    MessageType(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return number;
    }
}
