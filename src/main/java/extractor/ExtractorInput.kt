package extractor

import upstream.AdCounter

/** The bytes an extractor reads a stream from. */
interface ExtractorInput : AdCounter
