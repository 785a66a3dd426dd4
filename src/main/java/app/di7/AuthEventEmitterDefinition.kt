/*
 * Supplies Koin with an AuthEventEmitter built with no arguments, ignoring the scope and the call
 * parameters, and instance holds one reusable copy of this definition.
 */
package app.di7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.auth.events.AuthEventEmitter

class AuthEventEmitterDefinition : Function2<Scope, ParametersHolder, AuthEventEmitter> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): AuthEventEmitter {
        return AuthEventEmitter()
    }

    companion object {
        val instance: AuthEventEmitterDefinition = AuthEventEmitterDefinition()
    }
}
