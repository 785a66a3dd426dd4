/*
 * Copies the profile stored in preferences into the notifications source, but only when types
 * contains Profile.Sync. Nothing is saved if the feature is absent or if getProfile returns
 * anything other than Success.
 */
package notifications

import app.meep.domain.common.state.Resource
import app.meep.domain.models.profile.ProfileInfo
import app.session.PreferencesHolder
import features.Feature
import features.containsFeature
import profilenotifications.ProfileNotificationsSource

class ProfileSyncUseCase(
    val types: List<Feature>,
    val settingsRepository: PreferencesHolder,
    val profileRepository: ProfileNotificationsSource
) {

    suspend fun syncProfile() {
        if (!types.containsFeature(Feature.Profile.Sync)) return
        settingsRepository.preferences.getProfile().takeIf { it is Resource.Success }
            ?.let { (it as Resource.Success).data as ProfileInfo }
            ?.let { profile ->
                profileRepository.saveProfile(profile)
            }
    }
}
