/*
 * Shows the given key as a success message through the snackbar host state.
 */
package app.meep.zonecard

import kotlinx.coroutines.CoroutineScope
import app.snackbar.SnackbarsHostState

suspend fun CacheLoadCoroutine(scope: CoroutineScope, key: String, cache: SnackbarsHostState) {
        cache.showSuccess(key)
    }
