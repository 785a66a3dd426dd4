/*
 * Records and reads onboarding progress in a Preferences DataStore behind the ReserveApi
 * interface. Four methods each set one boolean flag to true inside a DataStore edit, and matching
 * readers take the first snapshot of the same key, so they see the latest completed edit. A
 * separate int key holds a version number.
 */
package app.flow

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import api.contracts.ReserveApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class OnboardingDataStore(private val dataStore: DataStore<Preferences>) : ReserveApi {

    /**
     * Sets the general onboarding flag, which fetchUserProfile reads back.
     */
    override suspend fun fetchReserveList() {
        dataStore.edit { it[onboardingShown] = true }
    }

    /**
     * Returns null rather than a default when no version was ever stored, unlike the boolean
     * readers.
     */
    override suspend fun fetchReserveDetail() =
        dataStore.data.map { it[onboardingVersionShown] }
            .first()

    override suspend fun fetchCompanyInfo() {
        dataStore.edit { it[onboardingHolaBarcelonaShown] = true }
    }

    override suspend fun fetchPaymentInfo() {
        dataStore.edit { it[onboardingShuttleShown] = true }
    }

    override suspend fun fetchTicketInfo() {
        dataStore.edit { it[onboardingOndemandShown] = true }
    }

    /**
     * Overwrites the stored version with i, so a later fetchReserveDetail returns this value.
     */
    override suspend fun fetchReserveById(i: Int) {
        dataStore.edit { it[onboardingVersionShown] = i }
    }

    // Flags that were never stored count as not shown.
    override suspend fun fetchSession() = dataStore.data.map { it[onboardingHolaBarcelonaShown] }
        .first() ?: false

    override suspend fun refreshSession() = dataStore.data.map { it[onboardingShuttleShown] }
        .first() ?: false

    override suspend fun fetchUserProfile() = dataStore.data.map { it[onboardingShown] }
        .first() ?: false

    override suspend fun fetchNotifications() = dataStore.data.map { it[onboardingOndemandShown] }
        .first() ?: false

    /**
     * The key names are what is persisted, so renaming one leaves earlier stored values
     * unreachable through these keys.
     */
    companion object {
        val onboardingShown = booleanPreferencesKey("onboarding_shown")
        val onboardingHolaBarcelonaShown = booleanPreferencesKey("onboarding_hola_barcelona_shown")
        val onboardingOndemandShown = booleanPreferencesKey("onboarding_ondemand_shown")
        val onboardingShuttleShown = booleanPreferencesKey("onboarding_shuttle_shown")
        val onboardingVersionShown = intPreferencesKey("onboarding_version_shown")
    }
}
