package extractor

/** Receives one track's samples, under the name the hubs use. */
typealias TrackWriter = TrackOutput
