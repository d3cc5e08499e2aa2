/*
 * Tells whether the running process is the app's default one by finding the current process name
 * and comparing it with the application's processName. API 28 and later ask Application directly.
 * Older versions first try ActivityThread's currentProcessName by reflection. If that gives no
 * String, they search the running app processes for this pid.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

public abstract class ProcessUtils {
    public static final String TAG = WorkLogger.tag("ProcessUtils");

    public static boolean isDefaultProcess(Context context, WorkConfiguration configuration) {
        String processName = null;
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        } else {
            // Any failure in the reflective lookup is logged and swallowed, which leaves the name
            // null for the pid search.
            try {
                // Passing false loads the class without running its static initialisation.
                Class<?> clazz = Class.forName("android.app.ActivityThread", false, ProcessUtils.class.getClassLoader());
                Method getProcessName = clazz.getDeclaredMethod("currentProcessName", new Class[0]);
                getProcessName.setAccessible(true);
                Object result = getProcessName.invoke(null, new Object[0]);
                if (result instanceof String) {
                    processName = (String) result;
                }
            } catch (Throwable e) {
                WorkLogger.get().log(TAG, "Unable to check ActivityThread for processName", new Throwable[]{e});
            }
            // Without a name from ActivityThread, look the current pid up among the running processes
            if (processName == null) {
                int pid = android.os.Process.myPid();
                // "activity" is the ActivityManager service name; a null manager, an empty list or
                // no matching pid leaves the name null.
                ActivityManager am = (ActivityManager) context.getSystemService("activity");
                if (am != null) {
                    List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
                    if (processes != null && !processes.isEmpty()) {
                        Iterator<ActivityManager.RunningAppProcessInfo> it = processes.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            ActivityManager.RunningAppProcessInfo process = it.next();
                            if (process.pid == pid) {
                                processName = process.processName;
                                break;
                            }
                        }
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(null)) {
            return TextUtils.equals(processName, null);
        }
        // A name that is still null here matches only if the application's processName is null
        // too.
        return TextUtils.equals(processName, context.getApplicationInfo().processName);
    }
}
