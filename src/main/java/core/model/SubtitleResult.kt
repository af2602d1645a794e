package core.model

import app.subtitle.base.SubtitleOutput

/** A decoded subtitle: its [cues], all shown for the whole of its display time; [kind] says which decoder made it (2: a bitmap display set). */
class SubtitleResult(@JvmField val cues: List<*>, @JvmField val kind: Int) : SubtitleOutput
