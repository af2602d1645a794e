package rtsp

import java.io.OutputStream

/** One write of a message's bytes to [out], for the channel [owner] (TaskListEvent kind 13). */
class Dispatcher2(@JvmField val out: OutputStream, @JvmField val owner: RtspSession.Channel)
