package account2

import app.meep.domain.models.Phone
import app.meep.domain.models.image.Image
import java.time.LocalDate

/**
 * Account operations against a remote backend; the Any? results are left for callers to interpret.
 */
internal interface RemoteDataSource {
    suspend fun createAccount(
        firstName: String,
        lastName: String,
        birthDate: LocalDate,
        email: String,
        password: String,
        phoneCountryId: Int?,
    ): Any?

    suspend fun verifyCode(email: String, password: String, token: String): Any?

    suspend fun loadProfile(): Any?

    suspend fun login(email: String, password: String): Any?

    suspend fun fetchTicket(ticketId: String): Any?

    suspend fun updatePhone(phone: Phone, isCreatingAccount: Boolean): Unit

    /**
     * Returns Unit, so a failed upload can only be reported by throwing.
     */
    suspend fun uploadImage(picture: Image): Unit
}
