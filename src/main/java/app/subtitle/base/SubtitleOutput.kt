package app.subtitle.base

/** What a subtitle decoder makes of one input: the cues to show. */
interface SubtitleOutput
