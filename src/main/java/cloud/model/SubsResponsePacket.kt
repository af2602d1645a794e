package cloud.model

import com.google.gson.annotations.SerializedName

/** The body of /v1/google-play/receipt-verifier: the licence, absent when the receipt is refused. */
class SubsResponsePacket(
    @SerializedName("data") val data: DeviceLicense?
)
