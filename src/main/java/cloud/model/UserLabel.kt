package cloud.model

import com.google.gson.annotations.SerializedName

/**
 * A push-targeting label of a user; the keys are those the label upload sends back
 * (/v1/app/push_operation_pools).
 */
class UserLabel(
    @SerializedName("id") val labelId: String?,
    @SerializedName("label_name") val labelName: String?,
    @SerializedName("first_label_code") val firstCode: String?,
    @SerializedName("second_label_code") val secondCode: String?
)
