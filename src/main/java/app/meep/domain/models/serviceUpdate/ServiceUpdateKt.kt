/*
 * Supplies a sample service update, and its Java facade class gets the name set here.
 */
@file:JvmName("ServiceUpdateKt")

package app.meep.domain.models.serviceUpdate

import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit

/**
 * Both dates are fixed once at initialization, and endDate is 25 hours after a separate now()
 * call.
 */
val fakeServiceUpdate: ServiceUpdate =
  ServiceUpdate(
    id = "id",
    title = "Floriani",
    startDate = OffsetDateTime.now(),
    endDate = OffsetDateTime.now().plus(1, ChronoUnit.DAYS).plus(1, ChronoUnit.HOURS),
    allDay = true,
    diversion = "Lorem ipsum",
    routeResources = emptyList(),
    stopResources = emptyList(),
  )
