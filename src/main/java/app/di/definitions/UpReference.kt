package app.di.definitions

import app.settings.AppConfiguration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves the configuration but always provides false.
 */
val UpReference: Function2<Scope, ParametersHolder, Boolean> = { scope: Scope, it: ParametersHolder ->
    val configuration = scope.get<AppConfiguration>()
    false
}
