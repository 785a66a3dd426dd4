package app.di.viewmodel

import app.scheduling.TimerHolder
import sa.GatewayHolder
import sa.RepositoryHolder
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
// import survey.SurveyViewModel

val viewModelModule = module {
    // Expects exactly one String parameter at the call site; a missing parameter fails at
    // resolution time, not at compile time.
    // viewModel { params ->  // joins when survey is in the build
        // val gatewayHolder = get<GatewayHolder>()
        // val repositoryHolder = get<RepositoryHolder>()
        // val timerHolder = get<TimerHolder>()
        // SurveyViewModel(params.get<String>(), gatewayHolder, repositoryHolder, timerHolder)
    // }
}
