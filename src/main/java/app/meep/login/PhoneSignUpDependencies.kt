package app.meep.login

import app.auth.AuthRepository
import pl.C_2

/**
 * Holds the data source and auth repository for phone verification.
 */
class PhoneSignUpDependencies(
    val dataSource: C_2,
    val authRepository: AuthRepository,
)
