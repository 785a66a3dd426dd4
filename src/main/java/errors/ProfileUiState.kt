package errors

import app.meep.domain.common.state.Error
import app.meep.domain.models.profile.ProfileInfo

/**
 * The profile screen's state: loading, the signed-in user's profile, or the error that fetching it gave.
 * Written from its callers (ProfileScreenContent, FullScreenContentWrapper); no source held it.
 */
sealed interface ProfileUiState {
    data object Loading : ProfileUiState

    data class Success(val profileInfo: ProfileInfo) : ProfileUiState

    data class Failure(val error: Error) : ProfileUiState
}
