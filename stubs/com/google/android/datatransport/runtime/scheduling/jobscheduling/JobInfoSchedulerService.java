// Stands in for datatransport's JobInfoSchedulerService: a scheduled job runs the upload for its
// backend, then finishes (TaskRunnable kind 26).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Handler;
import android.os.Looper;

import app.dispatch.TaskRunnable;
import b5.j_2;
import b5.u_2;

public class JobInfoSchedulerService extends JobService {
    public static int a;

    @Override
    public boolean onStartJob(JobParameters params) {
        // Ignores the job's priority and extras, which the real service reads into the context.
        j_2 context = new j_2(params.getExtras().getString("backendName"), y4.d_2.DEFAULT);
        u_2.a().d.e(context, params.getExtras().getInt("attemptNumber"));
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(26, this, params));
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
