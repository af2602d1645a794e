/*
 * Sets the int error code of a ServerError message nested in
 * MetricsRequest$SDKInitFailureTrackingRequest, and first copies the instance if build() has
 * already handed it out.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for the ServerError message.
 */
public final class ServerErrorBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setErrorCode(int i) {
        copyOnWrite();
        MetricsRequest$SDKInitFailureTrackingRequest.ServerError.setErrorCode((MetricsRequest$SDKInitFailureTrackingRequest.ServerError) this.instance, i);
    }

    public ServerErrorBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
