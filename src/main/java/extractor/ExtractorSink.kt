package extractor

/** Receives the tracks and the seek map an extractor finds, under the name the hubs use. */
typealias ExtractorSink = ExtractorOutput
