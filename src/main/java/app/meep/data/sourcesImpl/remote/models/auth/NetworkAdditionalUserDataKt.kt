/*
 * Maps the domain AdditionalUserData to its network model, copying key and value unchanged.
 */
package app.meep.data.sourcesImpl.remote.models.auth

import app.meep.domain.models.auth.AdditionalUserData

internal fun AdditionalUserData.toNetworkAdditionalUserData() =
  NetworkAdditionalUserData(
    key = this.key,
    value = this.value
  )
