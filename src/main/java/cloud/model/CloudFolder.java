package cloud.model;

import com.google.gson.annotations.SerializedName;

/**
 * Metadata of a net-disk entry (file or folder) as the backend sends it under a file's meta key;
 * filled by Gson.
 */
public class CloudFolder {
    @SerializedName("name")
    private String name;
    @SerializedName("size")
    private long size;
    @SerializedName("link")
    private String link;
    @SerializedName("mime_type")
    private String mimeType;
    @SerializedName("hidden")
    private boolean hidden;
    @SerializedName("thumbnail_url")
    private String thumbnailUrl;
    @SerializedName("cover_url")
    private String coverUrl;
    @SerializedName("banner_url")
    private String bannerUrl;
    @SerializedName("link_id")
    private String linkId;
    @SerializedName("folder_id")
    private String folderId;

    public String getName() {
        return name;
    }

    /** The name as a card shows it as its title. */
    public String getTitle() {
        return name;
    }

    public long getSize() {
        return size;
    }

    /** The size in bytes, as the file-size formatter takes it. */
    public long getFileSize() {
        return size;
    }

    public String getLink() {
        return link;
    }

    public String getMimeType() {
        return mimeType;
    }

    public boolean isHidden() {
        return hidden;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getFolderId() {
        return folderId;
    }
}
