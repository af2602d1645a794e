package app.subscriber

import app.channel.ui.ChannelIntentExtra
import com.bumptech.glide.u36de_2
import com.facebook.appevents.u30ac_2
import com.facebook.appevents.u40c6_2
import com.quadevik.player.R
import com.quadevik.player.app.act.LpReportActivity
import disposal.SubscriptionHandle
import functions.EventConsumer
import observers.ResultObserver

/**
 * Hears the report request. [holder] holds the reporting activity and the chosen reason index: on
 * success the form is done (event, thank-you toast, page closed); a failure goes to [onFailure],
 * which lets the form be sent again.
 */
class ReportSubscriber(val holder: u40c6_2, val onFailure: EventConsumer) : ResultObserver {

    var handle: SubscriptionHandle? = null

    override fun onSubscribe(handle: SubscriptionHandle) {
        this.handle = handle
    }

    override fun onSuccess(value: Any?) {
        val activity = holder.㰄 as LpReportActivity
        val reason = holder.㣑
        activity.submitting = false
        u30ac_2.ᾴ("report_suc_and", ChannelIntentExtra(reason, activity, activity.reasonCodes[reason]))
        u36de_2.ᩌ(R.string.c15_report_sent)
        activity.finish()
    }

    override fun onError(e: Throwable) {
        onFailure.accept(e)
    }
}
