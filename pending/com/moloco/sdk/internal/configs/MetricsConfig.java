/*
 * Holds one static EndpointConfig built from a fixed metrics URL and 600.
 */
package com.moloco.sdk.internal.configs;

public abstract class MetricsConfig {
    public static final EndpointConfig metricsEndpoint = new EndpointConfig("https://ops-metrics.example/v1/sdk/send/metrics/operational", 600);
}
