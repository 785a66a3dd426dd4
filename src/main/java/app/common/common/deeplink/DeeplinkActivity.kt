package app.common.common.deeplink

import android.content.Intent
import android.os.Bundle
import deeplink.DeeplinkHandler
import androidx.appcompat.app.AppCompatActivity
import org.koin.android.ext.android.inject

class DeeplinkActivity : AppCompatActivity() {

    /**
     * Resolved lazily through Koin, on first access in onCreate.
     */
    val deeplinkHandler by inject<DeeplinkHandler>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Handling starts from onCreate only, so the handler receives the intent this activity was
        // created with.
        deeplinkHandler.handle(this, intent)
    }

}
