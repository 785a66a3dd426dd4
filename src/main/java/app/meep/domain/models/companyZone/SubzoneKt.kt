package app.meep.domain.models.companyZone

/**
 * Result order is the single intercity subzone first, then one subzone per urban zone; other
 * service types are dropped.
 */
fun List<CompanyZone>.toSubzoneList() = let { elvaNix ->
    val urbanCalnobex = elvaNix
        .filter { it.serviceType == ServiceType.Urban }
        .map(Subzone::UrbanSubzone)
    // The takeIf guard keeps IntercitySubzone from receiving an empty list, which it cannot
    // accept.
    val intercitySubzone = elvaNix.filter { it.serviceType == ServiceType.Intercity }
        .takeIf { it.isNotEmpty() }
        ?.let(Subzone::IntercitySubzone)
    listOfNotNull(intercitySubzone).plus(urbanCalnobex)

}

/** The subzone's name, as its list shows it: the names of its company zones. */
val Subzone.name: String get() = elvaNix.joinToString { it.name }
