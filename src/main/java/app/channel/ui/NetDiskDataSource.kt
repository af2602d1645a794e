/*
 * Fetches a user's file listings from the network disk API for one platform. Root data is sent as
 * a JSON POST body, while directory data goes through getDirData with the paging values in a map.
 * Both streams are given Schedulers.executor and RxManager.mainThread() and then a
 * CallbackObserver. Each observer pairs two consumers that share the same callback.
 */
package app.channel.ui

import api.ApiClient
import api.ApiResponseMapper
import mvp.DataSource
import app.callback.MediaTypeParser
import app.callback.RequestBodyFactory
import lazyinit.LazyFactory
import lazyinit.LazyValue
import cloud.model.FileLinkInfo
import netdisk.ChannelLinkConsumer
import netdisk.FileLinkErrorHandler
import netdisk.ListResultConsumer
import observers.CallbackObserver
import operators.ObservableOperator
import org.json.JSONObject
import rx.RxManager
import schedulers.Schedulers

class NetDiskDataSource(val platform: String) : DataSource {

  /**
   * The client is built on the first getValue call, so the platform is fixed when this object is
   * constructed.
   */
  val apiLazy: LazyValue = LazyFactory.create { ApiClient(platform) }

  fun loadRootData(
    uid: String,
    currentPage: Int,
    pageSize: Int,
    callback: ((data: FileLinkInfo?) -> Unit)?
  ) {
    // Paging values are sent as strings; page 2 with size 20 becomes "2" and "20".
    val req = JSONObject().apply {
      put("uid", uid)
      put("version", "v2")
      put("current_page", "$currentPage")
      put("page_size", "$pageSize")
    }
    val api = apiLazy.getValue() as ApiClient
    val body = RequestBodyFactory.create(
      MediaTypeParser.parse("application/json; charset=utf-8"),
      req.toString()
    )
    // The first consumer forwards the mapped result through DataResultConsumer index 0. The second
    // consumer receives the same callback cast to a generic function type.
    ObservableOperator(api.post("/v1/app/open/data").send(body), ApiResponseMapper(api, 1), 2)
      .㬨(Schedulers.executor)
      .Ώ(RxManager.mainThread())
      .㨛(CallbackObserver(DataResultConsumer(0, callback), ChannelLinkConsumer(1, callback as ((Any?) -> Any?)?)))
  }

  fun loadDirData(
    uid: String,
    dirId: String,
    currentPage: Int,
    pageSize: Int,
    callback: ((data: FileLinkInfo?) -> Unit)?
  ) {
    // Unlike the root call, uid and dirId are passed as separate arguments, and only the paging
    // values go in the map.
    val data = hashMapOf(
      Pair("current_page", "$currentPage"),
      Pair("page_size", "$pageSize")
    )
    val api = apiLazy.getValue() as ApiClient
    api.getDirData(uid, dirId, data)
      .㬨(Schedulers.executor)
      .Ώ(RxManager.mainThread())
      .㨛(CallbackObserver(ListResultConsumer(2, callback as ((Any?) -> Any?)?), FileLinkErrorHandler(2, callback as ((Any?) -> Any?)?)))
  }
}
