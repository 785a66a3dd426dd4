/*
 * Wraps a remote data source to serve profile, login, phone and avatar operations, and pushes
 * profile changes to observers. Successful login, profile update, avatar upload, and phone
 * verification requested without SMS each reload the profile and emit Loading followed by the
 * result into a shared flow. A separate flow carries a photo-changed event after each successful
 * avatar upload.
 */
package profile

import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.Phone
import app.meep.domain.models.image.Image
import app.meep.domain.models.auth.SignUpError
import app.meep.domain.models.profile.ProfileInfo
import app.meep.domain.models.profile.ProfileEvent
import app.meep.domain.models.user.ChangePhoneToken
import app.meep.domain.models.user.IdentityCardType
import app.meep.domain.models.user.UserGender
import account2.RemoteDataSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.onSubscription
import user.UserService
import java.time.LocalDate

class ProfileRepositoryImpl(
    private val api: RemoteDataSource
) : UserService {

    /**
     * With no replay, refreshes emitted while nobody collects are lost, and emit suspends until
     * every current subscriber has taken the value.
     */
    private val profileRefreshSignal = MutableSharedFlow<Resource<Error, ProfileInfo>>()

    // Each new subscriber first receives a freshly loaded profile.
    private val profileState = profileRefreshSignal.onSubscription {
        emit(Resource.Loading)
        emit(api.loadProfile())
    }

    /**
     * Fetches on each call and does not push the result into the shared profile stream.
     */
    override suspend fun getProfile(): Resource<Error, ProfileInfo> =
        api.loadProfile()

    override suspend fun login(
        username: String,
        password: String
    ): Resource<SignUpError, Unit> {
        val result = api.login(username, password)
        if (result is Resource.Success) refreshProfile()
        return result
    }

    override suspend fun updateProfile(
        firstName: String,
        lastName: String,
        birthDate: LocalDate,
        gender: UserGender,
        avatarUri: String?,
        identityCardType: IdentityCardType?
    ): Resource<Error, Unit> {
        val result = api.createAccount(
            firstName, lastName, birthDate,
            gender.name, avatarUri, identityCardType?.id
        )
        if (result is Resource.Success) refreshProfile()
        return result
    }

    /**
     * Each collector gets its own initial load, then every later refresh.
     */
    override fun getUserState() =
        profileState

    override suspend fun requestVerificationCode(
        phone: Phone,
        sendSms: Boolean
    ): Resource<SignUpError, ChangePhoneToken> {
        val result = api.updatePhone(phone, sendSms)
        if (result is Resource.Success && !sendSms) refreshProfile()
        return result
    }

    override suspend fun changePassword(
        challengeId: String,
        currentPassword: String,
        newPassword: String?
    ) = api.verifyCode(
        challengeId,
        currentPassword,
        newPassword
    )

    override suspend fun getVerificationStatus(
        value: String
    ) = api.fetchTicket(value)

    /**
     * Runs in the caller's coroutine, so the calling operation returns only after subscribers have
     * received both values.
     */
    private suspend fun refreshProfile() {
        profileRefreshSignal.emit(Resource.Loading)
        profileRefreshSignal.emit(api.loadProfile())
    }

    private val avatarChanges = MutableSharedFlow<ProfileEvent>()

    private val avatarChangeEvents: SharedFlow<ProfileEvent> = avatarChanges

    override suspend fun uploadAvatar(image: Image): Resource<Error, Unit> {
        val result = api.uploadImage(image)
        if (result !is Resource.Success) return result
        refreshProfile()
        // Emitted only after refreshProfile returns, so observers see the reloaded profile before
        // this event; a failed upload emits neither.
        avatarChanges.emit(ProfileEvent.PHOTO_CHANGED)
        return result
    }

    /**
     * No replay here either, so collectors see only avatar events emitted after they subscribe.
     */
    override fun getUserStateStream() =
        avatarChangeEvents
}
