/*
 * Suspending operations to sync the account and to save or fetch a FirebaseToken.
 */
package contracts

import app.meep.domain.models.firebase.FirebaseToken

interface TokenService {
    suspend fun syncAccount()
    suspend fun saveToken(token: FirebaseToken)
    suspend fun fetchToken(): FirebaseToken?
}
