package app.io

import java.io.IOException

/** A failure of a streaming session (an error status or a malformed message). */
class FileSystemException : IOException {
    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause)
}
