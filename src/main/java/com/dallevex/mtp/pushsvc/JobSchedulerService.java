/*
 * When the system runs a scheduled job, starts three services (the push service, the channel
 * service and a remote service) and records one success or failure event through PushReporter.
 */
package com.dallevex.mtp.pushsvc;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Build;

import com.dallevex.mtp.pushsvc.report.PushReporter;
import com.dallevex.mtp.pushsvc.services.RemoteService;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.taobao.accs.ChannelService;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class JobSchedulerService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        try{
            PushLog.inst().log("JobSchedulerService.onStartJob, startService");
            Intent inetPushSvc = new Intent(JobSchedulerService.this, PushService.class);
            this.startService(inetPushSvc);
            Intent inetChannelService = new Intent(JobSchedulerService.this, ChannelService.class);
            this.startService(inetChannelService);
            Intent inetRemoteService = new Intent(JobSchedulerService.this, RemoteService.class);
            this.startService(inetRemoteService);

            PushReporter.getInstance().newReportSucEvtToHiido(0, "ExecuteJobScheduler", "");

        } catch (Exception e){
            PushReporter.getInstance().newReportFailEvtToHiido(0, "ExecuteJobScheduler","exception", "IllegalStateException", "");
            PushLog.inst().log("JobSchedulerService.onStartJob, startService exception:" + e.toString());
        }

        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false asks JobScheduler not to reschedule the job when it is stopped.
        return false;
    }
}
