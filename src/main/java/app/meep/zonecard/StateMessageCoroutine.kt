package app.meep.zonecard

import android.content.Context
import talveno.PackEvent
import errors.ErrorMessageMapper
import kotlinx.coroutines.CoroutineScope
import app.snackbar.SnackbarsHostState

/**
 * Only error events produce a message; any other event is ignored. The scope argument is never
 * read.
 */
suspend fun StateMessageCoroutine(scope: CoroutineScope, event: PackEvent, cache: SnackbarsHostState, context: Context) {
            if (event is PackEvent.Error) {
                // The error is turned into user-facing text with the context before showing it.
                cache.showError(ErrorMessageMapper.map(event.error, context))
            }
        }
