package app.util;

import android.app.job.JobInfo;

public final class JobTriggerHelper2 {

    /**
     * Both delays only affect jobs that have content URI triggers.
     */
    public static void setContentUpdateDelay(JobInfo.Builder builder, long millis) {
        builder.setTriggerContentUpdateDelay(millis);
    }

    public static void setContentMaxDelay(JobInfo.Builder builder, long millis) {
        builder.setTriggerContentMaxDelay(millis);
    }
}
