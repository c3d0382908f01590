/*
 * Static forwards for a shortcut's locus, persons and long-lived settings, and for setting or
 * clearing the notification manager's delegate package.
 */
package app.util;

import android.app.NotificationManager;
import android.app.Person;
import android.content.LocusId;
import android.content.pm.ShortcutInfo;

/**
 * Small helpers for shortcut builders and GMS notification delegation.
 */
public final class ShortcutNotificationHelper {

    public static LocusId locusIdOf(ShortcutInfo info) {
        return info.getLocusId();
    }

    /**
     * The Google Play services package is always named as delegate; clearNotificationDelegate
     * undoes this by passing null, which removes any delegate.
     */
    public static void setGmsNotificationDelegate(NotificationManager manager) {
        manager.setNotificationDelegate("com.google.android.gms");
    }

    public static void setLocus(ShortcutInfo.Builder builder, LocusId locusId) {
        builder.setLocusId(locusId);
    }

    public static void applyPersons(ShortcutInfo.Builder builder, Person[] persons) {
        builder.setPersons(persons);
    }

    public static void setLongLivedFlag(ShortcutInfo.Builder builder, boolean longLived) {
        builder.setLongLived(longLived);
    }

    public static void clearNotificationDelegate(NotificationManager manager) {
        manager.setNotificationDelegate(null);
    }

}
