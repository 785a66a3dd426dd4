package app.meep.search

import a0.N_2

/**
 * Cancels any running search when invoked, leaving the last state in place.
 */
class SearchJobCanceller(val viewModel: SearchViewModel) : N_2 {
    override fun b() {
        viewModel.searchJob?.h(null)
    }
}
