package cloud.model

import com.google.gson.annotations.SerializedName

/** The owner a shared file belongs to, as a file entry carries it: user id, name and e-mail. */
class FileNamespace(
    @SerializedName("uid") val uid: String?,
    @SerializedName("user_name") var userName: String?,
    @SerializedName("email") val userEmail: String?
)
