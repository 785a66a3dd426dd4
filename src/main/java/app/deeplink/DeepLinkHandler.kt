package app.deeplink

import android.content.Intent
import app.common.ui.splash.SplashActivity

interface DeepLinkHandler {
    /**
     * Called from the splash screen to forward the launch intent's deep link onward.
     */
    fun handleDeepLink(activity: SplashActivity, intent: Intent)
}
