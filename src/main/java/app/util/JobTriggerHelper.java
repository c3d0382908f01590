/*
 * Forwards setter calls on two platform builders: allowing generated replies on a notification
 * action, and setting content-URI triggers and their delays on a JobInfo.
 */
package app.util;

import android.app.Notification;
import android.app.job.JobInfo;

public final class JobTriggerHelper {
    public static void setGeneratedRepliesAllowed(Notification.Action.Builder builder, boolean allowed) {
        builder.setAllowGeneratedReplies(allowed);
    }

    public static void addTriggerContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri triggerContentUri) {
        builder.addTriggerContentUri(triggerContentUri);
    }

    public static void setContentUpdateDelay(JobInfo.Builder builder, long millis) {
        // Sets the delay, in milliseconds, from the last detected content change until the job may
        // run. A further change restarts this delay.
        builder.setTriggerContentUpdateDelay(millis);
    }

    public static void setContentMaxDelay(JobInfo.Builder builder, long millis) {
        // Sets the upper bound, in milliseconds, from the first content change to the job run,
        // even if changes keep arriving.
        builder.setTriggerContentMaxDelay(millis);
    }
}
