package channel

import java.io.Closeable

/** An open channel an RTP stream's packets arrive on; closing it frees its port. */
interface ChannelListFragment : Closeable
