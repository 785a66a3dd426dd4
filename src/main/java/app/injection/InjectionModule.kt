package app.injection

// import app.account.AuthService
// import app.account.BusinessStore
// import app.account.RegistrationService
// import app.alerts.AlertDialogService
// import app.analytics.AnalyticsService
// import app.business.BusinessInfoService
// import app.maps.GoogleMapsService
// import app.services.GoogleMapsApiService
// import app.services.ReservationService
// import app.services.XmBusinessResourceService
import org.koin.core.module.Module
import org.koin.dsl.module
// import reserve.checkout.SharingViewModel

val contactModule: Module = module {
    // factory gives every injection a new SharingViewModel instance, and each dependency is
    // resolved at that moment, so all ten must be registered in some loaded module or creation
    // fails at runtime.
    // factory<SharingViewModel> { SharingViewModel(  // bound once, by app.di7.ViewModelModule (the built reserve.checkout.SharingViewModel; these ten services are another version's)
        // get<BusinessInfoService>(),
        // get<XmBusinessResourceService>(),
        // get<ReservationService>(),
        // get<GoogleMapsApiService>(),
        // get<GoogleMapsService>(),
        // get<RegistrationService>(),
        // get<AnalyticsService>(),
        // get<AuthService>(),
        // get<AlertDialogService>(),
        // get<BusinessStore>(),
    // ) }
}
