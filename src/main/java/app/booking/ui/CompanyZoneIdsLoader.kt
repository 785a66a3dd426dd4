package app.booking.ui

import app.meep.domain.models.companyZone.CompanyZoneId

/** Written from its caller (collectElvaNix): loads the zones of these ids into the list's state. */
internal suspend fun getCompanyZoneIds(viewModel: CompanyZoneListViewModel, zoneIds: List<CompanyZoneId>) =
    ZonePlacesLoader(viewModel, zoneIds).load()
