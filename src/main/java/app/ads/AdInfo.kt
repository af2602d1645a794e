/*
 * Gson-mapped description of one ad slot (level, two ids, type and source), with defaults for any
 * missing JSON keys.
 */
package app.ads

import com.google.gson.annotations.SerializedName

data class AdInfo(
    @SerializedName("ad_level") val level: Int = 0,
    @SerializedName("ad_id") val id: String = "",
    @SerializedName("ad_id2") val id2: String = "",
    @SerializedName("ad_type") val type: String = "",
    @SerializedName("ad_source") val adSource: String = ""
) {
    // 按 id、id2、level、type、adSource 的顺序计算
    override fun hashCode(): Int {
        // Hashes the same five properties that the generated equals compares, so equal instances
        // get equal hashes.
        var result = id.hashCode()
        result = result * 31 + id2.hashCode()
        result = result * 31 + level
        result = result * 31 + type.hashCode()
        return result * 31 + adSource.hashCode()
    }

    override fun toString(): String =
        "AdInfo(id=$id, id2=$id2, level=$level, type=$type, adSource=$adSource)"
}
