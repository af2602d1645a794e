/*
 * Builds a metrics count event with a string name, an int value and a list of groups. Each field
 * is written on the instance after copyOnWrite.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

import java.util.List;

public final class CountEventBuilder extends GeneratedMessageLite.Builder implements CountEventOrBuilder {
    public final void setCountName(String str) {
        copyOnWrite();
        MetricsRequest$PostMetricsRequest.CountEvent.setCountName((MetricsRequest$PostMetricsRequest.CountEvent) this.instance, str);
    }

    public final void setCountValue(int i) {
        copyOnWrite();
        // This static setter takes the value first and the message second, the reverse of the name
        // and groups setters beside it.
        MetricsRequest$PostMetricsRequest.CountEvent.setCountValue(i, (MetricsRequest$PostMetricsRequest.CountEvent) this.instance);
    }

    public final void setCountGroups(List list) {
        copyOnWrite();
        // The list parameter is raw-typed, so its element type is not checked in this builder.
        MetricsRequest$PostMetricsRequest.CountEvent.setCountGroups((MetricsRequest$PostMetricsRequest.CountEvent) this.instance, list);
    }

    public CountEventBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
