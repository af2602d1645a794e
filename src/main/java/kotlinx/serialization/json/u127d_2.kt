package kotlinx.serialization.json

/** A JSON element (the app's name for it). */
typealias u127d_2 = JsonElement
