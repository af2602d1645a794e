package com.facebook

/** A batch of Graph API requests sent together (the app's own bundled class in this package). */
class GraphRequestBatch(requests: Collection<Any?>) : ArrayList<Any?>(requests)
