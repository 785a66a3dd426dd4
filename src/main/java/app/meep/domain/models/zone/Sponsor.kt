package app.meep.domain.models.zone

import app.meep.domain.models.image.Icon

/**
 * Representation of a sponsor of this zone
 *
 * @property name, name of the sponsor
 * @property icons, list of icons of the sponsor
 * @property url, of the sponsor, if any
 */
data class Sponsor(
    val name: String,
    val url: String?,
    val icons: List<Icon>
)
