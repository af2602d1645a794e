/*
 * Builder for an extendable message. It adds no setters beyond those of the extendable base
 * builder.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class ExtendableAdBuilder extends GeneratedMessageLite.ExtendableBuilder implements ExtendableAdOrBuilder {
    public ExtendableAdBuilder(GeneratedMessageLite.ExtendableMessage extendableMessage) {
        super(extendableMessage);
    }
}
