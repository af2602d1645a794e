package app.download

/** The folder an HLS download of [url] is saved in (its index.m3u8, segments, keys). */
fun getM3u8Path(url: String): String = DownloadTaskManager.getM3u8Path(url)

/** The MD5 of [url] as 32 hex digits, the base of its downloaded file names. */
fun getUrlMD5(url: String): String = DownloadTaskManager.md5Hex(url)
