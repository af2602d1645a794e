package audio

/** One audio event delivered on the listener's thread: kind 1 an audio sink error. */
class AudioEventTask(
    private val dispatcher: CodecAudioRenderer.EventDispatcher,
    private val error: Exception,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> dispatcher.listener?.onAudioSinkError(error)
        }
    }
}
