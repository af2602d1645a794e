package app.deeplink

/**
 * A stored user label as the app keeps it (encoded, in Base64) back as text, through the app's own
 * decodeBase64. The encoded texts stay hidden in this build (the byte transform refuses), so this
 * gives "".
 */
fun getDecryptedUserId(value: String): String = value.decodeBase64()
