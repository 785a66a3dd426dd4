/*
 * Registers a TripDetailViewModel factory that builds a new instance on each request.
 */
package tripdetail3

import org.koin.dsl.module
import tripdetail2.TripDetailViewModel

internal val tripDetailModule = module {
    factory<TripDetailViewModel>(definition = TripDetailViewModelFactory)
}
