package lookup

import java.net.InetAddress

/** Resolves a host name to its addresses with the system's name service. */
class Resolver {
    fun lookup(hostname: String): List<InetAddress> = InetAddress.getAllByName(hostname).toList()

    companion object {
        @JvmStatic
        fun resolve(resolver: Resolver, hostname: String): List<InetAddress> = resolver.lookup(hostname)
    }
}
