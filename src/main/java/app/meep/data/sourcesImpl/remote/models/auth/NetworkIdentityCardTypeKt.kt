/*
 * Converts a network identity card type into a domain IdentityCardType, copying the fields
 * directly.
 */
@file:JvmName("NetworkIdentityCardTypeKt")

package app.meep.data.sourcesImpl.remote.models.auth

import app.meep.domain.models.user.IdentityCardType

fun NetworkIdentityCardType.toIdentityCardType() = IdentityCardType(id, name)
