/*
 * Applies a theme fetched from JourneyApi to each activity other than SplashActivity as it is
 * created; all other lifecycle events are ignored.
 */
package app.startup

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.common.ui.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import journey.JourneyApi

class ThemeLifecycleCallbacks(
        private val themeUseCase: JourneyApi
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // runBlocking holds the main thread until fetchTheme returns, so the theme is set during
        // the activity's creation rather than later.
        runBlocking {
            if (activity !is SplashActivity) {
                val theme = themeUseCase.fetchTheme()
                activity.setTheme(theme)
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

}
