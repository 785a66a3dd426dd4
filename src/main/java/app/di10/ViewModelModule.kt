/*
 * Registers SearchViewModel with Koin: its search suggestion settings come from the first
 * injection parameter, and the provider and repository are resolved from the container.
 */
package app.di10

import app.meep.search.SearchViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object ViewModelModule {
    val module: Module =
        module {
            viewModel {
                SearchViewModel(
                    searchSuggestionsSettings = it.component1(),
                    suggestionProvider = get(),
                    resourceRepository = get()
                )
            }

        }
}
