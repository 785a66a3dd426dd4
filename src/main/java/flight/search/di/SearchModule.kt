/*
 * Declares a Koin module whose only definition is a view model built by SearchViewModelCreator.
 */
package flight.search.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

public object SearchModule {


    public val searchModule: Module = module {
        viewModel(definition = SearchViewModelCreator)
    }

}
