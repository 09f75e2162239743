/*
 * Stand-in for the device's job scheduler: Robolectric's own keeps the JobInfo of enqueued work
 * and drops the work, and runs nothing. This one does what Android does for work enqueued with no
 * constraints (JobIntentService.enqueueWork): right after, it creates the job's service, binds it
 * and starts the job through the service's JobServiceEngine, handing out the work item when the
 * job asks for it. robolectric.properties names it.
 */
package motpstub;

import android.app.Service;
import android.app.job.IJobCallback;
import android.app.job.IJobService;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler.ShadowJobSchedulerImpl;

import java.util.ArrayDeque;

@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class ShadowDeviceJobScheduler extends ShadowJobSchedulerImpl {

    @Implementation
    @Override
    public int enqueue(JobInfo job, JobWorkItem work) {
        new Handler(Looper.getMainLooper()).post(() -> start(job, work));
        return JobScheduler.RESULT_SUCCESS;
    }

    private static void start(JobInfo job, JobWorkItem work) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(job.getService().getClassName());
            Intent bind = new Intent().setComponent(job.getService());
            Service service = Robolectric.buildService(cls, bind).create().get();
            IJobService engine = IJobService.Stub.asInterface(service.onBind(bind));
            engine.startJob(new JobParameters(new Callback(work), null, job.getId(), job.getExtras(),
                    job.getTransientExtras(), null, 0, false, false, false, null, null, null));
        } catch (ReflectiveOperationException | RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The scheduler's side of a running job: the queued work, and what the job reports. */
    private static final class Callback extends IJobCallback.Stub {
        private final ArrayDeque<JobWorkItem> queue = new ArrayDeque<>();

        Callback(JobWorkItem work) {
            queue.add(work);
        }

        @Override
        public synchronized JobWorkItem dequeueWork(int jobId) {
            return queue.poll();
        }

        @Override
        public boolean completeWork(int jobId, int workId) {
            return true;
        }

        @Override
        public void jobFinished(int jobId, boolean reschedule) {
        }

        @Override
        public void acknowledgeStartMessage(int jobId, boolean ongoing) {
        }

        @Override
        public void acknowledgeStopMessage(int jobId, boolean reschedule) {
        }

        @Override
        public void acknowledgeGetTransferredDownloadBytesMessage(int jobId, int workId, long bytes) {
        }

        @Override
        public void acknowledgeGetTransferredUploadBytesMessage(int jobId, int workId, long bytes) {
        }

        @Override
        public void updateEstimatedNetworkBytes(int jobId, JobWorkItem item, long download, long upload) {
        }

        @Override
        public void updateTransferredNetworkBytes(int jobId, JobWorkItem item, long download, long upload) {
        }

        @Override
        public void setNotification(int jobId, int id, android.app.Notification notification, int policy) {
        }
    }
}
