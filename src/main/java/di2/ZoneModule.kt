package di2

import app.navigation.TravelCardConfig
import org.koin.dsl.module
// import purchase.TicketPurchaseViewModel
import onboarding.SurveyViewModel
// import tickets.TicketPurchaseViewModel2

/**
 * TravelCardConfig is shared as one instance; each view model is built anew per request.
 */
val zoneModule = module {
    single { TravelCardConfig() }
    // factory {  // joins when purchase is in the build
        // // Constructor arguments are resolved from other registered definitions at creation time.
        // TicketPurchaseViewModel(
            // tokenRepo = get(),
            // accountApi = get()
        // )
    // }
    // factory {  // joins when ticketpurchase2 is in the build (its TicketPurchaseViewModel)
        // TicketPurchaseViewModel2(
            // sessionHolder = get(),
            // cookieHolder = get(),
            // sessionApi = get(),
            // paymentHandler = get()
        // )
    // }
    factory {
        SurveyViewModel(
            interactor = get()
        )
    }
}
