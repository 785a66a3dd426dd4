package navigation

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the bus operator's (ALSA) tickets: the app's own loyalty link, which the deep-link resolver turns into the
 * ALSA Plus card (or the wallet that holds it).
 */
class BusTicketNavigator(private val context: Context) {
    fun openAlsaTickets() {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("app.meep://open/loyalty?action=create"))
                .setPackage(context.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
