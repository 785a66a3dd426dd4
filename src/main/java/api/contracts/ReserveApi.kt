package api.contracts

/**
 * The stored onboarding flags (shown or not) and the app version at which onboarding was shown;
 * OnboardingDataStore keeps them.
 */
interface ReserveApi {

    suspend fun fetchReserveList()

    suspend fun fetchReserveDetail(): Int?

    suspend fun fetchCompanyInfo()

    suspend fun fetchPaymentInfo()

    suspend fun fetchTicketInfo()

    suspend fun fetchReserveById(i: Int)

    suspend fun fetchSession(): Boolean

    suspend fun refreshSession(): Boolean

    suspend fun fetchUserProfile(): Boolean

    suspend fun fetchNotifications(): Boolean
}
