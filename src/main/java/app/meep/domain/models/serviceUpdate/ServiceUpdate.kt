/*
 * Describes one service update with its title, diversion text and the routes and stops it affects.
 */
package app.meep.domain.models.serviceUpdate

import java.io.Serializable
import java.time.OffsetDateTime

/**
 * Either date may be null, leaving that end of the period unset.
 */
data class ServiceUpdate(
  val id: String,
  val title: String,
  val startDate: OffsetDateTime?,
  val endDate: OffsetDateTime?,
  val allDay: Boolean,
  val diversion: String,
  val routeResources: List<ServiceUpdateResource.Route>,
  val stopResources: List<ServiceUpdateResource.Stop>,
) : Serializable
