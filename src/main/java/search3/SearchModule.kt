package search3

// import app.ui.components.SearchViewModel
import org.koin.dsl.module

internal val searchModule = module {
    // A factory, so every request builds a new view model.
    // factory<SearchViewModel>(definition = SearchViewModelFactory)  // joins when app/ui/components is in the build
}
