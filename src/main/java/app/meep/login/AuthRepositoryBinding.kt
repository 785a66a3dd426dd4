/*
 * Wraps an AuthRepository in a holder exposed as a read-only property.
 */
package app.meep.login

import app.auth.AuthRepository

class AuthRepositoryBinding(
    val authRepository: AuthRepository
)
