/*
 * Holds a MolocoSDK message whose only operation here is clearSdk, which copies the instance when
 * needed and then resets the sdk field through the message class.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for the MolocoSDK message.
 */
public final class MolocoSdkBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public MolocoSdkBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }

    public final void clearSdk() {
        copyOnWrite();
        UserIntent$UserAdInteractionExt.MolocoSDK.clearSdk((UserIntent$UserAdInteractionExt.MolocoSDK) this.instance);
    }
}
