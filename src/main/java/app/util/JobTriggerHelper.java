package app.util;

import android.app.Notification;
import android.app.job.JobInfo;

public final class JobTriggerHelper {
    public static void setGeneratedRepliesAllowed(Notification.Action.Builder builder, boolean z) {
        builder.setAllowGeneratedReplies(z);
    }

    /**
     * Each call adds another trigger URI; ones added earlier stay on the builder.
     */
    public static void addTriggerContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri triggerContentUri) {
        builder.addTriggerContentUri(triggerContentUri);
    }
}
