/*
 * Keeps the splash screen up for as long as the activity's splashShowing flag is true.
 */
package app.splash.start

import androidx.core.splashscreen.SplashScreen
import app.common.ui.splash.SplashActivity

class SplashFlagProvider(private val activity: SplashActivity) : SplashScreen.KeepOnScreenCondition {
    override fun shouldKeepOnScreen(): Boolean {
        return activity.splashShowing
    }
}
