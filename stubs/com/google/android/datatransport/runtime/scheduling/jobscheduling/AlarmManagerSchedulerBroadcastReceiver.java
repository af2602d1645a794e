/* Stand-in for Firebase datatransport (transport-runtime): the alarm receiver its manifest merges in. */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Wakes the transport's uploader when its alarm fires. The stand-in transport queues no events,
 * so an alarm finds nothing to upload; {@link #marker} is the class's static state that the app's
 * startup task touches.
 */
public class AlarmManagerSchedulerBroadcastReceiver extends BroadcastReceiver {
    public static int marker;

    @Override
    public void onReceive(Context context, Intent intent) {
        marker++;
    }
}
