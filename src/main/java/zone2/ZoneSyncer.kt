package zone2

import app.auth.UserProfileStore

class ZoneSyncer(
    private val repository: UserProfileStore
) {
    /**
     * Copies the stored locale into settings; getLocale is read only when details are blank.
     */
    suspend fun sync() {
        val details = repository.getDetails()
        // Only stores a value when none is set yet
        if (details.isBlank()) {
            val locale = repository.getLocale()
            repository.updateSettings(locale)
        }
    }
}
