package app.di.definitions3

import app.di.params.ParametersHolder
import app.di.scope.Scope
import app.parking.usecase.AutoRegisterZoneHolder

/**
 * Resolves zone repository and user profile store from scope; parameters p are ignored.
 */
val ClientPairDefinition = { scope: Scope, p: ParametersHolder ->
    AutoRegisterZoneHolder(
        zoneRepository = scope.get(),
        userProfileStore = scope.get(),
    )
}
