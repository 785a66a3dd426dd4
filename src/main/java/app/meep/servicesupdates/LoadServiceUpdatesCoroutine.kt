/*
 * A suspend function object that takes a CoroutineScope and holds a service update repository, a
 * snackbar host state and a Context; each call to invoke ends by throwing NullPointerException.
 */
package app.meep.servicesupdates

import kotlinx.coroutines.CoroutineScope
import android.content.Context
import repository.ServiceUpdateRepository
import app.snackbar.SnackbarsHostState

class LoadServiceUpdatesCoroutine(
    private val repository: ServiceUpdateRepository,
    private val preferences: SnackbarsHostState,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Never completes normally
        throw NullPointerException()
    }
}
