/*
 * Reads and updates the user's profile and locale. getLocale reads without suspending, while the
 * other reads either suspend or arrive as flows.
 */
package app.auth

import kotlinx.coroutines.flow.Flow

interface UserProfileStore {
    fun observeProfile(): Flow<*>

    suspend fun getProfile(): Any

    suspend fun getDetails(): String

    fun getLocale(): String

    suspend fun updateLocale(locale: String): Any

    suspend fun updateSettings(settings: String): Any

    suspend fun updateWithSuffix(suffix: String): Any

    suspend fun fetchLocale(): String

    fun observeCount(shouldPublish: Boolean): Flow<String>
}
