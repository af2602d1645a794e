package transport

import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.PerfMetric
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Sends performance metrics. No metrics transport is set up in this app, so each metric is built
 * and waits in [pendingMetrics] with the app state it was taken in.
 */
class MetricTransport {
    @JvmField
    val pendingMetrics = ConcurrentLinkedQueue<Pair<PerfMetric, ApplicationProcessState?>>()

    fun log(builder: PerfMetric.Builder, appState: ApplicationProcessState?) {
        pendingMetrics.add(Pair(builder.build(), appState))
    }
}
