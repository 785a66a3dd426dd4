/*
 * Saves a profile draft by launching a coroutine in the view model's ioCoroutineScope. The
 * coroutine passes each field of the draft to saveProfileInfo.
 */
package errors

import kotlinx.coroutines.launch

@Suppress("KotlinFunctionalStyle")
class SaveProfileInfoAction(
    private val viewModel: ProfileViewModel,
) : (ProfileInfoDraft) -> Unit {
    override fun invoke(newProfileInfo: ProfileInfoDraft) {
        // invoke returns as soon as the coroutine is launched. The save runs asynchronously, so
        // the caller gets no result or failure from this call.
        viewModel.ioCoroutineScope.launch {
            viewModel.saveProfileInfo(
                firstName = newProfileInfo.firstName,
                lastName = newProfileInfo.lastName,
                birthDate = newProfileInfo.birthDate,
                gender = newProfileInfo.gender,
                identityCard = newProfileInfo.identityCard,
                identityCardType = newProfileInfo.identityCardType,
            )
        }
    }
}
