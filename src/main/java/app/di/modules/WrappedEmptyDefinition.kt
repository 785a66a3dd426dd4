package app.di.modules

import Ul.ParametersHolder
import Xl.Scope
import app.storage.PreferenceStore
import remote.api.CampaignApi

/**
 * PreferenceStore receives CampaignApi, the same unqualified binding the promotion repository
 * uses.
 */
val WrappedEmptyDefinition: Function2<Scope, ParametersHolder, PreferenceStore> =
    { scope, params -> PreferenceStore(scope.a(null, null, CampaignApi::class)) }
