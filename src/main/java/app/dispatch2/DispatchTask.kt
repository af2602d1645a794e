/*
 * Packs three untyped arguments and an integer selector into one Runnable, so that unrelated
 * deferred actions can share a single class. When run, the selector picks a branch that casts the
 * arguments to the types that branch expects and then acts. The branches bind a task card, forward
 * a listener result, call billing methods through reflection and dynamic proxies, chain a Play
 * services Task, refresh download tabs, relay a web page URL, or hand off to a performance session
 * call. The billing branches check a guard first and report caught errors to it instead of
 * throwing. Callers must pair each kind with arguments of the matching types, in the matching
 * order.
 */
package app.dispatch2

import android.content.Context
import android.webkit.WebView
import app.adapter.ItemSource
import app.adapter.ListBuilder
import app.billing.BillingCallback
import app.billing.BillingClient
import app.billing.BillingClientWrapper
import app.billing.BillingVersion
import app.billing.ListenerHandler
import app.billing.ListenerRegistry
import app.billing.ProductType
import app.billing.ProxyHandler
import app.billing.ProxyHolder
import app.billing.ReflectUtils
import app.card.CardBinding
import app.download.ui.DownloadFragment
import app.download.ui.ListUpdater
import app.tasks.Args
import app.tasks.CardViewHolder
import app.tasks.ContinueCallback
import app.tasks.Listener
import app.tasks.TaskItem
import guard.ExceptionGuard as Guard
import web.WebViewHolder
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.moloco.sdk.acm.db.u1ca0_2
import io.bidmachine.util.Executable
import io.bidmachine.util.appintents.IntentUtilsKt
import java.lang.reflect.Proxy
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref

/**
 * first, second and third mean something different in every branch, and kind alone decides how
 * they are read.
 */
class DispatchTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Runnable {

    /**
     * A kind whose arguments do not match the casts in its branch fails with ClassCastException at
     * run time, not when the task is built.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val task = first as LoadTask
                // The items are read once here; the same snapshot feeds the list, the first item
                // and the binding below.
                val items = (second as ItemSource).items()
                val state = task.state
                val ownerHolder = state.holder
                val card = state.card
                card.list = ListBuilder.build(items)
                // First and last items are only updated when there is data; with an empty list
                // they keep their earlier values, and third is not cast at all.
                if (items.isNotEmpty()) {
                    card.firstItem = items[0]
                    card.lastItem = third as TaskItem
                }
                // The card binding is created only once, from the first list and first item seen,
                // but it is bound to the root on every run.
                if (card.card == null) {
                    card.card = CardBinding.create(
                        ownerHolder,
                        card.list,
                        card.firstItem,
                        card.config as Config,
                    )
                }
                card.bind((ownerHolder as CardRootHolder).root)
            }

            1 -> {
                val args = first as Args
                val holder = third as CardViewHolder
                (second as Listener).onResult(args.id, args.item as TaskItem, holder)
            }

            2 -> {
                val billingClientWrapper = first as Ref.ObjectRef<*>
                val billingClientVersion = second as BillingVersion
                val context = third as Context
                // The whole query is skipped when the guard reports BillingClient as disabled, and
                // any throwable from the query is reported rather than rethrown.
                if (!Guard.isDisabled(BillingClient::class.java)) {
                    try {
                        val client = billingClientWrapper.element as BillingClientWrapper
                        val callback = BillingCallback(billingClientVersion, context, 1)
                        client.query(ProductType.SUBS, callback)
                    } catch (ex: Throwable) {
                        Guard.report(BillingClient::class.java, ex)
                    }
                }
            }

            3 -> {
                val holder = first as ProxyHolder
                val productType = second as ProductType
                val completionHandler = third as Runnable
                if (!Guard.isDisabled(ProxyHolder::class.java)) {
                    try {
                        // The proxy implements holder.iface and routes every call on it to
                        // ProxyHandler, which receives the product type and completion runnable.
                        val proxy = Proxy.newProxyInstance(
                            holder.iface.classLoader,
                            arrayOf(holder.iface),
                            ProxyHandler(holder, productType, completionHandler),
                        )
                        val type = holder.clazz
                        val fn = holder.method
                        // The receiver falls back to null both when the guard has disabled this
                        // holder and when reading holder.target throws; the reflective call below
                        // still runs with that null.
                        val cls = if (!Guard.isDisabled(holder)) {
                            try {
                                holder.target
                            } catch (ex: Throwable) {
                                Guard.report(holder, ex)
                                null
                            }
                        } else {
                            null
                        }
                        // The target method gets the product type's code and the proxy as its
                        // arguments.
                        ReflectUtils.invoke(type, fn, cls, productType.code, proxy)
                    } catch (ex: Throwable) {
                        Guard.report(ProxyHolder::class.java, ex)
                    }
                }
            }

            4 -> {
                val holder = first as ListenerRegistry
                val productType = second as ProductType
                val completionHandler = third as Runnable
                if (!Guard.isDisabled(ListenerRegistry::class.java)) {
                    try {
                        val proxy = Proxy.newProxyInstance(
                            holder.iface.classLoader,
                            arrayOf(holder.iface),
                            ListenerHandler(holder, arrayOf<Any?>(productType, completionHandler)),
                        )
                        val type = holder.clazz
                        val fn = holder.method
                        // params stays null unless all three reflective steps below succeed.
                        var params: Any? = null
                        val receiver = if (!Guard.isDisabled(holder)) {
                            try {
                                holder.target
                            } catch (ex: Throwable) {
                                Guard.report(holder, ex)
                                null
                            }
                        } else {
                            null
                        }
                        val cls = holder.resultClass
                        if (!Guard.isDisabled(holder)) {
                            try {
                                // Three chained calls: the factory is obtained with a null
                                // receiver, callMethod on resultClass is then invoked on the
                                // factory with the product code, and resultMethod turns that
                                // pending value into the params. If any step throws, the error is
                                // reported and the final call still runs with null params.
                                val factory = ReflectUtils.invoke(holder.factoryClass, holder.factoryMethod, null)
                                val pending = ReflectUtils.invoke(cls, holder.callMethod, factory, productType.code)
                                params = ReflectUtils.invoke(cls, holder.resultMethod, pending)
                            } catch (ex: Throwable) {
                                Guard.report(holder, ex)
                            }
                        }
                        // The final call passes the receiver, the params (possibly null) and the
                        // proxy built above.
                        ReflectUtils.invoke(type, fn, receiver, params, proxy)
                    } catch (ex: Throwable) {
                        Guard.report(ListenerRegistry::class.java, ex)
                    }
                }
            }

            5 -> {
                val queue = first as Context
                val dedup = second as String
                val logger = third as Executable
                IntentUtilsKt.ệ(queue, dedup, logger)
            }

            6 -> {
                val mainTask = first as u1ca0_2
                val executor = second as Executor
                val promise = third as TaskCompletionSource<Any?>
                // The continuation is attached on the given executor, so ContinueCallback runs
                // there once the returned Task completes.
                try {
                    (mainTask.call() as Task<Any?>).continueWith(executor, ContinueCallback(2, promise))
                } catch (ex: Exception) {
                    // Only Exception is caught: a failing call() or a result that is not a Task
                    // fails the promise instead of leaving it pending.
                    promise.setException(ex)
                }
            }

            7 -> {
                val updater = first as ListUpdater
                val dataList = second as List<Any>
                val listDataList = third as List<Any>
                // view() is called again before each use, and every result is null-checked, so a
                // fragment that is gone is simply skipped.
                val fragment1 = updater.view() as DownloadFragment?
                if (fragment1 != null) {
                    fragment1.updateTabTitle(0, dataList.size)
                    fragment1.updateTabTitle(1, listDataList.size)
                }
                // Tab 1 is chosen only when the first list is empty and the second is not. For
                // example, sizes 0 and 3 select tab 1, while 0 and 0 or 2 and 5 select tab 0.
                val shouldShowList2 = dataList.isEmpty() && listDataList.isNotEmpty()
                val fragment3 = updater.view() as DownloadFragment?
                fragment3?.selectTab(if (shouldShowList2) 1 else 0)
                if (shouldShowList2) {
                    val fragment4 = updater.view() as DownloadFragment?
                    fragment4?.showDownloadLists(dataList, 1, listDataList)
                } else {
                    val fragment5 = updater.view() as DownloadFragment?
                    fragment5?.showDownloadLists(dataList, 0, listDataList)
                }
            }

            8 -> {
                val holder = first as WebViewHolder
                val title = second as String?
                val reqUrl = third as WebView?
                if (holder.handler != null) {
                    // the title is read but not passed on
                    title.orEmpty()
                }
                // A null WebView or null URL sends an empty string, and nothing happens when there
                // is no handler.
                holder.handler?.onPageUrl(reqUrl?.url.orEmpty())
            }

            else -> {
                // Every kind outside 0 to 8 lands here.
                val record = first as SessionManager
                SessionManager.ች(record, second as Context, third as PerfSession)
            }
        }
    }
}
