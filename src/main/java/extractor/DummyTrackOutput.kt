package extractor

/** A track output that keeps nothing (for tracks nobody reads). */
class DummyTrackOutput : TrackOutput
