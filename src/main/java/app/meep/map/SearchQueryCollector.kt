/*
 * Shows the given text as an error snackbar when it is non-null.
 */
package app.meep.map

import app.snackbar.SnackbarsHostState

internal class SearchQueryCollector(private val query: String?, private val searchSource: SnackbarsHostState) {
    suspend fun collectQuery() {
        query?.let { searchSource.showError(it) }
    }
}
