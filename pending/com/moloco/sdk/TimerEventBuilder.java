/*
 * Builds a metrics timer event with a string name, a long duration in milliseconds and a list of
 * event times. Each field is written on the instance after copyOnWrite.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

import java.util.List;

public final class TimerEventBuilder extends GeneratedMessageLite.Builder implements TimerEventOrBuilder {
    public final void setTimerName(String str) {
        copyOnWrite();
        MetricsRequest$PostMetricsRequest.TimerEvent.setTimerName((MetricsRequest$PostMetricsRequest.TimerEvent) this.instance, str);
    }

    /**
     * The duration is a long taken as given. No unit conversion or sign check happens here.
     */
    public final void setDurationMillis(long j) {
        copyOnWrite();
        MetricsRequest$PostMetricsRequest.TimerEvent.setDurationMillis((MetricsRequest$PostMetricsRequest.TimerEvent) this.instance, j);
    }

    public final void setEventTimes(List list) {
        // The raw List goes straight to the static setter, so its element type is not checked in
        // this builder.
        copyOnWrite();
        MetricsRequest$PostMetricsRequest.TimerEvent.setEventTimes((MetricsRequest$PostMetricsRequest.TimerEvent) this.instance, list);
    }

    public TimerEventBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
