/*
 * Hands any incoming deep link intent to a Koin-injected DeepLinkHandler when the activity is
 * created.
 */
package app.common.common.deeplink

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.deeplink.DeepLinkHandler
import org.koin.android.ext.android.inject

class DeeplinkActivity : AppCompatActivity() {

    val deeplinkHandler by inject<DeepLinkHandler>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the intent that started this activity; an intent delivered later through
        // onNewIntent is not handled here.
        deeplinkHandler.handleDeepLink(this, intent)
    }

}
