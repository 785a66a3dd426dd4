/*
 * Wraps a token together with device details from android.os.Build, all read when the object is
 * constructed.
 */
package app.common.tripmanager.model.network

import android.os.Build

/**
 * Data class equality and hashCode use only token, because the device fields are outside the
 * primary constructor.
 */
internal data class NetworkFirebaseToken(private var token: String) {

    private val device = Build.DEVICE
    private val model = Build.MODEL
    /**
     * Joins the JVM os.version property with Build.VERSION.INCREMENTAL in parentheses.
     */
    private val osVersion = "${System.getProperty("os.version")} (${Build.VERSION.INCREMENTAL})"
    private val product = Build.PRODUCT
    private val sdk = " ${Build.VERSION.SDK_INT}"
    private val type = "android"
}
