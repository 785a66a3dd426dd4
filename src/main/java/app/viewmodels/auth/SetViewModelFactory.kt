/*
 * Koin definition that assembles a ProfileViewModel from a Set passed as the first injection
 * parameter and four collaborators resolved from the scope. The arguments are passed by name, so
 * their order in the call does not have to match the constructor.
 */
package app.viewmodels.auth

import app.meep.login.AuthRepositoryBinding
import errors.ProfileViewModel
import notifications.ProfileSyncUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usecases.ProfileHolder
import usecases.ProfileUpdateUseCase

object SetViewModelFactory : Function2<Scope, ParametersHolder, ProfileViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ProfileViewModel {
        // Only the raw Set type is checked here, so its element types are not verified. If no
        // parameter is at index 0, Koin throws instead of building the view model.
        val authenticationApi = params.elementAt<Set<*>>(0, Set::class)
        val userDetailsService = scope.get<AuthRepositoryBinding>()
        val profileService = scope.get<ProfileHolder>()
        val personalDetailsManager = scope.get<ProfileUpdateUseCase>()
        val notificationService = scope.get<ProfileSyncUseCase>()
        return ProfileViewModel(
            authenticationApi = authenticationApi,
            userDetailsService = userDetailsService,
            profileService = profileService,
            personalDetailsManager = personalDetailsManager,
            notificationService = notificationService
        )
    }
}
