/*
 * Handles a deep link by passing the intent's data URI, as text, to a new MainActivity launch.
 */
package app.deeplink

import android.content.Intent
import android.net.Uri
import app.common.ui.main.MainActivity
import android.app.Activity

class DeepLinkNavigator: DeepLinkHandler {
    override fun handleDeepLink(activity: Activity, intent: Intent) {
        val uri: Uri? = intent.data
        activity.run {
            val newIntent = Intent(this, MainActivity::class.java)
            // When the intent carries no URI, the extra holds the text "null", because Kotlin's
            // toString accepts a null receiver.
            newIntent.putExtra("deeplink_navigation", uri.toString())
            startActivity(newIntent)
        }
    }
}
