/*
 * Thin static wrappers around platform calls for notifications, number-format symbols, remote
 * actions, shortcuts, job scheduling, views and package signing. Each forwards its arguments to a
 * single framework method. None of them checks the device API level, so callers must reach them
 * only on releases that provide the wrapped method.
 */
package app.util;

import android.app.Notification;
import android.app.Person;
import android.app.RemoteAction;
import android.app.job.JobInfo;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.icu.text.DecimalFormatSymbols;
import android.net.NetworkRequest;
import android.view.View;

public final class PlatformCompat {

    public static void setSemanticAction(Notification.Action.Builder builder, int semanticAction) {
        builder.setSemanticAction(semanticAction);
    }

    public static String[] getDigitStrings(DecimalFormatSymbols decimalFormatSymbols) {
        return decimalFormatSymbols.getDigitStrings();
    }

    public static void addPerson(Notification.Builder builder, Person person) {
        builder.addPerson(person);
    }

    public static void setShouldShowIcon(RemoteAction remoteAction, boolean shouldShowIcon) {
        remoteAction.setShouldShowIcon(shouldShowIcon);
    }

    public static boolean shouldShowIcon(RemoteAction remoteAction) {
        return remoteAction.shouldShowIcon();
    }

    public static int getDisabledReason(ShortcutInfo shortcutInfo) {
        return shortcutInfo.getDisabledReason();
    }

    public static void setRequiredNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }

    /**
     * Always passes true, so this helper cannot clear the flag.
     */
    public static void setImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }

    /**
     * Marks the view as a heading for accessibility services; this helper only sets the flag and
     * never clears it.
     */
    public static void setAccessibilityHeading(View view) {
        view.setAccessibilityHeading(true);
    }

    public static boolean hasSigningCertificate(PackageManager packageManager, String packageName, byte[] certificateDigest) {
        // The bytes must be a SHA-256 certificate digest, not a raw certificate.
        return packageManager.hasSigningCertificate(packageName, certificateDigest,
                PackageManager.CERT_INPUT_SHA256);
    }
}
