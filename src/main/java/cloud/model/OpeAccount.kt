package cloud.model

import com.google.gson.annotations.SerializedName

/** An operation account of the push pool (/v1/app/push_operation_pools). */
class OpeAccount(
    @SerializedName("uid") val uid: String?,
    @SerializedName("user_name") val userName: String?,
    @SerializedName("picture") val picture: String?
)
