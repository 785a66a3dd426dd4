/*
 * When enabled, sets the stored user's login time to now and saves the copy; with no stored user
 * nothing changes.
 */
package app.session

import java.time.OffsetDateTime

class StampLoginTimeAction(
    private val userHolder: UserHolder,
    private val shouldUpdate: Boolean
) {

    suspend operator fun invoke() {
        val currentUser = userHolder.userRepository.getUserInfo()

        if (shouldUpdate && currentUser != null) {
            val updatedUser = currentUser.copy(loginTime = OffsetDateTime.now())
            userHolder.userRepository.updateUser(updatedUser)
        }
    }
}
