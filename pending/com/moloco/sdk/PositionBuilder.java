/*
 * Builds a position in the user ad interaction message, holding an x and a y offset as floats.
 * Each offset is written after copyOnWrite.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PositionBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setOffsetX(float f) {
        copyOnWrite();
        UserIntent$UserAdInteractionExt.Position.setOffsetX((UserIntent$UserAdInteractionExt.Position) this.instance, f);
    }

    /**
     * The offsets are set separately, so setting only one leaves the other at whatever the
     * instance already holds.
     */
    public final void setOffsetY(float f) {
        copyOnWrite();
        UserIntent$UserAdInteractionExt.Position.setOffsetY((UserIntent$UserAdInteractionExt.Position) this.instance, f);
    }

    public PositionBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
