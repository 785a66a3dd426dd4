/*
 * Holds the activity most recently created, started or resumed so other code can reach it; once
 * registered as lifecycle callbacks, those three callbacks feed updateActivity and destroying the
 * tracked activity clears it.
 */
package app.activity.tracker

import android.app.Activity
import android.app.Application
import android.os.Bundle

object CurrentActivityTracker: Application.ActivityLifecycleCallbacks {
    var currentActivity: Activity? = null
        private set

    @Synchronized
    fun updateActivity(activity: Activity) {
        if (currentActivity != activity) {
            currentActivity = activity
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        updateActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        updateActivity(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        updateActivity(activity)
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    @Synchronized
    override fun onActivityDestroyed(activity: Activity) {
        // Only the tracked activity is cleared, so destroying an older activity after a newer one
        // has resumed keeps the newer one tracked.
        if (currentActivity == activity) {
            currentActivity = null
        }
    }
}
