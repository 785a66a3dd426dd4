/*
 * Groups an AuthRepository, AccessTokenStore and EventListener into one read-only dependency
 * bundle.
 */
package app.meep.login

import app.auth.AccessTokenStore
import app.auth.AuthRepository
import app.callbacks.EventListener

class LoginModuleDeps(
    val api: AuthRepository,
    val repository: AccessTokenStore,
    val storage: EventListener
)
