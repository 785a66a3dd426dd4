package app.di10

// import app.meep.search.SearchViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object ViewModelModule {
    val module: Module =
        module {
            // Built per injection site; the first parametersOf argument supplies the settings.
            // viewModel {  // joins when app/search/suggestions is in the build (the "SearchProviders" list behind SuggestionList)
                // SearchViewModel(
                    // searchSuggestionsSettings = it.component1(),
                    // suggestionList = get(),
                    // zoneLookup = get()
                // )
            // }

        }
}
