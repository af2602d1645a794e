package webcheck

import android.os.Handler
import android.os.Looper
import app.provider.ServiceProvider
import okhttp3.Request
import java.util.concurrent.Executors

private val resolver = Executors.newSingleThreadExecutor()
private val mainHandler = Handler(Looper.getMainLooper())

/**
 * Resolves what the user typed or was sent into the address to load: text that is not a link
 * becomes a search, a link without a scheme gets https, and a link is followed through its
 * redirects (a HEAD request) to where it ends. The work runs off the main thread and [onResolved]
 * is called on the main thread; when the request fails the link is delivered as it stands.
 */
fun resolveUrl(url: String, onResolved: (String) -> Unit) {
    val link = toLink(url)
    resolver.execute {
        val resolved = try {
            ServiceProvider.get().newCall(Request.Builder().url(link).head().build()).execute()
                .use { it.request.url.toString() }
        } catch (e: Exception) {
            link
        }
        mainHandler.post { onResolved(resolved) }
    }
}

/** The loadable form of [text]: kept when it has a scheme, https for a bare domain, else a search. */
fun toLink(text: String): String {
    val input = text.trim()
    return when {
        input.startsWith("http://", true) || input.startsWith("https://", true) -> input
        !input.contains(' ') && input.contains('.') -> "https://$input"
        else -> "https://duckduckgo.com/?q=" + java.net.URLEncoder.encode(input, "UTF-8")
    }
}
