package rtsp

import android.net.Uri
import java.nio.charset.Charset
import java.util.regex.Pattern

/**
 * The RTSP message grammar: request and status lines, the Session header, the Public method list,
 * user info in a URI and WWW-Authenticate challenges. Methods are numbered: 1 ANNOUNCE, 2 DESCRIBE,
 * 3 GET_PARAMETER, 4 OPTIONS, 5 PAUSE, 6 PLAY, 7 PLAY_NOTIFY, 8 RECORD, 9 REDIRECT, 10 SETUP,
 * 11 SET_PARAMETER, 12 TEARDOWN.
 */
object RtspPatterns {
    @JvmField
    val request: Pattern = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0")

    @JvmField
    val response: Pattern = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)")

    @JvmField
    val sessionHeader: Pattern = Pattern.compile("([\\w$\\-_.+]+)(?:;\\s?timeout=(\\d+))?")

    @JvmField
    val charset: Charset = Charsets.UTF_8

    private val METHODS = listOf(
        "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE", "PLAY", "PLAY_NOTIFY", "RECORD",
        "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN"
    )

    /** The number of [method]; an unknown method is an IllegalArgumentException. */
    @JvmStatic
    fun checkMethod(method: String): Int {
        val index = METHODS.indexOf(method)
        require(index >= 0) { "unknown RTSP method $method" }
        return index + 1
    }

    /** The name of method number [code]. */
    @JvmStatic
    fun describe(code: Int): String = METHODS.getOrNull(code - 1) ?: throw IllegalStateException("method $code")

    /** The method numbers of a Public header ("OPTIONS, DESCRIBE, ..."); none for a missing header. */
    @JvmStatic
    fun sdp(publicHeader: String?): List<Int> {
        if (publicHeader.isNullOrEmpty()) return emptyList()
        return publicHeader.split(',').map { it.trim() }.filter { it in METHODS }.map { checkMethod(it) }
    }

    /** [uri] without its user:password part. */
    @JvmStatic
    fun uriWithoutUserInfo(uri: Uri): Uri {
        val userInfo = uri.encodedUserInfo ?: return uri
        val authority = uri.encodedAuthority ?: return uri
        return uri.buildUpon().encodedAuthority(authority.removePrefix("$userInfo@")).build()
    }

    /** The user name and password in [uri], or null when it has none. */
    @JvmStatic
    fun uriWithUserInfo(uri: Uri): RtspSession.UserInfo? {
        val userInfo = uri.userInfo ?: return null
        val colon = userInfo.indexOf(':')
        if (colon < 0) return null
        return RtspSession.UserInfo(userInfo.substring(0, colon), userInfo.substring(colon + 1))
    }

    /** A WWW-Authenticate challenge: scheme 1 Basic, 2 Digest (0 other), with its realm, nonce and opaque. */
    @JvmStatic
    fun parseChallenge(value: String): RtspSession.AuthInfo {
        val scheme = when (value.substringBefore(' ').trim().lowercase()) {
            "basic" -> 1
            "digest" -> 2
            else -> 0
        }
        fun param(name: String): String =
            Regex("$name=\"([^\"]*)\"").find(value)?.groupValues?.get(1) ?: ""
        return RtspSession.AuthInfo(scheme, param("realm"), param("nonce"), param("opaque"))
    }
}
