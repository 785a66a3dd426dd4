package app.di7

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.meep.domain.models.help.LegalDocumentsSection
import app.parking.usecase.BookingActiveZoneHolder
import app.zone.ui.HomePersonalAreaViewModel
import app.forgotpassword.ForgotPasswordViewModel
import app.lantalin.TripHistoryViewModel
import app.meep.common.models.trips.JourneyMapper
import app.reserve.tickets.ReserveChangeChannel
import app.reserve.tickets.ReserveChangeSink
import app.reserve.tickets.ReserveTicketResolver
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.ui.components.BookingViewModel
import app.meep.domain.models.reserve.ReserveToken
import navigation.BusTicketNavigator
import reservedetail.ReserveDetailViewModel
import valrelor.ValreLorService
import reserve.checkout.SharingViewModel
import app.di.definitions3.ParserWrapperDefinition
import notifications.NotificationsUseCase
import usecases.SettingsHolder
// import settings.SettingsViewModel
import tracking.ContextHolder
import tracking.TrackerApi
import tracking.TrackerImpl

/**
 * Koin module with the settings view model and the tracker.
 */
object ViewModelModule {
    val module: Module = module {
        // The personal area's view model; its notifications use case, booking-zone and settings holders are built here.
        viewModel { HomePersonalAreaViewModel(get(named("VersionName")), get<LegalDocumentsSection>(named("LegalDocumentsSectionId")).id, get(), get(), get(), get(), NotificationsUseCase(get(), get()), get(), get(), BookingActiveZoneHolder(get(), get()), get(), SettingsHolder(get())) }
        viewModel { ForgotPasswordViewModel(get(), get(), get()) }
        // The trip history's view model; the reserve change channel is shared by whoever books or cancels.
        viewModel { TripHistoryViewModel(get(), ReserveTicketResolver(get()), get(), JourneyMapper(get()), get(), get()) }
        single<ReserveChangeSink> { ReserveChangeChannel() }
        // The ticket screen's view model for a leg reserve's token (the ticket screen passes it).
        viewModel { (token: CompanyZoneLegReserveToken) -> BookingViewModel(token, get()) }
        // A reserve's detail (ListRoute.scooterReserve) for its token.
        viewModel { (token: ReserveToken) -> ReserveDetailViewModel(token, get()) }
        // A started scooter ride's service (its view model, TripReservationViewModel, is app.reserve.di.reserveModule's).
        single { ValreLorService() }
        single { BusTicketNavigator(androidContext()) }
        // The home map's sheet of a sharing vehicle (reserve.checkout.VehicleSharingScreen); the operator's terms through ParkingApi.
        single(definition = ParserWrapperDefinition)
        viewModel { SharingViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }

        // A new view model is created per owner, with all six dependencies resolved from the
        // container.
        // viewModel {  // bound once, as app.settings.state.SettingsViewModel, by app.viewmodels2.ViewModelsModule (RepoAndServiceViewModelFactory)
            // SettingsViewModel(
                // settingsViewModelDependencies = get(),
                // sessionUseCase = get(),
                // signOutUseCase = get(),
                // dataRepository = get(),
                // loginModuleDeps = get(),
                // localeRepository = get()
            // )
        // }

        single<TrackerApi> {
            // Requires androidContext to be set when Koin starts, or resolution throws.
            val context = androidContext()
            // Prefers the application context so the singleton tracker does not hold an activity;
            // falls back to the given context if none.
            TrackerImpl(contextHolder = ContextHolder(context.applicationContext ?: context))
        }
    }
}
