/*
 * Copies the key and value of a domain AdditionalUserData into the network model.
 */
@file:JvmName("NetworkAdditionalUserDataKt")

package app.meep.remote.models.auth

import app.meep.domain.models.auth.AdditionalUserData

fun AdditionalUserData.toNetworkAdditionalUserData() = NetworkAdditionalUserData(key, value)
