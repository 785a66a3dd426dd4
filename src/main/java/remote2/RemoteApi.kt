package remote2

import advertising.LastShownAtFlow
import java.time.LocalDateTime

/**
 * Every call is keyed by the advertisement id: when it was last shown, how often, and whether it
 * is shown.
 */
interface RemoteApi {
    suspend fun setLastShownAt(adId: String, at: LocalDateTime)
    suspend fun incrementShownCount(adId: String)
    suspend fun shouldShow(adId: String): Boolean
    suspend fun setShown(adId: String, shown: Boolean)
    suspend fun getShownCount(adId: String): Int
    fun observeLastShownAt(adId: String): LastShownAtFlow
}
