/*
 * Exposes the repository's observed user state as a boolean presence flow.
 */
package app.meep.login

import app.auth.AuthRepository

class UserPresenceProvider(
    val api: AuthRepository
) {

    fun observeUserPresence(): UserPresenceFlow = UserPresenceFlow(api.observeState())
}
