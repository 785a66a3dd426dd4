package sources

/**
 * Remote vehicle operations; every call returns an untyped result, and most take an authorization
 * string alongside the requested field list.
 */
interface ParkingSource {
    suspend fun fetchVehicles(
        query: String,
        filters: List<String>,
        fields: List<String>
    ): Any?

    suspend fun fetchVehicle(
        authorization: String,
        name: String,
        fields: List<String>
    ): Any?

    suspend fun updateVehicle(
        id: String,
        authorization: String,
        fields: List<String>
    ): Any?

    suspend fun deleteVehicle(
        id: String,
        authorization: String,
        fields: List<String>
    ): Any?
}
