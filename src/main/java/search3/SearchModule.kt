package search3

// import app.ui.components.SearchViewModel
import org.koin.dsl.module

internal val searchModule = module {
    // A factory, so every request builds a new view model.
    // factory<SearchViewModel>(definition = SearchViewModelFactory)  // stays out: app.ui.components.SearchViewModel stands in no file and nothing asks Koin for it
}
