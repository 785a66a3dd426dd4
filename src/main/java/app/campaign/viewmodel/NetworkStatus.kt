package app.campaign.viewmodel

import android.content.Context
import android.net.ConnectivityManager

/**
 * Whether the device is online, which the home's realtime vehicles need (written from `TransitSelectionEffect`, its
 * caller): read from the system's connectivity service.
 */
class NetworkStatus(private val connected: Boolean) {
    fun isEligible(): Boolean = connected

    companion object {
        @Suppress("DEPRECATION")
        fun of(context: Context): NetworkStatus =
            NetworkStatus(context.getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo?.isConnected == true)
    }
}
