/*
 * Turns a PackAvailableError event into a localized error message on the snackbar host; other pack
 * events are ignored and the scope is not read.
 */
package app.meep.zonecard

import android.content.Context
import talveno.PackEvent
import app.meep.format.ErrorMessageMapper.getErrorMessage
import kotlinx.coroutines.CoroutineScope
import app.snackbar.SnackbarsHostState

suspend fun StateMessageCoroutine(scope: CoroutineScope, event: PackEvent, cache: SnackbarsHostState, context: Context) {
            if (event is PackEvent.PackAvailableError) {
                cache.showError(event.error.getErrorMessage(context))
            }
        }
