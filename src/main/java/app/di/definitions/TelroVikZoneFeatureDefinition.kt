package app.di.definitions

import app.settings.AppConfiguration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates a new TelroVikZoneFeature from the scoped configuration; injected parameters are
 * ignored.
 */
val TelroVikZoneFeatureDefinition: Function2<Scope, ParametersHolder, TelroVikZoneFeature> = { scope: Scope, it: ParametersHolder ->
    TelroVikZoneFeature(scope.get<AppConfiguration>())
}
