package com.garneria.tide

import android.app.Activity
import android.os.Bundle
import com.brivanex.MyApplication
import java.lang.ref.WeakReference
import unnamed.AppContext

/**
 * The app's Application: on the older version's MyApplication (its SDK setup, MyApplication.getApp()
 * and the foreground sync serve both versions), it publishes itself as the app-wide context and
 * keeps the live screens, so that a change of language can recreate each of them.
 */
class TideApplication : MyApplication() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val activities = mutableListOf<WeakReference<Activity>>()

    override fun onCreate() {
        super.onCreate()
        AppContext.init(this)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activities.add(WeakReference(activity))
            }

            override fun onActivityDestroyed(activity: Activity) {
                activities.removeAll { it.get() == null || it.get() === activity }
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }
}
