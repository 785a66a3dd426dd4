/*
 * Turns each upload result from ZoneStateStore into side effects. A success is only tracked. A
 * failure is tracked, and its error is mapped to a message with the context through
 * getErrorMessage and passed to onResult.
 */
package app.imagepicker

import errors.SubmitTextAction
import app.tracking.events.ProfileImageUploadError
import app.tracking.events.ProfileUploadSuccess
import app.tracking.events.Tracker
import android.content.Context
import app.imagepicker.ZoneStateStore.ZoneResult
import app.meep.format.ErrorMessageMapper.getErrorMessage
import kotlinx.coroutines.CoroutineScope

internal class PickerResultCollector(
    private val context: Context,
    private val eventSink: Tracker,
    private val onResult: SubmitTextAction,
) {

    suspend fun collect(
        state: ZoneResult,
        scope: CoroutineScope
    ) {
        when (state) {
            is ZoneResult.Success -> {
                eventSink.trackSimpleEvent(ProfileUploadSuccess.instance)
            }
            is ZoneResult.Failure -> {
                eventSink.trackSimpleEvent(ProfileImageUploadError)
                onResult(
                    state.error.getErrorMessage(context),
                )
            }
        }
    }
}
