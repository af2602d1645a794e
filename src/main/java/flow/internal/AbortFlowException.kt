package flow.internal

import java.util.concurrent.CancellationException

/** Thrown to stop collecting a flow early; [owner] is the collector that asked for the stop. */
class AbortFlowException(@JvmField val owner: Any) : CancellationException("Flow was aborted, no more elements needed")
