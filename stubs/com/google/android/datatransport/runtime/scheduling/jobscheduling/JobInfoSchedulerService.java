/* Stand-in for Firebase datatransport (transport-runtime): the job service its manifest merges in. */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * Runs the transport's upload job. The stand-in transport queues no events, so a started job has
 * nothing to upload and is finished at once; {@link #ழ} is the class's static state that the
 * app's dispatch task touches.
 */
public class JobInfoSchedulerService extends JobService {
    public static int ழ;

    @Override
    public boolean onStartJob(JobParameters params) {
        ழ++;
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
