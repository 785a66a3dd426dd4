/*
 * Maps NetworkExtraInformation to CompanyExtraInformation, turning a null title or description
 * into an empty string.
 */
@file:JvmName("NetworkExtraInformationKt")

package app.meep.data.sourcesImpl.remote.models.tripplan

import app.meep.domain.models.companyZone.CompanyExtraInformation

internal fun NetworkExtraInformation.toCompanyExtraInformation() =
    CompanyExtraInformation(
        title = title ?: "",
        description = description ?: "",
    )
