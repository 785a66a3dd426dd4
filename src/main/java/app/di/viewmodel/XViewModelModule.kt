/*
 * Declares Koin factories for two view models. JourneySurveyViewModel is built from a String
 * parameter and three holders taken from the container. TripTrackingViewModel is built from a leg
 * reserve token and nine container-resolved dependencies.
 */
package app.di.viewmodel

import app.scheduling.TimerHolder
import survey.GatewayHolder
import survey.RepositoryHolder
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import survey.JourneySurveyViewModel
import app.ondemand.TripTrackingViewModel
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken

val viewModelModule = module {
    viewModel { params ->
        val gatewayHolder = get<GatewayHolder>()
        val repositoryHolder = get<RepositoryHolder>()
        val timerHolder = get<TimerHolder>()
        // The String is the caller's parameter. The holders go in by named argument, so each one's
        // role is set by its name and not by its position.
        JourneySurveyViewModel(params.get<String>(), surveyFetcher = repositoryHolder, reviewSubmitter = gatewayHolder, advertiseTracker = timerHolder)
    }
    // The on-demand trip's tracking (tjOnDemandRealtime): the leg reserve token as its parameter (ReserveTokenLookup).
    viewModel { params ->
        TripTrackingViewModel(params.get<CompanyZoneLegReserveToken>(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
}
