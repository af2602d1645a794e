package common

import okhttp3.OkHttpClient

/** The downloaders' HTTP helpers: the browser user agents and the size probe of a url. */
object HttpHelper {
    @JvmField
    val userAgents: List<String> = download.USER_AGENTS

    @JvmStatic
    fun getContentLength(url: String, header: HashMap<String, String>, client: OkHttpClient): Long =
        download.getContentLength(url, header, client)
}
