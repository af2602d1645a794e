package extractor

/** Receives one track's format and samples from an extractor. */
interface TrackOutput
