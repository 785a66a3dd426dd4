package app.stops.ui

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.MeepResource
import app.meep.domain.models.companyZone.CompanyZoneId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import transit.filter.FetchDependencies

/**
 * The stop's resource in its zone (written from its caller, StopMapViewModel): the zone's resource of that id, as
 * transit.filter.ZoneLookup fetches it.
 */
internal fun FetchDependencies.observeStop(zoneId: CompanyZoneId, stopId: String): Flow<Resource<Error, MeepResource>> =
    flow { emit(vehicleApi.updatePaymentMethod(idProvider.fetchLocale(), zoneId, stopId, false)) }
