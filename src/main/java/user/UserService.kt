/*
 * Declares the contract for profile operations, where suspend calls return a Resource whose error
 * side is a generic Error or sign-up errors, and state and events arrive as flows.
 */
package user

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.Phone
import app.meep.domain.models.auth.SignUpError
import app.meep.domain.models.image.Image
import app.meep.domain.models.profile.ProfileEvent
import app.meep.domain.models.profile.ProfileInfo
import app.meep.domain.models.user.ChangePhoneToken
import app.meep.domain.models.user.IdentityCardType
import app.meep.domain.models.user.UserGender
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The signed-in user's profile: its state (reloaded after each change), its events, and the calls that change it.
 */
interface UserService {
    /**
     * A SharedFlow, so several collectors can observe the same profile events.
     */
    fun getUserStateStream(): SharedFlow<ProfileEvent>

    fun getUserState(): Flow<Resource<Error, ProfileInfo>>

    suspend fun uploadAvatar(image: Image): Resource<Error, Unit>

    /**
     * idNo and idType are nullable, so the identity card details may be left out.
     */
    suspend fun updateProfile(
        firstName: String,
        lastName: String,
        birthDate: LocalDate,
        gender: UserGender,
        idNo: String?,
        idType: IdentityCardType?
    ): Resource<Error, Unit>

    suspend fun getProfile(): Resource<Error, ProfileInfo>

    /**
     * confirmPassword is nullable, and failures come back as a list of sign-up errors rather than
     * a single Error.
     */
    suspend fun changePassword(
        currentPassword: String,
        newPassword: String,
        confirmPassword: String?
    ): Resource<List<SignUpError>, Unit>

    suspend fun login(username: String, password: String): Resource<SignUpError, Unit>

    suspend fun requestVerificationCode(phone: Phone, force: Boolean): Resource<SignUpError, ChangePhoneToken>

    suspend fun getVerificationStatus(phoneNumber: String): Resource<Error, Unit>
}
