/*
 * Returns the scoped SuggestionDataSource name, throwing NullPointerException when it is null.
 */
package app.di7

import app.search.data.SuggestionDataSource
import org.koin.core.scope.Scope

fun profileCoroutine(scope: Scope): String {
    return scope.get<SuggestionDataSource>().name!!
}
