/*
 * Tracking event for the map, sending the zone id, resource ids and transport modes as three text
 * parameters under fixed keys; equality and hashing cover all three strings.
 */
package app.tracking.events

class MapMelteViaEvent(
    val czId: String,
    val resourceIds: String,
    val transportModes: String,
) : Tracker.Event(
    name = "map_meltevia",
    parameters = arrayOf(
        Tracker.EventParameter("company_zone_id", czId),
        Tracker.EventParameter("res_id", resourceIds),
        Tracker.EventParameter("transport_mode_list", transportModes),
    ),
) {
    /**
     * Checks the fields in declaration order and stops at the first mismatch; superclass state is
     * not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapMelteViaEvent) return false

        if (czId != other.czId) return false
        if (resourceIds != other.resourceIds) return false
        if (transportModes != other.transportModes) return false

        return true
    }

    /**
     * Folds the three string hashes with factor 31 in field order, covering the same fields that
     * equals compares.
     */
    override fun hashCode(): Int {
        var result = czId.hashCode()
        result = result * 31 + resourceIds.hashCode()
        result = result * 31 + transportModes.hashCode()
        return result
    }

    override fun toString(): String {
        // The tag here is "MelteVia", not the class name, so log searches must use this label.
        return "MelteVia(czId=$czId, resourceIds=$resourceIds, transportModes=$transportModes)"
    }
}
