/*
 * Suspending sign-up call taking issuer, claim, names, nickname and token, returning a Resource of
 * Error or Unit.
 */
package contracts

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource

interface SignUpService {
    suspend fun signUp(
        issuer: String,
        claim: String,
        firstName: String,
        lastName: String,
        nickName: String,
        token: String
    ): Resource<Error, Unit>
}
