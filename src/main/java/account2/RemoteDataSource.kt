/*
 * Declares the suspending remote calls for an account, each returning a Resource that holds either
 * a typed failure or a result; most calls fail with Error, while verifyCode, login and updatePhone
 * fail with sign-up errors.
 */
package account2

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.Phone
import app.meep.domain.models.auth.SignUpError
import app.meep.domain.models.image.Image
import app.meep.domain.models.profile.ProfileInfo
import app.meep.domain.models.user.ChangePhoneToken
import java.time.LocalDate

/**
 * Remote profile of the signed-in user: its info, saving it, the phone change and its confirmation, the password,
 * the photo and unregistering.
 */
interface RemoteDataSource {
    suspend fun createAccount(
        firstName: String,
        lastName: String,
        birthDate: LocalDate,
        gender: String,
        identityCardNumber: String?,
        identityCardType: Int?,
    ): Resource<Error, Unit>

    /**
     * The failure side is a list of SignUpError, so one call can report several problems together;
     * the confirmation password may be null.
     */
    suspend fun verifyCode(
        currentPassword: String,
        newPassword: String,
        confirmPassword: String?
    ): Resource<List<SignUpError>, Unit>

    suspend fun loadProfile(): Resource<Error, ProfileInfo>

    /**
     * Takes both the code and the sign-up token, and reports failure as a single SignUpError.
     */
    suspend fun login(code: String, signUpToken: String): Resource<SignUpError, Unit>

    suspend fun fetchTicket(userId: String): Resource<Error, Unit>

    /**
     * On success it yields a ChangePhoneToken; forLogin is passed through to the remote side
     * unchanged.
     */
    suspend fun updatePhone(phone: Phone, forLogin: Boolean): Resource<SignUpError, ChangePhoneToken>

    suspend fun uploadImage(image: Image): Resource<Error, Unit>
}
