// Stand-in for the MoEngage SDK's scheduled-job handle (named app.core.internal.model.JobInfo in the code):
// the JobService's parameters and who to tell when the work is done. The MoEngage SDK is not served by
// Maven Central and can't run here.
package com.moengage.core.internal.model;

import android.app.job.JobParameters;

public final class JobInfo {
    public final JobParameters params;
    public final OnJobComplete jobScheduler;

    public JobInfo(JobParameters params, OnJobComplete jobScheduler) {
        this.params = params;
        this.jobScheduler = jobScheduler;
    }

    public interface OnJobComplete {
        void jobComplete(JobInfo job);
    }
}
