/*
 * Sends the six profile fields and the access token to UserService.updateProfile and hands the
 * service's result back to the caller. Only when the service reports success does it refresh the
 * AuthRepositoryHolder's repository first.
 */
package usecases

import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.user.IdentityCardType
import app.meep.domain.models.user.UserGender
import app.meep.login.AuthRepositoryHolder
import java.time.LocalDate
import user.UserService

/**
 * Use case for updating user profile.
 */
class ProfileUpdateUseCase(
    val profileStore: AuthRepositoryHolder,
    val dataSource: UserService,
) {

    suspend operator fun invoke(
        accessToken: String,
        nationalId: String,
        birthDate: LocalDate,
        gender: UserGender,
        nationality: String,
        identityCardType: IdentityCardType,
    ): Resource<Error, Unit> {
        val result = dataSource.updateProfile(
            accessToken = accessToken,
            nationalId = nationalId,
            birthDate = birthDate,
            gender = gender,
            nationality = nationality,
            identityCardType = identityCardType
        )
        
        // Only a successful update refreshes the stored profile data
        if (result is Resource.Success) {
            profileStore.repository.refresh()
        }
        
        // Failure and Loading pass through untouched, and on success the same result is returned
        // once the refresh call has finished.
        return result
    }
}
