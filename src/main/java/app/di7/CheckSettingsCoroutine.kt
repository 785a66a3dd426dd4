/*
 * Asks the scope's SuggestionDataSource to refresh, without forcing it.
 */
package app.di7

import app.search.data.SuggestionDataSource
import org.koin.core.scope.Scope

suspend fun checkSettingsCoroutine(scope: Scope) {
    scope.get<SuggestionDataSource>().refresh(force = false)
}
