/*
 * Adapts ProfileApi calls to the Resource results that the RemoteDataSource contract expects.
 * loadProfile unwraps a Resource returned by the API. login, updatePhone and verifyCode catch
 * exceptions, log them through AppLogger and turn them into SignUpError values, parsing with the
 * injected Moshi instance. The other three methods return the API result unchanged. Calls share no
 * state beyond the two constructor dependencies.
 */
package profile2

import account2.RemoteDataSource
import app.meep.data.sourcesImpl.remote.models.profile.NetworkChangePasswordBody
import app.meep.data.sourcesImpl.remote.models.profile.NetworkRequestChangePhone
import app.meep.data.sourcesImpl.remote.models.profile.NetworkRequestConfirmNewPhone
import app.meep.data.sourcesImpl.remote.models.profile.NetworkResponseChangePhoneItem
import app.meep.data.sourcesImpl.remote.models.profile.NetworkResponseChangePhoneItem.Companion.getToken
import app.meep.data.sourcesImpl.remote.models.profile.NetworkSaveProfileInfo
import app.meep.data.sourcesImpl.remote.models.profile.NetworkUnregisterProfile
import app.meep.data.sourcesImpl.remote.models.profile.toProfileInfo
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.Phone
import app.meep.domain.models.auth.SignUpError
import app.meep.domain.models.image.Image
import app.meep.domain.models.profile.ProfileInfo
import app.meep.domain.models.user.ChangePhoneToken
import app.logging.AppLogger
import app.signup.toSignUpErrors
import remote.api.ProfileApi
import com.squareup.moshi.Moshi
import java.io.EOFException
import java.time.LocalDate

/**
 * Fixes the error side to the domain Error type for the profile-loading result.
 */
private typealias JvmResource<T> = Resource<Error, T>

public class ProfileRepositoryImpl(
    private val errorContext: Moshi,
    private val remoteApi: ProfileApi
) : RemoteDataSource {
    override suspend fun loadProfile(): JvmResource<ProfileInfo> {
        return when (val resource = remoteApi.getProfileInfo()) {
            is Resource.Loading -> Resource.Loading
            is Resource.Success -> {
                // A successful call whose body does not map (toProfileInfo gives null) becomes
                // Failure(NotFound), not Success.
                resource.data.toProfileInfo()
                    ?.let { Resource.Success(it) }
                    ?: Resource.Failure(Error.NotFound)
            }
            is Resource.Failure -> {
                Resource.Failure(resource.error)
            }
        }
    }

    override suspend fun login(code: String, signUpToken: String): Resource<SignUpError, Unit> {
        return try {
            remoteApi.confirmNewPhone(
                requestConfirmNewPhone = NetworkRequestConfirmNewPhone(
                    code,
                    signUpToken
                )
            )
            Resource.Success(Unit)
        } catch (e: Exception) {
            AppLogger.instance.logThrowable(e)
            // Only the first parsed error is kept. If the exception yields no parsed errors, the
            // result falls back to SignUpError.Unknown.
            val error = e.toSignUpErrors(errorContext).firstOrNull()
                ?: SignUpError.Unknown
            Resource.Failure(error)
        }
    }

    // The user id is wrapped in NetworkUnregisterProfile, and the API result is returned with no
    // error mapping or logging.
    override suspend fun fetchTicket(userId: String) =
        remoteApi.unregisterProfile(NetworkUnregisterProfile(userId))

    override suspend fun updatePhone(
        phone: Phone,
        forLogin: Boolean
    ): Resource<SignUpError, ChangePhoneToken> {
        // The thrown exception is kept inside a local Resource so the branch below can check its
        // type before converting it to sign-up errors.
        val response: Resource<Exception, List<NetworkResponseChangePhoneItem>> = try {
            Resource.Success(remoteApi.requestChangePhone(
                NetworkRequestChangePhone(
                    phone.countryCode,
                    phone.phoneNumber,
                    phone.userNotificationsChannel.name
                )
            ))
        } catch (e: Exception) {
            AppLogger.instance.logThrowable(e)
            Resource.Failure(e)
        }
        return when (response) {
            is Resource.Loading -> Resource.Loading
            is Resource.Success -> {
                // Outside login the response body is ignored and an empty token is returned. For
                // login, a response without a token gives Failure(Unknown); for example, forLogin
                // = true with getToken() returning null.
                if (!forLogin) Resource.Success(ChangePhoneToken(""))
                else {
                    response.data.getToken()
                        ?.let { Resource.Success(ChangePhoneToken(it)) }
                        ?: Resource.Failure(SignUpError.Unknown)
                }
            }
            is Resource.Failure -> {
                // Outside of login an empty response body is treated as success
                if (!forLogin && response.error is EOFException) Resource.Success(ChangePhoneToken(""))
                else {
                    // Every other failure, including an EOFException during login, maps to the
                    // first parsed SignUpError, or to Unknown when none parse.
                    Resource.Failure(
                        response.error.toSignUpErrors(
                            errorContext
                        ).firstOrNull()
                            ?: SignUpError.Unknown
                    )
                }
            }
        }
    }

    // The image's base64 text is sent inside a PNG data URI string.
    override suspend fun uploadImage(image: Image) =
        remoteApi.saveProfilePhoto(
            netWorkProfileImageBase64 = "data:image/png;base64,${image.base64}"
        )

    // Maps the arguments one-to-one onto NetworkSaveProfileInfo; the nullable identity card fields
    // pass through as given.
    override suspend fun createAccount(
        firstName: String,
        lastName: String,
        birthDate: LocalDate,
        gender: String,
        identityCardNumber: String?,
        identityCardType: Int?
    ) =
        remoteApi.saveProfileInfo(
            NetworkSaveProfileInfo(
                name = firstName,
                surname = lastName,
                birthdateIso = birthDate,
                gender = gender,
                identityCardNumber = identityCardNumber,
                identityCardType = identityCardType
            )
        )

    override suspend fun verifyCode(
        currentPassword: String,
        newPassword: String,
        confirmPassword: String?
    ): Resource<List<SignUpError>, Unit> {
        return try {
            // A null confirmPassword repeats newPassword, so in that case the repeat field always
            // matches the new password.
            remoteApi.changePassword(
                NetworkChangePasswordBody(
                    currentPassword = currentPassword,
                    password = newPassword,
                    repeatPassword = confirmPassword ?: newPassword
                )
            )
            Resource.Success(Unit)
        } catch (e: Exception) {
            AppLogger.instance.logThrowable(e)
            // Unlike login, every parsed error is returned here, so the list can hold several
            // entries or be empty.
            Resource.Failure(e.toSignUpErrors(errorContext))
        }
    }
}
