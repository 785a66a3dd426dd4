/*
 * Sends the user to this app's settings screen from the media rationale dialog and tracks the
 * settings event. It then publishes MediaState.Idle, which hides the dialog but keeps
 * ImagePicker's media permission effect active.
 */
package app.imagepicker

import android.content.Context
import app.tracking.events.GalleryPermissionDeniedSettings
import app.tracking.events.Tracker
import app.settings.appDetailsSettingsIntent as LocationSettingsIntent

internal class OpenSettingsOnClick(
    private val context: Context,
    private val viewModel: ZoneStateStore,
    private val eventSink: Tracker,
) : () -> Unit {

    override fun invoke() {

        context.startActivity(LocationSettingsIntent(context = context))

        viewModel.publishState(PickerState.MediaState.Idle)

        eventSink.trackEvent(GalleryPermissionDeniedSettings)
    }
}
