/*
 * Models the kinds of resource a service update can affect: routes and stops carry their company
 * zone, routes also a color, and the unknown kind keeps only its names.
 */
package app.meep.domain.models.serviceUpdate

import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.image.HexColor
import java.io.Serializable

/**
 * Sealed, so a when over the three subclasses needs no else branch.
 */
sealed class ServiceUpdateResource : Serializable {
  abstract val name: String
  abstract val longName: String

  data class Route(
    override val name: String,
    override val longName: String,
    val color: HexColor,
    val companyZone: CompanyZone
  ) : ServiceUpdateResource()
  data class Stop(
    override val name: String,
    override val longName: String,
    val companyZone: CompanyZone
  ) : ServiceUpdateResource()
  data class Unknown(
    override val name: String,
    override val longName: String,
  ) : ServiceUpdateResource()
}
