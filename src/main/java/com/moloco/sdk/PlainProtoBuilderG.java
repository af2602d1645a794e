/*
 * Bare builder that implements EventOrBuilder; its only member is a constructor that forwards the
 * message.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class PlainProtoBuilderG extends GeneratedMessageLite.Builder implements EventOrBuilder {
    public PlainProtoBuilderG(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
