package api

/**
 * Account credential and deletion operations.
 */
interface AccountApi {

    suspend fun changePassword(oldPassword: String, newPassword: String)

    suspend fun deleteAccount(stopId: String, requestJson: String)
}
