/*
 * Contract for turning an incoming deep-link intent into in-app navigation from an activity.
 */
package app.deeplink

import android.content.Intent
import android.app.Activity

interface DeepLinkHandler {
    fun handleDeepLink(activity: Activity, intent: Intent)
}
