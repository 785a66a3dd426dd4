/*
 * Builds a SessionApiHolder with its api taken from the Koin scope; p is unused.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.meep.login.SessionApiHolder

val CodecWrapperDefinition = { scope: Scope, p: ParametersHolder ->
    SessionApiHolder(api = scope.get())
}
