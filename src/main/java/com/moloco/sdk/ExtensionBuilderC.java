/*
 * Extendable builder that also implements ExtendableMessageOrBuilderInterface, so it can be used
 * wherever that interface is expected.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class ExtensionBuilderC extends GeneratedMessageLite.ExtendableBuilder implements ExtendableMessageOrBuilderInterface {
    public ExtensionBuilderC(GeneratedMessageLite.ExtendableMessage extendableMessage) {
        super(extendableMessage);
    }
}
