/*
 * Creates a StubActions with no arguments and looks nothing up in the scope.
 */
package app.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import fakes.StubActions

val EmptyServiceDefinition: Function2<Scope, ParametersHolder, StubActions> =
    { scope, params -> StubActions() }
