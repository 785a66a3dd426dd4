package app.deeplink

import android.content.Intent
import android.net.Uri
import app.common.ui.main.MainActivity
import app.common.ui.splash.SplashActivity

class DeepLinkNavigator: DeepLinkHandler {
    override fun handleDeepLink(activity: SplashActivity, intent: Intent) {
        // A null data URI still gets forwarded; toString on null yields the text "null".
        val uri: Uri? = intent.data
        activity.run {
            val newIntent = Intent(this, MainActivity::class.java)
            // MainActivity reads the link back as a string under this extra key.
            newIntent.putExtra("deeplink_navigation", uri.toString())
            startActivity(newIntent)
        }
    }
}
