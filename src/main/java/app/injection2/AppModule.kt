/*
 * Declares the Koin module that says how each view model is built. Most take every constructor
 * argument from the graph through get(). Three also take a String id that the caller passes at
 * request time. PrisaDexViewModel is built by the ViewModelCreator function object rather than by
 * a lambda.
 */
package app.injection2

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import prisadex.PrisaDexViewModel
import app.meep.servicesupdates.viewmodel.ServicesUpdatesViewModel
import promotiondetail.PromotionDetailViewModel
import promotions.PromotionsPresenter
import talveno.LoginCheckViewModel
import app.meep.servicesupdates.viewmodel.ServiceUpdateDetailViewModel
import welvivex.AlertsController
import talveno.PacksViewModel
import talveno.ZoneCardPurchaseViewModel
import app.laas.viewmodel.GamificationOptionsContinuation

/**
 * Registers PrisaDexViewModel so Koin creates it through ViewModelCreator on each view-model
 * request.
 */
val viewModelModule =
    module {
        // The definition is ViewModelCreator, so how this type gets its dependencies is set in
        // ViewModelCreator.kt rather than here.
        viewModel<PrisaDexViewModel>(definition = ViewModelCreator)
        viewModel { ServicesUpdatesViewModel(get()) }
        // The id is destructured from the parameters given at request time, so callers must supply
        // it; the other argument comes from the graph.
        viewModel { (serviceUpdateId: String) -> ServiceUpdateDetailViewModel(serviceUpdateId, get()) }
        viewModel { (promotionId: String) -> PromotionDetailViewModel(promotionId, get()) }
        viewModel { PromotionsPresenter(get(), get()) }
        viewModel { LoginCheckViewModel(get()) }
        viewModel { AlertsController(get(), get(), get()) }
        viewModel { PacksViewModel(get()) }
        viewModel { (zoneProductId: String) -> ZoneCardPurchaseViewModel(zoneProductId, get(), get()) }
        viewModel { GamificationOptionsContinuation(get(), get(), get(), get(), get()) }
    }
