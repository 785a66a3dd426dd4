/*
 * Stores the selected and first-opened zone ids in a Preferences DataStore and keeps the zone list
 * in memory. The selected id is mirrored into an eagerly started StateFlow, so synchronous reads
 * return the last collected value, which is an empty string until DataStore first emits. Writing
 * an id through fetchZoneById also records it as the first-open id when none is stored yet.
 */
package app.zone.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.meep.domain.models.zone.Zone
import app.zone.ZoneRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn

class ZoneRepositoryImpl(private val dataStore: DataStore<Preferences>) : ZoneRepository {

    companion object {
        val firstOpenZoneIdKey = stringPreferencesKey("first_open_zone_id")
        val selectedZoneIdKey = stringPreferencesKey("selected_zone_id")
    }

    /**
     * Deduplicated so DataStore emissions that leave the selected id unchanged, such as a
     * first-open id write, do not re-emit it.
     */
    private val selectedZoneId = SelectedZoneIdFlow(dataStore.data)
        .distinctUntilChanged()
        .stateIn(GlobalScope, SharingStarted.Eagerly, "")

    private val zones = MutableStateFlow<List<Zone>?>(null)

    override fun getCurrentZoneId(): String = selectedZoneId.value

    override fun getZonesFlow(): MutableStateFlow<List<Zone>?> = zones

    /**
     * Reads a single DataStore value and returns an empty string when no first-open id is stored.
     */
    override suspend fun fetchZones(): String = dataStore.firstOpenZoneIdFlow().first() ?: ""

    override fun findZone(zoneId: String): Zone? = zones.value?.firstOrNull { it.id == zoneId }

    override suspend fun fetchZoneById(zoneId: String) {
        // Skips the DataStore write when the id already equals the mirrored selected id.
        if (zoneId != selectedZoneId.value)
            dataStore.edit {
                it[selectedZoneIdKey] = zoneId
            }

        // The first opened zone is only recorded once
        if (fetchZones().isBlank())
            fetchZoneBySlug(zoneId)
    }

    override fun updateReserves(zones: List<Zone>) {
        this.zones.value = zones
    }

    override fun getStateFlow(): StateFlow<String> = selectedZoneId

    override suspend fun fetchZoneBySlug(slug: String) {
        dataStore.edit {
            it[firstOpenZoneIdKey] = slug
        }
    }

    override fun refresh(): List<Zone>? {
        return zones.value
    }
}

private fun DataStore<Preferences>.firstOpenZoneIdFlow() = FirstOpenZoneIdFlow(data)
