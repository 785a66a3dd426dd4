package app.di7

import app.auth.events.AuthEventEmitter

/**
 * Creates a new AuthEventEmitter with no dependencies on each invocation.
 */
class StorageDefinition2 : Function2<Xl.b_2, Ul.a_2, AuthEventEmitter> {
    override fun invoke(
        scope: Xl.b_2,
        it: Ul.a_2,
    ): AuthEventEmitter {
        return AuthEventEmitter()
    }

    companion object {
        val instance: StorageDefinition2 = StorageDefinition2()
    }
}
