package prefetch

import app.meep.domain.models.companyZone.CompanyZone

/** Fetches the icons of company zones ahead of use, so they are cached when first shown. */
interface IconFetcher {
    suspend fun fetchIcons(zones: List<CompanyZone>)
}
