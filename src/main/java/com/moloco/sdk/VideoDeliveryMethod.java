/*
 * Protobuf lite enum with wire numbers 1 to 3. getNumber returns a constant's number, and
 * forNumber maps a number back to its constant.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public enum VideoDeliveryMethod implements Internal.EnumLite {
    STREAMING(1),
    PROGRESSIVE(2),
    DOWNLOAD(3);

    public final int value;

    VideoDeliveryMethod(int i) {
        this.value = i;
    }

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        return this.value;
    }

    /**
     * For example, forNumber(2) gives PROGRESSIVE, while 0, 4 or any other number outside 1 to 3
     * gives null.
     */
    public static VideoDeliveryMethod forNumber(int i) {
        if (i == 1) {
            return STREAMING;
        }
        if (i == 2) {
            return PROGRESSIVE;
        }
        if (i != 3) {
            return null;
        }
        return DOWNLOAD;
    }
}
