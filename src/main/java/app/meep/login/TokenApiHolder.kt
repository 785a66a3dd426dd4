package app.meep.login

import app.auth.AuthRepository

/**
 * Wraps one AuthRepository under a distinct holder type.
 */
class TokenApiHolder(
    val api: AuthRepository
)
