package app.di.modules

import Ul.ParametersHolder
import Xl.Scope
import remote.api.CommonApi
import survey.repo.SurveyRepositoryImpl

/**
 * Survey repository takes CommonApi, resolved without a qualifier from this scope.
 */
val WrappedSingleDefinitionW: Function2<Scope, ParametersHolder, SurveyRepositoryImpl> =
    { scope, params -> SurveyRepositoryImpl(scope.a(null, null, CommonApi::class)) }
