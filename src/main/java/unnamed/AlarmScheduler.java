/*
 * Schedules and cancels exact alarms that start a service for a work spec id, each keyed by a
 * per-spec integer system id. scheduleAlarm reuses the id already stored in the work database, or
 * takes the next one from a persisted counter and stores it, then sets the alarm. cancelAlarm
 * rebuilds the matching PendingIntent so it can cancel it.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.work.impl.WorkDatabase;

public abstract class AlarmScheduler {

    public static final String TAG = Logger.createTag("Alarms");

    public static void cancelAlarm(Context context, int i, String str) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        // Uses the same request code and intent as scheduleAlarm, so it addresses the alarm set
        // there.
        PendingIntent service = PendingIntent.getService(context, i, AlarmIntents.createIntent(context, str), 603979776);
        // If getService returns null or the alarm service is unavailable, the method returns
        // without logging or cancelling.
        if (service == null || alarmManager == null) {
            return;
        }
        String message = "Cancelling existing alarm with (workSpecId, systemId) (" + str + ", " + i + ")";
        Logger.getInstance().log(TAG, message, new Throwable[0]);
        alarmManager.cancel(service);
    }

    public static void scheduleAlarm(Context context, WorkRuntime workRuntime, String str, long j) {
        WorkDatabase workDatabase = workRuntime.database;
        IncludedLayouts dao = workDatabase.workSpecDao();
        SystemIdInfo systemIdInfo = dao.getSystemIdInfo(str);
        if (systemIdInfo != null) {
            // An already assigned id is kept, and any earlier alarm under it is cancelled before
            // the new time is set.
            cancelAlarm(context, systemIdInfo.systemId, str);
            int i = systemIdInfo.systemId;
            AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
            PendingIntent service = PendingIntent.getService(context, i, AlarmIntents.createIntent(context, str), 201326592);
            if (alarmManager != null) {
                alarmManager.setExact(0, j, service);
                return;
            }
            return;
        }
        int intValue;
        // The counter's read-increment-write runs in one transaction and under a lock on
        // AstroUtils.class, so two callers holding that lock cannot read the same value.
        synchronized (AstroUtils.class) {
            workDatabase.beginTransaction();
            try {
                Long value = workDatabase.preferenceDao().getLongValue("next_alarm_manager_id");
                int i3 = 0;
                // The value read is the id handed out now. With no row, the id is 0 and 1 is
                // stored; at Integer.MAX_VALUE that id is used and the stored counter wraps to 0.
                intValue = value != null ? value.intValue() : 0;
                if (intValue != Integer.MAX_VALUE) {
                    i3 = intValue + 1;
                }
                workDatabase.preferenceDao().insertPreference(new CacheKey("next_alarm_manager_id", i3));
                workDatabase.setTransactionSuccessful();
            } finally {
                workDatabase.endTransaction();
            }
        }
        dao.insertSystemIdInfo(new SystemIdInfo(str, intValue));
        AlarmManager alarmManager2 = (AlarmManager) context.getSystemService("alarm");
        PendingIntent service2 = PendingIntent.getService(context, intValue, AlarmIntents.createIntent(context, str), 201326592);
        if (alarmManager2 != null) {
            alarmManager2.setExact(0, j, service2);
        }
    }
}
