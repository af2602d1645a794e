package extract

/** Where a stream can be sought to. */
interface SeekInfo
