/*
 * Holds an AccessTokenStore as a read-only property for login code.
 */
package app.meep.login

import app.auth.AccessTokenStore

class LoginRepositoryHolder(
    val repository: AccessTokenStore,
    options: SessionUseCase,
    moduleDeps: LoginModuleDeps
)
