package cloud.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry (file or folder) of a shared link, net disk, channel or recommendation page, as the
 * backend sends it; filled by Gson. Its name, size, type and pictures are in its meta record, its
 * owner in its namespace. The picture size is filled in once its cover has loaded when the backend
 * gave none.
 */
public class FileInfo {
    @SerializedName("file_id")
    private String fileId;
    @SerializedName("file_meta")
    private CloudFolder fileMeta;
    @SerializedName("namespace")
    private FileNamespace namespace;
    @SerializedName("create_time")
    private long createTime;
    @SerializedName("width")
    private int width;
    @SerializedName("height")
    private int height;
    @SerializedName("is_file")
    private boolean file;
    @SerializedName("is_dir")
    private boolean directory;
    @SerializedName("video_count")
    private int videoCount;

    public String getFileId() {
        return fileId;
    }

    public CloudFolder getFileMeta() {
        return fileMeta;
    }

    public FileNamespace getNamespace() {
        return namespace;
    }

    public long getCreateTime() {
        return createTime;
    }

    /** The picture's width in pixels, 0 while unknown. */
    public int getRemoteFlags() {
        return width;
    }

    public void setRemoteFlags(int width) {
        this.width = width;
    }

    /** The picture's height in pixels, 0 while unknown. */
    public int getLocalFlags() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isFile() {
        return file;
    }

    public boolean isDirectory() {
        return directory;
    }

    /** The search results' name for [isDirectory]. */
    public boolean isFolder() {
        return directory;
    }

    /** An entry that can be shown: it has a meta record that is not hidden. */
    public boolean isValid() {
        return fileMeta != null && !fileMeta.isHidden();
    }

    /** The address of the file itself (its meta record's link), "" while unknown. */
    public String getSourceUrl() {
        String link = fileMeta != null ? fileMeta.getLink() : null;
        return link != null ? link : "";
    }

    /** A file whose meta record gives an image type. */
    public boolean isImage() {
        return mimeTypeStarts("image/");
    }

    /** A file whose meta record gives a video type. */
    public boolean isVideo() {
        return mimeTypeStarts("video/");
    }

    /** The number of videos in a folder. */
    public int getVideoCount() {
        return videoCount;
    }

    /** A file that is neither an image nor a video, which the folder screens cannot open. */
    public boolean isUnsupported() {
        return file && !isImage() && !isVideo();
    }

    private boolean mimeTypeStarts(String prefix) {
        String mimeType = fileMeta != null ? fileMeta.getMimeType() : null;
        return mimeType != null && mimeType.trim().toLowerCase(java.util.Locale.ROOT).startsWith(prefix);
    }
}
