package tracks

import app.dispatch2.Format

/** A group of tracks of the same content in different formats, under one [id]. */
class TrackGroup(@JvmField val id: String, @JvmField val formats: Array<Format>)
