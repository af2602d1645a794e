package codec

/** Where a transport channel receives its packets: the local UDP port (0 lets the system pick). */
class Packet(@JvmField val port: Int)
