/*
 * Runs one of five deferred jobs on whatever thread executes it, chosen by kind, casting the four
 * untyped slots to the types that job needs. The constructor's argument order must therefore match
 * the branch. Kind 0 hands an event to a registered transport backend and reports the outcome to a
 * callback, and kind 1 releases an AudioTrack and updates a shared executor's pending count. Kind
 * 2 passes a work id to a list of schedulers and then calls Schedulers.b, kind 3 runs an Airship
 * job and forwards its result, and any other kind calls AirshipWebView.d with three strings.
 */
package app.work.task;

import android.media.AudioTrack;
import android.os.Handler;

import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.urbanairship.AirshipComponent;
import com.urbanairship.UALog;
import com.urbanairship.UAirship;
import com.urbanairship.job.JobInfo;
import com.urbanairship.job.JobResult;
import com.urbanairship.job.d;
import com.urbanairship.webkit.AirshipWebView;

import java.util.List;
import java.util.logging.Logger;

public final class TaskRunner implements Runnable {
    /**
     * The constructor fills the slots by position. Every branch reads all four, each cast to the
     * type that branch expects.
     */
    public final Object first;
    public final Object fourth;
    public final int kind;
    public final Object second;
    public final Object third;

    public TaskRunner(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                TransportContext transportContext = (TransportContext) this.second;
                TransportScheduleCallback callback = (TransportScheduleCallback) this.third;
                EventInternal event = (EventInternal) this.fourth;
                DefaultScheduler scheduler = (DefaultScheduler) this.first;
                Logger logger = DefaultScheduler.f;
                try {
                    // The backend is looked up by the value of transportContext.b(). An unknown
                    // value is reported to the callback as an IllegalArgumentException rather than
                    // thrown.
                    TransportBackend backend = scheduler.c.get(transportContext.b());
                    if (backend == null) {
                        String message = "Transport backend '" + transportContext.b() + "' is not registered";
                        logger.warning(message);
                        callback.f(new IllegalArgumentException(message));
                    } else {
                        // The backend decorates the event first and only the decorated event is
                        // queued. The callback reports success once the task is queued, before it
                        // runs.
                        EventInternal decorated = backend.a(event);
                        scheduler.e.c(new GuardedEventTask(scheduler, transportContext, decorated, 0));
                        callback.f(null);
                    }
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    callback.f(e);
                }
                return;
            }
            case 1: {
                AudioTrack audioTrack = (AudioTrack) this.first;
                AudioSink.Listener listener = (AudioSink.Listener) this.second;
                Handler handler = (Handler) this.third;
                AudioSink.AudioTrackConfig config = (AudioSink.AudioTrackConfig) this.fourth;
                try {
                    // Flush comes before release, and the finally block runs even if either
                    // throws, so the pending count is always updated.
                    audioTrack.flush();
                    audioTrack.release();
                } finally {
                    // The listener is notified on the handler's thread only when a listener exists
                    // and that thread is still alive, so nothing is posted to a dead looper.
                    if (listener != null && handler.getLooper().getThread().isAlive()) {
                        handler.post(new androidx.constraintlayout.motion.widget.a_2(22, listener, config));
                    }
                    // Shut down the shared release executor once no releases are pending
                    synchronized (DefaultAudioSink.l0) {
                        // Decrement and test happen under one lock, so two releases finishing
                        // together cannot both see zero. The field is nulled after shutdown so
                        // later code finds no executor.
                        if (--DefaultAudioSink.n0 == 0) {
                            DefaultAudioSink.m0.shutdown();
                            DefaultAudioSink.m0 = null;
                        }
                    }
                }
                return;
            }
            case 2: {
                String tag = Schedulers.a;
                List schedulers = (List) this.first;
                // Each scheduler receives the id first; only then are the config, the database and
                // the same list handed to Schedulers.b.
                for (Scheduler scheduler : (List<Scheduler>) schedulers) {
                    scheduler.a(((WorkGenerationalId) this.second).a);
                }
                WorkDatabase workDatabase = (WorkDatabase) this.fourth;
                Schedulers.b((Configuration) this.third, workDatabase, schedulers);
                return;
            }
            case 3:
                AirshipComponent airshipComponent = (AirshipComponent) this.first;
                UAirship uAirship = (UAirship) this.second;
                JobInfo jobInfo = (JobInfo) this.third;
                // Runs the job synchronously on this thread, logs at verbose level, then passes
                // the result to the consumer in the fourth slot.
                JobResult jobResult = airshipComponent.d(uAirship, jobInfo);
                UALog.v("Finished: %s with result: %s", jobInfo, jobResult);
                ((d) this.fourth).accept(jobResult);
                return;
            default:
                // Any kind above 3 lands here and passes the last three slots as strings, so a
                // slot holding anything other than a String or null fails the cast.
                AirshipWebView.d((AirshipWebView) this.first, (String) this.second, (String) this.third, (String) this.fourth);
                return;
        }
    }
}
