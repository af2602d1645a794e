/*
 * Builds an AppForegroundingInteraction message whose one settable value, a long, goes through the
 * message class's static setter on this.instance.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for the AppForegroundingInteraction message.
 */
public final class AppForegroundingInteractionBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public AppForegroundingInteractionBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }

    public final void setForegroundTimeMillis(long value) {
        // Copying first keeps any message already returned by build() unchanged by this write.
        copyOnWrite();
        UserIntent$UserAdInteractionExt.AppForegroundingInteraction.setForegroundTimeMillis((UserIntent$UserAdInteractionExt.AppForegroundingInteraction) this.instance, value);
    }
}
