package cloud.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** The owner of a shared link or net disk, as the open-data response carries it; filled by Gson. */
public class UserAccount {
    @SerializedName("uid")
    private String userId;
    @SerializedName("user_name")
    private String name;
    @SerializedName("picture")
    private String picture;
    @SerializedName("email")
    private String email;
    @SerializedName("telegram_address")
    private String telegramAddress;
    @SerializedName("labels")
    private List<UserLabel> labels;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getEmail() {
        return email;
    }

    public String getTelegramAddress() {
        return telegramAddress;
    }

    /** Never null: a response without labels gives an empty list. */
    public List<UserLabel> getLabels() {
        return labels != null ? labels : new ArrayList<>();
    }
}
