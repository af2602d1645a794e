/*
 * Builder for an extendable message with no setters of its own. Unlike the other extendable
 * builders here, it implements no extra interface.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class ExtendableRequestBuilder extends GeneratedMessageLite.ExtendableBuilder {
    public ExtendableRequestBuilder(GeneratedMessageLite.ExtendableMessage extendableMessage) {
        super(extendableMessage);
    }
}
