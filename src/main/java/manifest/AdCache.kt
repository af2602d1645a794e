package manifest

import offline.StreamKeyCopyable

/** A playlist that can be copied keeping only the streams some stream keys name. */
interface AdCache : StreamKeyCopyable
