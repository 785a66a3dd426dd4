/*
 * Null title or description become empty strings in the domain model.
 */
@file:JvmName("NetworkExtraInformationKt")

package app.meep.remote.models.tripplan

import app.meep.domain.models.companyZone.CompanyExtraInformation

fun NetworkExtraInformation.toCompanyExtraInformation() =
    CompanyExtraInformation(title ?: "", description ?: "")
