/*
 * Creates a new FeatureToggleCheck from the AppConfiguration resolved in the Koin scope;
 * parameters are ignored.
 */
package app.di.definitions

import app.settings.AppConfiguration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ActionInvoker: Function2<Scope, ParametersHolder, FeatureToggleCheck> = { scope: Scope, it: ParametersHolder ->
    FeatureToggleCheck(scope.get<AppConfiguration>())
}
