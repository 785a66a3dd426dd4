package app.meep.domain.models.companyZone

/**
 * Every field is nullable; list fields default to empty.
 */
data class IntermediateOperationArea(
    val id: String?,
    val name: String? = "",
    val surface: String?,
    val holes: List<String>? = listOf(),
    val parkingSpots: List<String>? = listOf(),
    val slowZones: List<String>? = listOf()
)
