// Stand-in for the MoEngage device-trigger add-on's sync job (com.moengage.addon.trigger.DTSyncJob). The
// MoEngage SDK is not served by Maven Central and syncs triggers from MoEngage's servers, so it can't
// run here: with no server the job has nothing to fetch and finishes at once.
package com.moengage.addon.trigger;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class DTSyncJob extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
