/*
 * Creates a PreferenceStore from the CampaignApi in the scope, the same API type that
 * PromotionRepository receives.
 */
package app.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.PreferenceStore
import remote.api.CampaignApi

val WrappedEmptyDefinition: Function2<Scope, ParametersHolder, PreferenceStore> =
    { scope, params -> PreferenceStore(scope.get(CampaignApi::class)) }
