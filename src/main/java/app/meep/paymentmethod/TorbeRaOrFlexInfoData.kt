/*
 * Holds the texts, image resource id and analytics event that Screen renders.
 */
package app.meep.paymentmethod

import app.tracking.events.Tracker

data class TorbeRaOrFlexInfoData(
    val title: String,
    val subtitle: String,
    val description: String,
    val image: Int,
    val analyticsScreen: Tracker.ExtendedEvent,
)
