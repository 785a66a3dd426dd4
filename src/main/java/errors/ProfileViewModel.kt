/*
 * Holds the profile screen's state as a flow that starts at Loading and is filled by a fetch
 * launched as soon as the view model is created. fetchProfileInfo runs on an IO scope tied to the
 * view model. It sets Loading, then maps the service's Resource onto the matching ProfileUiState.
 * saveProfileInfo sends the edits through the service and starts a fresh fetch only when the
 * update succeeds. It hands the update's own result back to the caller.
 */
package errors

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.meep.domain.common.state.Resource
import app.meep.domain.models.user.IdentityCardType
import app.meep.domain.models.user.UserGender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import user.UserService
import java.time.LocalDate

/**
 * The profile screen's view model: fetches the signed-in user's profile and saves its edits through
 * [UserService]. Written from its callers (ProfileScreenContent, SaveProfileInfoAction); no source held it.
 */
class ProfileViewModel(private val userService: UserService) : ViewModel() {
    /**
     * Built from viewModelScope's context, so it shares that scope's job: work launched here is
     * cancelled when the view model is cleared, but runs on Dispatchers.IO.
     */
    val ioCoroutineScope: CoroutineScope = CoroutineScope(viewModelScope.coroutineContext + Dispatchers.IO)

    private val _state = MutableStateFlow<ProfileUiState>(ProfileUiState.Loading)
    val state: StateFlow<ProfileUiState> = _state

    init {
        fetchProfileInfo()
    }

    fun fetchProfileInfo() {
        ioCoroutineScope.launch {
            // Loading is set first so that a refetch, such as the one after a save, shows loading
            // until the new result arrives.
            _state.value = ProfileUiState.Loading
            _state.value = when (val result = userService.getProfile()) {
                is Resource.Success -> ProfileUiState.Success(result.data)
                is Resource.Failure -> ProfileUiState.Failure(result.error)
                // A Loading result from the service leaves the state at Loading.
                Resource.Loading -> ProfileUiState.Loading
            }
        }
    }

    suspend fun saveProfileInfo(
        firstName: String,
        lastName: String,
        birthDate: LocalDate,
        gender: UserGender,
        identityCard: String?,
        identityCardType: IdentityCardType?,
    ): Resource<*, Unit> {
        val result = userService.updateProfile(firstName, lastName, birthDate, gender, identityCard, identityCardType)
        // The refetch is launched, not awaited, so the caller gets the update result before the
        // refreshed profile reaches state.
        if (result is Resource.Success) fetchProfileInfo()
        return result
    }
}
