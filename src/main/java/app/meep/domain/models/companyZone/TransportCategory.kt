/*
 * Transport categories, each tied to a string code. find maps a code back to its category, and
 * isOnDemand groups three of them.
 */
package app.meep.domain.models.companyZone

enum class TransportCategory(val transportCategory: String) {

    Unknown("UNKNOWN"),
    Transit("TRANSIT"),
    VehicleSharing("VEHICLE_SHARING"),
    Taxi("TAXI"),
    OnDemand("ONDEMAND"),
    TaxiOnDemand("TAXI_ONDEMAND"),
    CarPark("CAR_PARK");

    fun isOnDemand() = when(this) {
        Taxi, OnDemand, TaxiOnDemand -> true
        else -> false
    }

    companion object {
        /**
         * Scans values() linearly with a case-sensitive match, so "transit" or an unlisted code
         * gives Unknown.
         */
        fun find(transportCategory: String) = values().find {
            it.transportCategory == transportCategory
        } ?: Unknown
    }
}
