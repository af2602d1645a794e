/*
 * Opens an HTTP GET connection after rebuilding the URL from its protocol, host, non-default port,
 * path and query. It applies the caller's headers and sends the request before returning. A failed
 * request disconnects the connection and rethrows the IOException.
 */
package app.network.tls;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public abstract class HttpUtil {
    public static final AcceptAllHostnameVerifier HOSTNAME_VERIFIER = new AcceptAllHostnameVerifier(0);

    static {
        new HashMap<String, String>().put("User-Agent", "Mozilla/5.0 (iPhone; CPU iPhone OS 9_1 like Mac OS X) AppleWebKit/601.1.46 (KHTML, like Gecko) Version/9.0 Mobile/13B143 Safari/601.1");
    }

    public static HttpURLConnection openConnection(String url, HashMap<String, String> headers) throws IOException {
        StringBuilder sb = new StringBuilder("");
        URL sourceUrl = new URL(url);
        sb.append(sourceUrl.getProtocol());
        sb.append("://");
        sb.append(sourceUrl.getHost());
        sb.append(sourceUrl.getPort() != -1 && sourceUrl.getPort() != sourceUrl.getDefaultPort() ? ":" + sourceUrl.getPort() : "");
        // Only these parts are copied, so any fragment or user info in the input URL is dropped.
        sb.append(sourceUrl.getPath());
        HashMap<String, String> params = new HashMap<>();
        String queryPart = sourceUrl.getQuery();
        boolean didValues = ((queryPart == null || queryPart.length() == 0) && params.size() <= 0) ? false : true;
        if (didValues) {
            sb.append("?");
        }
        // The query is followed by '&'. With didValues true, that final character is removed
        // below, so a=1 ends up as ?a=1.
        if (queryPart != null && queryPart.length() != 0) {
            sb.append(queryPart);
            sb.append("&");
        }
        for (Map.Entry<String, String> param : params.entrySet()) {
            sb.append(param.getKey());
            sb.append("=");
            sb.append(URLEncoder.encode(param.getValue(), "UTF-8"));
            sb.append("&");
        }
        if (didValues) {
            // drop the trailing separator
            sb.deleteCharAt(sb.length() - 1);
        }
        String urlString = sb.toString();
        URL finalUrl = new URL(urlString);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) finalUrl.openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            // Headers are applied after the method and timeouts (5 s to connect, 10 s to read) and
            // before the request is sent.
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
            // Reading the response code sends the request, so connection and protocol errors
            // surface here inside the try and lead to a disconnect.
            connection.getResponseCode();
            return connection;
        } catch (IOException exception) {
            if (connection != null) {
                connection.disconnect();
            }
            throw exception;
        }
    }
}
