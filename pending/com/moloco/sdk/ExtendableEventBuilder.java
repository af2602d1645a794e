/*
 * Builder for an extendable event message. It adds no setters of its own beyond those of the
 * extendable base builder.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class ExtendableEventBuilder extends GeneratedMessageLite.ExtendableBuilder implements ExtendableEventOrBuilder {
    public ExtendableEventBuilder(GeneratedMessageLite.ExtendableMessage extendableMessage) {
        super(extendableMessage);
    }
}
