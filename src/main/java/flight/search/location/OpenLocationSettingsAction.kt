/*
 * Opens the system location source settings screen through the standard Android action string,
 * then runs onDone after the launch request.
 */
package flight.search.location

import android.content.Context
import android.content.Intent

internal class OpenLocationSettingsAction(
    private val context: Context,
    private val onDone: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        context.startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"), null)
        onDone()
    }

}
