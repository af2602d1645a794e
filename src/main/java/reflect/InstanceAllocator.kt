package reflect

/** Gson's allocator that makes an object without running a constructor, as the gson code calls it. */
typealias InstanceAllocator = com.google.gson.internal.UnsafeAllocator
