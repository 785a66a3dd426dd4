package user

import app.meep.domain.models.Phone
import app.meep.domain.models.image.Image
import app.meep.domain.models.user.IdentityCardType
import app.meep.domain.models.user.UserGender
import java.time.LocalDate
import kotlinx.coroutines.flow.SharedFlow

/**
 * Most calls return Any?, so callers must cast the result themselves; no concrete result type is
 * enforced here.
 */
interface UserService {
    /**
     * The stream and one-shot state accessors are star-projected, so their element type is not
     * fixed by this interface.
     */
    fun getUserStateStream(): SharedFlow<*>

    fun getUserState(): SharedFlow<*>

    suspend fun uploadAvatar(image: Image): Any?

    suspend fun updateProfile(
        firstName: String?,
        lastName: String?,
        birthDate: LocalDate?,
        gender: UserGender?,
        idNo: String?,
        idType: IdentityCardType?
    ): Any?

    suspend fun getProfile(): Any?

    suspend fun changePassword(
        accountId: String?,
        newPassword: String,
        currentPassword: String
    ): Any?

    suspend fun login(username: String, password: String): Any?

    suspend fun requestVerificationCode(phone: Phone, force: Boolean): Any?

    suspend fun getVerificationStatus(phoneNumber: String): Boolean?
}
