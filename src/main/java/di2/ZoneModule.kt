/*
 * Registers Koin definitions: one shared TravelCardConfig, and three view models created fresh on
 * each request, with constructor arguments resolved by get() from the container.
 */
package di2

import app.navigation.TravelCardConfig
import org.koin.dsl.module
import app.tickets.purchase.TicketPurchaseViewModel
import onboarding.SurveyViewModel
import ticketpurchase2.TicketPurchaseViewModel as TicketPurchaseViewModel2

val zoneModule = module {
    single { TravelCardConfig() }
    factory {
        TicketPurchaseViewModel(
            productRepository = get(),
            purchaseHelper = get()
        )
    }
    // The alias keeps this view model apart from the same-named TicketPurchaseViewModel in
    // app.tickets.purchase.
    factory {
        TicketPurchaseViewModel2(
            ticketRepository = get(),
            productRepository = get(),
            eligibilityChecker = get(),
            legalRepository = get()
        )
    }
    factory {
        SurveyViewModel(
            interactor = get()
        )
    }
}
