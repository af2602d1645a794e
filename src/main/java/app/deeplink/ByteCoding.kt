package app.deeplink

/**
 * The app's own transform of the bytes of its encoded texts (decodeBase64). The texts it hides stay
 * hidden in this build: there is no decoder, so the transform refuses and decodeBase64 gives "".
 */
internal fun ByteArray.transform() {
    throw UnsupportedOperationException("the encoded texts of the app are not decoded")
}
