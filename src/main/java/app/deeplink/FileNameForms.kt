package app.deeplink

// The file-name extension in the call form the info dialog uses (getExtension(path)).

fun getExtension(path: String): String = path.extension
