package app.network;

import java.io.Closeable;

import streams.M3u8DownloadTask;

public abstract class CloseableBody implements Closeable {
    public abstract M3u8DownloadTask openSource();

    public abstract com.bumptech.glide.u3408_2 peekBody();
}
