package app.bookmarks2

/** Writes one entry's data into the file a disk store gives it. */
interface CacheWriter
