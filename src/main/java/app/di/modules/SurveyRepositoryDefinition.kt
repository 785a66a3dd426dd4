/*
 * Creates a SurveyRepositoryImpl backed by the CommonApi that Koin resolves from the calling
 * scope.
 */
package app.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import remote.api.CommonApi
import survey.repo.SurveyRepositoryImpl

val SurveyRepositoryDefinition: Function2<Scope, ParametersHolder, SurveyRepositoryImpl> =
    { scope, params -> SurveyRepositoryImpl(scope.get(CommonApi::class)) }
