package download

import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Browser user agents the downloaders pick from at random (index = nextInt(0, 100) % 11), so a
 * server sees ordinary browser traffic.
 */
val USER_AGENTS: List<String> = listOf(
    "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36",
    "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:121.0) Gecko/20100101 Firefox/121.0",
    "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/17.2 Safari/605.1.15",
    "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36",
    "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36",
    "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36 Edg/120.0.0.0",
    "Mozilla/5.0 (iPhone; CPU iPhone OS 17_2 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/17.2 Mobile/15E148 Safari/604.1",
    "Mozilla/5.0 (iPad; CPU OS 17_2 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/17.2 Mobile/15E148 Safari/604.1",
    "Mozilla/5.0 (Linux; Android 14; Pixel 8) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.6099.144 Mobile Safari/537.36",
    "Mozilla/5.0 (Linux; Android 13; SM-S918B) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.6099.144 Mobile Safari/537.36",
    "Mozilla/5.0 (Android 14; Mobile; rv:121.0) Gecko/121.0 Firefox/121.0",
)

/**
 * The size in bytes of what [url] serves, asked with [headers] before the transfer: the total of a
 * Content-Range answer ("bytes 0-99/1000" gives 1000), else Content-Length. Only the headers are
 * read. 0 when the request fails, the status is not 2xx or the size is unknown.
 */
fun getContentLength(url: String, headers: HashMap<String, String>, okhttp: OkHttpClient): Long {
    return try {
        val builder = Request.Builder().url(url)
        for ((name, value) in headers) builder.header(name, value)
        okhttp.newCall(builder.build()).execute().use { response ->
            if (!response.isSuccessful) return 0L
            val range = response.header("Content-Range")
            val total = range?.substringAfterLast('/', "")?.trim()?.toLongOrNull()
            val length = total ?: response.header("Content-Length")?.trim()?.toLongOrNull() ?: -1L
            if (length > 0L) length else 0L
        }
    } catch (e: Exception) {
        e.printStackTrace()
        0L
    }
}
