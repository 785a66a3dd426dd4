/*
 * A Koin definition that builds a SearchViewModel from a String parameter and a TicketFetcher
 * taken from the scope.
 */
package search3

import app.ui.components.SearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import valrelor.TicketFetcher

internal object SearchViewModelFactory : (Scope, ParametersHolder) -> SearchViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): SearchViewModel {
        // The String must be the first parameter passed when the view model is requested.
        val module: String = params.elementAt(0, String::class)
        return SearchViewModel(
            module = module,
            ticketFetcher = scope.get<TicketFetcher>()
        )
    }
}
