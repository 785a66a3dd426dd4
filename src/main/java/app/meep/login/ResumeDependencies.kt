/*
 * Exposes an AuthRepository as a read-only property set at construction.
 */
package app.meep.login

import app.auth.AuthRepository

class ResumeDependencies(
    val authRepository: AuthRepository,
    actionInvoker: LoginRepositoryHolder,
)
