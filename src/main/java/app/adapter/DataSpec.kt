package app.adapter

import android.media.MediaFormat

/** The caption formats a MediaParser is told to expose (its exposeCaptionFormats parameter). */
class DataSpec(formats: Collection<MediaFormat>) : ArrayList<MediaFormat>(formats)
