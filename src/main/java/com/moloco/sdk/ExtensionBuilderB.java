/*
 * Wraps an extendable message in ExtendableBuilder and has no methods of its own besides the
 * constructor.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class ExtensionBuilderB extends GeneratedMessageLite.ExtendableBuilder {
    public ExtensionBuilderB(GeneratedMessageLite.ExtendableMessage extendableMessage) {
        super(extendableMessage);
    }
}
