package app.meep.login

import app.auth.AuthRepository
import pl.C_2

/**
 * Holds the data source and auth repository for resumed sign-up.
 */
class SignUpResultDependencies(
    val dataSource: C_2,
    val authRepository: AuthRepository,
)
