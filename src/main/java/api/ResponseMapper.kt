package api

import cloud.model.FileInfo
import cloud.model.FileLinkInfo
import cloud.model.OpeAccount
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import functions.ValueMapper
import org.json.JSONObject
import subs.LoadSubsResult

/**
 * Turns a backend response body into the model its request asks for. The backend wraps every
 * result in a JSON object under "data"; kind picks what "data" holds:
 * 0 a page of a user's recent uploads (/v1/app/user/recent_upload) as a [LoadSubsResult],
 * 1 an open-data page (/v1/app/open/data) as a [FileLinkInfo],
 * 3 the operation accounts of the push pool (/v1/app/push_operation_pools) as a list of
 * [OpeAccount], 7 a page of recommended files (/v1/app/recommend) as a list of [FileInfo].
 * A body that is not JSON, or has no "data", fails the request.
 */
class ResponseMapper(val client: ApiClient?, val kind: Int) : ValueMapper {

    override fun apply(value: Any?): Any {
        val data = JSONObject(value as String).get("data").toString()
        return when (kind) {
            0 -> LoadSubsResult(gson.fromJson<List<FileInfo>>(data, fileListType) ?: emptyList())
            1 -> gson.fromJson(data, FileLinkInfo::class.java)
            7 -> gson.fromJson<List<FileInfo>>(data, fileListType) ?: emptyList<FileInfo>()
            else -> gson.fromJson<List<OpeAccount>>(data, accountListType) ?: emptyList<OpeAccount>()
        }
    }

    companion object {
        private val gson = Gson()
        private val fileListType = object : TypeToken<List<FileInfo>>() {}.type
        private val accountListType = object : TypeToken<List<OpeAccount>>() {}.type

        /** The mapper of a response that does not depend on the client: a list of accounts. */
        @JvmField
        val DEFAULT = ResponseMapper(null, 3)
    }
}
