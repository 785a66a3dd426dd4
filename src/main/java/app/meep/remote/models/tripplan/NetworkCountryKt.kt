/*
 * Copies a wire country into the domain Country field by field.
 */
@file:JvmName("NetworkCountryKt")

package app.meep.remote.models.tripplan

import app.meep.domain.models.Country

fun NetworkCountry.toCountry() = Country(name, countryCode, currencyCode)
