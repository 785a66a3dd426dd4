/*
 * Turns the user state into a stream of inbox resources. Each user emission switches through
 * flatMapLatest to a fresh observeInbox flow and cancels the previous one.
 */
package notifications

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.session.UserHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import profilenotifications.ProfileNotificationsSource

class NotificationsUseCase(
    val settingsRepository: UserHolder,
    val profileRepository: ProfileNotificationsSource
) {

    fun observe(ignoreAuth: Boolean): Flow<Resource<*, *>> {
        val user = settingsRepository.userRepository.observeState()
        // Without the auth check the inbox is observed even when no user is signed in
        return if (ignoreAuth) {
            user.flatMapLatest { profileRepository.observeInbox() }
        } else {
            user.flatMapLatest {
                // When the user is null, this emits a single Failure(Unauthorized). That result
                // stays current until the user state emits again.
                it?.let { profileRepository.observeInbox() }
                    ?: flowOf(Resource.Failure(Error.Unauthorized))
            }
        }
    }
}
