package stop.di

import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.transit.RouteDetailArgs
import app.routedetail.RouteDetailViewModel
import app.transit.routedetail.TransitRouteBottomSheetViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import selvoro.SelvoRoViewModel

internal object StopModules {

    val stopModule = module {
        // The factory is registered as a Koin view model, so the instance follows the owner's view
        // model lifecycle.
        viewModel(definition = StopViewModelFactory)
        // A line's route sheet, for the arguments the line was opened with.
        viewModel { (args: RouteDetailArgs) -> TransitRouteBottomSheetViewModel(args, get(), get(), get(), get(), get(), get(), get(), get()) }
        // The line detail's map store, for the same arguments.
        viewModel { (args: RouteDetailArgs) -> RouteDetailViewModel(args, get(), get(), get(), get(), get()) }
        // A stop's sheet, for the stop and company zone that ResourceKeyFactory passes.
        viewModel { (resourceId: String, companyZoneId: CompanyZoneId) -> SelvoRoViewModel(resourceId, companyZoneId.value, get(), get(), get(), get(), get()) }
    }
}
