/* Stand-in for Firebase Performance (firebase-perf): only the members the app calls. */
package com.google.firebase.perf.v1;

/** A performance metric message: one gauge, trace or network request metric. */
public class PerfMetric {
    private final GaugeMetric gaugeMetric;
    private final TraceMetric traceMetric;
    private final NetworkRequestMetric networkRequestMetric;

    PerfMetric(GaugeMetric gaugeMetric, TraceMetric traceMetric, NetworkRequestMetric networkRequestMetric) {
        this.gaugeMetric = gaugeMetric;
        this.traceMetric = traceMetric;
        this.networkRequestMetric = networkRequestMetric;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** The stand-in's messages carry no wire data: every one encodes to no bytes. */
    public byte[] toByteArray() {
        return new byte[0];
    }

    public static final class Builder {
        private GaugeMetric gaugeMetric;
        private TraceMetric traceMetric;
        private NetworkRequestMetric networkRequestMetric;

        public Builder setGaugeMetric(GaugeMetric value) {
            gaugeMetric = value;
            return this;
        }

        public Builder setTraceMetric(TraceMetric value) {
            traceMetric = value;
            return this;
        }

        public Builder setNetworkRequestMetric(NetworkRequestMetric value) {
            networkRequestMetric = value;
            return this;
        }

        public PerfMetric build() {
            return new PerfMetric(gaugeMetric, traceMetric, networkRequestMetric);
        }
    }
}
