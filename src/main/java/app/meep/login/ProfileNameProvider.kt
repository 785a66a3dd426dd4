/*
 * Supplies the UserSessionStore token as a StringProvider, reading it again on every call.
 */
package app.meep.login

import app.auth.UserSessionStore

class ProfileNameProvider(
    val repository: UserSessionStore
): StringProvider {
    override fun invoke() = repository.getToken()
}
