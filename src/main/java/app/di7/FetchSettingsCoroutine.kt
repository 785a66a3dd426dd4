/*
 * Resolves SuggestionDataSource from the scope and returns its fetchSuggestions result.
 */
package app.di7

import app.search.data.SuggestionDataSource
import org.koin.core.scope.Scope

suspend fun fetchSettingsCoroutine(scope: Scope) =
    scope.get<SuggestionDataSource>().fetchSuggestions()
