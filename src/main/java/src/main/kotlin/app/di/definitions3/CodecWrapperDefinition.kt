package app.di.definitions3

import app.di.params.ParametersHolder
import app.di.scope.Scope
import app.meep.login.SessionApiHolder

/**
 * Builds a SessionApiHolder from the scope's auth repository; p goes unused.
 */
val CodecWrapperDefinition = { scope: Scope, p: ParametersHolder ->
    SessionApiHolder(authRepository = scope.get())
}
