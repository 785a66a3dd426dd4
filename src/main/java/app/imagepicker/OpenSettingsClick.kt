/*
 * Click handler that opens the intent from locationSettingsIntent, then publishes
 * PickerState.CameraState.Idle and logs DeniedSettings; startActivity runs first, so if it throws
 * neither later step happens.
 */
package app.imagepicker

import android.content.Context
import app.tracking.events.DeniedSettings
import app.tracking.events.Tracker
import settings.appSettingsIntent as locationSettingsIntent

class OpenSettingsClick(
    private val context: Context,
    private val viewModel: ZoneStateStore,
    private val analytics: Tracker
) : () -> Unit {
    override fun invoke() {
        context.startActivity(context.locationSettingsIntent())
        viewModel.publishState(PickerState.CameraState.Idle)
        analytics.trackEvent(DeniedSettings)
    }
}
