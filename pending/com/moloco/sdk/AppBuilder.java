/*
 * Fills in the bundle id and name of a UserIntent$UserAdInteractionExt.App message by passing each
 * value to that message class's static setter, together with the builder's instance.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for the App message.
 */
public final class AppBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setBundleId(String str) {
        // This call must come before the setter so that a message already returned by build() is
        // copied instead of changed.
        copyOnWrite();
        UserIntent$UserAdInteractionExt.App.setBundleId((UserIntent$UserAdInteractionExt.App) this.instance, str);
    }

    public final void setName(String str) {
        copyOnWrite();
        UserIntent$UserAdInteractionExt.App.setName((UserIntent$UserAdInteractionExt.App) this.instance, str);
    }

    public AppBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
