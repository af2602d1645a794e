/*
 * Fetches shared-link pages and directory listings from the API for one platform and hands each
 * outcome to a caller-supplied callback. Each request is built, run through the chain set to
 * SyncExecutor.IO and UiSchedulers.mainThread(), and subscribed with a CallbackObserver whose two
 * wrappers both forward to that same callback. fetchPage posts a JSON body and maps the response
 * with ApiResponseMapper; fetchDirectory passes paging as query parameters.
 */
package app.landpage

import api.ApiClient
import api.ApiResponseMapper
import app.callback.MediaTypeParser
import app.callback.RequestBodyFactory
import app.channel.ui.DataResultConsumer
import mvp.DataSource
import executors.SyncExecutor
import netdisk.ChannelLinkConsumer
import netdisk.FileLinkErrorHandler
import netdisk.ListResultConsumer
import observers.CallbackObserver
import operators.SingleOperator
import org.json.JSONObject
import uischeduler.UiSchedulers

/**
 * 开放数据服务。
 */
class OpenDataService(private val platform: String) : DataSource {

    /**
     * Created on first use with this service's platform and then reused by both fetch methods.
     */
    private val apiClient by lazy {
        ApiClient(platform)
    }

    fun fetchPage(linkId: String, page: Int, pageSize: Int, callback: Function1<Any?, Unit>) {
        val json = JSONObject()
        json.put("link_id", linkId)
        json.put("version", "v2")
        // Paging values are sent as strings, so page 2 goes out as "2".
        json.put("current_page", page.toString())
        json.put("page_size", pageSize.toString())
        val body = json.toString()
        val client = apiClient
        val requestBody = RequestBodyFactory.create(MediaTypeParser.parse("application/json; charset=utf-8"), body)
        // The JSON is posted with a UTF-8 JSON media type to the open-data endpoint.
        val request = client.service("/v1/app/open/data").post(requestBody)
        // 对响应结果做映射
        val result = SingleOperator(request, ApiResponseMapper(client, 1), 2)
            .㬨(SyncExecutor.IO)
            .Ώ(UiSchedulers.mainThread())
        result.㨛(
            CallbackObserver(
                FileLinkErrorHandler(3, callback),
                DataResultConsumer(1, callback)
            )
        )
    }

    fun fetchDirectory(uid: String, dirId: String, page: Int, pageSize: Int, callback: Function1<Any?, Unit>) {
        val params = HashMap<String, String>()
        params["current_page"] = page.toString()
        params["page_size"] = pageSize.toString()
        // Unlike fetchPage, the response is not run through ApiResponseMapper.
        val result = apiClient.directory(uid, dirId, params)
            .㬨(SyncExecutor.IO)
            .Ώ(UiSchedulers.mainThread())
        result.㨛(
            CallbackObserver(
                ChannelLinkConsumer(2, callback),
                ListResultConsumer(3, callback)
            )
        )
    }
}
