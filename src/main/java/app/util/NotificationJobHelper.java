/*
 * Forwards single calls from recent platform levels: foreground-service notification behavior,
 * action authentication, big-picture style options, expedited jobs, package checksum requests, and
 * content-receiving MIME types on a View.
 */
package app.util;

import android.app.Notification;
import android.app.job.JobInfo;
import android.content.pm.PackageManager;
import android.view.View;

import com.google.android.gms.internal.ads.zzarw;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public final class NotificationJobHelper {
    public static void setForegroundServiceBehavior(Notification.Builder builder, int i) {
        // The int is one of the Notification.FOREGROUND_SERVICE_ behavior constants.
        builder.setForegroundServiceBehavior(i);
    }

    public static void setAuthenticationRequired(Notification.Action.Builder builder, boolean z) {
        builder.setAuthenticationRequired(z);
    }

    public static void setContentDescription(Notification.BigPictureStyle bigPictureStyle, CharSequence charSequence) {
        bigPictureStyle.setContentDescription(charSequence);
    }

    public static void setBigPictureWhenCollapsed(Notification.BigPictureStyle bigPictureStyle, boolean z) {
        // When true, the big picture is shown as the thumbnail while the notification is
        // collapsed.
        bigPictureStyle.showBigPictureWhenCollapsed(z);
    }

    public static void setExpedited(JobInfo.Builder builder) {
        // Always passes true. Expedited jobs cannot be combined with a minimum latency or with
        // periodic scheduling.
        builder.setExpedited(true);
    }

    public static void requestChecksums(PackageManager packageManager, String str, ArrayList arrayList, zzarw listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // The false argument leaves out split APKs. Results reach the listener asynchronously
        // instead of coming back as a return value.
        packageManager.requestChecksums(str, false, 8, arrayList, listener);
    }

    public static void setReceiveContentMimeTypes(View view, String[] strArr) {
        view.setOnReceiveContentListener(strArr, null);
    }
}
